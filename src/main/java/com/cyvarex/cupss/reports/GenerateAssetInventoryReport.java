/*
 * Builds an asset check-up report as one or more RTF files under output/reports and returns their
 * file names. generateReport drives the work: it deletes earlier report files, loads the signed-in
 * person, the project location and the filtered asset details, renders the risk matrix and
 * schematic images, then writes a cover page, a table of contents, an introduction, a landscape
 * schematic chapter, the risk matrix, an asset summary table and per-asset details. When row or
 * task counts reach limits read from Util's properties, it ends the current file and continues in
 * a new numbered file through openRTFFile and closeRTFFile, which share the document,
 * outputStream, fileName, start and fileList fields. createAssetSummaryTable, writeAssetSummaryRow
 * and writeAssetDetails only fill a table or the current document, and they print errors to
 * standard error instead of throwing.
 */
package com.cyvarex.cupss.reports;

import com.lowagie.text.Cell;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.RtfWriter2;
import com.lowagie.text.rtf.field.RtfTableOfContents;
import com.lowagie.text.rtf.graphic.RtfShape;
import com.lowagie.text.rtf.graphic.RtfShapePosition;
import com.lowagie.text.rtf.graphic.RtfShapeProperty;
import com.lowagie.text.rtf.style.RtfParagraphStyle;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;
import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.Task;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.jambi.ui.inventory.InventorySchematic;
import com.cyvarex.cupss.jambi.ui.inventory.RiskChart;
import com.cyvarex.cupss.util.Util;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each instance keeps its output state between calls, and fileList is never cleared, so calling
 * generateReport twice on one instance returns the names from both runs.
 */
