/*
 * Builds one printable work order per maintenance task and writes them all into a single RTF file
 * under the working directory's output/reports folder, returning the path actually written. Each
 * task's details are loaded through OMDAO, and names and lookup codes come from SetupDAO,
 * LookupDAO and InventoryDAO. Each task becomes one five-column table of header, label and value
 * cells, with Wingdings tick boxes. Tasks are separated by page breaks. The single-id overload
 * delegates to the list overload, which does all the work inside one try block. Any failure is
 * reported through Navigation, and the chosen path is still returned.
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
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;
import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Holds only static members, so callers use it without creating an instance; no state survives
 * between calls except the files left on disk.
 */
public class GenerateTaskWorkOrderReport {

	//Setup output directory
	public static final String fileDir = System.getProperty("user.dir") +
	"/output/reports/";
	/**
	 * Base name of the report; the cleanup step removes every file in fileDir whose name starts
	 * with "TaskWorkOrder", which covers this name and the timestamped fallback names.
	 */
	public static final String fileName = "TaskWorkOrder.rtf";
	
	/************************************************************************/
	/** Generate a word processor report for given task id
	 */
	public static String generateReport(long taskId)
	{
		
		// Wraps the single id in a one-element list so the list overload produces the same layout,
		// and passes false so no progress bar is advanced.
		ArrayList<Long> tasks = new ArrayList<Long>();
		tasks.add(new Long(taskId));
		return generateReport(tasks,false);
	}
	
