package com.cyvarex.cupss.dto;

/**
 * A document attached to an asset; documentPath is the file name inside the asset's document folder.
 */
public class AssetDocument {

	private Long docId;
	private Long assetId;
	/**
	 * The shown name is kept apart from the file name in documentPath, so the two may differ.
	 */
	private String documentName;
	private String documentPath;

	public Long getDocId() {
		return docId;
	}
	public void setDocId(Long docId) {
		this.docId = docId;
	}
	public Long getAssetId() {
		return assetId;
	}
	public void setAssetId(Long assetId) {
		this.assetId = assetId;
	}
	public String getDocumentName() {
		return documentName;
	}
	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}
	public String getDocumentPath() {
		return documentPath;
	}
	public void setDocumentPath(String documentPath) {
		this.documentPath = documentPath;
	}
}
