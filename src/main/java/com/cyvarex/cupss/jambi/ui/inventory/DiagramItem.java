/*
 * Shows an asset type as a movable, selectable text item: its image, with the type name below it,
 * centred in HTML. It also holds asset fields (ids, name, location) and the Arrows attached to it.
 * The constructor copies the category and type data from an AssetType. It sizes the text width
 * from the pixmap cached in InventorySchematic.assetImages and builds a polygon from the bounding
 * rect, which Arrow.paint uses to clip connector lines. removeArrows detaches each attached arrow
 * from both of its ends, removes it from the scene and disposes it.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dto.AssetType;
import com.trolltech.qt.gui.QGraphicsItem;
import com.trolltech.qt.gui.QGraphicsScene;
import com.trolltech.qt.gui.QGraphicsTextItem;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPolygonF;

import java.util.ArrayList;
import java.util.List;

public class DiagramItem extends QGraphicsTextItem{

	private String myDiagramCategory;
	private int categoryId;
	private String myDiagramType;
	private String otherType;
	private int catTypeJoinId;
	private QPolygonF myPolygon;
	/**
	 * Returned by type(), so scene code can recognise diagram items among other graphics items.
	 */
	public static final int TYPE = QGraphicsItem.UserType + 15;
	/**
	 * Holds a negative value taken from DiagramScene.nextId, separate from assetId.
	 */
	private long tempAssetId;
	private long assetId;
	private String assetName;
	private String assetLocation;
	private int assetLocationId;
	private String imagePath;
	/**
	 * Starts empty; addArrow and removeArrow keep it in step with the arrows that reference this
	 * item.
	 */
	private List<Arrow> arrows = new ArrayList<Arrow>();
	
	
	public  DiagramItem(AssetType assetType,
						QGraphicsItem parent,
	            QGraphicsScene scene) {
		
		this.myDiagramType = assetType.getAssetTypeName();
		// intValue is called on the returned object, so a null join id throws NullPointerException
		// here.
		this.catTypeJoinId = assetType.getCatAssetJoinId().intValue();
		this.myDiagramCategory = assetType.getCategoryName();
		this.categoryId = assetType.getCategoryId();
		this.imagePath = assetType.getImagePath();
		QPixmap pixMap = InventorySchematic.assetImages.get(imagePath);
		// Narrow images get 30 extra units of text width; a 40-wide pixmap gives 70, while a
		// 64-wide one gives 64.
		if(pixMap.width() < 50)
			setTextWidth(pixMap.width() + 30);
		else
			setTextWidth(pixMap.width());
		this.setHtml("<div align=\"center\">"+"<img" +" src="+ assetType.getImagePath()+"/><br>"+assetType.getAssetTypeName() +"</div>");
		this.setFlag(QGraphicsItem.GraphicsItemFlag.ItemIsMovable, true);
	    this.setFlag(QGraphicsItem.GraphicsItemFlag.ItemIsSelectable, true);
	    // Built after setHtml and setTextWidth, so the rectangle reflects the laid-out content.
	    myPolygon = new QPolygonF(this.boundingRect());
	    
	    // Negative temporary id taken from the scene's counter
	    tempAssetId = 0 - (++DiagramScene.nextId);
	}
	
	
	public String getImagePath() {
		return imagePath;
	}


	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}


	/**
	 * Removes only the first matching entry and does nothing when the arrow is absent.
	 */
	public void removeArrow(Arrow arrow){
		int index = arrows.indexOf(arrow);
        if(index != -1)
            arrows.remove(index);
	}
	
	/**
	 * Each arrow is removed from both ends' lists, so the item at the other end also forgets it.
	 * scene() must be non-null whenever arrows exist.
	 */
	public void removeArrows(){
		if(this.arrows != null && this.arrows.size() > 0){
			// Work on a copy, removeArrow() shrinks this.arrows while iterating
			List<Arrow> arrowsCopy = new ArrayList<Arrow>(this.arrows);
			Arrow arrow;
	        for (int i=0; i<arrowsCopy.size(); i++){
	        	arrow = arrowsCopy.get(i);
	        	if(arrow != null){
		            arrow.startItem().removeArrow(arrow);
		            arrow.endItem().removeArrow(arrow);
		            scene().removeItem(arrow);
		            arrow.dispose();
	        	}
	        }
	        // Empties this list even if some entries were null.
	        this.arrows.clear();
		}
	}
	
	/**
	 * Duplicates are not checked; each added copy needs its own removeArrow call.
	 */
	public void addArrow(Arrow arrow){
		arrows.add(arrow);
	}
	
	/**
	 * Returned in local coordinates; callers add pos() to get positions in the parent's
	 * coordinates.
	 */
	public QPolygonF polygon(){
		return myPolygon;
	}

    public int type() {
        return TYPE;
    }


	/**
	 * Returns the live list, so changes made by the caller affect this item.
	 */
	public List<Arrow> getArrows() {
		return arrows;
	}


	public void setArrows(List<Arrow> arrows) {
		this.arrows = arrows;
	}


	public String getMyDiagramType() {
		return myDiagramType;
	}


	public void setMyDiagramType(String myDiagramType) {
		this.myDiagramType = myDiagramType;
	}


	public String getMyDiagramCategory() {
		return myDiagramCategory;
	}


	public void setMyDiagramCategory(String myDiagramCategory) {
		this.myDiagramCategory = myDiagramCategory;
	}


	public long getTempAssetId() {
		return tempAssetId;
	}


	public void setTempAssetId(long tempAssetId) {
		this.tempAssetId = tempAssetId;
	}


	public String getAssetName() {
		return assetName;
	}


	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}


	public String getAssetLocation() {
		return assetLocation;
	}


	public void setAssetLocation(String assetLocation) {
		this.assetLocation = assetLocation;
	}


	public int getAssetLocationId() {
		return assetLocationId;
	}


	public void setAssetLocationId(int assetLocationId) {
		this.assetLocationId = assetLocationId;
	}


	public long getAssetId() {
		return assetId;
	}


	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}


	public String getOtherType() {
		return otherType;
	}


	public void setOtherType(String otherType) {
		this.otherType = otherType;
	}


	public int getCatTypeJoinId() {
		return catTypeJoinId;
	}


	public void setCatTypeJoinId(int catTypeJoinId) {
		this.catTypeJoinId = catTypeJoinId;
	}


	public int getCategoryId() {
		return categoryId;
	}


	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	
}