public class GenerateAssetInventoryReport {
	/**
	 * The fonts are static, so every instance shares them, and a change to one changes later
	 * reports too.
	 */
	private static Font fwhite = new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.WHITE);
	private static Font f14 = new Font(Font.TIMES_ROMAN, 14, Font.BOLD, Color.BLACK);
	private static Font f12 = new Font(Font.TIMES_ROMAN, 12, Font.BOLD, Color.BLACK);
	private static Font f11 = new Font(Font.TIMES_ROMAN, 11, Font.NORMAL, Color.BLACK);
	private static Font f11Bold = new Font(Font.TIMES_ROMAN, 11, Font.BOLD, Color.BLACK);
	private static Font f11Italic = new Font(Font.TIMES_ROMAN, 11, Font.BOLDITALIC, Color.BLACK);
	private static Font f10BoldUnderline = new Font(Font.TIMES_ROMAN, 10, Font.UNDERLINE, Color.BLACK);
	private static Font f10 = new Font(Font.TIMES_ROMAN	, 10, Font.NORMAL, Color.BLACK);
	private static Font f10Bold = new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.BLACK);
	private static Font f10Italic = new Font(Font.TIMES_ROMAN, 10, Font.BOLDITALIC, Color.BLACK);
	private static Color grayBlue = new Color(80,114,154);
	/**
	 * Used both to pick which old files to delete and as the prefix of every file written.
	 */
	private String documentName = "AssetInventoryReport";
	private String folderName;
	/**
	 * Number given to the next split file; while it is still 1, the main report file is the one
	 * being written.
	 */
	private int start = 1;
	private int lastDocPageNumber = 0;
	/**
	 * Starts as the main report document; openRTFFile replaces it with each split document, and
	 * later writes go to whichever document it holds then.
	 */
	private Document document = null;
	private FileOutputStream outputStream = null;
	private RtfWriter2 writer = null;
	/**
	 * Full path of the current split file; closeRTFFile derives the name it records from this.
	 */
	private String fileName = null;
	private ArrayList<String> fileList = new ArrayList<String>();
	private HeaderFooter header;
	private HeaderFooter footer;
	/**
	 * Rows in the current summary table in the first loop, assets in the current file in the
	 * second loop.
	 */
	private int assetCount = 0;
	/**
	 * Tasks of the assets in the current file; it keeps its value from the summary loop into the
	 * details loop.
	 */
	private int taskCount = 0;
	
	/**
	 * rfilter and astatus are passed on to the asset query and the risk chart. Returns the names
	 * of the files written, main file first. On a DocumentException or IOException it prints the
	 * message and returns the names gathered so far.
	 */
	public ArrayList<String> generateReport(Long projectId, String rfilter, String astatus) {
		document = new Document(PageSize.LETTER);
		RtfWriter2 rtfWriter2 = null;		
		String filename = documentName + ".rtf";
		RtfBorderGroup rbgTopBottomBorders = new RtfBorderGroup();
		// Light gray top and bottom borders frame the title cell on the cover page.
		rbgTopBottomBorders.addBorder(Rectangle.TOP, 24, 15, Color.LIGHT_GRAY);		
		rbgTopBottomBorders.addBorder(Rectangle.BOTTOM, 24, 15, Color.LIGHT_GRAY);
		try {
			// The reports folder must already exist, since listFiles returns null for a path that
			// is not a directory. Any file whose name contains the document name is deleted,
			// including numbered split files from earlier runs.
			File folder = new File(System.getProperty("user.dir") + "/output/reports"); 
			File[] files = folder.listFiles(); 
			for (int i=0; i<files.length; i++){						
				if(files[i].getName().indexOf(documentName) >= 0){	
					files[i].delete();
				}
			}
			try{
				rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(System.getProperty("user.dir") + "/output/reports/" + filename));
			} catch(Exception e){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
				String dtSuffix = sdf.format(new Date());
				rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(System.getProperty("user.dir") + "/output/reports/" + documentName + dtSuffix + ".rtf"));
				filename = documentName + dtSuffix + ".rtf";
			}
			// The main file is recorded now; split files are recorded only when closeRTFFile
			// closes them.
			fileList.add(filename);
			// The session must hold PERSON_ID; it selects the role and name shown on the cover
			// page.
			Long userId = (Long) Navigation.session.get("PERSON_ID");
			String role = CheckupDAO.getPersonRole(userId);
			Person person = SetupDAO.getPerson(userId);
			String project = CheckupDAO.getProjectLocation(projectId);
			AssetDetails[] assets = CheckupDAO.getAssetDetailsByProjectId(projectId, rfilter, astatus);
			SimpleDateFormat			sdf2 = new SimpleDateFormat("MM/dd/yyyy");
			sdf2.setLenient(false);
			boolean highriskOnly = false;
			// The risk chart shows only high-risk assets when the filter text matches this label,
			// ignoring case.
			if(rfilter.equalsIgnoreCase("High Risk Assets Only")){
				highriskOnly = true;
			}
			String riskMatrixFilePath = "output/images/matrix4Report.png";
			Long assetId = (Long)Navigation.session.get("ASSET_ID");
			// Creating and disposing the chart writes the risk matrix image to riskMatrixFilePath
			RiskChart riskChart = new RiskChart(projectId, astatus, highriskOnly, true, riskMatrixFilePath, assetId);
			riskChart.dispose();
			// The schematic image is read from this path in chapter 2, after updateSchematic has
			// run for the same project.
			String schematicFilePath = "output/images/schematic" + projectId + ".png";
			InventorySchematic.updateSchematic(projectId);

			// The document must be open before the styles are registered and content is added.
			document.open();
			document.setMargins(70, 70, 70, 70);
			// Generate Table of Contents Styles
			RtfParagraphStyle level1 = new RtfParagraphStyle("toc 1", "Times New Roman", 11, Font.BOLD, Color.BLACK);
			level1.setSpacingAfter(5);			
			RtfParagraphStyle level2 = new RtfParagraphStyle("toc 2", "Times New Roman", 10, Font.NORMAL, Color.BLACK);
			level2.setSpacingAfter(5);
			level2.setIndentLeft(10);
			rtfWriter2.getDocumentSettings().registerParagraphStyle(level1);
			rtfWriter2.getDocumentSettings().registerParagraphStyle(level2);
			rtfWriter2.getDocumentSettings().isAlwaysGenerateSoftLinebreaks();			
			/*Chapter 1*
			 * Asset Inventory Report
			 * Table of Contents
			 */
			Chapter chap = new Chapter(1);
			Paragraph para = new Paragraph();
			Table t = new Table(1);
			t.setWidth(100f);
			t.setPadding(2f);
			RtfCell rtfCell = new RtfCell(new Phrase("Asset Check Up Report", f14));
			rtfCell.setBorders(rbgTopBottomBorders);
			rtfCell.setHorizontalAlignment(Element.ALIGN_CENTER); 
			t.addCell(rtfCell);			
			para.add(t);
			para.add(Chunk.NEWLINE);
			chap.add(para);
			// This changes the shared static font, so every later label drawn with it, including
			// those in writeAssetDetails, uses the changed style.
			f10BoldUnderline.setStyle(Font.BOLD);
			para = new Paragraph("Prepared for:\n", f10BoldUnderline);
		    para.setAlignment(Paragraph.ALIGN_CENTER);
		    chap.add(para);
		    // The project location must have at least three colon-separated parts; "A:B:C" prints
		    // "A" on one line and "B, C" on the next.
		    String ploc[] = project.split(":");
		    para = new Paragraph(ploc[0].toUpperCase() + "\n" + ploc[1].toUpperCase() + ", " + ploc[2].toUpperCase() + "\n\n");
		    para.setAlignment(Paragraph.ALIGN_CENTER);
		    chap.add(para);
		    para = new Paragraph("Prepared by:\n", f10BoldUnderline);
		    para.setAlignment(Paragraph.ALIGN_CENTER);
		    chap.add(para);
		    // The first name is required; the middle and last names are added, each after a space,
		    // only when they are not null.
		    para = new Paragraph(person.getFirstName().toUpperCase() + (person.getMiddleName() == null  ? "" : (" " + person.getMiddleName().toUpperCase())) + (person.getLastName() == null ? "" : " " + person.getLastName().toUpperCase()) + " \n" + role.toUpperCase() + " \n\n");
		    para.setAlignment(Paragraph.ALIGN_CENTER);		    
		    chap.add(para);
		    para = new Paragraph("Date:\n", f10BoldUnderline);
		    para.setAlignment(Paragraph.ALIGN_CENTER);
		    chap.add(para);
		    para = new Paragraph(sdf2.format(new Date()));
		    para.setAlignment(Paragraph.ALIGN_CENTER);		    
		    chap.add(para);
		    para = new Paragraph("\nPrepared using:\n\n", f10BoldUnderline);
		    para.setAlignment(Paragraph.ALIGN_CENTER);
		    URL url = GenerateAssetInventoryReport.class.getResource("/img/cupss.png"); 
			Image image = Image.getInstance(url);
			image.setAlignment(Image.ALIGN_CENTER);
			image.scalePercent(70);
			para.add(image);
			chap.add(para);
			
			// The table of contents starts on its own page.
			chap.add(Chunk.NEXTPAGE);
			Paragraph toc = new Paragraph("Table Of Contents \n ", new Font(Font.TIMES_ROMAN, 16, Font.BOLD, grayBlue));			
			chap.add(toc);
			RtfShape line = new RtfShape(2, new RtfShapePosition(1800, 1400, 10000, 1830));
			line.setProperty(new RtfShapeProperty("lineColor", grayBlue));
			line.setProperty(new RtfShapeProperty("fillColor",grayBlue));
			chap.add(line);
			para = new Paragraph();
			// The field holds only this placeholder text until the reader updates it in the word
			// processor.
			para.add(new RtfTableOfContents("Right-click this sentence and select \"Update Field \" to see the table of contents."));
			chap.add(para);
			chap.add(Chunk.NEXTPAGE);
			// The headings use the built-in heading styles so the table of contents field can
			// collect them.
			para = new Paragraph("1 Introduction ", RtfParagraphStyle.STYLE_HEADING_1);
			chap.add(para);
			// The same line shape is added again under each portrait heading.
			chap.add(line);
			para = new Paragraph("\nIf this report will be presented to town council or other members of your asset management team you may want to customize an introduction. Below is some example text.\n", f11Italic);
			chap.add(para);
			para = new Paragraph("The Asset Check Up report includes an overview of the [Enter your utility name], an asset summary and risk matrix which includes a listing of the high risk assets, and asset details and the associated task scheduled for the upcoming years.", f11);
			chap.add(para);
			para = new Paragraph("\nIf your utility is a drinking water utility: \n\nThe [Enter your utility name] consists of Source, Pumping Facility, Treatment, Storage, Distribution, Other assets serving [insert community names]. The utility delivers [XXX] million gallons per day of water to [XXX] of connections. The utility [is/is not] interconnected or shared with other drinking utilities. [if interconnected, indicate name of utilities interconnected with, points of interconnection, average and peak flows, and legal arrangements]. Maps of the utility are maintained by the utility at [insert location].\n\nThe following is a breakdown of customer categories:\n", f11);
			chap.add(para);
			para = new Paragraph();
			List list = new List(true, 20);
			list.setAutoindent(true);
			list.add(new ListItem("[Example Commercial: 50%, enter your utility’s breakdown]", f11));
			list.add(new ListItem("",f11));
			para.add(list);
			chap.add(para);
			para = new Paragraph("If your utility is a wastewater water utility:  \n\nThe [Enter your utility name] consists of Pumping Facility, Treatment, Storage, Collection, Other assets serving the communities of [insert community names]. The utility manages [XXX] million gallons per day. The utility [is/is not] interconnected or shared with other wastewater utilities. [if interconnected, indicate name of utilities interconnected with, points of interconnection, average and peak flows, and legal arrangements]. The utility maintains maps of the utility at [insert location].", f11);			
			chap.add(para);
			// Chapter 1 is written to the main file here, before the page size changes.
			document.add(chap);
			
			/*Chapter 2*
			 * Schematic
			 */
			document.setPageSize(PageSize.LETTER.rotate());  // Landscape
		    chap = new Chapter(2);		    
			para = new Paragraph("2 Asset Schematic ", RtfParagraphStyle.STYLE_HEADING_1);
			chap.add(para);
			// This line is wider than the portrait one to span the landscape page.
			RtfShape line1 = new RtfShape(2, new RtfShapePosition(1800, 1400, 14000, 1830));
			line1.setProperty(new RtfShapeProperty("lineColor", grayBlue));
			line1.setProperty(new RtfShapeProperty("fillColor",grayBlue));
			chap.add(line1);
			chap.add(Chunk.NEWLINE);
			chap.add(Chunk.NEWLINE);
			para = new Paragraph();
			// Loads the image that updateSchematic produced for this project.
			image = Image.getInstance(schematicFilePath);
		    image.setAlignment(Image.ALIGN_CENTER);
		    para.add(image);
			chap.add(para);			
			document.add(chap);
			
			/*Chapter 3*
			 * Asset Risk and Inventory Summary
			 */
			document.setPageSize(PageSize.LETTER);
		    chap = new Chapter(3);
			para = new Paragraph("3 Asset Inventory  ", RtfParagraphStyle.STYLE_HEADING_1);
			chap.add(para);
			chap.add(line);
			para = new Paragraph("\nThe following sections discuss the asset risk, asset summary and asset details including the task summaries for each asset. The asset risk matrix plots each asset according to its risk value which is assigned based on the Consequence and Probability of Failure. CUPSS calculated this risk value based on what you entered for each asset’s condition, consequence of failure, redundancy and expected useful life. The Asset Inventory Summary, Table 3.1, identifies the high, medium and low risk assets. Those assets identified as high risk will need immediate attention and evaluation.\n", f11);
			chap.add(para);
			chap.add(Chunk.NEXTPAGE);
			para = new Paragraph("3.1  Asset Inventory Summary", RtfParagraphStyle.STYLE_HEADING_2);
			chap.add(para);
			chap.add(line);
			chap.add(Chunk.NEWLINE);
			para = new Paragraph("Figure 3.1 Asset Risk Matrix - *NOTE REFER TO TABLE BELOW USING PRIORITY NUMBERS WITHIN THE ASSET RISK MATRIX", f10Italic);
			chap.add(para);
			chap.add(Chunk.NEWLINE);			
			// Reads the image the RiskChart constructor wrote, scaled to 90 percent.
			image = Image.getInstance(riskMatrixFilePath);
		    image.setAlignment(Image.ALIGN_CENTER);
		    image.scalePercent(90);
			chap.add(image);
			
			chap.add(Chunk.NEXTPAGE);
			para = new Paragraph("Table 3.1 Asset Inventory Summary", f10Italic);
			para.add(Chunk.NEWLINE);
			chap.add(para);
			// The counters and the document name are reset before the split logic that depends on
			// them.
			start = 1;
			assetCount = 0;
			boolean firstDocumentClose = true;
			documentName = "AssetInventoryReport";
			t = createAssetSummaryTable();
			// The property must hold an integer, because it is parsed on every pass of the loop
			// below.
			String assetRowCount = Util.getProp().getProperty("assetRowCount");
	
			// Large reports are split across several RTF files
			for (int i=0; i<assets.length; i++) {
				assetCount++;
				// A split happens when the row count reaches 200 in the main file, or reaches the
				// configured limit in any file. With a limit of 50, asset 50 triggers the split,
				// so the first table keeps 49 rows, and the triggering asset becomes row 1 of the
				// next table.
				if ((start == 1 && assetCount == 200) || (assetCount == Integer.parseInt(assetRowCount))) {
					para = new Paragraph();
					para.add(t);
					// The first split finishes chapter 3 in the main file and closes it, so no
					// later content goes there.
					if (start ==1) {
						chap.add(para);
						document.add(chap);					
						document.close();
						firstDocumentClose = false;
					}
					// Later splits append the full table to the current split file and close it.
					if (start > 1) {
						document.add(para);
						closeRTFFile();
					}
					// The new file is named with the current start value, so the first split
					// creates file _1 and start then becomes 2.
					openRTFFile();
					t = createAssetSummaryTable();
					start++;
					// The asset being processed is the first row of the new table, so the count
					// restarts at 1, not 0.
					assetCount = 1;
					taskCount = assets[i].getTasks().size();
				}  else {
					taskCount += assets[i].getTasks().size();
				}		
				// Priority comes from the position in the whole asset list, so numbering continues
				// across files.
				writeAssetSummaryRow(t, assets[i], i);
			}
			para = new Paragraph();
			para.add(t);
			// With no split, the last table finishes chapter 3 in the main file; otherwise it goes
			// into the open split file.
			if (firstDocumentClose) {
				chap.add(para);
				document.add(chap);
			} else {
				para = new Paragraph();
				para.add(t);									
				document.add(para);				
			}
			// After a split, the details section starts on a new page of the split file.
			if (!firstDocumentClose) {
				document.newPage();
			}
			
			para = new Paragraph("3.2  Asset Details", RtfParagraphStyle.STYLE_HEADING_2);

			// The heading goes into whichever document is open: the main file if nothing was
			// split, otherwise the latest split file.
			document.add(line);
			document.add(para);
			String assetDetailsCount = Util.getProp().getProperty("assetDetailCount");
			String taskRowCount = Util.getProp().getProperty("taskRowCount");
			// Only the asset count restarts; taskCount carries over from the summary loop.
			assetCount = 0;
			for (int i=0; i<assets.length; i++) {
				assetCount++;
				// Each limit must be an integer property; reaching either the asset limit or the
				// task limit starts a new file before this asset's details are written.
				if ((assetCount == Integer.parseInt(assetDetailsCount)) || (taskCount == Integer.parseInt(taskRowCount))) {
					// If the summary never split, the main file is still open and is closed here
					// without being recorded again.
					if (firstDocumentClose) {
						firstDocumentClose = false;
						document.close();
					}
					// A split file is closed only when one exists, meaning start has passed 1.
					if (start>1) {
						closeRTFFile();
					}
					openRTFFile();
					start++;
					assetCount = 1;
					taskCount = assets[i].getTasks().size();
					// After openRTFFile, the document field refers to the new split file, so the
					// details go there.
					writeAssetDetails(document, assets[i], i);
				} else {
					taskCount += assets[i].getTasks().size();
					writeAssetDetails(document, assets[i], i);
				}
				
			}
			// Only one document is open at this point: the main file if nothing was ever split,
			// otherwise the last split file, which closeRTFFile also records.
			if (firstDocumentClose) {
				document.close();
			} else {
				closeRTFFile();
			}		
		} catch (DocumentException de) {
			System.err.println(de.getMessage());
		} catch (IOException ioe) {
			System.err.println(ioe.getMessage());
		}
		return fileList;		
	} // End of generate report
	
	/**
	 * Returns a six-column table holding only the black header row, one heading per column. If
	 * building it fails, the error is printed and the partly built table is returned.
	 */
	private Table createAssetSummaryTable() {
		Cell c = null;
		Table t = null;
		try {	
			t = new Table(6);
			t.setWidth(100f);
			t.setPadding(6f);
			// Keeps a row from being split across a page break.
			t.setCellsFitPage(true);		
			String[] heading = {"Priority", "Asset", "Category", "Asset Type", "Risk", "Replacement Date"};
			for (int j=0; j<heading.length; j++) {
		        c = new Cell(new Phrase(heading[j], fwhite));
		        c.setHeader(true);
		        c.setHorizontalAlignment(Cell.ALIGN_CENTER);
		        c.setBackgroundColor(Color.BLACK);
		        c.setBorderColor(Color.GRAY);
				t.addCell(c);
			}
			// Marks the rows added so far as the table header, apart from the data rows that
			// follow.
			t.endHeaders();
		} catch (Exception ex) {
			System.err.print(ex.getMessage());
		}
		return t;
	}
	
	/**
	 * Adds exactly six cells, one row, to t in the order of the headings. Errors are printed, and
	 * the row may then be left incomplete.
	 */
	private void writeAssetSummaryRow(Table t, AssetDetails asset, int index) {
		Cell c = null; 
		try {			
			SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
			// index is zero-based, so the first asset gets priority "1"; an asset with no risk
			// value shows "Not Available" instead.
			String priority = String.valueOf(index + 1);
			if (asset.getRisk() == null) {
				priority = "Not Available";
			}
			c = new Cell(new Phrase(priority, f10));
			c.setBorder(Cell.BOX);
			c.setHorizontalAlignment(Cell.ALIGN_CENTER);
	        c.setBorderColor(Color.GRAY);					
			t.addCell(c);
			c = new Cell(new Phrase(asset.getAsset(), f10));
			c.setHorizontalAlignment(Cell.ALIGN_CENTER);
	        c.setBorderColor(Color.GRAY);					
			t.addCell(c);
			c = new Cell(new Phrase(asset.getCategory(), f10));
			c.setHorizontalAlignment(Cell.ALIGN_CENTER);
	        c.setBorderColor(Color.GRAY);  
	        c.setHorizontalAlignment(Cell.ALIGN_CENTER);
			t.addCell(c);			
			c = new Cell(new Phrase(asset.getAssetType(), f10));
			c.setHorizontalAlignment(Cell.ALIGN_CENTER);
			c.setBorderColor(Color.GRAY);
			t.addCell(c);
			String risk = "Not Available";
			// The risk text is derived from the asset's calculated consequence and probability of
			// failure.
			risk = Asset.getRiskTextByCOFAndPOF(asset.getRiskCalcCOF(), asset.getRiskCalcPOF());
			c = new Cell(new Phrase(risk, f10)); 
			c.setBorder(Cell.BOX);
			c.setHorizontalAlignment(Cell.ALIGN_CENTER);
	        c.setBorderColor(Color.GRAY);					
			t.addCell(c);
			// A missing replacement date is printed as "Not Available"; otherwise it is formatted
			// as MM/dd/yyyy.
			String dt = (asset.getRepldate() == null ? "Not Available" : sdf2.format(asset.getRepldate()));
			c = new Cell(new Phrase(dt, f10));
			c.setBorder(Cell.BOX);			
	        c.setBorderColor(Color.GRAY);
			t.addCell(c);
		} catch (DocumentException de) {
			System.err.println(de.getMessage());
		} catch (Exception ex) {
			System.err.println(ex.getMessage());			
		}
		
	}
	
	
	/**
	 * Writes a heading, a borderless two-column table of labelled asset fields and then a task
	 * table or a no-tasks note, all straight into the given document.
	 */
	private void writeAssetDetails(Document document, AssetDetails asset, int index) {
		Cell c = null; 
		Paragraph para;
		try {			
			SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");			
			sdf2.setLenient(false);
			DecimalFormat df = new DecimalFormat("#0.00");
			
			para = new Paragraph("\nAsset Maintenance Details\n", f14);
			document.add(para);
			para = new Paragraph();
			Table t = new Table(2);
			t.setWidth(100f);
			t.setBorderWidth(0);
			t.setPadding(2f);
			// Uses the same priority rule as the summary row, so both sections show the same
			// number for an asset.
			String priority = String.valueOf(index + 1);
			if (asset.getRisk() == null) {
				priority = "Not Available";
				
			}				
			// Each cell holds an underlined label followed by its bold value; the priority cell
			// spans both columns so the other fields pair up below it.
			c = new Cell(new Chunk("Asset Priority:", f10BoldUnderline));
			c.add(new Chunk("  " + priority, f10Bold));
			c.setColspan(2);
			c.setBorder(0);
			t.addCell(c);
			
			c = new Cell(new Chunk("Asset Name:", f10BoldUnderline));
			// String concatenation prints a null value as the text "null"; only some of the fields
			// below substitute "None" or "Not Available".
			c.add(new Chunk("  " + asset.getAsset(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Associated Asset:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getAssociated(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Location:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getLocation(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Associated Location:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getAssociatedLoc(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Latitude:", f10BoldUnderline));
			c.add(new Chunk("  " +  asset.getLatitude(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Longitude:", f10BoldUnderline));
			c.add(new Chunk("  " +  asset.getLongitude(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Storage Capacity Days:", f10BoldUnderline));
			
			// A null storage capacity, length or acreage is printed as "None".
			if (asset.getStorageCapDays()  != null)
				c.add(new Chunk("  " + asset.getStorageCapDays().toString(), f10Bold));	
			else
				c.add(new Chunk("  None", f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("LF:", f10BoldUnderline));
			if (asset.getAssetLF() != null)
				c.add(new Chunk("  "+ asset.getAssetLF().toString(), f10Bold));
			else
				c.add(new Chunk("  None", f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Acre:", f10BoldUnderline));
			// Acreage keeps two decimals: 3.456 prints as "3.46", and 0.5 prints as "0.50".
			if (asset.getAssetAcre() != null)
				c.add(new Chunk("  " + df.format(asset.getAssetAcre()), f10Bold));
			else
				c.add(new Chunk("  None", f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Asset Category:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getCategory(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Asset Type:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getAssetType(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("ID:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getAssetIdentifier(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Size:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getAssetSize(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Material:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getMaterial(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Asset Status:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getStatus(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Condition:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getCondition(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			
			// The calculated probability of failure falls into bands: 5 or more is High, 2 up to
			// below 5 is Medium, and below 2 is Low. For example, 4.5 gives Medium, and a null
			// value gives Not Available.
			String POF = "  Not Available";
			if (asset.getCalcPOF() != null) {
				if (asset.getCalcPOF() >= 5) {
					POF = "  High";
				} else if (asset.getCalcPOF() >= 2 && asset.getCalcPOF() < 5) {
					POF = "  Medium ";
				} else if (asset.getCalcPOF() < 2) {
					POF = "  Low";
				}
			}
			c = new Cell(new Chunk("Probability of Failure:", f10BoldUnderline));
			c.add(new Chunk(POF, f10Bold));
			c.setBorder(0);
			t.addCell(c);
			
			c = new Cell(new Chunk("Consequence of Failure:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getCriticality(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			c = new Cell(new Chunk("Capacity:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getCapacity(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			
			c = new Cell(new Chunk("Installation Date:", f10BoldUnderline));
			
			if (asset.getInstallDate() == null)
				c.add(new Chunk("  Not Available", f10Bold));
			else
				c.add(new Chunk("  " + sdf2.format(asset.getInstallDate()), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			
			c = new Cell(new Chunk("Original Cost:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getOrgCost(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			
			c = new Cell(new Chunk("Replacement Costs:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getReplCost(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			
			c = new Cell(new Chunk("Maintenance Cost:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getMainCost(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			
			c = new Cell(new Chunk("Expected Useful Life:", f10BoldUnderline));
			c.add(new Chunk("  " + asset.getUsefulLife(), f10Bold));
			c.setBorder(0);
			t.addCell(c);
			para.add(t);
			document.add(para);
			
			para = new Paragraph("", f10);
			// A task table is built only when the asset has at least one task; a null or empty
			// list gives the short note instead.
			if (asset.getTasks() != null && asset.getTasks().size() > 0) {
				Task tasks[] = (Task[]) asset.getTasks().toArray(new Task[0]);
				t = new Table(5);
				t.setWidth(100f);
				t.setPadding(6f);
				
				String[] taskHeading = {"Task", "Task Type", "Frequency", "Task Duration", "Cost"};
				for (int j=0; j<taskHeading.length; j++) {
			        c = new Cell(new Phrase(taskHeading[j], fwhite));
			        c.setHeader(true);
			        c.setHorizontalAlignment(Cell.ALIGN_CENTER);
			        c.setBackgroundColor(Color.BLACK);
			        c.setBorderColor(Color.GRAY);	        
					t.addCell(c);
				}						
				t.endHeaders();				
				
				for (int j=0; j < tasks.length; j++) {			
					// Tasks done more than once a day get a count suffix; a task done 3 times a
					// day reads "<name> x 3 times daily".
					c = new Cell(new Phrase(tasks[j].getTaskName() + (tasks[j].getTimesPerDay() > 1 ? " x " + tasks[j].getTimesPerDay() + " times daily" : ""), f10));
					c.setBorder(Cell.BOX);
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
			        c.setBorderColor(Color.GRAY); 
			        t.addCell(c);
					
			        c = new Cell(new Phrase(tasks[j].getTaskType(), f10));
			        c.setHorizontalAlignment(Cell.ALIGN_CENTER);
			        c.setBorder(Cell.BOX);
			        c.setBorderColor(Color.GRAY);
					t.addCell(c);
			
					c = new Cell(new Phrase(tasks[j].getFrequency(), f10));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBorder(Cell.BOX);
			        c.setBorderColor(Color.GRAY);
					t.addCell(c);
					
					// The duration shows the start and end values as their string form, joined by
					// a dash.
					c = new Cell(new Phrase(tasks[j].getStartdt() + " - " + tasks[j].getEnddt(), f10));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBorder(Cell.BOX);
			        c.setBorderColor(Color.GRAY);
					t.addCell(c);
					
					// Util formats the total cost as currency.
					c = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(tasks[j].getTotalcost()), f10));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBorder(Cell.BOX);
			        c.setBorderColor(Color.GRAY);
					t.addCell(c);
				}
				para.add(t);
			} else {
				para.add(new Phrase("\nThere are no tasks associated with this asset.", f10));
			}				
			document.add(para);
		} catch (DocumentException de) {
			System.err.println(de.getMessage());
		} catch (Exception ex) {
			System.err.println(ex.getMessage());			
		}		
	}
	
	/**
	 * Starts the next split file, named from documentName and start, and replaces the document,
	 * outputStream, writer and fileName fields. The caller increments start afterwards.
	 */
	private void openRTFFile() {		
		try {
			String folder = System.getProperty("user.dir") + "/output/reports";
			// With start 2 this gives AssetInventoryReport_2.rtf in the reports folder.
			fileName = folder + "\\" + documentName + "_" + start + ".rtf"; 
			document = new Document(PageSize.LETTER);			
			try {
				outputStream = new FileOutputStream(fileName);
				writer = RtfWriter2.getInstance(document, outputStream); 
			} catch (Exception e) {
				// If the numbered name cannot be opened, a timestamp is added so the report still
				// gets a file.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
				String dtSuffix = sdf.format(new Date());
				fileName = System.getProperty("user.dir") + "/output/reports/" + documentName + start + "_" + dtSuffix + ".rtf";
				outputStream = new FileOutputStream(fileName);
				writer = RtfWriter2.getInstance(document, outputStream);
			}			
			// A new split document always starts as a portrait letter page with a blank line,
			// before any table or details are added.
			document.open();
			document.setMargins(70, 70, 70, 70);
			document.add(Chunk.NEWLINE);
		} catch (IOException ex) {
			ex.printStackTrace();	
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Does nothing until openRTFFile has set outputStream. The file name is recorded only when the
	 * document is still open, so a file already closed is not listed twice.
	 */
	private void closeRTFFile() {
		try {
			if(outputStream != null) {
			  outputStream.flush();
			  if (document.isOpen()) {
			  	// Records the text after the last backslash; a path with no backslash, such as the
			  	// timestamp fallback path, is recorded whole.
			  	String fn = fileName.substring(fileName.lastIndexOf("\\") + 1);
			  	fileList.add(fn);
			  	document.close();
			  }
			  outputStream.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}	
	

}