	/************************************************************************/
	/** Generate a word processor report for given task ids
	 */
	public static String generateReport(ArrayList<Long> taskIds, boolean progressBar)
	{
		//Output filename
		String generatedFile = new String(fileDir + fileName);
		
		//Create a document instance
		Document document = new Document(PageSize.LETTER);
		// These three are reused for every block and every task; each is reassigned before it is
		// added, so no value carries over between tasks.
		Paragraph para = null;
		Table tbl = null;
		RtfCell cell = null;
		// Relative column widths that add up to 100, so the first column takes 36 percent of the
		// table and the other four take 16 percent each. Every row built below must span exactly
		// five columns in total, e.g. a label plus a value with colspan 4. Otherwise later cells
		// shift into the wrong row.
		int[] widths = {36,16,16,16,16};
		//Wingdings characters for unchecked / checked boxes
		char untickedBox = '\u00A8';
		char tickedBox = '\u00FE';
				
		//Create an all border border group
		RtfBorderGroup rbgAllBorders = new RtfBorderGroup();
		// One border group is shared by every cell, so each cell gets a 1-point black frame on all
		// four sides.
		rbgAllBorders.addBorder(Rectangle.RIGHT, 1, 1, Color.BLACK);
		rbgAllBorders.addBorder(Rectangle.LEFT, 1, 1, Color.BLACK);
		rbgAllBorders.addBorder(Rectangle.TOP, 1, 1, Color.BLACK);
		rbgAllBorders.addBorder(Rectangle.BOTTOM, 1, 1, Color.BLACK);

		//Create fonts
		RtfFont f18b = new RtfFont("Arial", 18, Font.BOLD, Color.BLACK);
		// Bold header fonts are RtfFont instances tied to the Arial family. The normal and
		// underlined body fonts are plain Times Roman Fonts. The Wingdings font draws the tick-box
		// characters.
		RtfFont f14b = new RtfFont("Arial", 14, Font.BOLD, Color.BLACK);
		RtfFont f11b = new RtfFont("Arial", 10, Font.BOLD, Color.BLACK);
		RtfFont f11bWhite = new RtfFont("Arial", 10, Font.BOLD, Color.WHITE);
		Font f11n = new Font(Font.TIMES_ROMAN, 10, Font.NORMAL, Color.BLACK);
		Font f11Underline = new Font(Font.TIMES_ROMAN, 10, Font.UNDERLINE, Color.BLACK);
		RtfFont f11w = new RtfFont("Wingdings", 11, Font.NORMAL, Color.BLACK);
		
		//For formatting date/time
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		// The time-only and date-time formats use a 12-hour clock with an AM/PM marker, so a
		// reading taken at 14:05 prints as "02:05 PM".
		SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a");
		SimpleDateFormat sdfDateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
		
		// Everything from cleanup to close sits in one try block, so a failure in any task stops
		// the whole report and later tasks are not written.
		try
		{
			//Clean up old files
			File file = new File(fileDir);
			// listFiles returns null when fileDir does not exist or is not a directory; the null
			// check then skips cleanup.
			File[] dirContents = file.listFiles();
			if (dirContents != null)
				for (int i = 0; i < dirContents.length; i++)
					if (dirContents[i].getName().indexOf("TaskWorkOrder") == 0)
					{
						// The delete result is ignored, so a file that cannot be removed stays in
						// place, and the writer below may fall back to a timestamped name.
						dirContents[i].delete();
					}
						
		    // The writer must be bound to the document before document.open(), because iText only
		    // sends content to writers attached at that point.
		    RtfWriter2 rtfWriter2 = null;
		    
		    //Attempt to use main file name, if not, then use timestamped file name
		    try
		    {
		    		// The stream is opened on the fixed name first. If that throws, the catch
		    		// below writes to a timestamped name instead.
		    		rtfWriter2 = RtfWriter2.getInstance(document,
				    new FileOutputStream(fileDir + fileName));
		    }
		    catch (Exception e)
		    {
		    		//Get time
		        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
		        // The suffix has second resolution, e.g. "TaskWorkOrder_" plus "yyyyMMddHHmmss"
		        // digits and ".rtf". Two fallbacks within the same second would therefore target
		        // the same file.
		        String dtSuffix = sdf2.format(new java.util.Date());
		        rtfWriter2 = RtfWriter2.getInstance(document,
		    		    new FileOutputStream(fileDir + "TaskWorkOrder_" + dtSuffix + ".rtf"));
		       // Updating generatedFile here makes the return value name the file that is actually
		       // written rather than the default one.
		       generatedFile = new String(fileDir + "TaskWorkOrder_" + dtSuffix + ".rtf");            		
		    }

			// Content can only be added after open(). The margins set next apply to the pages that
			// follow.
			document.open();

			//Setup document defaults
			document.setMargins(30f, 30f, 20f, 20f);
			
			// One pass of this loop lays out one task's complete table. If taskIds is empty the
			// loop body never runs.
			Iterator<Long> it = taskIds.iterator();
			long taskId = -1;
			while (it.hasNext())
			{
				// The explicit cast and unboxing turn each Long element into the primitive id that
				// the DAO calls take.
				taskId = ((Long)it.next()).longValue();
				
				//Get task details
				OMTaskDetails td = OMDAO.getTaskDetails(taskId);

				//Title block
				//Add a line break before title
				para = new Paragraph(" ", f11n);
				para.add(new Chunk("Work Order", f18b));
				para.add(new Chunk(" ", f11n));
				para.setAlignment(Paragraph.ALIGN_CENTER);	
				document.add(para);	
				
				// A new table is created per task, so each work order keeps its own set of rows
				// and no cells leak into the next task.
				tbl = new Table(5);
				tbl.setWidth(100f);
				tbl.setWidths(widths);
				tbl.setPadding(5f);
				
				//Initialize table cell
				cell = new RtfCell(new Paragraph("Staff Assigned",f11bWhite));
				// The first two rows form a black header row (staff column, then task name
				// spanning the other four columns) and the matching value row beneath it, each
				// adding up to five columns.
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);
				cell.setBackgroundColor(Color.BLACK);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph("Task Name",f11bWhite));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.BLACK);
				cell.setColspan(4);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// The assigned staff name is printed as "Last, First", using the person looked up
				// by the task's staff id.
				Person p = SetupDAO.getPerson(td.getStaffPersonId());
				cell = new RtfCell(new Paragraph(p.getLastName() + ", " + p.getFirstName(),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);		
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph(td.getTaskName(),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);		
				cell.setColspan(4);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				
				// isPlanned drives the Yes/No boxes of the "planned" row. isCIP starts from the
				// task's own flag, and only the special id 20000 below overrides it.
				boolean isPlanned = false;
				boolean isCIP = td.isCIP();
				
				//Determine the task type
				String otherTaskType = "";
				// The task type id picks one of four paths: the planned id range, the unplanned id
				// range, the single id 20000, or a lookup-based path for every other id.
				long taskTypeId = td.getTaskTypeId();
				
				//Planned & Monitoring = 244
				//Planned & Routine Maintenance = 245
				//Planned & Repair = 246
				//Planned & Rehab = 247
				//Planned & Replacement = 248
				//Planned & Other = 249
				if (taskTypeId >= CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_MONITORING && taskTypeId <= CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_OTHER)
				{
					//Set planned check
					isPlanned = true;
				}
				//Unplanned & Monitoring = 250
				//Unplanned & Routine Maintenance = 251
				//Unplanned & Repair = 252
				//Unplanned & Rehab = 253
				//Unplanned & Replacement = 254
				//Unplanned & Other = 255
				else if (taskTypeId >= CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_MONITORING && taskTypeId <= CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_OTHER)
				{
					//Set planned check
					isPlanned = false;
				}
				//Special case for Energy Efficiency and Water Quality Improvement tasks
				else if (taskTypeId == 20000)
				{
					//Set planned check
					isPlanned = true;
					// For id 20000 the task is forced to both planned and CIP, and a fixed label
					// is shown next to the Other box.
					isCIP = true;
					otherTaskType = "Water Quality and Energy Efficiency";
				}
				else
				{
					//Get the task type parent
					Long parent = LookupDAO.getParentLLIDById(taskTypeId);
					// Any other type id is classified by its lookup parent. It counts as planned
					// only when the parent equals the planned-Other id, so every other parent,
					// including the unplanned-Other id, yields unplanned.
					if (parent.longValue() == CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_OTHER)
						isPlanned = true;
					else
						isPlanned = false;
					
					//Get task type
					LookupItem li = LookupDAO.getLookupItemById(taskTypeId);
					// The lookup item's code becomes the Other label, which also ticks the Other
					// box because the label is no longer empty.
					otherTaskType = li.getCode();
				}

				// The task type section is a full-width black header followed by one full-width
				// cell holding six tick boxes on a single line.
				cell = new RtfCell(new Paragraph("Task Type",f11bWhite));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.BLACK);
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph(" ",f11n));
				cell.setColspan(5);
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBorders(rbgAllBorders);
					cell.add(new Chunk("\t\t",f11n));
					// Each category box is ticked when the id equals either its planned or its
					// unplanned variant. Per the mapping above, 246 and 252 both tick Repair.
					cell.add(new Chunk(((taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_MONITORING || taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_MONITORING) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Monitoring\t",f11n));
					cell.add(new Chunk(((taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE || taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_ROUTINE_MAINTENANCE) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Routine Maintenance\t",f11n));
					cell.add(new Chunk(((taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_REPAIR || taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_REPAIR) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Repair\t",f11n));
					cell.add(new Chunk(((taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_REHABILITATION || taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_REHABILITATION) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Rehabilitation\t\t",f11n));
					cell.add(new Chunk(((taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_REPLACEMENT || taskTypeId == CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_REPLACEMENT) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Replacement\t\t",f11n));
					// The Other box depends only on whether a label was set. Ids that fall in
					// either numeric range keep the label empty, so Other is left unticked for
					// them.
					cell.add(new Chunk((otherTaskType.equals("") ? untickedBox : tickedBox),f11w));
					cell.add(new Chunk(" Other: " + otherTaskType,f11n));

				tbl.addCell(cell);	

				// The planned row is one label cell, and the CIP row below takes the remaining
				// four columns.
				cell = new RtfCell(new Chunk("Is this task planned?  ",f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBorders(rbgAllBorders);
				// The Yes and No boxes use opposite conditions, so exactly one of the pair is
				// ticked in every report.
				cell.add(new Chunk((isPlanned ? tickedBox : untickedBox),f11w));
				cell.add(new Chunk(" Yes\t",f11n));
				cell.add(new Chunk((isPlanned ? untickedBox : tickedBox),f11w));
				cell.add(new Chunk(" No",f11n));
				tbl.addCell(cell);	
					
				cell = new RtfCell(new Chunk("Is this a Capital Improvement Project?  ",f11n));
				cell.setColspan(4);
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBorders(rbgAllBorders);
				// Same paired-box pattern as the planned row, driven by isCIP, so the id 20000
				// case always shows Yes here.
				cell.add(new Chunk((isCIP ? tickedBox : untickedBox),f11w));
				cell.add(new Chunk(" Yes\t",f11n));
				cell.add(new Chunk((isCIP ? untickedBox : tickedBox),f11w));
				cell.add(new Chunk(" No",f11n));
				tbl.addCell(cell);		

				cell = new RtfCell(new Paragraph("Task Details/Notes",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// A null note still yields a newline, so the notes cell keeps one blank line for
				// handwritten notes; a non-null note gets a trailing newline for the same reason.
				cell = new RtfCell(new Paragraph((td.getTaskNotes() != null ? td.getTaskNotes() + "\n" : "\n"),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		

				cell = new RtfCell(new Paragraph("Cost of the Task",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// The cost is printed as "$" plus the raw double text, with no rounding or
				// grouping, so 1250.5 shows as "$1250.5" and 40 shows as "$40.0".
				cell = new RtfCell(new Paragraph("$" + td.getTaskCost().doubleValue(),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(4);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		

				cell = new RtfCell(new Paragraph("Percent of Task Deferred Maintenance",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// The percentage is printed the same raw way, so 25 shows as "25.0%".
				cell = new RtfCell(new Paragraph(td.getPercDeferred().doubleValue() + "%",f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(4);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		

				cell = new RtfCell(new Paragraph("For Asset Related Tasks",f11bWhite));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.BLACK);
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph("Asset Name",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);
				// When the task has no asset id, a newly constructed Asset supplies the name,
				// condition and manufacturer values, so the asset section is still laid out.
				Asset asset = new Asset();
				if (td.getAssetId() != null)
					asset = InventoryDAO.getAssetByAssetId(td.getAssetId());
				cell = new RtfCell(new Paragraph(asset.getAssetName(),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(4);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);

				cell = new RtfCell(new Paragraph("Condition",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);
				cell.setBackgroundColor(Color.GRAY);
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);
				cell = new RtfCell(new Paragraph("",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				// A null condition id leaves all five condition boxes unticked.
				Long condition = asset.getConditionId();
				cell.add(new Chunk("\t\t",f11n));
					// Ids 172 through 176 tick the Excellent, Good, Fair, Poor and Very Poor boxes
					// in that order. Any other id leaves every box unticked.
					cell.add(new Chunk(((condition != null && condition.longValue() == 172) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Excellent\t",f11n));
					cell.add(new Chunk(((condition != null && condition.longValue() == 173) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Good\t\t",f11n));
					cell.add(new Chunk(((condition != null && condition.longValue() == 174) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Fair (Average)\t\t",f11n));
					cell.add(new Chunk(((condition != null && condition.longValue() == 175) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Poor\t\t",f11n));
					cell.add(new Chunk(((condition != null && condition.longValue() == 176) ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Very Poor",f11n));
				tbl.addCell(cell);
				cell = new RtfCell(new Phrase("Is the asset maintained according to manufacturer's recommendations? ",f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				// The flag is compared without regard to case. "Y" ticks Yes, "N" ticks No, and
				// null or any other value leaves both boxes unticked.
				String manufRec = asset.getIsManufacturerRec();
				cell.add(new Chunk("          ",f11n));
				cell.add(new Chunk(((manufRec != null && manufRec.equalsIgnoreCase("Y")) ? tickedBox : untickedBox),f11w));
				cell.add(new Chunk(" Yes\t",f11n));
				cell.add(new Chunk(((manufRec != null && manufRec.equalsIgnoreCase("N")) ? tickedBox : untickedBox),f11w));
				cell.add(new Chunk(" No\t",f11n));
				tbl.addCell(cell);
				
				//Add chemical information
				cell = new RtfCell(new Paragraph("For Monitoring Tasks",f11bWhite));
				// The monitoring section has a five-cell header row (chemical, amount, units,
				// date, time) that matches the five columns, so each chemical fills exactly one
				// row.
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.BLACK);
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph("Chemicals",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);	
				cell = new RtfCell(new Paragraph("Amount",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
    			cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph("Units",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
    			cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);			
				cell = new RtfCell(new Paragraph("Date",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
    			cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph("Time",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
    			cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// A null or empty chemical array falls through to the else branch, which adds one
				// row of blank cells so the form still offers a line to fill in by hand.
				if (td.getChemicals() != null && td.getChemicals().length > 0)
				{
					for (int i = 0; i < td.getChemicals().length; i++)
					{
						cell = new RtfCell(new Paragraph(td.getChemicals()[i].getChemicalName(),f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph("" + td.getChemicals()[i].getChemicalValue(),f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph("" + td.getChemicals()[i].getChemicalUnit(),f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);	
						// Date and time both come from the single chemical date and are formatted
						// twice, once as MM/dd/yyyy and once as hh:mm a.
						String chemicalDate = "";
						String chemicalTime= "";
						// With no date, both cells stay empty strings rather than showing a
						// placeholder.
						if (td.getChemicals()[i].getChemicalDate() != null)
						{
							chemicalDate = sdf.format(td.getChemicals()[i].getChemicalDate());
							chemicalTime = sdfTime.format(td.getChemicals()[i].getChemicalDate());
						}
						cell = new RtfCell(new Paragraph(chemicalDate,f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph(chemicalTime,f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);	
					}
				}
				else
				{
					// These five blank cells exactly fill one five-column row under the chemical
					// headers.
					cell = new RtfCell(new Paragraph("",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
				}

				//Schedule
				cell = new RtfCell(new Paragraph("Schedule",f11bWhite));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.BLACK);
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// The schedule header row reads start date (one column), completion date/time (two
				// columns) and staff completed (two columns), for five columns in total.
				cell = new RtfCell(new Paragraph("Task Start Date",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// The doubled backslash in the source is a Java escape, so the header shows a
				// single backslash between Date and Time.
				cell = new RtfCell(new Paragraph("Completed Date \\ Time",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(RtfCell.ALIGN_CENTER);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setColspan(2);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph("Staff Completed",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(RtfCell.ALIGN_CENTER);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setColspan(2);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// The start date is formatted with no null check, so every task must have a start
				// date for this row to build.
				cell = new RtfCell(new Paragraph(sdf.format(td.getTaskStartDt()),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				// A missing completion date leaves the cell blank. When it is present, both date
				// and time are shown in one cell.
				cell = new RtfCell(new Paragraph((td.getTaskCompletionDt() == null ? "" : sdfDateTime.format(td.getTaskCompletionDt())),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(2);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);
				// The completing staff member is looked up only when an id is recorded; p is
				// reused here and no longer refers to the assigned staff.
				if (td.getStaffCompletedPersonId() != null)
				{
					p = SetupDAO.getPerson(td.getStaffCompletedPersonId());
					cell = new RtfCell(new Paragraph(p.getLastName() + ", " + p.getFirstName(),f11n));
				}
				else
					cell = new RtfCell(new Paragraph("",f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(2);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);			

				// The frequency label takes four columns and the length label takes one, and the
				// value row below repeats the same 4 + 1 split.
				cell = new RtfCell(new Paragraph("Frequency",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setColspan(4);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);			
				cell = new RtfCell(new Paragraph("Length (days)",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				cell = new RtfCell(new Paragraph("",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(4);
				cell.setBorders(rbgAllBorders);
				// At most one of the four boxes is ticked, namely the one whose recurrence
				// constant equals the frequency id. An id matching none of them leaves all four
				// unticked.
				if (td.getFrequencyId() != null)
				{
					cell.add(new Chunk((td.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_DAILY ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Daily\t\t",f11n));
					cell.add(new Chunk((td.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_WEEKLY ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Weekly\t",f11n));
					cell.add(new Chunk((td.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_MONTHLY ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Monthly\t",f11n));
					cell.add(new Chunk((td.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_ANNUALLY ? tickedBox : untickedBox),f11w));
					cell.add(new Chunk(" Annually", f11n));
				}
				else
				{
					// With no frequency set, the same four labels are drawn with every box
					// unticked, so the layout does not change.
					cell.add(new Chunk(untickedBox,f11w));
					cell.add(new Chunk(" Daily\t\t",f11n));
					cell.add(new Chunk(untickedBox,f11w));
					cell.add(new Chunk(" Weekly\t",f11n));
					cell.add(new Chunk(untickedBox,f11w));
					cell.add(new Chunk(" Monthly\t",f11n));
					cell.add(new Chunk(untickedBox,f11w));
					cell.add(new Chunk(" Annually", f11n));
				}
				tbl.addCell(cell);
				
				//Calculate the days apart
				cell = new RtfCell(new Paragraph("" + ((td.getTaskEndDt().getTime() - td.getTaskStartDt().getTime()) / (1000 * 60 * 60 * 24) + 1),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		

				//Recurrence
				cell = new RtfCell(new Paragraph("Recurs every",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				// A full-width label heads the recurrence grid, which below is three rows of one
				// cell plus a four-column cell: daily with weekly, monthly by day with monthly by
				// weekday, annual by date with annual by weekday.
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);
               
				//Row1
				String daily = "";
				// All fields start empty, and only those for the task's own frequency and pattern
				// are filled. Every empty field is later drawn as an underscore blank to fill in
				// by hand.
				String timesPerDay = "";
				String weekly1 = "";
				String weekly2 = "";
				String monthly11 = "";
				String monthly12 = "";
				String monthly21 = "";
				String monthly22 = "";
				String monthly23 = "";
				String annual11 = "";
				String annual12 = "";
				String annual21 = "";
				String annual22 = "";
				String annual23 = "";
				
				// With no frequency, all fields stay empty and the whole grid prints as blanks.
				if (td.getFrequencyId() != null)
				{
					// Daily fills the interval and the times per day. Both values are unboxed
					// here, so a daily task must carry both.
					if (td.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_DAILY)
					{
						daily = "" + td.getDayWeekMonthRecur().longValue();
						timesPerDay = "" + td.getTimesPerDay().longValue();
					}
					else if (td.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_WEEKLY)
					{
						weekly1 = "" + td.getDayWeekMonthRecur().longValue();
						LookupItem li = LookupDAO.getLookupItemById(td.getDayId());
						weekly2 = "" + li.getCode();
					}
					else if (td.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_MONTHLY)
					{
						// For monthly tasks a null count id selects the "day N of every M months"
						// form. Otherwise the week-of-month form is built from the count and day
						// lookup codes plus the interval.
						if (td.getCountId() == null)
						{
							monthly11 = "" + td.getDayWeekMonthRecur().longValue();
							monthly12 = "" + td.getMonthRecurMonth().longValue();
						}
						else
						{
							// Only lookup codes are shown here, so the printed week and weekday
							// are the codes of those lookup items.
							LookupItem li1 = LookupDAO.getLookupItemById(td.getCountId());
							LookupItem li2 = LookupDAO.getLookupItemById(td.getDayId());
							monthly21 = li1.getCode();
							monthly22 = li2.getCode();
							monthly23 = "" + td.getDayWeekMonthRecur().longValue();
						}
					}
					else if (td.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_ANNUALLY)
					{
						// Annual tasks follow the same split: a null count id gives month plus day
						// of month, otherwise count, weekday and month codes.
						if (td.getCountId() == null)
						{
							LookupItem li = LookupDAO.getLookupItemById(td.getMonthId());
							annual11 = li.getCode();
							annual12 = "" + td.getDayWeekMonthRecur().longValue();
						}
						else
						{
							// This form needs three lookups and uses no numeric interval, so
							// annual21 to annual23 are all lookup codes.
							LookupItem li1 = LookupDAO.getLookupItemById(td.getCountId());
							LookupItem li2 = LookupDAO.getLookupItemById(td.getDayId());
							LookupItem li3 = LookupDAO.getLookupItemById(td.getMonthId());
							annual21 = li1.getCode();
							annual22 = li2.getCode();
							annual23 = li3.getCode();
						}
					}
				}
					// A filled value is padded with a space on each side and underlined, so it
					// looks like an entry on a blank line. For example, an interval of 3 prints as
					// " 3 " underlined, followed by " day(s) ".
					if (daily.length() > 0)
						cell = new RtfCell(new Chunk(" " + daily.trim() + " ",f11Underline));
					else
						cell = new RtfCell(new Chunk("_____",f11n));
					cell.add(new Chunk(" day(s) ",f11n));
					if (timesPerDay.length() > 0)
						cell.add(new Chunk(" " + timesPerDay.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("___",f11n));
					cell.add(new Chunk(" time(s) / day",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);

					// Weekly cell: interval, then the day-of-week code, then a label. It spans
					// four columns to complete the row started by the daily cell.
					if (weekly1.length() > 0)
						cell = new RtfCell(new Chunk(" " + weekly1.trim() + " ",f11Underline));
					else
						cell = new RtfCell(new Chunk("______",f11n));
					cell.add(new Chunk(" week(s) on ",f11n));
					if (weekly2.length() > 0)
						cell.add(new Chunk(" " + weekly2.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("______",f11n));
					cell.add(new Chunk(" (Day of week)",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setColspan(4);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);		
					
					// Monthly by day of month; this is the single-column cell that starts the
					// second recurrence row.
					cell = new RtfCell(new Chunk("Day ",f11n));
					if (monthly11.length() > 0)
						cell.add(new Chunk(" " + monthly11.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("_____",f11n));
					cell.add(new Chunk(" day of every ",f11n));
					if (monthly12.length() > 0)
						cell.add(new Chunk(" " + monthly12.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("____",f11n));
					cell.add(new Chunk(" months(s)",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);
					
					// Monthly by weekday spans four columns and closes the second row. Each of its
					// three parts falls back to its own underscore blank.
					if (monthly21.length() > 0)
						cell = new RtfCell(new Chunk(" " + monthly21.trim() + " ",f11Underline));
					else
						cell = new RtfCell(new Chunk("___",f11n));
					cell.add(new Chunk(" (Week of month) ",f11n));
					if (monthly22.length() > 0)
						cell.add(new Chunk(" " + monthly22.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("______",f11n));
					cell.add(new Chunk(" (Day of week) every ",f11n));
					if (monthly23.length() > 0)
						cell.add(new Chunk(" " + monthly23.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("___",f11n));
					cell.add(new Chunk(" month(s)",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setColspan(4);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);		

					// Annual by month and day of month opens the third recurrence row in the
					// 36-percent column.
					if (annual11.length() > 0)
						cell = new RtfCell(new Chunk(" " + annual11.trim() + " ",f11Underline));
					else
						cell = new RtfCell(new Chunk("______",f11n));
					cell.add(new Chunk(" (Month) ",f11n));
					if (annual12.length() > 0)
						cell.add(new Chunk(" " + annual12.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("___",f11n));
					cell.add(new Chunk(" (Day of month)",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);
					
					// Annual by weekday spans the last four columns, so the third row also totals
					// five.
					if (annual21.length() > 0)
						cell = new RtfCell(new Chunk(" " + annual21.trim() + " ",f11Underline));
					else
						cell = new RtfCell(new Chunk("___",f11n));
					cell.add(new Chunk(" (Week of month) ",f11n));
					if (annual22.length() > 0)
						cell.add(new Chunk(" " + annual22.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("______",f11n));
					cell.add(new Chunk(" (Day of week) of ",f11n));
					if (annual23.length() > 0)
						cell.add(new Chunk(" " + annual23.trim() + " ",f11Underline));
					else
						cell.add(new Chunk("______",f11n));
					cell.add(new Chunk(" (Month)",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setColspan(4);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);					
				
				//Row5
				cell = new RtfCell(new Paragraph("Recurrence End Date",f11b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setBackgroundColor(Color.GRAY);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);			
				// A missing recurrence end date leaves the value cell blank; a present date is
				// shown as MM/dd/yyyy only.
				cell = new RtfCell(new Paragraph((td.getRecurrenceEndDt() == null ? "" : sdf.format(td.getRecurrenceEndDt())),f11n));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				cell.setColspan(4);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				
				//Optional parts information

				cell = new RtfCell(new Paragraph("Optional Parts Information",f14b));
				cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
				// The parts header spans the full row in the larger 14-point bold font, setting it
				// apart from the black section headers above.
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				cell.setColspan(5);
				cell.setBorders(rbgAllBorders);
				tbl.addCell(cell);		
				
				// Each part produces five label/value rows, each made of one label cell and one
				// four-column value cell, so N parts add 5 × N rows.
				if (td.getTaskParts() != null && td.getTaskParts().length > 0)
				{
					for (int i = 0; i < td.getTaskParts().length; i++)
					{
						cell = new RtfCell(new Paragraph("Manufacturer / Supplier",f11b));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBackgroundColor(Color.LIGHT_GRAY);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						// Manufacturer and supplier names are joined with " - " in one value cell.
						cell = new RtfCell(new Paragraph(td.getTaskParts()[i].getManufacturerName() + " - " + td.getTaskParts()[i].getSupplierName(),f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setColspan(4);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph("Part Name",f11b));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBackgroundColor(Color.LIGHT_GRAY);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph(td.getTaskParts()[i].getPartName(),f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setColspan(4);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph("Part Number",f11b));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBackgroundColor(Color.LIGHT_GRAY);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph(td.getTaskParts()[i].getPartNumber(),f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setColspan(4);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph("Part Cost",f11b));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBackgroundColor(Color.LIGHT_GRAY);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						// Part and labor costs use the same raw "$" plus double text as the task
						// cost above.
						cell = new RtfCell(new Paragraph("$" + td.getTaskParts()[i].getPartCost().doubleValue(),f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setColspan(4);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						
						cell = new RtfCell(new Paragraph("Labor Maintenance Cost",f11b));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setBackgroundColor(Color.LIGHT_GRAY);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);			
						cell = new RtfCell(new Paragraph("$" + td.getTaskParts()[i].getLaborMaintCost().doubleValue(),f11n));
						cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
						cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
						cell.setColspan(4);
						cell.setBorders(rbgAllBorders);
						tbl.addCell(cell);				
					}
				}
				else
				{
					// With no parts, one blank set of the same five rows is printed so that part
					// details can be filled in by hand.
					cell = new RtfCell(new Paragraph("Manufacturer / Supplier",f11b));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setColspan(4);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("Part Name",f11b));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setColspan(4);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("Part Number",f11b));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setColspan(4);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("Part Cost",f11b));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					// The cost cells keep a bare "$" so that only the amount needs writing in.
					cell = new RtfCell(new Paragraph("$",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setColspan(4);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("Labor Maintenance Cost",f11b));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);			
					cell = new RtfCell(new Paragraph("$",f11n));
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell.setHorizontalAlignment(Cell.ALIGN_LEFT);	
					cell.setColspan(4);
					cell.setBorders(rbgAllBorders);
					tbl.addCell(cell);				
				}
				// The table is added only after all of its rows are built, so each task's work
				// order enters the document as one unit.
				document.add(tbl);
				
				//Advance to next page if there is another report
				 if (it.hasNext())
				 {
				    // A page break is added only when another task follows, so the last work order
				    // does not leave a trailing empty page.
				    document.newPage();
				 }
		         // When requested, the progress bar moves once per finished task, so the caller
		         // can size it by the number of ids.
		         if(progressBar){
			           Navigation.increaseProgressBarValue();
			     }

			}
			// Closing the document is what finishes the RTF output; reaching this line means every
			// task's table was added without error.
			document.close();
		}
		catch (Exception e)
		{
			// The exception is printed and then shown to the user through the error page rather
			// than being rethrown, so callers only ever get a path back.
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
		// The path returned is the default name unless the fallback ran. It is returned whether or
		// not the report finished.
		return generatedFile;
	}
}
