/*
 * Builds an RTF inventory worksheet for one asset in a project and returns the path of the file it
 * writes. generateReport reads the asset from two sources: the inventory record and the project's
 * checkup details. It then deletes earlier worksheet files from the output directory. It writes a
 * centred title, a two-column field table, a task table and a supplier/manufacturer table, in that
 * order. Ids stored on the asset are turned into display text through lookup lists from LookupDAO
 * and InventoryDAO. Any exception is printed and handed to the navigation error page, and the
 * document is closed in a finally block, so a path is returned even when the build stopped
 * partway.
 */
package com.cyvarex.cupss.reports;

import com.lowagie.text.Cell;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.RtfWriter2;
import com.lowagie.text.rtf.style.RtfFont;
import com.lowagie.text.rtf.table.RtfBorder;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;
import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Task;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InventoryWorksheet 
{
	/**
	 * Resolved from the working directory when the class loads; the trailing slash is needed
	 * because file names are appended by plain concatenation. The directory is not created here,
	 * so opening the output stream fails if it is missing.
	 */
	public static final String fileDir = System.getProperty("user.dir") + "/output/reports/";
	/**
	 * Default output name; a timestamped name beginning with the same prefix is used when this one
	 * cannot be opened.
	 */
	public static final String fileName = "InventoryWorksheet.rtf";

	private static Font f14 = new Font(Font.TIMES_ROMAN, 14, Font.BOLD, Color.BLACK);
	/**
	 * Uses the UNDERLINE style alone, so every field label in the tables is underlined but not
	 * bold, while the values use f10Bold.
	 */
	private static Font f10BoldUnderline = new Font(Font.TIMES_ROMAN, 10, Font.UNDERLINE, Color.BLACK);
	private static Font f10 = new Font(Font.TIMES_ROMAN, 10, Font.NORMAL, Color.BLACK);
	private static Font f10Bold = new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.BLACK);
	/**
	 * White bold text for the task table headings, which sit on a black background.
	 */
	private static Font fwhite = new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.WHITE);

	/**
	 * Needs the checkup details for the asset/project pair to exist; when they are null, the first
	 * field cell throws and the rest of the report is skipped by the outer catch. Returns the
	 * default path or the timestamped fallback path, whichever was chosen when the stream was
	 * opened.
	 */
	public static String generateReport(long assetId, long projectId) 
	{
		// Holds the default path until the fallback branch replaces it, and is what the caller
		// gets back.
		String generatedFile = new String(fileDir + fileName);
		//// STEP 1: Creation of a document-object
		Document document = new Document(PageSize.LETTER);

		Paragraph para = null;
		Chunk chunk = null;
		Table tbl =null;
		RtfCell cell = null;
		int[] widths = {25,75};
		int[] widths2 = {20,40,40};
		final char untickedBox = (char) 168;
		final char tickedBox = (char) 254;

		final RtfBorderGroup rbgAllBorders = new RtfBorderGroup();
		rbgAllBorders.addBorder(Rectangle.RIGHT, RtfBorder.BORDER_SINGLE, 1, Color.BLACK);
		rbgAllBorders.addBorder(Rectangle.LEFT, RtfBorder.BORDER_SINGLE, 1, Color.BLACK);
		rbgAllBorders.addBorder(Rectangle.TOP, RtfBorder.BORDER_SINGLE, 1, Color.BLACK);
		rbgAllBorders.addBorder(Rectangle.BOTTOM, RtfBorder.BORDER_SINGLE, 1, Color.BLACK);

		final RtfBorderGroup rbgAllButBottomBorders = new RtfBorderGroup();
		rbgAllButBottomBorders.addBorder(Rectangle.RIGHT, RtfBorder.BORDER_SINGLE, 1, Color.GRAY);
		rbgAllButBottomBorders.addBorder(Rectangle.LEFT, RtfBorder.BORDER_SINGLE, 1, Color.GRAY);
		rbgAllButBottomBorders.addBorder(Rectangle.TOP, RtfBorder.BORDER_SINGLE, 1, Color.GRAY);

		RtfFont f18b = new RtfFont("Arial",18,RtfFont.BOLD,Color.BLACK);
		RtfFont f14b = new RtfFont("Arial",14,RtfFont.BOLD,Color.BLACK);
		RtfFont f11b = new RtfFont("Arial",11,RtfFont.BOLD,Color.BLACK);
		RtfFont f11 = new RtfFont("Arial",11,RtfFont.NORMAL,Color.BLACK);
		Font f10Normal = new Font(Font.TIMES_ROMAN,10,Font.NORMAL,Color.BLACK);
		RtfFont fHi = new RtfFont("Wingdings",11,RtfFont.NORMAL,Color.BLACK);

		SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
		// Formats the acreage with two decimals and at least one integer digit, e.g. 3.456 gives
		// "3.46" and 0.5 gives "0.50".
		DecimalFormat df = new DecimalFormat( "#0.00" );

		LookupItem[] items = null;

		try 
		{
			// The inventory Asset supplies ids, Y/N flags, notes and supplier data, while
			// AssetDetails supplies most displayed values and the task list.
			Asset invAsset = InventoryDAO.getAssetByAssetId(assetId);
			AssetDetails asset = CheckupDAO.getAssetDetailsByProjectIdAndAssetId(projectId, assetId);

			// An empty Asset stands in for a missing inventory record so the null checks below
			// fall to their "None"/"No" branches; the details object gets no such guard.
			if (invAsset == null)  invAsset = new Asset();

			File file = new File(fileDir);
			// listFiles returns null when the directory does not exist, which skips the cleanup.
			File[] dirContents = file.listFiles();
			if (dirContents != null)
			{
				// Deletes every file whose name starts with "InventoryWorksheet", including older
				// timestamped fallbacks; a failed delete returns false and is ignored.
				for (int i=0; i<dirContents.length; i++)
					if (dirContents[i].getName().indexOf("InventoryWorksheet") == 0) dirContents[i].delete();
			}

			RtfWriter2 rtfWriter2 = null;
			try {
				rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(fileDir + fileName));
			} catch (Exception e) {
				// The yyyyMMddHHmmss suffix has one-second resolution, so two fallbacks within the
				// same second produce the same name. If this second open also fails, the exception
				// escapes to the outer catch.
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
				String dtSuffix = sdf2.format(new java.util.Date());
				rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(fileDir + "InventoryWorksheet_" + dtSuffix +  ".rtf"));
				generatedFile = new String(fileDir + "InventoryWorksheet_" + dtSuffix +  ".rtf");
			}

			// The document must be open before any add call; the margins are left, right, top and
			// bottom in points.
			document.open();
			document.setMargins(30f, 30f, 20f, 20f);

			// Title
			/*******************************/
			/*  All text required at top   */
			/*******************************/
			para = new Paragraph("Inventory Worksheet",f18b);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(para);

			SimpleDateFormat sdf2 = new SimpleDateFormat ("MM/dd/yyyy");
			sdf2.setLenient(false);

			para = new Paragraph();
			// Cells fill the two columns left to right, so field pairs share a row by insertion
			// order. Thirty labelled cells come before Notes, an even count, so Notes starts a
			// fresh row. Adding or removing one field shifts every later pairing.
			Table t = new Table(2);
			t.setWidth(100);
			t.setBorderWidth(0);
			t.setPadding(2);

			// Asset Name: ___
			Cell c = new Cell(new Chunk("Asset Name:",f10BoldUnderline));
			// Values from AssetDetails are concatenated directly, so a null value prints as the
			// text "null", unlike the fields below that fall back to "None".
			c.add(new Chunk("  " + asset.getAsset(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Associated Asset: ___
			Long assoAssetID =  invAsset.getAssociatedAssetId();
			String asoName = "None";
			// The associated asset must exist; a null result throws here and aborts the rest of
			// the report through the outer catch.
			if (assoAssetID != null) asoName = InventoryDAO.getAssetByAssetId(assoAssetID).getAssetName();
			c = new Cell(new Chunk("Associated Asset:",f10BoldUnderline));
			c.add(new Chunk("  " + asoName,f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Asset Location: ___
			c = new Cell(new Chunk("Location:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getLocation(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Associated Asset Location: ___
			Long assoLocId =  invAsset.getAssetLocationId();
			String asoLoc = "None";
			if (assoLocId != null)  
			{
				// Linear search that stops at the first id match and shows that item's code; with
				// no match the text stays "None".
				items = InventoryDAO.getAssetLocationsByProjectId(projectId);
				for (int i=0; i<items.length; i++) 
				{
					LookupItem asLoc = (LookupItem) items[i];
					if (asLoc.getId().longValue() == assoLocId.longValue())
					{
						asoLoc = items[i].getCode(); 
						break;
					}
				}
			}
			c = new Cell(new Chunk("Associated Location:",f10BoldUnderline));
			c.add(new Chunk("  " + asoLoc ,f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Latitude: ___
			c = new Cell(new Chunk("Latitude:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getLatitude(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Longitude: ___
			c = new Cell(new Chunk("Longitude:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getLongitude(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Storage Capacity (days): ___
			c = new Cell(new Chunk("Storage Capacity:",f10BoldUnderline));
			// Storage capacity, LF and acreage each show "None" when the value is null instead of
			// printing it.
			if (asset.getStorageCapDays() != null) c.add(new Chunk("  " + asset.getStorageCapDays().toString(),f10Bold));
			else c.add(new Chunk("  None",f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Asset LF: ___
			c = new Cell(new Chunk("LF:",f10BoldUnderline));
			if (asset.getAssetLF() != null) c.add(new Chunk("  " + asset.getAssetLF().toString(),f10Bold));
			else c.add(new Chunk("  None",f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Asset Acre: ___
			c = new Cell(new Chunk("Acre:",f10BoldUnderline));
			if (asset.getAssetAcre() != null) c.add(new Chunk("  " + df.format(asset.getAssetAcre()),f10Bold));
			else c.add(new Chunk("  None",f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Asset Category
			c = new Cell(new Chunk("Asset Category:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getCategory(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Asset Type: ___
			c = new Cell(new Chunk("Asset Type:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getAssetType(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// ID: __
			c = new Cell(new Chunk("ID:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getAssetIdentifier(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Size: __
			c = new Cell(new Chunk("Size:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getAssetSize(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Material: __
			c = new Cell(new Chunk("Material:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getMaterial(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Asset Status: __
			c = new Cell(new Chunk("Asset Status:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getStatus(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Condition: __
			c = new Cell(new Chunk("Condition:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getCondition(),f10Bold));
			c.setBorder(0);
			t.addCell(c); 

			// Probability of Failure (POF)
			String POF = "  Not Available";
			// Bands the calculated probability: 5 and above is High, 2 up to but not including 5
			// is Medium, and below 2 is Low. For example, 4.9 gives Medium, 5 gives High and 1.99
			// gives Low. A null value keeps "Not Available".
			if (asset.getCalcPOF() != null) 
			{
				if (asset.getCalcPOF() >= 5) POF = "  High";
				else if (asset.getCalcPOF() >= 2 && asset.getCalcPOF() < 5)POF = "  Medium ";
				else if (asset.getCalcPOF() < 2) POF = "  Low";
			}
			c = new Cell(new Chunk("Probability of Failure:",f10BoldUnderline));
			c.add(new Chunk(POF,f10Bold));
			c.setBorder(0);
			t.addCell(c); 

			// Criticality
			c = new Cell(new Chunk("Consequence of Failure:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getCriticality(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Capacity: __
			c = new Cell(new Chunk("Capacity:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getCapacity(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Installation Date
			c = new Cell(new Chunk("Installation Date:",f10BoldUnderline));
			// A null install date prints "Not Available"; otherwise it is formatted as MM/dd/yyyy.
			if (asset.getInstallDate() == null) c.add(new Chunk("  Not Available",f10Bold));
			else c.add(new Chunk("  " + sdf2.format(asset.getInstallDate()),f10Bold));
			c.setBorder(0);
			t.addCell(c);    

			// Original Costs
			c = new Cell(new Chunk("Original Cost:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getOrgCost(),f10Bold));
			c.setBorder(0);
			t.addCell(c);    

			// Replacement Costs
			c = new Cell(new Chunk("Replacement Costs:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getReplCost(),f10Bold));
			c.setBorder(0);
			t.addCell(c);    

			// Maintenance Costs
			c = new Cell(new Chunk("Maintenance Cost:",f10BoldUnderline));
			String mcFreq = "";
			// The loop does not break, so the last item whose id matches supplies the frequency
			// code. With no frequency id the cost is printed with nothing after it.
			items = LookupDAO.getLookupItemsByTableName("MAINTENANCE_COST_FREQUENCY");
			for (int i=0; i<items.length; i++) 
				if (invAsset.getMaintenanceCostFreqId() != null && invAsset.getMaintenanceCostFreqId().longValue() == items[i].getId().longValue()) mcFreq = items[i].getCode();

			c.add(new Chunk("  " + asset.getMainCost() + " " + mcFreq,f10Bold));
			c.setBorder(0);
			t.addCell(c);    

			// Expected Useful Life: __
			c = new Cell(new Chunk("Expected Useful Life:",f10BoldUnderline));
			c.add(new Chunk("  " + asset.getUsefulLife(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Redundancy: __
			c = new Cell(new Chunk("Redundancy:",f10BoldUnderline));
			c.setBorder(0);
			// Unlike the other lookups, redundancy shows the item's description rather than its
			// code.
			items = LookupDAO.getLookupItemsByTableName("REDUNDANCY");
			String red = "None";
			for (int i=0; i<items.length; i++) 
				if (invAsset.getRedundancyId() != null && invAsset.getRedundancyId().longValue() == items[i].getId().longValue()) red = items[i].getDesc();
			c.add(new Chunk("  " + red,f10Bold));
			t.addCell(c);

			// Canthis asset be repaired?
			c = new Cell(new Chunk("Can this Asset be Repaired?",f10BoldUnderline));
			// The Y/N flags are compared by calling equals on the literal, so a null flag,
			// as on the empty Asset created when the lookup failed, shows as "No".
			c.add(new Chunk("  " + ("Y".equals(invAsset.getIsRepaired()) ? "Yes" : "No"),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Can this asset be rehabilited?
			c = new Cell(new Chunk("Can this Asset be Rehabilitated?",f10BoldUnderline));
			c.add(new Chunk("  " + ("Y".equals(invAsset.getIsRehabed()) ? "Yes" : "No"),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Show in Schematic?
			c = new Cell(new Chunk("Show Asset in the Schematic?",f10BoldUnderline));
			c.add(new Chunk("  " + ("Y".equals(invAsset.getIsShown()) ? "Yes" : "No"),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Did this asset replace another asset?
			c = new Cell(new Chunk("Asset Replaced:",f10BoldUnderline));
			String aRepl = "None";
			// The replaced asset must exist when an id is set; otherwise the name lookup throws
			// and the report stops here.
			if (invAsset.getPreviousAssetId() != null) aRepl = InventoryDAO.getAssetByAssetId(invAsset.getPreviousAssetId()).getAssetName();
			c.add(new Chunk("  " + aRepl,f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Maintenance according to factory recommendation?
			c = new Cell(new Chunk("Maintained According to Factory Recommendation:",f10BoldUnderline));
			c.add(new Chunk("  " + ("Y".equals(invAsset.getIsManufacturerRec()) ? "Yes" : "No"),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Notes
			c = new Cell(new Chunk("Notes:", f10BoldUnderline));
			// Notes that are null or empty both print "None".
			if (invAsset.getNotes() == null || invAsset.getNotes().equals("")) c.add(new Chunk("  None",f10Bold));
			else c.add(new Chunk("  " + invAsset.getNotes(),f10Bold));
			c.setBorder(0);
			// Spanning both columns gives the notes a full-width row after the paired fields.
			c.setColspan(2);
			t.addCell(c);

			para.add(t);
			document.add(para);

			// Tasks table
			para = new Paragraph("",f10);
			// A null or empty task list produces a one-line message instead of a table.
			if (asset.getTasks() != null && asset.getTasks().size() > 0)
			{
				Task[] tasks = (Task[]) asset.getTasks().toArray(new Task[0]);
				t = new Table(5);
				t.setWidth(100);
				t.setPadding(6);
				String[] taskHeading = {"Task","Task Type","Frequency","Task Duration","Cost"};
				for (int j=0; j<taskHeading.length; j++)
				{
					// Each heading becomes a centred white-on-black cell; after this loop,
					// endHeaders marks these five cells as the table's header row.
					c = new Cell(new Phrase(taskHeading[j],fwhite));
					c.setHeader(true);
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBackgroundColor(Color.BLACK);
					c.setBorderColor(Color.GRAY);
					t.addCell(c);
				}
				t.endHeaders();

				for (int j=0; j<tasks.length; j++)
				{
					// A task done more than once a day gets a suffix, e.g. timesPerDay 3 gives
					// "name x 3 times daily"; a value of 1 or less shows the name alone.
					c = new Cell(new Phrase(tasks[j].getTaskName() + (tasks[j].getTimesPerDay() > 1 ? " x " + tasks[j].getTimesPerDay() + " times daily" : ""),f10));
					c.setBorder(Rectangle.RECTANGLE);
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBorderColor(Color.GRAY);
					t.addCell(c);
					c = new Cell(new Phrase(tasks[j].getTaskType(),f10));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBorder(Rectangle.RECTANGLE);
					c.setBorderColor(Color.GRAY);
					t.addCell(c);
					c = new Cell(new Phrase(tasks[j].getFrequency(),f10));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBorder(Rectangle.RECTANGLE);
					c.setBorderColor(Color.GRAY);
					t.addCell(c);
					// The Task Duration column shows the start and end values joined by " - ".
					c = new Cell(new Phrase(tasks[j].getStartdt() + " - " + tasks[j].getEnddt(),f10));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBorder(Rectangle.RECTANGLE);
					c.setBorderColor(Color.GRAY);
					t.addCell(c);
					c = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(tasks[j].getTotalcost()),f10));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					c.setBorder(Rectangle.RECTANGLE);
					c.setBorderColor(Color.GRAY);
					t.addCell(c);
				}
				para.add(t);
			}
			else para.add(new Phrase("\nThere are no tasks associated with this asset.",f10));
			document.add(para);

			// Supplier/Manufacturer table
			para = new Paragraph("",f10);
			// Same borderless two-column layout as the field table; Model Number spans both
			// columns, so supplier and manufacturer share the next row.
			t = new Table(2);
			t.setWidth(100);
			t.setBorderWidth(0);
			t.setPadding(2);

			// Model #
			c = new Cell(new Chunk("Model Number:",f10BoldUnderline));
			c.add(new Chunk("  " + (invAsset.getSmModelNumber() == null ? "None" : invAsset.getSmModelNumber()),f10Bold));
			c.setBorder(0);
			c.setColspan(2);
			t.addCell(c);

			// Supplier
			String suppl = "None";
			// The supplier list is loaded even when the asset has no supplier; the first id match
			// supplies the code shown.
			items = LookupDAO.getSupplierNames();
			if (invAsset.getSm() != null && invAsset.getSm().getSupplierId() != null)
			{
				for (int i=0; i<items.length; i++) 
				{
					if (invAsset.getSm().getSupplierId().longValue() == items[i].getId().longValue())
					{
						suppl = items[i].getCode(); 
						break;
					}
				}
			}
			c = new Cell(new Chunk("Supplier:",f10BoldUnderline));
			c.add(new Chunk("  " + suppl,f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Manufacturer
			String manuf = "None";
			// Manufacturer uses the same first-match code lookup as supplier, over the
			// manufacturer name list.
			items = LookupDAO.getManufacturerNames();
			if (invAsset.getSm() != null && invAsset.getSm().getManufacturerId() != null)
			{
				for (int i=0; i<items.length; i++) 
				{
					if (invAsset.getSm().getManufacturerId().longValue() == items[i].getId().longValue())
					{
						manuf = items[i].getCode(); 
						break;
					}
				}
			}
			c = new Cell(new Chunk("Manufacturer:",f10BoldUnderline));
			c.add(new Chunk("  " + manuf,f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Address
			Address address = null;
			// Only the supplier's address is shown; all four address rows fall back to "None" when
			// there is no supplier/manufacturer record or address.
			if (invAsset.getSm() != null) address = invAsset.getSm().getSupplierAddress();
			c = new Cell(new Chunk("Address:",f10BoldUnderline));
			if (address != null) c.add(new Chunk("  " + invAsset.getSm().getSupplierAddress().getAddress(),f10Bold));
			else c.add(new Chunk("  None",f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// City, State, Zip
			String csz = "None";
			if (address != null)
			{
				String state = "";
				// The state id is resolved to its lookup code. A missing state id leaves an empty
				// middle part, e.g. "City, , Zip".
				if (address.getStateId() != null) state = LookupDAO.getLookupItemById(address.getStateId()).getCode();
				csz = address.getCity() + ", " + state + ", " + address.getZipCode();
			}
			c = new Cell(new Chunk("City, State, Zip:",f10BoldUnderline));
			c.add(new Chunk("  " + csz,f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Phone
			c = new Cell(new Chunk("Phone:",f10BoldUnderline));
			// Phone and fax each need both an address and a non-null value to be printed.
			if (address == null || address.getPhone() == null) c.add(new Chunk("  None",f10Bold));
			else c.add(new Chunk("  " + address.getPhone(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			// Fax
			c = new Cell(new Chunk("Fax:",f10BoldUnderline));
			if (address == null || address.getFax() == null) c.add(new Chunk("  None",f10Bold));
			else c.add(new Chunk("  " + address.getFax(),f10Bold));
			c.setBorder(0);
			t.addCell(c);

			para.add(t);
			document.add(para);
		} catch (Exception e) {
			// The error is printed and shown on the error page rather than thrown, so the caller
			// still receives a path.
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			document.close();
		}

		document.close();
		// The path is returned whether or not every section was written.
		return generatedFile;
	}
}
