/*
 * Builds an asset management plan as an RTF file with iText's RTF writer, then opens it with the
 * desktop's default handler for that file type. generateReport is the only public entry point. It
 * reads the current plan id and user id from Navigation.session, loads one or two projects and the
 * plan's section texts, and fills fifteen Chapter objects in a fixed order, adding each to the
 * Document once it is complete. Each private render method builds one table, chart image or page
 * decoration into the chapter or caption paragraph it is given, using the static fonts, colors and
 * MM/dd/yyyy formatter declared at the top. Headers, footers and page orientation are
 * document-wide settings changed between chapters, so each change applies to the chapters added
 * after it.
 */
package com.cyvarex.cupss.reports;

import com.lowagie.text.Cell;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.RtfWriter2;
import com.lowagie.text.rtf.field.RtfPageNumber;
import com.lowagie.text.rtf.field.RtfTableOfContents;
import com.lowagie.text.rtf.graphic.RtfShape;
import com.lowagie.text.rtf.graphic.RtfShapePosition;
import com.lowagie.text.rtf.graphic.RtfShapeProperty;
import com.lowagie.text.rtf.headerfooter.RtfHeaderFooter;
import com.lowagie.text.rtf.headerfooter.RtfHeaderFooterGroup;
import com.lowagie.text.rtf.style.RtfFont;
import com.lowagie.text.rtf.style.RtfParagraphStyle;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;
import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.FinancesDAO;
import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dao.TotalExpenditureDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpAction;
import com.cyvarex.cupss.dto.AmpLos;
import com.cyvarex.cupss.dto.AmpOM;
import com.cyvarex.cupss.dto.AmpUtilOverview;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.CapitalImprovementProject;
import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.RatioTableYear;
import com.cyvarex.cupss.dto.TotalExpenditureData;
import com.cyvarex.cupss.dto.TotalExpenditureTable;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.jambi.ui.checkup.FinanceReportDetailTable;
import com.cyvarex.cupss.jambi.ui.checkup.FinancialProjectionChart;
import com.cyvarex.cupss.jambi.ui.checkup.RatioTable;
import com.cyvarex.cupss.jambi.ui.finances.FinancesHome;
import com.cyvarex.cupss.jambi.ui.inventory.InventorySchematic;
import com.cyvarex.cupss.jambi.ui.plan.AgeProfileChart;
import com.cyvarex.cupss.jambi.ui.plan.UtilityOverview;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;

import java.awt.Color;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Static-only report builder with no per-report fields; its only state is the shared style objects
 * below, which generateReport and its helpers read while one report is built.
 */
public class AssetManagementPlanReport
{
	/**
	 * Bold white text for cells with a dark fill: the grayBlue column headers and the steelGreen
	 * banner rows of the expenditure table.
	 */
	private static RtfFont fwhite = new RtfFont("Arial", 9, Font.BOLD, Color.WHITE);
	/**
	 * Largest font here, used only for the cover title cell.
	 */
	private static RtfFont f14 = new RtfFont("Arial", 14, Font.BOLD, Color.BLACK);
	private static RtfFont f11 = new RtfFont("Arial", 11, Font.NORMAL, Color.BLACK);
	private static RtfFont f9 = new RtfFont("Arial", 9, Font.NORMAL, Color.BLACK);
	private static RtfFont f9Bold = new RtfFont("Arial", 9, Font.BOLD, Color.BLACK);
	/**
	 * The Narrow fonts fit the dense tables: the utility overview, the action plan and the
	 * 17-column expenditure table.
	 */
	private static RtfFont f9BoldNarrow = new RtfFont("Arial Narrow", 9, Font.BOLD, Color.BLACK);
	private static RtfFont f9Narrow = new RtfFont("Arial Narrow", 9, Font.NORMAL, Color.BLACK);
	private static RtfFont f10Narrow = new RtfFont("Arial Narrow", 10, Font.NORMAL, Color.BLACK);
	private static RtfFont f10BoldNarrow = new RtfFont("Arial Narrow", 10, Font.BOLD, Color.BLACK);
    private static RtfFont f10Bold = new RtfFont("Arial", 10, Font.BOLD, Color.BLACK);
    private static RtfFont f9Italic = new RtfFont("Arial", 9, Font.ITALIC, Color.BLACK);
	/**
	 * Created with the underline style only; generateReport later sets its style to Font.BOLD, and
	 * because the field is static that change stays on this object for any later report in the
	 * same run.
	 */
	private static RtfFont f10BoldUnderline = new RtfFont("Arial", 10, Font.UNDERLINE, Color.BLACK);
	/**
	 * Shared palette: grayBlue for header fills, section rules and level-3 contents entries;
	 * darkGray for table borders; steelGreen, lightYellow and tan for the expenditure table's
	 * banner, group and total rows.
	 */
	private static Color grayBlue = new Color(0,126,160);
	private static Color darkGray = new Color(128,128,128);
	private static Color steelGreen = new Color(0,128,128);
	private static Color lightYellow = new Color(255,255,153);
	private static Color tan = new Color(255,204,153);
	/**
	 * One shared formatter for every date in the report: the page header, action completion dates,
	 * and asset install and replacement dates. SimpleDateFormat keeps mutable state, and all
	 * formatting here runs one step after another on the calling thread.
	 */
	private static SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
	
    /**
     * Builds the whole report in one pass on the calling thread. It expects Navigation.session to
     * hold AMP_ID and PERSON_ID as Long values and an output/reports folder under the working
     * directory. DocumentException and IOException are caught and printed. In every case the
     * finally block closes the document and tries to open the chosen file, so a failure part way
     * through still leaves a partial RTF, which then gets opened.
     */
    public static void generateReport()
    {
        // These calls change the library's static heading styles, so every Heading 2 and Heading 3
        // paragraph in this report, and in any later RTF built in the same run, uses 12pt and 11pt
        // Arial.
        RtfParagraphStyle.STYLE_HEADING_2.setFontName("Arial");
        RtfParagraphStyle.STYLE_HEADING_2.setSize(12f);
        RtfParagraphStyle.STYLE_HEADING_3.setFontName("Arial");
        RtfParagraphStyle.STYLE_HEADING_3.setSize(11f);
        Document document = new Document(PageSize.LETTER);
        RtfWriter2 rtfWriter2 = null;
        String filename = "AssetManagementPlan.rtf";
		// This array is replaced by the result of PlanDAO.getSectionTexts further down. The code
		// reads indices 0 to 25 from that result, so it must have at least 26 entries.
		String[] text = new String[26];
        //Create the (top, bottom) border group for the title cell.
        RtfBorderGroup rbgTopBottomBorders = new RtfBorderGroup();
		// addBorder takes the side, a border style, a width and a color. The resulting group gives
		// the cover title cell light gray rules above and below and none at the sides.
		rbgTopBottomBorders.addBorder(Rectangle.TOP, 24, 15f, Color.LIGHT_GRAY);
		rbgTopBottomBorders.addBorder(Rectangle.BOTTOM, 24, 15f, Color.LIGHT_GRAY);
		
        try {
			// Paths are built from the user.dir system property, so reports land in output/reports
			// under the process's working directory.
			String tmp = System.getProperty("user.dir") + "/output/reports";
			File rptDir = new File(tmp);
			// listFiles returns null when the directory does not exist or cannot be read, so the
			// folder has to be there before the loop runs.
			File[] files = rptDir.listFiles();
			for (int i = 0; i < files.length; i++)
			{
				//delete previously generated reports
				if (files[i].getName().indexOf("AssetManagementPlan") >= 0)
				{
					// Any file whose name contains AssetManagementPlan is removed. This covers
					// both the fixed name and the timestamped names written by the fallback below.
					// The boolean result of delete is ignored, so a file held open elsewhere
					// simply stays.
					files[i].delete();
				}
			}
			try
            {
			// The fixed file name is tried first. FileOutputStream throws when that file cannot be
			// opened for writing, for example when the old copy could not be deleted above.
			rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(System.getProperty("user.dir") + "/output/reports/" + filename));
            }
            catch (Exception e)
            {
		    	// Fallback: the current time in yyyyMMddHHmmss form is appended, so the name is
		    	// unique to the second. The name is also stored in filename, so the finally block
		    	// opens the file that was actually written.
		    	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		    	String dtSuffix = sdf.format(new Date());
		    	rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(System.getProperty("user.dir") + "/output/reports/" + "AssetManagementPlan" + dtSuffix +  ".rtf"));
		    	filename = "AssetManagementPlan" + dtSuffix +  ".rtf";
            }
	   		// The plan id comes from the UI's session map, and the cast expects a Long. The plan
	   		// must exist, because its fields are read directly below.
	   		Long ampId = (Long) Navigation.session.get("AMP_ID");
	   		Amp amp = PlanDAO.getAmp(ampId);
	   		// The first project id is used throughout. The second may be null, and most later
	   		// branches test projectId2 to decide whether second-project tables, figures and
	   		// captions appear.
	   		Long projectId1 = amp.getProjectId();
			Long projectId2 = amp.getSecProjectId();
			// The header date is the last update when there is one, otherwise the creation date.
			Date dateInHeader = amp.getLastUpdatedDt();
			if(dateInHeader == null){
			 dateInHeader = amp.getCreatedDt();
			}
			// When no project is found, the name defaults to empty and the facility type id to
			// null.
			Project project1 = SetupDAO.getProject(projectId1);
			String projectName1 = "";
			Long projectFacilityTypeID1 = null;
			if (project1 != null) {
				projectName1 = project1.getProjectName();
				projectFacilityTypeID1 = project1.getFacilityTypeId();
			}
    		// The location comes back as one colon-separated string, which the cover page splits
    		// into at least five fields.
    		String projectLoc1 = CheckupDAO.getProjectLocation(projectId1);
    		String projectName2 = "";
    		String projectLoc2 = "";
    		String projectNames = projectName1;
			Long projectFacilityTypeID2 = null;
			Project project2 = null;
			// The second project is optional. When present, its name is joined to the first with "
			// & ", so "North" and "South" give the title prefix "North & South".
			if (projectId2 != null) {
				project2 = SetupDAO.getProject(projectId2);
				projectName2 = project2.getProjectName();
				projectFacilityTypeID2 = project2.getFacilityTypeId();
				projectLoc2 = CheckupDAO.getProjectLocation(projectId2);
				projectNames = projectNames + " & " + projectName2;
			}
			// These flags decide which water-quality subsections appear. Project 1 sets them by
			// exact type match. For project 2, any type other than drinking water counts as
			// wastewater, so a drinking-water project 1 with a wastewater project 2 sets both
			// flags.
			boolean drinkingWaterSelected = (project1.getFacilityTypeId() == CUPSSConstants.LL_ID_DRINKING_WATER);
			boolean wasteWaterSelected = (project1.getFacilityTypeId() == CUPSSConstants.LL_ID_WASTE_WATER);
			if (project2 != null) {
				if (project2.getFacilityTypeId() == CUPSSConstants.LL_ID_DRINKING_WATER)
					drinkingWaterSelected = true;
				else
					wasteWaterSelected = true;
			}
			// The preparer is the logged-in person from PERSON_ID. Their role and name fill the
			// cover's Prepared by block; the first name and the role are uppercased without a null
			// check.
			Long userId = (Long) Navigation.session.get("PERSON_ID"); 
			String role = CheckupDAO.getPersonRole(userId);
			Person person = SetupDAO.getPerson(userId);
			// Section texts are read by position. For example, 13 and 14 feed the executive
			// summary, 0 to 3 the introduction, 17 to 23 the water-quality chapter, and 24 and 25
			// the financial chapter.
			text = PlanDAO.getSectionTexts(ampId);
			// Header and footer are set before document.open, so the first section gets them. The
			// true flag gives the cover page an empty header and an empty footer.
			renderHeader(document,true,dateInHeader);
			renderFooter(document,true);
	        
	        // we then open the document
	        document.open();
			//sets the document margins
			document.setMargins(70,70,70,70);
			
			//Create styles for Table of Contents
		    RtfParagraphStyle level1 = new RtfParagraphStyle("toc 1", "Arial", 11, Font.BOLD, Color.BLACK);
		    level1.setSpacingAfter(7);
		    RtfParagraphStyle level2 = new RtfParagraphStyle("toc 2", "Arial", 10, Font.NORMAL, Color.BLACK);
		    level2.setSpacingAfter(7);
		    level2.setIndentLeft(10);
		    RtfParagraphStyle level3 = new RtfParagraphStyle("toc 3", "Arial", 10, Font.NORMAL, grayBlue);
		    level3.setSpacingAfter(7);
		    level3.setIndentLeft(10);
		    
			//Register the styles so they can be used
		    rtfWriter2.getDocumentSettings().registerParagraphStyle(level1);
		    rtfWriter2.getDocumentSettings().registerParagraphStyle(level2);
		    rtfWriter2.getDocumentSettings().registerParagraphStyle(level3);
		    rtfWriter2.getDocumentSettings().isAlwaysGenerateSoftLinebreaks();
		    
		    //Assign the chapter objects.
			Chapter chap;
			
			//Add the cover
	        chap = new Chapter(1);
			// Chapter 1 is the cover: title box, a Prepared for block with one or two project
			// addresses, Prepared by, today's date and the logo image.
			Paragraph para = new Paragraph();
			// A one-column table holds the title, so the cell's border group can draw the rules
			// above and below it.
			Table table = new Table(1);
			table.setWidth(100);
			table.setPadding(10);
			// The title is the joined project names plus a fixed suffix, for example "North &
			// South Asset Management Plan", in one full-width cell with padding 10.
			RtfCell rtfCell = new RtfCell(new Phrase(projectNames + " Asset Management Plan",f14));
			rtfCell.setBorders(rbgTopBottomBorders);
			rtfCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			table.addCell(rtfCell);
			para.add(table);
			para.add(Chunk.NEWLINE);
			chap.add(para);
			f10BoldUnderline.setStyle(Font.BOLD);
	        para = new Paragraph("Prepared for:" + "\n",f10Bold);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
			// Field layout as the code uses it: field 0 on its own line, fields 1 and 2 joined by
			// a comma, field 3 with " County" unless it is the literal None, and field 4 unless
			// None. For "A:B:C:None:D" the cover prints "A", "B, C" and "D". With fewer than five
			// fields an ArrayIndexOutOfBoundsException is thrown, which the catch blocks below do
			// not handle; the finally block still runs.
			String[] ploc = projectLoc1.split(":");
			para = new Paragraph(ploc[0].toUpperCase()+"\n"+ploc[1].toUpperCase()+", "+ploc[2].toUpperCase());
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
			if (!ploc[3].equals("None")) {
				para = new Paragraph(ploc[3].toUpperCase()+" County"); 
				para.setAlignment(Paragraph.ALIGN_CENTER);
				chap.add(para);
			}
			if (!ploc[4].equals("None")) {
				para = new Paragraph(ploc[4].toUpperCase()); 
				para.setAlignment(Paragraph.ALIGN_CENTER);
				chap.add(para);
			}
			// A wastewater project shows getCwnsid() under its address; any other facility type
			// shows getPwsid().
			if (project1.getFacilityTypeId() == CUPSSConstants.LL_ID_WASTE_WATER) {
				para = new Paragraph(project1.getCwnsid());
				para.setAlignment(Paragraph.ALIGN_CENTER);
				chap.add(para);
	        }
			else {
				para = new Paragraph(project1.getPwsid());
				para.setAlignment(Paragraph.ALIGN_CENTER);
				chap.add(para);
	        }
			// The second project's block repeats the same layout, preceded by a line holding only
			// an ampersand.
			if (projectId2 != null) {
				String[] ploc2 = projectLoc2.split(":");
				para = new Paragraph("&"+"\n"+ploc2[0].toUpperCase()+"\n"+ploc2[1].toUpperCase()+", "+ploc2[2].toUpperCase());
				para.setAlignment(Paragraph.ALIGN_CENTER);
				chap.add(para);
				if (!ploc2[3].equals("None")) {
					para = new Paragraph(ploc2[3].toUpperCase()+" County "); 
					para.setAlignment(Paragraph.ALIGN_CENTER);
					chap.add(para);
				}
				if (!ploc2[4].equals("None")) {
					para = new Paragraph(ploc2[4].toUpperCase()); 
					para.setAlignment(Paragraph.ALIGN_CENTER);
					chap.add(para);
				}
				if (project2.getFacilityTypeId() == CUPSSConstants.LL_ID_WASTE_WATER) {
					para = new Paragraph(project2.getCwnsid());
					para.setAlignment(Paragraph.ALIGN_CENTER);
					chap.add(para);
				}
				else {
					para = new Paragraph(project2.getPwsid());
					para.setAlignment(Paragraph.ALIGN_CENTER);
					chap.add(para);
				}
			}
	        // The leading newlines put a blank gap between the address blocks and the preparer
	        // block.
	        para = new Paragraph("\n\nPrepared by:" + "\n",f10Bold);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
	        // Middle and last names are added only when not null, each with a leading space, and
	        // the whole name is uppercased. The role follows on its own line, then a blank line.
	        para = new Paragraph(person.getFirstName().toUpperCase() + (person.getMiddleName() == null ? "" : (" " + person.getMiddleName()).toUpperCase()) + (person.getLastName() == null ? "" : (" " + person.getLastName()).toUpperCase()) + " " + "\n" + role.toUpperCase() + " " + "\n\n");
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
	        para = new Paragraph("Date:" + "\n",f10Bold);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
	        // The cover date is the day the report is generated. The page header instead shows the
	        // plan's update or creation date.
	        para = new Paragraph(sdf1.format(new Date()));
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
	        para = new Paragraph("\n" + "Prepared using:" + "\n\n",f10Bold);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			// The logo is loaded from the classpath at /img/cupss.png, scaled to 70 percent and
			// placed inside the Prepared using paragraph, so it sits centred under that label.
			URL url = AssetManagementPlanReport.class.getResource("/img/cupss.png");
	        Image image = Image.getInstance(url);
	        image.setAlignment(Image.ALIGN_CENTER);
	        image.scalePercent(70);
			para.add(image);
			chap.add(para);
	        document.add(chap);
	        
			//Add the table of contents and a page break
	        chap = new Chapter(2);
			// Chapter 2 holds the contents page and then, after a page break, the executive
			// summary. This heading uses built-in Times Roman 16pt bold rather than a heading
			// style, so it does not list itself in the contents.
			Paragraph toc = new Paragraph("Contents \n ", new Font(Font.TIMES_ROMAN, 16, Font.BOLD, grayBlue));
			chap.add(toc);
	        // A shape lined and filled with grayBlue draws the rule under the Contents heading.
	        RtfShape line = new RtfShape(2, new RtfShapePosition(1800, 1400, 10000, 1830));
	        line.setProperty(new RtfShapeProperty("lineColor", grayBlue));
	        line.setProperty(new RtfShapeProperty("fillColor", grayBlue));
	        chap.add(line);
	        para = new Paragraph();
			// The contents field is written unfilled. A word processor builds the list from the
			// heading styles only when the field is updated, so until then the reader sees this
			// sentence.
			RtfTableOfContents tableOfContents = new RtfTableOfContents("Right-click this sentence and select \"Update Field\" to see the table of contents.");
			para.add(tableOfContents);
	        chap.add(para);
			// NEXTPAGE starts the executive summary on a new page inside the same chapter.
			chap.add(Chunk.NEXTPAGE);
			    
			//Executive Summary follows in the same chapter
			renderSectionTitle(chap, "Executive Summary ");
			//replace carriage returns in the introduction text with spaces
			text[0] = text[0].replace('\r', ' ');
			// The replace just above rewrites text[0] in the array itself, so the Introduction
			// chapter later prints it without carriage returns. The summary uses text[13] and
			// text[14], each wrapped in newlines for a blank line above and below.
			para = new Paragraph("\n" + text[13] + "\n" ,f11);
			chap.add(para);
			// The caption paragraph is handed to the helper, which appends the table to it and
			// adds both to the chapter together.
			para = new Paragraph("Table E-1. Levels of Service",RtfParagraphStyle.STYLE_HEADING_3);
			// false leaves out the Service Area column, giving three columns.
			renderLOSTable(chap, para, ampId, false);
			para = new Paragraph("\n" + text[14] + "\n" ,f11);
			chap.add(para);
			para = new Paragraph("Table E-2. Action Plan",RtfParagraphStyle.STYLE_HEADING_3);
			// true selects the short 12-column layout, which stops after the first five actions.
			renderActionPlanTable(chap, para, ampId, true);
			document.add(chap);
			
			//Start new chapter for Introduction
			renderHeader(document,false,dateInHeader);
			renderFooter(document,false);
			// From this chapter on, headers and footers are reset with firstPage false, so no
			// empty first-page variant is defined for later sections. Chapter 3 holds the
			// introduction text, the mission statement from text[3], the team description from
			// text[2], organization chart placeholders and the team tables.
			chap = new Chapter(3);
	    	renderSectionTitle(chap, "1 Introduction ");
			para = new Paragraph("\n" + text[0] + "\n" ,f11);
			chap.add(para);
			para = new Paragraph("1.1 Mission Statement", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[3] + "\n" ,f11);
			chap.add(para);
			para = new Paragraph("1.2 Asset Management Team", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[2] + "\n" ,f11);
			chap.add(para);
			// A placeholder line is left for the user to replace with a chart. Figure 1-2 is added
			// only for a second project.
			para = new Paragraph("[insert your organization chart]" + "\n" ,f11);
			chap.add(para);
			// Figure captions use the Heading 3 style like the table captions, so they appear
			// among the contents entries once the field is updated.
			para = new Paragraph("Figure 1-1. " + projectName1 + " Organization Chart" + "\n",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			if (projectId2 != null) {
				para = new Paragraph("[insert your organization chart]" + "\n" ,f11);
				chap.add(para);
				para = new Paragraph("Figure 1-2. " + projectName2 + " Organization Chart" + "\n",RtfParagraphStyle.STYLE_HEADING_3);
				chap.add(para);
			}
			// The last argument is zero-based: 0 gives Table 1-1 and 1 gives Table 1-2.
			renderTeamTable(chap, projectId1, 0);
			if (projectId2 != null)
				renderTeamTable(chap, projectId2, 1);
			document.add(chap);
			
			//Start new chapter for Utility Overview
			renderHeader(document,false,dateInHeader);
			renderFooter(document,false);
			// Chapter 4 holds the overview text, one utility table per project (Tables 2-1 and
			// 2-2) and one age profile chart per project (Figures 2-1 and 2-2).
			chap = new Chapter(4);
	    	renderSectionTitle(chap, "2 Utility Overview ");
			para = new Paragraph("\n" + text[1] + "\n" ,f11);
			chap.add(para);
			para = new Paragraph("Table 2-1. " + projectName1 + " Utility Overview",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			renderUtilityTable(chap, project1, ampId);
			if (projectId2 != null) {
				para = new Paragraph("Table 2-2. " + projectName2 + " Utility Overview",RtfParagraphStyle.STYLE_HEADING_3);
				chap.add(para);
				renderUtilityTable(chap, project2, ampId);
			}
			para = new Paragraph("\n" + text[5] + "\n" ,f11);
			chap.add(para);
			// Figure numbers continue into the schematic chapter, which starts at 2-2 or 2-3
			// depending on how many age profiles come before it.
			renderAgeProfileChart(chap, projectId1, 1);
			if (projectId2 != null) {
				chap.add(Chunk.NEWLINE);
				renderAgeProfileChart(chap, projectId2, 2);
			}
			document.add(chap);

			//Start new chapter for Utility Overview schematics
			renderHeader(document,false,dateInHeader);
			renderFooter(document,false);
			// The page size is switched to landscape Letter just below, before this chapter is
			// added, so the schematic section is laid out in landscape.
			chap = new Chapter(5);

			//Increase page size to Letter landscape and add schematic map(s)
			document.setPageSize(PageSize.LETTER.rotate());
			// Numbering follows the age profiles: one project gives Figure 2-2; two projects give
			// Figures 2-3 and 2-4, with a page break between the schematics.
			if (projectId2 == null) {
				renderSchematicChart(chap, projectId1, 2);
			}
			else {
				renderSchematicChart(chap, projectId1, 3);
				chap.add(Chunk.NEXTPAGE);
				renderSchematicChart(chap, projectId2, 4);
			}
			document.add(chap);
  			//reset the document for portrait mode
			document.setPageSize(PageSize.LETTER);
			//Start new portrait chapter for Level of Service Agreement
			renderHeader(document,false,dateInHeader);
			renderFooter(document,false);
			// Portrait is restored above before this chapter is added; otherwise the Level of
			// Service chapter would inherit the landscape size. Chapter 6 prints text[4] and the
			// four-column goals table that includes Service Area.
			chap = new Chapter(6);
    		renderSectionTitle(chap, "3 Level of Service Agreement ");
			para = new Paragraph(text[4],f11);
			chap.add(para);
			chap.add(Chunk.NEWLINE);
			// The caption goes to renderLOSTable with true, which appends the four-column table to
			// it.
			para = new Paragraph("Table 3-1. Level of Service Goals - for example table, see Appendix E" + "\n",RtfParagraphStyle.STYLE_HEADING_3);
			renderLOSTable(chap, para, ampId, true);
			document.add(chap);

			//Start new chapter for Critical Assets
			chap = new Chapter(7);
			// Chapters 7 to 11 do not call renderHeader or renderFooter, so they keep the groups
			// set before chapter 6.
			renderSectionTitle(chap, "4 Critical Assets ");
			para = new Paragraph("\n" + text[6] + "\n",f11);
			chap.add(para);
			// The last argument only numbers the caption: Table 4-1, and Table 4-2 for a second
			// project.
			renderAssetTable(chap, projectId1, 1);
			if (projectId2 != null)
				renderAssetTable(chap, projectId2, 2);
			document.add(chap);
			
			//Start new chapter for Operation and Maintenance (O&M) Strategy
			chap = new Chapter(8);
			renderSectionTitle(chap, "5 Operation and Maintenance (O&M) Strategy");
			para = new Paragraph(text[7] + "\n",f11);
			chap.add(para);
			para = new Paragraph("5.1 Preventive Maintenance", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[8] + "\n" ,f11);
			chap.add(para);
			// The schedule year is the current calendar year parsed from a yyyy format. A
			// preventive schedule for year N is paired below with emergency expenses for N - 1.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
			long yearNo = Long.parseLong(sdf.format(new Date()));
			// Captions use the project's own name from the loaded Project object.
			para = new Paragraph("Table 5-1. " + project1.getProjectName() + " Preventive Maintenance Schedule for " + yearNo,RtfParagraphStyle.STYLE_HEADING_3);
			renderPrevMtScheduleTable(chap, para, project1, yearNo);
			// The same footnote text follows each preventive maintenance table.
			para = new Paragraph("*Additional cost necessary to fully implement the above described maintenance program are specified in the last column.  These costs must be budgeted into the annual operating budget in order to achieve the manufacturer\u2019s recommended life expectancy and highest return on investment.  Often the greatest obstacle to improved maintenance is staffing.  Labor shortages must be addressed before an improved preventive maintenance plan can be implemented.\n" ,f9);
			chap.add(para);
			if (project2 != null) {
				para = new Paragraph("Table 5-2. " + project2.getProjectName() + " Preventive Maintenance Schedule for " + yearNo,RtfParagraphStyle.STYLE_HEADING_3);
				renderPrevMtScheduleTable(chap, para, project2, yearNo);
				para = new Paragraph("*Additional cost necessary to fully implement the above described maintenance program are specified in the last column.  These costs must be budgeted into the annual operating budget in order to achieve the manufacturer\u2019s recommended life expectancy and highest return on investment.  Often the greatest obstacle to improved maintenance is staffing.  Labor shortages must be addressed before an improved preventive maintenance plan can be implemented.\n" ,f9);
				chap.add(para);
			}
			para = new Paragraph("5.2 Emergency/Reactive Maintenance", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[15] + "\n" ,f11);
			chap.add(para);
			// Table numbers depend on the project count. With one project, the preventive table is
			// 5-1 and the emergency table 5-2. With two, the preventive tables are 5-1 and 5-2 and
			// the emergency tables 5-3 and 5-4.
			para = new Paragraph("Table 5-" + (project2 == null ? "2. " : "3. ") + project1.getProjectName() + " Emergency/Reactive Maintenance Expenses for " + (yearNo - 1),RtfParagraphStyle.STYLE_HEADING_3);
			// Emergency expenses are for the year before the preventive schedule's year.
			renderEmergencyMtExpTable(chap, para, project1, (yearNo - 1));
			if (project2 != null) {
				para = new Paragraph("Table 5-4. " + project2.getProjectName() + " Emergency/Reactive Maintenance Expenses for " + (yearNo - 1),RtfParagraphStyle.STYLE_HEADING_3);
				renderEmergencyMtExpTable(chap, para, project2, (yearNo - 1));
			}
			para = new Paragraph("5.3 Deferred Maintenance", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[16] + "\n" ,f11);
			chap.add(para);
			document.add(chap);
			
			//Start new chapter for Water Quality
			chap = new Chapter(9);
			// Chapter 9 texts come from indices 17 to 23, and two of its subsections depend on
			// facility type.
			renderSectionTitle(chap, "6 Water Quality ");
			para = new Paragraph("\n" + text[17] + "\n" ,f11);
			chap.add(para);
			// The source water text, text[18], appears when either project is drinking water. The
			// NPDES text, text[19], appears when either project counts as wastewater. Both appear
			// for a mixed pair.
			if (drinkingWaterSelected) {
				para = new Paragraph("Source Water Assessments and Protection", RtfParagraphStyle.STYLE_HEADING_3);
				chap.add(para);
				para = new Paragraph("\n" + text[18] + "\n" ,f11);
				chap.add(para);
			}
			if (wasteWaterSelected) {
				para = new Paragraph("National Pollutant Discharge Elimination System (NPDES) Permitting Program", RtfParagraphStyle.STYLE_HEADING_3);
				chap.add(para);
				para = new Paragraph("\n" + text[19] + "\n" ,f11);
				chap.add(para);
			}
			// The TMDL, monitoring, efficiency and BMP subsections are always printed, from
			// text[20] through text[23].
			para = new Paragraph("Total Maximum Daily Loads (TMDLs)", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[20] + "\n" ,f11);
			chap.add(para);
			// The tab after 6.1 separates the number from the title in the heading line.
			para = new Paragraph("6.1\tImplementation Strategy to Protect Watersheds\n",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("Water Quality Monitoring Strategy", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[21] + "\n" ,f11);
			chap.add(para);
			para = new Paragraph("Water and Energy Efficiency", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[22] + "\n" ,f11);
			chap.add(para);
			para = new Paragraph("Best Management Practices (BMPs)", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph("\n" + text[23] + "\n" ,f11);
			chap.add(para);
			document.add(chap);
			
			//Start new chapter for Capital Improvement Program
			chap = new Chapter(10);
			renderSectionTitle(chap, "7 Capital Improvement Program (CIP)");
			para = new Paragraph("\n" + text[9] + "\n" ,f11);
			chap.add(para);
			// One capital improvement table per project, captioned 7-1 and 7-2.
			renderCIPTable(chap, projectId1, 1);
			if (projectId2 != null)
				renderCIPTable(chap, projectId2, 2);
			document.add(chap);
			
			//Start new chapter for Financial Management Strategy
			chap = new Chapter(11);
			// projectCount numbers the projection figures: project 1 gets Figure 8-1 and a second
			// project gets Figure 8-2.
			int projectCount = 1;
			renderSectionTitle(chap, "8 Financial Management Strategy ");
			para = new Paragraph("\n" + text[10] + "\n" ,f11);
			chap.add(para);
			// The financial subsections use Heading 2, one level above the numbered table
			// captions.
			para = new Paragraph("8.1 Financial Forecast ", RtfParagraphStyle.STYLE_HEADING_2);
			chap.add(para);
			para = new Paragraph("\n" + text[24] + "\n",f11);
			chap.add(para);
			if (projectId1 != null) {
				renderFinancialProjectionChart(chap, projectId1, projectCount);
				projectCount++;
			}
			if (projectId2 != null) {
				renderFinancialProjectionChart(chap, projectId2, projectCount);
			}
			para = new Paragraph("\n8.2 Total Expenditure " ,RtfParagraphStyle.STYLE_HEADING_2);
			chap.add(para);
			para = new Paragraph("\n" + text[25] + "\n",f11);
			chap.add(para);
			document.add(chap);
			
			//Increase page size to Letter landscape and add Total Expenditure table
			chap = new Chapter(12);
				// The switch to landscape happens before chapter 12 is added, so the 17-column
				// expenditure table gets the wide page. The size is not reset until chapter 14, so
				// the Action Plan chapter is also landscape.
				document.setPageSize(PageSize.LETTER.rotate());
			renderHeader(document,false,dateInHeader);
			renderFooter(document,false);
			// One table covers both projects: a block per project and, when there are two, a
			// combined totals block.
			para = new Paragraph("Table 8-1. " + projectNames + " Total Expenditure Summary - Actual/Forecast ",RtfParagraphStyle.STYLE_HEADING_3);
			// The facility type ids choose each block's label. Both project ids are passed, and
			// the second may be null.
			renderTotalExpenditureTable(chap, para, projectId1, projectId2, projectFacilityTypeID1, projectFacilityTypeID2);
			document.add(chap);
			
			//Start new chapter for Action Plan
			chap = new Chapter(13);
			// Chapter 13 is added while the page is still landscape, so the 19-column action plan
			// table is laid out across the wide page.
			renderSectionTitle(chap, "9 Action Plan ");
			para = new Paragraph(text[11],f11);
			chap.add(para);
			para = new Paragraph("Table 9-1 Action Plan Table",RtfParagraphStyle.STYLE_HEADING_3);
			// false selects the full 19-column layout listing every action, with the sixth and
			// later actions under an Other Action Item banner.
			renderActionPlanTable(chap, para, ampId, false);
			para = new Paragraph("9.1 Review Schedule", RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			para = new Paragraph(text[12],f11);
			chap.add(para);
			document.add(chap);
			
			//Start new chapter for Appendices
			chap = new Chapter(14);
	  		//reset the document for portrait mode
			document.setPageSize(PageSize.LETTER);
			// Portrait is restored just above, before this chapter is added, so the appendices
			// print upright.
			renderHeader(document,false,dateInHeader);
			renderFooter(document,false);
	    	renderSectionTitle(chap, "10 Appendices ");
			// Appendices A and B are empty two-column forms: a header row and one blank row for
			// the user to fill in.
			para = new Paragraph("Appendix A. Contaminant List ",RtfParagraphStyle.STYLE_HEADING_3);
			// table and cell are reused from the cover; each appendix form gets a fresh Table.
			table = new Table(2);
			table.setWidth(100);
			table.setPadding(2);
			Cell cell = new Cell(new Phrase("Contaminant",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Achieved Compliance?",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			// The blank cells are flagged as header cells too, so endHeaders closes the header
			// after this blank row and the form has no body rows.
			for (int i = 0; i < 2; i++)
			{
				cell = new Cell(new Phrase("",fwhite));
				cell.setHeader(true);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
			}
			table.endHeaders();
			para.add(table);
			chap.add(para);
			// Each appendix starts on its own page.
			chap.add(Chunk.NEXTPAGE);
			para = new Paragraph("Appendix B. Impaired Waterbodies and/or TMDLs List ",RtfParagraphStyle.STYLE_HEADING_3);
			table = new Table(2);
			table.setWidth(100);
			table.setPadding(2);
			cell = new Cell(new Phrase("Waterbody",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Cause of Impairment",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			for (int i = 0; i < 2; i++)
			{
				cell = new Cell(new Phrase("",fwhite));
				cell.setHeader(true);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
			}
			table.endHeaders();
			para.add(table);
			chap.add(para);
			chap.add(Chunk.NEXTPAGE);
			para = new Paragraph("Appendix C. Financial History ",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			// One set of yearly expense and revenue tables per project, each set headed with the
			// project's name.
			renderFinancialHistoryTable(chap,projectId1,0);
			if (projectId2 != null)
				renderFinancialHistoryTable(chap,projectId2,2);
			chap.add(Chunk.NEXTPAGE);
			para = new Paragraph("Appendix D. Financial Ratios ",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			// Ratios are rendered for the first project only.
			renderAppendixBRatiosTable(chap,projectId1,5);
			document.add(chap);
			
			//Start new chapter for the Glossary appendix
			chap = new Chapter(15);
				// Chapter 15 stays in portrait Letter for the glossary.
				document.setPageSize(PageSize.LETTER);
			renderHeader(document,false,dateInHeader);
			renderFooter(document,false);
			para = new Paragraph("Appendix E. Glossary ",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
			renderGlossary(chap);
			document.add(chap);
			

        } catch (DocumentException de) {
            // Failures are only printed to standard error. The finally block still runs, so
            // whatever was written is closed and then opened.
            System.err.println(de.getMessage());
        } catch (IOException ioe) {
            System.err.println(ioe.getMessage());
		} finally {
	        // Closing writes out the RTF and releases the output stream; it runs even after an
	        // exception.
	        document.close();
			// Start the word doc
	        try {
	            // Desktop.open launches the default application for .rtf files on the file chosen
	            // above, including the timestamped fallback name. Any failure, including a
	            // platform without desktop support, is only printed.
	            Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/output/reports/" + filename));
	        } catch (Exception e) {
	            e.printStackTrace();
	        }			
		}
    }
    	
	/**
	 * Installs a new header group on the document: a borderless two-column table with the report
	 * name on the left and the date, formatted MM/dd/yyyy, on the right. The same table object
	 * backs both the left-page and right-page entries. A DocumentException while building the
	 * table is printed, and the header set earlier stays in place.
	 */
	private static void renderHeader(Document document, boolean firstPage, Date date)
	{
		try
		{
			Table headerTbl = new Table(2);
			headerTbl.setBorder(0);
			headerTbl.setDefaultCellBorder(0);
			headerTbl.setWidth(100);
			Paragraph docName = new Paragraph("Asset Management Plan");
			docName.setAlignment(Paragraph.ALIGN_LEFT);
			headerTbl.addCell(new Cell(docName));
			// date must not be null; generateReport passes the plan's update date or, failing
			// that, its creation date.
			Paragraph date1 = new Paragraph(sdf1.format(date));
			date1.setAlignment(Paragraph.ALIGN_RIGHT);
			headerTbl.addCell(new Cell(date1));
			Paragraph par1 = new Paragraph("");
			RtfHeaderFooterGroup header = new RtfHeaderFooterGroup();
			// The first page gets an empty header; left and right pages show the header table.
			if (firstPage == true)
				header.setHeaderFooter(new RtfHeaderFooter(par1), RtfHeaderFooter.DISPLAY_FIRST_PAGE);
			header.setHeaderFooter(new RtfHeaderFooter(new Element[]{headerTbl}), RtfHeaderFooter.DISPLAY_LEFT_PAGES);
			header.setHeaderFooter(new RtfHeaderFooter(new Element[]{headerTbl}), RtfHeaderFooter.DISPLAY_RIGHT_PAGES);
			document.setHeader(header);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}
	
	/**
	 * Installs the footer group: a right-aligned RTF page number field on left and right pages
	 * and, with firstPage true, an empty footer on the first page so the cover shows no number.
	 * The number is a field, so the reading application fills in each page's value.
	 */
	private static void renderFooter(Document document, boolean firstPage)
	{
		Paragraph par1 = new Paragraph("");
		par1.setAlignment(Paragraph.ALIGN_RIGHT);
		Paragraph par2 = new Paragraph("");
		par2.setAlignment(Paragraph.ALIGN_RIGHT);
		RtfPageNumber pagenum = new RtfPageNumber();
		par2.add(pagenum);
		RtfHeaderFooterGroup footer = new RtfHeaderFooterGroup();
		if (firstPage == true)
			footer.setHeaderFooter(new RtfHeaderFooter(par1), RtfHeaderFooter.DISPLAY_FIRST_PAGE);
		footer.setHeaderFooter(new RtfHeaderFooter(par2), RtfHeaderFooter.DISPLAY_LEFT_PAGES);
		footer.setHeaderFooter(new RtfHeaderFooter(par2), RtfHeaderFooter.DISPLAY_RIGHT_PAGES);
		document.setFooter(footer);
	}

	/**
	 * Draws a chapter heading as a one-cell, full-width table. setBorder(Rectangle.BOTTOM) leaves
	 * only the bottom side, drawn as a 3-point grayBlue rule under the text. The title uses the
	 * Heading 1 style, which is what places it at the top level of the contents. A
	 * DocumentException is printed and the title is left out.
	 */
	private static void renderSectionTitle(Chapter chap, String title)
	{
		try
		{
			Table table = new Table(1);
			table.setWidth(100);
			Cell cell = new Cell();
			cell.setBorder(Rectangle.BOTTOM);
			cell.setBorderColor(grayBlue);
			cell.setBorderWidth(3);
			cell.add(new Paragraph(title,RtfParagraphStyle.STYLE_HEADING_1));
			table.addCell(cell);
			Paragraph para = new Paragraph();
			para.add(table);
			chap.add(para);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}
	
	/**
	 * Adds the asset team table for one project, captioned Table 1-(num + 1). It reads the team
	 * with PlanDAO.getTeam and writes four columns per person. Title, organization and role go
	 * through Util.replaceNull. An empty team gives a table with only the header row.
	 */
	private static void renderTeamTable(Chapter chap, long projectId, int num)
	{
		// The project must exist, because its name is read directly for the caption.
		String projectName = SetupDAO.getProject(projectId).getProjectName();
		try
		{
			Paragraph para = new Paragraph("Table 1-" + (num + 1) + ". " + projectName + " Asset Management Team \n",RtfParagraphStyle.STYLE_HEADING_3);
			Person[] team1 = PlanDAO.getTeam(projectId);
			Table table = new Table(4);
			table.setWidth(100);
			table.setPadding(2);
			Cell cell = new Cell(new Phrase("Name",fwhite));
			cell.setHeader(true);
			cell.setWidth(5);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Title",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Organization",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Role / Responsibility on Project",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			table.endHeaders();
			for (int i = 0; i < team1.length; i++)
			{
				// The Name cell joins first and last name with one space.
				cell = new Cell(new Phrase(team1[i].getFirstName() + " " + team1[i].getLastName(),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(Util.replaceNull(team1[i].getTitle()),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(Util.replaceNull(team1[i].getOrganization()),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(Util.replaceNull(team1[i].getRole()),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
			}
			para.add(table);
			chap.add(para);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}
	
	/**
	 * Adds the seven-column utility overview for one project. Every row has three parts: a label
	 * over three columns, a unit cell, and a value over three columns, so each row fills 3 + 1 + 3
	 * = 7 columns. Values come from the plan's overview record for this project, from project
	 * fields and from asset-type statistics; when the record or a value is null, the value cell is
	 * blank. Drinking water projects get supply and consumption rows; any other facility type gets
	 * wastewater rows.
	 */
	private static void renderUtilityTable(Chapter chap, Project project, long ampId)
	{
		try
		{
			// The record may be null, and every value cell that reads it checks for that.
			AmpUtilOverview uo = PlanDAO.getAmpUtilOverview(ampId, project.getProjectId());
        	Paragraph para = new Paragraph();
			Table table = new Table(7);
			table.setWidth(100);
			table.setPadding(2);
			// Header row: a blank three-column cell over the labels, Unit, and Description over
			// the values.
			Cell cell = renderUTableCell("",fwhite);
			cell.setHeader(true);
			cell.setColspan(3);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			cell = renderUTableCell("Unit",fwhite);
			cell.setHeader(true);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			cell = renderUTableCell("Description",fwhite);
			cell.setHeader(true);
			cell.setColspan(3);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			table.endHeaders();
			if (project.getFacilityTypeId() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				cell = renderUTableCell("WATER SUPPLY",fwhite);
			}
			else {
				cell = renderUTableCell("WASTEWATER",fwhite);
			}
			// The WATER SUPPLY or WASTEWATER banner spans all seven columns. It sets top and
			// bottom borders itself, because renderUTableCell turns those off.
			cell.setHeader(true);
			cell.setColspan(7);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			cell.setBorderWidthTop(1);
			cell.setBorderWidthBottom(1);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			// The customer breakdown rows are printed for every facility type.
			cell = renderUTableCell("Water Supply Connection - Customer Breakdown",f9BoldNarrow);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = renderUTableCell("",f9Narrow);
			table.addCell(cell);
			cell = renderUTableCell("",f9Narrow);
			cell.setColspan(3);
			table.addCell(cell);
			cell = renderUTableCell("Residential Facilities connected to potable water",f9Narrow);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = renderUTableCell("No.",f9Narrow);
			table.addCell(cell);
			if (uo != null && uo.getResidentialNo() != null) {
				cell = renderUTableCell(uo.getResidentialNo().toString(),f9Narrow);
			}
			else {
				cell = renderUTableCell("",f9Narrow);
			}
			cell.setColspan(3);
			table.addCell(cell);
			cell = renderUTableCell("Commercial Facilities connected to potable water",f9Narrow);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = renderUTableCell("No.",f9Narrow);
			table.addCell(cell);
			if (uo != null && uo.getCommercialNo() != null) {
				cell = renderUTableCell(uo.getCommercialNo().toString(),f9Narrow);
			}
			else {
				cell = renderUTableCell("",f9Narrow);
			}
			cell.setColspan(3);
			table.addCell(cell);
			cell = renderUTableCell("Industrial Facilities connected to potable water",f9Narrow);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = renderUTableCell("No.",f9Narrow);
			table.addCell(cell);
			if (uo != null && uo.getIndustrialNo() != null) {
				cell = renderUTableCell(uo.getIndustrialNo().toString(),f9Narrow);
			}
			else {
				cell = renderUTableCell("",f9Narrow);
			}
			cell.setColspan(3);
			table.addCell(cell);
			if (project.getFacilityTypeId() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				cell = renderUTableCell("The Drinking Water Network",f9BoldNarrow);
			}
			else {
				cell = renderUTableCell("The WW Network",f9BoldNarrow);
			}
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			// Group heading rows set a top border on all three parts, so the rule runs across the
			// whole row.
			cell.setBorderWidthTop(1);
			table.addCell(cell);
			cell = renderUTableCell("",f9Narrow);
			cell.setBorderWidthTop(1);
			table.addCell(cell);
			cell = renderUTableCell("",f9Narrow);
			cell.setColspan(3);
			cell.setBorderWidthTop(1);
			table.addCell(cell);
			// One row per asset type with its statistic unit and number. String.valueOf prints the
			// number as Java renders it.
			AssetType[] types = PlanDAO.getAssetTypeStatByProjectId(project.getProjectId());
			for (int i = 0; i < types.length; i++)
			{
				cell = renderUTableCell(types[i].getAssetTypeName(),f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell(types[i].getStatUnit(),f9Narrow);
				table.addCell(cell);
				cell = renderUTableCell(String.valueOf(types[i].getStatNumber()),f9Narrow);
				cell.setColspan(3);
				table.addCell(cell);
			}
			if (project.getFacilityTypeId() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				cell = renderUTableCell("General Water Supply Information",f9BoldNarrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				cell.setBorderWidthTop(1);
				table.addCell(cell);
				cell = renderUTableCell("",f9Narrow);
				cell.setBorderWidthTop(1);
				table.addCell(cell);
				cell = renderUTableCell("",f9Narrow);
				cell.setColspan(3);
				cell.setBorderWidthTop(1);
				table.addCell(cell);
				cell = renderUTableCell("Number of connections",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("No.",f9Narrow);
				table.addCell(cell);
				if (project.getNumberOfConnection() != null) {
					cell = renderUTableCell(project.getNumberOfConnection().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
				cell = renderUTableCell("Storage Capacity",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("MG",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getStorageCap() != null) {
					cell = renderUTableCell(uo.getStorageCap().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
				cell = renderUTableCell("Reserve Storage",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("Days",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getStorageRes() != null) {
					cell = renderUTableCell(uo.getStorageRes().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
				cell = renderUTableCell("How Sourced",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("Descr.",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getHowSourced() != null) {
					cell = renderUTableCell(uo.getHowSourced(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
			}
			else {
				cell = renderUTableCell("General WW Information",f9BoldNarrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				cell.setBorderWidthTop(1);
				table.addCell(cell);
				cell = renderUTableCell("",f9Narrow);
				cell.setBorderWidthTop(1);
				table.addCell(cell);
				cell = renderUTableCell("",f9Narrow);
				cell.setColspan(3);
				cell.setBorderWidthTop(1);
				table.addCell(cell);
				cell = renderUTableCell("Treatment Plants",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("No.",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getPlantNo() != null) {
					cell = renderUTableCell(uo.getPlantNo().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
				cell = renderUTableCell("Treated Effluent Discharge Points",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("No.",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getDischNo() != null) {
					cell = renderUTableCell(uo.getDischNo().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
				cell = renderUTableCell("Type of Treatment",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("Descr.",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getTreatmentType() != null) {
					cell = renderUTableCell(uo.getTreatmentType(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
				cell = renderUTableCell("Discharge Volumes",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("Avg.\n Gallons/day",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getDischVol() != null) {
					cell = renderUTableCell(uo.getDischVol().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
			}
			// The interconnection and water-loss rows are printed for every facility type.
			cell = renderUTableCell("Interconnected or Shared with other Drinking Utilities",f9Narrow);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = renderUTableCell("Descr (if yes)",f9Narrow);
			table.addCell(cell);
			if (uo != null && uo.getInterconnected() != null) {
				cell = renderUTableCell(uo.getInterconnected(),f9Narrow);
			}
			else {
				cell = renderUTableCell("",f9Narrow);
			}
			cell.setColspan(3);
			table.addCell(cell);
			cell = renderUTableCell("Water loss and Inflow / Infiltration calculations \n  \u00ad Infiltration \u2013 Average daily wet weather flow = less than 120 gallons per capita per day (gpcd)\n  \u00ad Inflow \u2013 Peak wet weather flow = less than 275 gpcd\n  \u00ad Peaking Factor in sewer trunk lines = less than 4.0",f9Narrow);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = renderUTableCell("Descr.",f9Narrow);
			table.addCell(cell);
			if (uo != null && uo.getWaterLoss() != null) {
				cell = renderUTableCell(uo.getWaterLoss(),f9Narrow);
			}
			else {
				cell = renderUTableCell("",f9Narrow);
			}
			cell.setColspan(3);
			table.addCell(cell);
			// Volume and consumption rows exist only for drinking water projects.
			if (project.getFacilityTypeId() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				cell = renderUTableCell("Total Volume Produced",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("Gallons/Day",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getTotalVolProd() != null) {
					cell = renderUTableCell(uo.getTotalVolProd().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
				cell = renderUTableCell("Total Volume Sold",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("Gallons/Day",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getTotalVolSold() != null) {
					cell = renderUTableCell(uo.getTotalVolSold().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
				cell = renderUTableCell("Average / Peak Daily Consumption",f9Narrow);
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = renderUTableCell("Gallons/Day",f9Narrow);
				table.addCell(cell);
				if (uo != null && uo.getAvgCons() != null) {
					cell = renderUTableCell(uo.getAvgCons().toString(),f9Narrow);
				}
				else {
					cell = renderUTableCell("",f9Narrow);
				}
				cell.setColspan(3);
				table.addCell(cell);
			}
			if (project.getFacilityTypeId() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				cell = renderUTableCell("Water Supply Asset Values",f9BoldNarrow);
			}
			else {
				cell = renderUTableCell("Wastewater Asset Values",f9BoldNarrow);
			}
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			cell.setBorderWidthTop(1);
			table.addCell(cell);
			cell = renderUTableCell("",f9Narrow);
			cell.setBorderWidthTop(1);
			table.addCell(cell);
			cell = renderUTableCell("",f9Narrow);
			cell.setBorderWidthTop(1);
			cell.setColspan(3);
			table.addCell(cell);
			cell = renderUTableCell("Replacement Value",f9Narrow);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = renderUTableCell("$000,000",f9Narrow);
			table.addCell(cell);
			// calcAssetValues must return at least two strings. Index 0 is shown as the
			// replacement value and index 1 as the depreciated value; a null entry leaves its cell
			// blank.
			String[] repValues = UtilityOverview.calcAssetValues(project.getProjectId());
			if (repValues[0] != null) {
				cell = renderUTableCell(repValues[0],f9Narrow);
			}
			else {
				cell = renderUTableCell("",f9Narrow);
			}
			cell.setColspan(3);
			table.addCell(cell);
			cell = renderUTableCell("Depreciated Replacement Value",f9Narrow);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = renderUTableCell("$000,000",f9Narrow);
			table.addCell(cell);
			if (repValues[1] != null) {
				cell = renderUTableCell(repValues[1],f9Narrow);
			}
			else {
				cell = renderUTableCell("",f9Narrow);
			}
			cell.setColspan(3);
			table.addCell(cell);
			para.add(table);
			chap.add(para);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}

	/**
	 * Makes a utility-table cell with centred text, leading 4, and only the left and right borders
	 * at width 1. Consecutive rows therefore read as continuous columns, and callers add a top or
	 * bottom border where a group starts. If building the cell throws, the error is printed and
	 * shown through Navigation.showErrorPage, and null is returned.
	 */
	private static Cell renderUTableCell(String term, RtfFont font)
	{
		Cell cell = null;
		Paragraph para = null;
		try
		{
			para = new Paragraph(term, font);
			// A leading of 4 points sets tight line spacing in these small cells.
			para.setLeading(4);
			cell = new Cell(para);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBorderWidthTop(0);
			cell.setBorderWidthBottom(0);
			cell.setBorderWidthLeft(1);
			cell.setBorderWidthRight(1);
			cell.setBorderColor(Color.black);
		}
		catch (Exception e)
		{
			e.printStackTrace();		
			Navigation.showErrorPage(e);
		}
		return cell;
	}
	
	/**
	 * Makes a left-aligned cell with a black border and leading 4, filled with bkColor unless it
	 * is null. The LOS, action plan and expenditure tables build their cells with it. On an
	 * exception it prints the error, shows the error page and returns null.
	 */
	private static Cell renderTableCell(String term, RtfFont font, Color bkColor)
	{
		Cell cell = null;
		Paragraph para = null;
		try
		{
			para = new Paragraph(term, font);
			para.setLeading(4);
			cell = new Cell(para);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			cell.setBorderColor(Color.black);
			if (bkColor != null)
			{
				cell.setBackgroundColor(bkColor);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();		
			Navigation.showErrorPage(e);
		}
		return cell;
	}
			
	/**
	 * Writes the age profile chart for the project to
	 * output/images/schematicageProfile<projectId>.png, then loads that file into the chapter,
	 * followed by the Figure 2-num caption and a blank line. The path is relative, so it resolves
	 * against the working directory, and the project id in the name gives each project its own
	 * file. DocumentException and IOException are printed, and the figure is left out.
	 */
	private static void renderAgeProfileChart(Chapter chap, long projectId, int num)
	{
		String projectName = SetupDAO.getProject(projectId).getProjectName();
		try
        {
    		String apChartPath = "output/images/" + "schematicageProfile" +  projectId + ".png";
    		AgeProfileChart.createChartAsPNG(apChartPath,projectId);
			Paragraph para = new Paragraph();
			Image image = Image.getInstance(apChartPath); 
			para.add(image);
			chap.add(para);
	        para = new Paragraph("Figure 2-" + num + ". " + projectName + " Age Profile\n",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
	        chap.add(Chunk.NEWLINE);
        }
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
		catch (IOException ioe)
		{
            System.err.println(ioe.getMessage());
        }
	}

	/**
	 * Calls InventorySchematic.updateSchematic for the project, then reads
	 * output/images/schematic<projectId>.png and adds it with a Figure 2-num caption; the file has
	 * to exist by the time it is loaded. setBorder(15) combines Rectangle's four side flags (1, 2,
	 * 4 and 8), so the image is framed on all sides. Errors are printed and the figure is skipped.
	 */
	private static void renderSchematicChart(Chapter chap, long projectId, int num)
	{
		String projectName = SetupDAO.getProject(projectId).getProjectName();
		try
        {
    		InventorySchematic.updateSchematic(projectId);
        	Paragraph para = new Paragraph();
    		Image image = Image.getInstance("output/images/" + "schematic" +  projectId + ".png");
    		image.setBorder(15);
        	para.add(image);
			chap.add(para);
	        para = new Paragraph("Figure 2-" + num + ". " + projectName + " Schematic\n",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
	        chap.add(Chunk.NEWLINE);
        }
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
		catch (IOException ioe)
		{
            System.err.println(ioe.getMessage());
        }
	}
	
	/**
	 * Builds the finance report rows for the project, draws them as a chart into
	 * output/images/checkupProjection<projectId>.png and loads that file back, framed on all
	 * sides. The Figure 8-num caption and an empty 11pt paragraph follow as spacing. The path is
	 * written and read from two separate but identical strings, so a change to one has to be made
	 * to the other.
	 */
	private static void renderFinancialProjectionChart(Chapter chap, long projectId, int num)
	{
		try
        {
        	String fileName = "output/images/" + "checkupProjection" +  projectId + ".png";
			// The true flag is the same one the ratio appendix passes when it builds its finance
			// rows.
			CheckupFinanceReportYear[] reportTable = FinanceReportDetailTable.generateReportTable(projectId, true);
			FinancialProjectionChart.createChartAsPNG(fileName, reportTable);
			Paragraph para = new Paragraph();
			Image image = Image.getInstance("output/images/" + "checkupProjection" +  projectId + ".png");
    		image.setBorder(15);
        	para.add(image);
			chap.add(para);
	        // The caption text is the same for each project; only the figure number changes.
	        para = new Paragraph("Figure 8-" + num + ". Financial Projection Summary. Demonstrates the difference between revenue and the cost of doing business (expense) and whether the utility ha a surplus or deficit \n",RtfParagraphStyle.STYLE_HEADING_3);
			chap.add(para);
	        chap.add(Chunk.NEWLINE);
	        para = new Paragraph("\n",f11);
			chap.add(para);
        }
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
		catch (IOException ioe)
		{
            System.err.println(ioe.getMessage());
        }
	}
	
	/**
	 * Appends the level-of-service table to the given caption paragraph, then adds that paragraph
	 * to the chapter. With showSArea the table has four columns and starts with Service Area;
	 * otherwise it has three. A null result from PlanDAO.getAmpLos leaves only the header.
	 */
	private static void renderLOSTable(Chapter chap, Paragraph para, long ampId, boolean showSArea)
	{
		AmpLos[] ampLos = PlanDAO.getAmpLos(ampId);
		try
		{
			Table table;
			if (showSArea)
				table = new Table(4);
			else
				table = new Table(3);
			table.setWidth(100);
			table.setPadding(2);
			Cell cell;
			if (showSArea)
			{
				// Rowspan 2 makes Service Area, and Achieved below, cover both header rows. Levels
				// of Service spans the Goal and Performance Targets columns beneath it.
				cell = renderTableCell("Service Area",fwhite, grayBlue);
				cell.setRowspan(2);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setVerticalAlignment(Element.ALIGN_CENTER); 	
				cell.setHeader(true);
				table.addCell(cell);
			}
			cell = renderTableCell("Levels of Service",fwhite, grayBlue);
			cell.setColspan(2);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_CENTER); 	
			cell.setHeader(true);
			table.addCell(cell);
			cell = renderTableCell("Achieved",fwhite, grayBlue);
			cell.setRowspan(2);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_CENTER); 	
			cell.setHeader(true);
			table.addCell(cell);
			cell = renderTableCell("Goal",fwhite, grayBlue);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_CENTER); 	
			cell.setHeader(true);
			table.addCell(cell);
			cell = renderTableCell("Performance Targets",fwhite, grayBlue);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_CENTER); 	
			cell.setHeader(true);
			table.addCell(cell);
			// endHeaders comes after both header rows, so the two-row header is marked as one
			// unit.
			table.endHeaders();
			if (ampLos != null)
			{
				for (int i = 0; i < ampLos.length; i++)
				{
					if (showSArea)
					{
						cell = renderTableCell(ampLos[i].getServiceArea(), f9, null);
						table.addCell(cell);
					}
					// Each data row holds goal, performance target and measurement, so the
					// measurement lands under the Achieved header.
					cell = renderTableCell(ampLos[i].getGoalText(), f9, null);
					table.addCell(cell);
					cell = renderTableCell(ampLos[i].getPerfTargetText(), f9, null);
					table.addCell(cell);
					cell = renderTableCell(ampLos[i].getMeasurement(), f9, null);
					table.addCell(cell);
				}
			}
			para.add(table);
			chap.add(para);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}

	/**
	 * Appends the action table to the caption paragraph. shortVer gives 12 columns: Urgency 1,
	 * Service 1, Issue 4, Corrective Action 4 and Target Date 2. The full version adds Performance
	 * Target 3, Status 2 and Final Completion 2, for 19. The spans in the header and in every data
	 * row must add up to these totals, or cells shift into the next row.
	 */
	private static void renderActionPlanTable(Chapter chap, Paragraph para, long ampId, boolean shortVer)
	{
		try
		{
			Table table;
			if (shortVer)
				table = new Table(12);
			else
				table = new Table(19);
			table.setWidth(100);
			table.setPadding(2);
			Cell cell = renderTableCell("Urgency",fwhite, grayBlue);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setHeader(true);
			table.addCell(cell);
			cell = renderTableCell("Service (All, W, WW)",fwhite, grayBlue);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setHeader(true);
			table.addCell(cell);
			cell = renderTableCell("Issue",fwhite, grayBlue);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setHeader(true);
			cell.setColspan(4);
			table.addCell(cell);
			cell = renderTableCell("Corrective Action Plan",fwhite, grayBlue);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setHeader(true);
			cell.setColspan(4);
			table.addCell(cell);
			if (!shortVer)
			{
				cell = renderTableCell("Performance Target No. ",fwhite, grayBlue);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setHeader(true);
				cell.setColspan(3);
				table.addCell(cell);
			}
			cell = renderTableCell("Target Date for Completion",fwhite, grayBlue);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setHeader(true);
			cell.setColspan(2);
			table.addCell(cell);
			if (!shortVer)
			{
				cell = renderTableCell("Status",fwhite, grayBlue);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setHeader(true);
				cell.setColspan(2);
				table.addCell(cell);
				cell = renderTableCell("Final Completion Date",fwhite, grayBlue);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setHeader(true);
				cell.setColspan(2);
				table.addCell(cell);
			}
			// This banner spans the whole width and sits above the first five actions in both
			// versions.
			cell = renderTableCell("The five most important actions",fwhite, grayBlue);
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			cell.setHeader(true);
			if (shortVer)
				cell.setColspan(12);
			else
				cell.setColspan(19);
			table.addCell(cell);
			// Actions are printed in the order PlanDAO.getAmpAction returns them, and the first
			// five fall under the banner above.
			AmpAction[] ampAction = PlanDAO.getAmpAction(ampId);
			String urgencyCode = null;
			String serviceCode = null;
			String perfTgCode = null;
			String statusCode = null;
			String complDate = null;
			AmpLos los = null;
			for (int i = 0; i < ampAction.length; i++)
			{
				// At the sixth action the short version stops, and the full version inserts an
				// Other Action Item banner before continuing. With seven actions, the full table
				// shows rows 1 to 5, the banner, then rows 6 and 7; the short table shows rows 1
				// to 5.
				if (i == 5)
				{
					if (shortVer)
						break;
					else
					{
						cell = renderTableCell("Other Action Item",fwhite, grayBlue);
						cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
						cell.setHeader(true);
						cell.setColspan(19);
						table.addCell(cell);
					}
				}
				// The optional values are cleared on each pass, so an action without a service,
				// target or completion date prints blank instead of the previous action's value.
				// Urgency and status are always looked up, so both ids must resolve to lookup
				// items.
				serviceCode = null;
				perfTgCode = null;
				complDate = null;
				urgencyCode = LookupDAO.getLookupItemById(ampAction[i].getUrgencyId()).getCode();
				if (ampAction[i].getServiceId() != null)
				{
					serviceCode = LookupDAO.getLookupItemById(ampAction[i].getServiceId()).getCode();
				}
				if (ampAction[i].getAmpLosId() != null)
				{
					// The performance target text comes from the linked level-of-service row.
					los = PlanDAO.getAmpLosByAmpLosId(ampAction[i].getAmpLosId());
					perfTgCode = los.getPerfTargetText();
				}
				statusCode = LookupDAO.getLookupItemById(ampAction[i].getStatusId()).getCode();
				if (ampAction[i].getFinalComplDate() != null)
				{
					complDate = sdf1.format(ampAction[i].getFinalComplDate());
				}
				cell = renderTableCell(urgencyCode, f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(Util.replaceNull(serviceCode), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(Util.replaceNull(ampAction[i].getActionItem()), f9Narrow, null);
				cell.setColspan(4);
				table.addCell(cell);
				cell = renderTableCell(Util.replaceNull(ampAction[i].getCorrPlan()), f9Narrow, null);
				cell.setColspan(4);
				table.addCell(cell);
				if (!shortVer)
				{
					cell = renderTableCell(Util.replaceNull(perfTgCode), f9Narrow, null);
					cell.setColspan(3);
					table.addCell(cell);
				}
				cell = renderTableCell(Util.replaceNull(ampAction[i].getTimeframe()), f9Narrow, null);
				cell.setColspan(2);
				table.addCell(cell);
				if(!shortVer)
				{
					cell = renderTableCell(statusCode, f9Narrow, null);
					cell.setColspan(2);
					table.addCell(cell);
					cell = renderTableCell(Util.removeNull(complDate), f9Narrow, null);
					cell.setColspan(2);
					table.addCell(cell);
				}
			}
			para.add(table);
			chap.add(para);
			
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}

	/**
	 * Adds the critical asset table for one project, with eight columns per asset, captioned Table
	 * 4-num. Install and replacement dates use MM/dd/yyyy, and print Not Available and None when
	 * missing. The risk text comes from Asset.getRiskTextByCOFAndPOF, applied to getRiskCalcCOF
	 * and getRiskCalcPOF.
	 */
	private static void renderAssetTable(Chapter chap, long projectId, int num)
	{
		String projectName = SetupDAO.getProject(projectId).getProjectName();
 		try
		{
	 		// The second argument is a fixed table name passed through to the inventory query.
	 		AssetDetails[] ad = InventoryDAO.getAssetDetailsForProjectId(projectId, "mycupsstable");
			Paragraph para = new Paragraph("Table 4-" + num + ". " + projectName + " Critical Asset Inventory \n",RtfParagraphStyle.STYLE_HEADING_3);
	        Table table = new Table(8);
			table.setWidth(100);
			table.setPadding(2);
			Cell cell = new Cell(new Phrase("Asset",fwhite));
			cell.setHeader(true);
			cell.setWidth(5);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Asset Type",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Year Installed",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Condition",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("CoF",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Capacity",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Risk",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Replacement Date",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			table.endHeaders();
			for (int i = 0; i <  ad.length; i++)
			{
				String repldate = "None";
				String riskStr = "None";
				if (ad[i].getRepldate() != null)
				{
					repldate = sdf1.format(ad[i].getRepldate());
				}
				ad[i].getRisk();
				// riskStr is reassigned here on every row, so its None default never reaches the
				// table.
				riskStr = Asset.getRiskTextByCOFAndPOF(ad[i].getRiskCalcCOF(), ad[i].getRiskCalcPOF());
				cell = new Cell(new Phrase(ad[i].getAsset(),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(ad[i].getAssetType(),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				// A missing install date prints Not Available rather than a blank cell.
				if (ad[i].getInstallDate() != null)
					cell = new Cell(new Phrase(sdf1.format(ad[i].getInstallDate()),f9));
				else
					cell = new Cell(new Phrase("Not Available",f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(ad[i].getCondition(),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(ad[i].getCriticality(),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(ad[i].getCapacity(),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(riskStr,f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(repldate,f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
			}
			para.add(table);
			chap.add(para);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}

	/**
	 * Appends the preventive maintenance table for one project and year: seven columns (task over
	 * three, cost, frequency, estimated annual cost, deferred cost) and two total rows. The rows
	 * merge plan preventive tasks with routine asset maintenance for the same year.
	 */
	private static void renderPrevMtScheduleTable(Chapter chap, Paragraph para, Project project, long yearNo)
	{
		try
		{
			//format columns and add data
	        Table table = new Table(7);
			table.setWidth(100);
			table.setPadding(3);
			table.setBorderColor(Color.BLACK);
			Cell cell = new Cell(new Phrase("Task Name",fwhite));
			cell.setHeader(true);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			cell = new Cell(new Phrase("Cost($)",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			cell = new Cell(new Phrase("Frequency",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			cell = new Cell(new Phrase("Estimate Annual Cost",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			cell = new Cell(new Phrase("Deferred Maintenance",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			table.addCell(cell);
			table.endHeaders();
			// "#0" prints whole numbers without grouping. DecimalFormat rounds half-even, so
			// 1234.5 shows as 1234 and 1235.5 as 1236.
			DecimalFormat df = new DecimalFormat("#0");
			ArrayList<AmpOM> ao1 = PlanDAO.getPreventiveMaintenanceByYearAndProject(yearNo, project.getProjectId());
			ArrayList<AmpOM> ao3 = InventoryDAO.getRoutineMaintenanceForAssetByYear(project.getProjectId(), yearNo);
			// The routine asset entries are appended to the list returned for plan tasks, so they
			// follow the plan tasks in the table.
			ao1.addAll(ao3);
			double totalMaintenanceCost = 0.0;
			double totalDeferredCost = 0.0;
			Iterator<AmpOM> it = ao1.iterator();
			while(it.hasNext())
			{
				AmpOM ao = (AmpOM)it.next();
				cell = new Cell(new Phrase(ao.getTaskName(),f9));
				cell.setColspan(3);
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = new Cell(new Phrase(df.format(ao.getAvgTaskCost().doubleValue()),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
				table.addCell(cell);
				String rec = "One Time";
				// Three cases. A frequency id marks a scheduled plan task, whose recurrence text
				// comes from calculateRecurrence with -1 for each missing number. A frequency
				// string marks an asset's routine maintenance, whose annual cost is computed here
				// and whose deferred cost is set to 0 on the object. With neither, the row says
				// One Time and keeps the stored costs.
				if(ao.getFrequencyId()!=null)
				{
					rec = Util.calculateRecurrence(	ao.getFrequencyId(),
							ao.getDayWeekMonthRecur() != null ? ao.getDayWeekMonthRecur().intValue() : -1 ,
							ao.getMonthRecurMonth() != null   ? ao.getMonthRecurMonth().intValue() : -1,
							ao.getTimesPerDay()!= null        ? ao.getTimesPerDay().intValue()      : -1,
							ao.getCount(),
							ao.getDay(),
							ao.getMonth());
				}
				else if(ao.getFrequency() != null)
				{
					rec = Util.calculateRecurrenceForAsset(ao.getFrequency());
					// Only the asset branch writes back to the object: the computed estimate and a
					// zero deferred cost are stored on it before they are read below.
					ao.setEstimateAnnualCost(Util.calculateAnnualCostForAsset(ao.getFrequency(),ao.getYear(),ao.getAvgTaskCost()));
					ao.setDeferredMaintenanceCost(new Double(0));
				}
				cell = new Cell(new Phrase(rec,f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				table.addCell(cell);
				cell = new Cell(new Phrase(df.format(ao.getEstimateAnnualCost().doubleValue()),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
				table.addCell(cell);
				// Totals add the unrounded values, so a total can differ from the sum of the
				// rounded cells. For example, three rows of 0.4 each show 0, but their total of
				// 1.2 shows as 1.
				totalMaintenanceCost += ao.getEstimateAnnualCost();
				cell = new Cell(new Phrase(df.format(ao.getDeferredMaintenanceCost().doubleValue()),f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
				table.addCell(cell);
				totalDeferredCost += ao.getDeferredMaintenanceCost();
			}
			// The first total row fills 3 + 1 + 1 + 1 + 1 columns, with the sum under Estimate
			// Annual Cost. The second row puts its sum under Deferred Maintenance.
			cell = new Cell(new Phrase("Total Maintenance Cost",f9Bold));
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
			table.addCell(cell);
			cell = new Cell(new Phrase("",f9Bold));
			table.addCell(cell);
			cell = new Cell(new Phrase("",f9Bold));
			table.addCell(cell);
			cell = new Cell(new Phrase(df.format(totalMaintenanceCost),f9Bold));
			cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
			table.addCell(cell);
			cell = new Cell(new Phrase("",f9Bold));
			table.addCell(cell);
			cell = new Cell(new Phrase("Total Deferred Maintenance Cost",f9Bold));
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
			table.addCell(cell);
			cell = new Cell(new Phrase("",f9Bold));
			table.addCell(cell);
			cell = new Cell(new Phrase("",f9Bold));
			table.addCell(cell);
			cell = new Cell(new Phrase("",f9Bold));
			table.addCell(cell);
			cell = new Cell(new Phrase(df.format(totalDeferredCost),f9Bold));
			cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
			table.addCell(cell);
			para.add(table);
			chap.add(para);
	    
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}

		
		/**
		 * Same layout as the preventive table, but with five columns and no deferred column, for
		 * reactive tasks in the given year. Only the frequency-id case computes a recurrence;
		 * every other task shows One Time. The stored estimated annual cost is used as it is, so
		 * it must not be null.
		 */
		private static void renderEmergencyMtExpTable(Chapter chap, Paragraph para, Project project, long yearNo)
		{
			try
			{
				//format columns and add data
		        Table table = new Table(5);
				table.setWidth(100);
				table.setPadding(3);
				table.setBorderColor(Color.BLACK);
				Cell cell = new Cell(new Phrase("Task Name",fwhite));
				cell.setHeader(true);
				cell.setColspan(2);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				cell = new Cell(new Phrase("Cost($)",fwhite));
				cell.setHeader(true);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				cell = new Cell(new Phrase("Frequency",fwhite));
				cell.setHeader(true);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				cell = new Cell(new Phrase("Estimate Annual Cost",fwhite));
				cell.setHeader(true);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				table.endHeaders();
				DecimalFormat df = new DecimalFormat("#0");
				ArrayList<AmpOM> ao1 = PlanDAO.getReactiveMaintenanceByYearAndProject(yearNo, project.getProjectId());
				double totalMaintenanceCost = 0.0;
				Iterator<AmpOM> it = ao1.iterator();
				while(it.hasNext())
				{
					AmpOM ao = (AmpOM)it.next();
					cell = new Cell(new Phrase(ao.getTaskName(),f9));
					cell.setColspan(2);
					cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
					table.addCell(cell);
					cell = new Cell(new Phrase(df.format(ao.getAvgTaskCost().doubleValue()),f9));
					cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
					table.addCell(cell);
					String rec = "One Time";
					// Without a frequency id the row keeps the One Time label; this method has no
					// asset branch.
					if(ao.getFrequencyId()!=null)
					rec = Util.calculateRecurrence(	ao.getFrequencyId(),
						ao.getDayWeekMonthRecur() != null ? ao.getDayWeekMonthRecur().intValue() : -1 ,
						ao.getMonthRecurMonth() != null   ? ao.getMonthRecurMonth().intValue() : -1,
						ao.getTimesPerDay()!= null        ? ao.getTimesPerDay().intValue()      : -1,
						ao.getCount(),
						ao.getDay(),
						ao.getMonth());
					cell = new Cell(new Phrase(rec,f9));
					cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
					table.addCell(cell);
					cell = new Cell(new Phrase(df.format(ao.getEstimateAnnualCost().doubleValue()),f9));
					cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
					table.addCell(cell);
					// The total adds the unrounded estimates, while each cell shows its value
					// rounded to a whole number.
					totalMaintenanceCost += ao.getEstimateAnnualCost();
				}
				// Total row: the label over two columns, two blank cells, then the total under
				// Estimate Annual Cost.
				cell = new Cell(new Phrase("Total Emergency/Reactive Cost",f9Bold));
				cell.setColspan(2);
				cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
				table.addCell(cell);
				cell = new Cell(new Phrase("",f9Bold));
				table.addCell(cell);
				cell = new Cell(new Phrase("",f9Bold));
				table.addCell(cell);
				cell = new Cell(new Phrase(df.format(totalMaintenanceCost),f9Bold));
				cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
				table.addCell(cell);
				para.add(table);
				chap.add(para);
		    
			}
			catch (DocumentException de)
			{
	            System.err.println(de.getMessage());
			}
		}
	/**
	 * Adds a six-column form to the caption paragraph: Exceedance over three columns, Corrective
	 * Action over two, and Date, plus one blank row to fill in.
	 */
	private static void renderNPDESTable(Chapter chap, Paragraph para)
	{
		try
		{
	        Table table = new Table(6);
			table.setWidth(100);
			table.setPadding(2);
			Cell cell = new Cell(new Phrase("Exceedance",fwhite));
			cell.setHeader(true);
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Corrective Action",fwhite));
			cell.setHeader(true);
			cell.setColspan(2);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Date",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			table.endHeaders();
			cell = new Cell(new Phrase("",f9));
			cell.setColspan(3);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("",f9));
			cell.setColspan(2);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("",f9));
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			para.add(table);
			chap.add(para);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}
			
	/**
	 * Writes the 17 header cells of the expenditure table, labelled from the current calendar year
	 * Y: FY Y-2 Actual, FY Y-1 Actual, FY Y Budget, Expense/Revenue over three columns, Typical
	 * Year, then FY Y+1 to FY Y+10. The content rows put data indices 0 to 2 under the first three
	 * columns and indices 3 to 12 under FY Y+1 to FY Y+10.
	 */
	private static void renderTotalExpenditureTableHeader(Chapter chap, Paragraph para, Table table)
	{
		Cell cell = null;
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		cell = renderTableCell("FY " + (currentYear - 2) + " Actual", fwhite, steelGreen);
		cell.setHeader(true);
		table.addCell(cell);
		cell = renderTableCell("FY " + (currentYear - 1) + " Actual", fwhite, steelGreen);
		cell.setHeader(true);
		table.addCell(cell);
		cell = renderTableCell("FY " + currentYear + " Budget", fwhite, steelGreen);
		cell.setHeader(true);
		table.addCell(cell);
		cell = renderTableCell("Expense/Revenue", fwhite, steelGreen);
		cell.setHeader(true);
		cell.setColspan(3);
		table.addCell(cell);
		cell = renderTableCell("Typical Year", fwhite, steelGreen);
		cell.setHeader(true);
		table.addCell(cell);
		for (int i = 0; i < 10; i++)
		{
			cell = renderTableCell("FY " + (currentYear + i + 1), fwhite, steelGreen);
			cell.setHeader(true);
			table.addCell(cell);
		}
		table.endHeaders();
	}
	
	/**
	 * Adds a Totals for Both Utilities banner and three summed rows: total revenues, total cost of
	 * doing business, and cash surplus or deficit. Each cell is report1's value plus report2's
	 * value at the same index, and the typical column sums the two typical values. Unlike the
	 * per-utility blocks, these amounts keep cents.
	 */
	private static void renderTotalExpenditureTableCombinedTotals(Chapter chap, Paragraph para, Table table, TotalExpenditureTable report1, TotalExpenditureTable report2)
	{
		Cell cell = null;
		double currentValue = 0;
		// US currency with two decimals: 1234.5 shows as $1,234.50.
		NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);
		cf.setMaximumFractionDigits(2);
		// Each row has 3 leading cells, a label over 3 columns and 11 trailing cells, 17 in total
		// to match the header.
		for (int i = 0; i < 3; i++)
		{
			cell = renderTableCell("", fwhite, steelGreen);
			table.addCell(cell);
		}
		cell = renderTableCell("Totals for Both Utilities", fwhite, steelGreen);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			cell = renderTableCell("", fwhite, steelGreen);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			// Both reports need data lists with the same indices, since index i of report2 is
			// added to index i of report1.
			currentValue = ((TotalExpenditureData) report1.getTotalExpenditureData().get(i)).getTotalRevenues();
			currentValue = currentValue + ((TotalExpenditureData) report2.getTotalExpenditureData().get(i)).getTotalRevenues();
			cell = renderTableCell(cf.format(currentValue), f10Narrow, tan);
			table.addCell(cell);
		}
		cell = renderTableCell("Total Revenues", f10BoldNarrow, tan);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report1.getTypicalTotalRevenues() + report2.getTypicalTotalRevenues();
			}
			else
			{
				// Trailing column i, for i from 1 to 10, reads data index i + 2. For example, i =
				// 1 reads index 3, the FY Y+1 column.
				currentValue = ((TotalExpenditureData) report1.getTotalExpenditureData().get(i + 2)).getTotalRevenues();
				currentValue = currentValue + ((TotalExpenditureData) report2.getTotalExpenditureData().get(i + 2)).getTotalRevenues();
			}
			cell = renderTableCell(cf.format(currentValue), f10Narrow, tan);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report1.getTotalExpenditureData().get(i)).getTotalCostofDoingBusiness();
			currentValue = currentValue + ((TotalExpenditureData) report2.getTotalExpenditureData().get(i)).getTotalCostofDoingBusiness();
			cell = renderTableCell(cf.format(currentValue), f10Narrow, tan);
			table.addCell(cell);
		}
		cell = renderTableCell("Total Cost of Doing Business", f10BoldNarrow, tan);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report1.getTypicalTotalCostofDoingBusiness() + report2.getTypicalTotalCostofDoingBusiness();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report1.getTotalExpenditureData().get(i + 2)).getTotalCostofDoingBusiness();
				currentValue = currentValue + ((TotalExpenditureData) report2.getTotalExpenditureData().get(i + 2)).getTotalCostofDoingBusiness();
			}
			cell = renderTableCell(cf.format(currentValue), f10Narrow, tan);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report1.getTotalExpenditureData().get(i)).getCashSurplusDeficit();
			currentValue = currentValue + ((TotalExpenditureData) report2.getTotalExpenditureData().get(i)).getCashSurplusDeficit();
			cell = renderTableCell(cf.format(currentValue), f10Narrow, tan);
			table.addCell(cell);
		}
		cell = renderTableCell("Cash Surplus / Deficit", f10BoldNarrow, tan);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report1.getTypicalCashSurplusDeficit() + report2.getTypicalCashSurplusDeficit();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report1.getTotalExpenditureData().get(i + 2)).getCashSurplusDeficit();
				currentValue = currentValue + ((TotalExpenditureData) report2.getTotalExpenditureData().get(i + 2)).getCashSurplusDeficit();
			}
			cell = renderTableCell(cf.format(currentValue), f10Narrow, tan);
			table.addCell(cell);
		}
	}
	
	/** The label of a utility's expenditure block, by its facility type. */
	private static String utilityLabel(Long facilityTypeId)
	{
		// Any type other than the wastewater id, drinking water included, is labelled Water
		// Supply.
		return facilityTypeId == CUPSSConstants.LL_ID_WASTE_WATER ? "Wastewater" : "Water Supply";
	}

	/**
	 * Builds the expenditure data for one or two projects from the current year, and runs the
	 * calculate steps on each before any rows are drawn. The render methods then mostly read the
	 * computed values. The table has 17 columns: the header, a block per project, and combined
	 * totals when both projects exist.
	 */
	private static void renderTotalExpenditureTable(Chapter chap, Paragraph para, Long projectId1, Long projectId2,
			Long facilityTypeId1, Long facilityTypeId2)
	{
		Table table = null;
		TotalExpenditureTable report1 = null;
		TotalExpenditureTable report2 = null;
		try
		{
			report1 = TotalExpenditureDAO.generateReportTable(projectId1, Calendar.getInstance().get(Calendar.YEAR), 10, 2);
			// These steps fill the derived projections and typical values on the report object;
			// the content rows read them afterwards.
			report1.calculateProjectedAvergeCustomerBill();
			report1.calculateProjectedNumberOfCustomers();
			report1.calculateOperatingExpenseTotalForEachYear();
			report1.calculateTypicalValues();
			if (projectId2 != null)
			{
				// The second report is built only when a second project exists, and its content
				// and combined-totals calls use the same check.
				report2 = TotalExpenditureDAO.generateReportTable(projectId2, Calendar.getInstance().get(Calendar.YEAR), 10, 2);
				report2.calculateProjectedAvergeCustomerBill();
				report2.calculateProjectedNumberOfCustomers();
				report2.calculateOperatingExpenseTotalForEachYear();
				report2.calculateTypicalValues();
			}
			// 17 must equal the header's cell count: 3 + 3 + 1 + 10.
			table = new Table(17);
			table.setWidth(100);
			table.setPadding(4);
			renderTotalExpenditureTableHeader(chap, para, table);
			if (projectId1 != null)
				renderTotalExpenditureTableContent(chap, para, table, utilityLabel(facilityTypeId1), report1);
			if (projectId2 != null)
				renderTotalExpenditureTableContent(chap, para, table, utilityLabel(facilityTypeId2), report2);
			// Combined totals appear only when both projects exist.
			if ((projectId1 != null) && (projectId2 != null))
				renderTotalExpenditureTableCombinedTotals(chap, para, table, report1, report2);
			para.add(table);
			chap.add(para);
			// Two blank lines follow the table.
			chap.add(Chunk.NEWLINE);
			chap.add(Chunk.NEWLINE);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}
	
	/**
	 * Writes one utility's block into the shared 17-column table: a banner, growth and customer
	 * figures, revenue rows with a total, expense rows with subtotals, and the cash surplus or
	 * deficit. Every row is 3 leading cells for data indices 0 to 2, a label over 3 columns, then
	 * 11 trailing cells for the typical value and indices 3 to 12. Banner rows leave their value
	 * cells empty but keep the same 17-cell shape.
	 */
	private static void renderTotalExpenditureTableContent(Chapter chap, Paragraph para, Table table, String utilityName, TotalExpenditureTable report)
	{
		Cell cell = null;
		List<Double> projectedValues = null;
		double currentValue = 0;
		NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);
		NumberFormat inf = NumberFormat.getIntegerInstance(Locale.US);
		NumberFormat nf = NumberFormat.getInstance(Locale.US);
		// Whole-dollar US currency: 1234.56 shows as $1,235.
		cf.setMaximumFractionDigits(0);
		for (int i = 0; i < 3; i++)
		{
			cell = renderTableCell("", fwhite, steelGreen);
			table.addCell(cell);
		}
		// The utility name spans the label columns of the banner row.
		cell = renderTableCell(utilityName, fwhite, steelGreen);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			cell = renderTableCell("", fwhite, steelGreen);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getAnnualGrowth();
			// Percent cells append % to the double's own text, so 2.5 shows as 2.5% and 3 as 3.0%.
			cell = renderTableCell(currentValue + "%", f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Annual Growth", f10BoldNarrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalAnnualGrowth();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getAnnualGrowth();
			}
			cell = renderTableCell(currentValue + "%", f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			// Customer count and average bill are shown only in the budget-year column, index 2;
			// the two actual-year columns stay blank.
			if (i == 2)
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getNumberOfCustomers();
				cell = renderTableCell(inf.format(currentValue), f9Narrow, null);
			}
			else
			{
				cell = renderTableCell("", f9Narrow, null);
			}
			table.addCell(cell);
		}
		cell = renderTableCell("Number of Customers", f10BoldNarrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalNumberOfCustomers();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getNumberOfCustomers();
			}
			// The integer format groups thousands and rounds half-even, so 1234.5 shows as 1,234.
			cell = renderTableCell(inf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			if (i == 2)
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getAverageCustomerBill();
				cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			}
			else
			{
				cell = renderTableCell("", f9Narrow, null);
			}
			table.addCell(cell);
		}
		cell = renderTableCell("Average Customer Bill", f10BoldNarrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalAverageCustomerBill();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getAverageCustomerBill();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			// Cash on Hand, Interest Rate and Average Inflation use the regular narrow label font,
			// unlike the three bold labels above.
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getCashOnHand();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Cash on Hand", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				
				currentValue = report.getTypicalCashOnHand();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getCashOnHand();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getIntrestRate();
			cell = renderTableCell(currentValue + "%", f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Interest Rate", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		// Interest Rate is shown only for the three leading years; all 11 trailing cells are
		// blank.
		for (int i = 0; i < 11; i++)
		{
			cell = renderTableCell("", f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getAverageInflation();
			// The default number format shows at most three decimals, so 2.12345 becomes 2.123%.
			cell = renderTableCell(nf.format(currentValue) + "%", f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Average Inflation", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalAverageInflation();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getAverageInflation();
			}
			cell = renderTableCell(nf.format(currentValue) + "%", f9Narrow, null);
			table.addCell(cell);
		}
		// A light yellow Revenues banner row opens the revenue lines.
		for (int i = 0; i < 3; i++)
		{
			cell = renderTableCell("", f9Narrow, lightYellow);
			table.addCell(cell);
		}
		cell = renderTableCell("Revenues", f10BoldNarrow, lightYellow);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			cell = renderTableCell("", f9Narrow, lightYellow);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getRevenueFromUserRates();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Revenue from User Rates", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalRevenueFromUserRates();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getRevenueFromUserRates();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getInterest();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Interest", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalInterest();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getInterest();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getRevenueFromGrants();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Revenue from Grants", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalRevenueFromGrants();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getRevenueFromGrants();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getRevenueFromLoans();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Revenue from Loans", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalRevenueFromLoans();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getRevenueFromLoans();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getSavingsWithdraw();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Savings Withdraw", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalSavingsWithdraw();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getSavingsWithdraw();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getOtherRevenues();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Other Revenues", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalOtherRevenues();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getOtherRevenues();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getTotalRevenues();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		cell = renderTableCell("Total Revenues", f10BoldNarrow, tan);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalTotalRevenues();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getTotalRevenues();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			cell = renderTableCell("", f9Narrow, lightYellow);
			table.addCell(cell);
		}
		cell = renderTableCell("Expenses", f10BoldNarrow, lightYellow);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			cell = renderTableCell("", f9Narrow, lightYellow);
			table.addCell(cell);
		}
		// One row per expense category from the finance map. The three leading cells are the
		// stored values. The ten projections are derived from the budget-year value at index 2,
		// and the typical cell is derived from those projections. HashMap iteration order is
		// unspecified, so the order of these rows is not fixed.
		HashMap<String, List<Double>> map = report.getMyFinances();
		List<Double> values = null;
		if (map != null) {
			Set<Map.Entry<String, List<Double>>> set = map.entrySet();
			Iterator<Map.Entry<String, List<Double>>> iterator = set.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, List<Double>> me = iterator.next();
				values = me.getValue();
				// values must hold at least three entries and the projected list at least ten,
				// since indices up to 2 and up to 9 are read.
				projectedValues = report.getProjectedMyFinancesValuesForExpense(values.get(2));
				for (int i = 0; i < 3; i++) {
					currentValue = values.get(i);
					cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
					table.addCell(cell);
				}
				cell = renderTableCell(me.getKey(), f10Narrow, null);
				cell.setColspan(3);
				table.addCell(cell);
				// The typical value is computed from the ten projections, which then follow in
				// year order.
				cell = renderTableCell(cf.format(report.getTypicalMyFinancesValueForExpense(projectedValues)), f10Narrow, null);
				table.addCell(cell);
				// projected expenses for 10 years
				cell = renderTableCell(cf.format(projectedValues.get(0)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(1)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(2)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(3)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(4)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(5)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(6)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(7)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(8)), f9Narrow, null);
				table.addCell(cell);
				cell = renderTableCell(cf.format(projectedValues.get(9)), f9Narrow, null);
				table.addCell(cell);
				map.keySet().iterator().next();
			}
		}
		
		// The remaining expense rows come from the yearly data objects, not from the map.
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getOtherExpenses();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Other Expenses", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalOtherExpenses();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getOtherExpenses();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		// Tan rows are subtotals and totals, with the same index layout as the plain rows.
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getSubTotalAnnualOperatingExpenses();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		cell = renderTableCell("Sub-Total Annual Operating Expenses", f10BoldNarrow, tan);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalSubTotalAnnualOperatingExpenses();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getSubTotalAnnualOperatingExpenses();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getCapitalImprovementsProjectsRequired();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Capital Improvements Projects Required", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalCapitalImprovementsProjectsRequired();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getCapitalImprovementsProjectsRequired();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}

		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getAnnualDebtPayment();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Annual Debt Payment", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalAnnualDebtPayment();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getAnnualDebtPayment();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getAnnualReserveFundContribution();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Annual Reserve Fund Contribution", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalAnnualReserveFundContribution();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getAnnualReserveFundContribution();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getEmergencyReserve();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		cell = renderTableCell("Emergency Reserve", f10Narrow, null);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalEmergencyReserve();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getEmergencyReserve();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, null);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getSubTotalNonOperatingExpenses();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		cell = renderTableCell("Total Non-Operating Expenses", f10BoldNarrow, tan);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalSubTotalNonOperatingExpenses();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getSubTotalNonOperatingExpenses();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getTotalCostofDoingBusiness();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		cell = renderTableCell("Total Cost of Doing Business", f10BoldNarrow, tan);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalTotalCostofDoingBusiness();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getTotalCostofDoingBusiness();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		for (int i = 0; i < 3; i++)
		{
			currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i)).getCashSurplusDeficit();
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
		cell = renderTableCell("Cash Surplus / Deficit", f10BoldNarrow, tan);
		cell.setColspan(3);
		table.addCell(cell);
		for (int i = 0; i < 11; i++)
		{
			if (i == 0)
			{
				currentValue = report.getTypicalCashSurplusDeficit();
			}
			else
			{
				currentValue = ((TotalExpenditureData) report.getTotalExpenditureData().get(i + 2)).getCashSurplusDeficit();
			}
			cell = renderTableCell(cf.format(currentValue), f9Narrow, tan);
			table.addCell(cell);
		}
	}

	/**
	 * Adds the financial ratio table for one project. The header holds Year and four ratios, each
	 * ratio marked with a raised number that matches a formula note at the foot of the table. Rows
	 * come from the project's finance report, converted by RatioTable.generateRatioTable, one row
	 * per year. Each ratio cell holds the image FinancialCheckupReport.getRatioImage returns for
	 * that ratio's color, above the value. Any exception is printed and sent to the error page,
	 * and nothing is added to the chapter.
	 */
	private static void renderAppendixBRatiosTable(Chapter chap, long projectId, int num)
	{
		try {
			Paragraph para = new Paragraph();
			// The column count follows headerText, so a new ratio needs a header entry, a cell in
			// every row and a formula note.
			String[] headerText = {"Year","Operating Ratio","Debt Ratio","Sales Ratio","Expense Ratio"};
			Table table = new Table(headerText.length);
			table.setWidth(100);
			table.setPadding(2);
			table.setAlignment(Table.ALIGN_CENTER);
			Font fSup = new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.BLACK);
			Chunk superScript = null;
			Phrase text = null;
			for (int i = 0; i < headerText.length; i++)
			{
				text = new Phrase(headerText[i], f10Bold);
				if (i > 0)
				{
					// The superscript is the column index, 1 to 4, raised by 7; column 0, Year,
					// gets none.
					superScript = new Chunk(String.valueOf(i),fSup);
					superScript.setTextRise(7);
				    text.add(superScript);
				}
				Cell cell = new Cell(text);
				cell.setHeader(true);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				// Header cells and year cells share a pale yellow fill, built inline each time.
				cell.setBackgroundColor(new Color(255, 250, 205));
				table.addCell(cell);
			}
			table.endHeaders();
			CheckupFinanceReportYear[] financeYears = FinanceReportDetailTable.generateReportTable(projectId, true);
			RatioTableYear[] rtableYears = RatioTable.generateRatioTable(financeYears);
			for (int i = 0; i < rtableYears.length; i++)
			{
				// The year cell uses the default font, unlike the f9 ratio values.
				Cell cell = new Cell(new Phrase(String.valueOf(rtableYears[i].getYear())));
				cell.setBackgroundColor(new Color(255, 250, 205));
			    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			    cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				table.addCell(cell);
				cell = new Cell();
				// The image comes first, then the value on a new line below it.
				cell.add(FinancialCheckupReport.getRatioImage(rtableYears[i].getOperatingRatioColor()));
			    cell.add(new Phrase("\n" + rtableYears[i].getOperatingRatio(),f9));					
			    cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			    table.addCell(cell);
				cell = new Cell();
				cell.add(FinancialCheckupReport.getRatioImage(rtableYears[i].getDebtRatioColor()));
			    cell.add(new Phrase("\n" + rtableYears[i].getDebtRatio(),f9));					
			    cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			    table.addCell(cell);
				cell = new Cell();
				cell.add(FinancialCheckupReport.getRatioImage(rtableYears[i].getSalesRatioColor()));
			    cell.add(new Phrase("\n" + rtableYears[i].getSalesRatio(),f9));					
			    cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			    table.addCell(cell);
				cell = new Cell();
				cell.add(FinancialCheckupReport.getRatioImage(rtableYears[i].getExpenseRatioColor()));
			    cell.add(new Phrase("\n" + rtableYears[i].getExpenseRatio(),f9));					
			    cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			    table.addCell(cell);
			}
			String[] formulaText = { 
					"1. Formula: OR = Operating Revenue / Operating Expense " +
					"Definition: The operating ratio demonstrates the relationship between operating revenues " +
					"and operating expenses. A high ratio indicates that the organization has operating efficiency by keeping expenses low relative to revenue.",
					"2. Formula: DR = Total Liabilities / Total Assets " +
					"Definition: The debt ratio measures the amount of debt being used by the organization. " +
					"A ratio of 0.6 means that 60% of operations have been financed with " +
					"debt and the remaining 40% has been financed by equity.",
					"3. Formula: SR = Sales / Total Revenue " +
                    "Definition: The sales ratio measures the percentage of total revenue that is made up of sales from operations. " +
					"A low ratio indicates that the organization is overly reliant on outside funding.",
					"4. Formula: ER = Operating Expense / Total Expense " +
                    "Definition: The expense ratio measures the amount of operating expenses compared to total " +
					"expenses. A high ratio indicates that most expenditures are for operations \u2013 " +
					"leaving the remaining balance for non-operating costs (such as debt service, " +
					"capital improvements,and the like). If the non-operating balance is small, " +
					"the utility is not likely to meet all its capital-related expenses, which could " +
					"cause the system to deteriorate more rapidly." 
			};
			// Each note spans all five columns, so it forms a full-width row under the data.
			for (int i = 0; i < formulaText.length; i++)
			{
				Paragraph para1 = new Paragraph(formulaText[i],f9Italic);
				para1.setLeading(4);
				Cell cell = new Cell(para1);
				cell.setColspan(headerText.length);
			    cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				table.addCell(cell);
			}
			para.add(table);
			chap.add(para);
		}
		catch (Exception e)
		{
			e.printStackTrace();		
			Navigation.showErrorPage(e);
		}
	}

	/**
	 * Adds the two-column glossary table, one row for each renderGlossaryDetail call, in the order
	 * they are listed. An exception is printed and shown through the error page, and the table is
	 * not added.
	 */
	private static void renderGlossary(Chapter chap)
	{
		try {
			Table table = new Table(2);
			table.setWidth(100);
			table.setPadding(2);
			table.setAlignment(Table.ALIGN_CENTER);
			Cell cell = new Cell(new Phrase("Term", f10Bold));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(new Color(255, 250, 205));
			table.addCell(cell);
			cell = new Cell(new Phrase("Definition", f10Bold));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(new Color(255, 250, 205));
			table.addCell(cell);
			table.endHeaders();
			renderGlossaryDetail("Annual Debt Payment", "The dollar amount that must be paid each year toward retiring existing debt.", table);
			renderGlossaryDetail("Annual Operating Expenses", "Total annual cost of operating and maintaining the water or wastewater utility service. This does not include savings or future draws from capital savings accounts.", table);
			renderGlossaryDetail("Asset", "A component of a facility with an independent physical and functional identity and age (e.g. pump, motor, sedimentation tank, main).", table);
			renderGlossaryDetail("Asset Category", "Where the asset best fits within your system (e.g., source water, distribution or collection), for organizational purposes.", table);
			renderGlossaryDetail("Asset Inventory", "A list of assets with details about each one (installation date, original cost, condition, and such). Also known as an asset register.", table);
			renderGlossaryDetail("Asset Management", "A process for maintaining a desired level of customer service at the best appropriate cost.", table);
			renderGlossaryDetail("Asset Name", "The name of the technology or equipment that is used for your system to properly function (for example, \u201c5th Street Pumping Station\u201d). See also, Asset.", table);
			renderGlossaryDetail("Asset Status", "This is how your utilities view an asset. Assets can be active (most assets), not in use or a future investment. You would designate an asset a \"future investment\" if you would like it added to your capital improvement plan.", table);
			renderGlossaryDetail("Asset Type", "The asset\u2019s functional purpose for a specific asset category (for example, intake structure, pumping station, transmission main, storage tank, and the like). ", table);
			renderGlossaryDetail("Associated Asset", "Assets that are directly related to a primary asset\u2019s function.", table);
			renderGlossaryDetail("Associated Location", "A location that complements an associated asset.", table);
			renderGlossaryDetail("Capital Improvement (Expense)", "Funds required for the future purchase, repair or alteration to or for an asset, structure, or major pieces of equipment.", table);
			renderGlossaryDetail("Capital Improvement Program (CIP) Plan", "A plan that projects and assesses which projects (including asset improvements, repairs, replacements, and such) need to be completed in the future.", table);
			renderGlossaryDetail("Capital Reserve Contribution", "Funds set aside to fund capital improvements (i.e. future purchase, repair or alteration to or for an asset, structure, or major pieces of equipment).", table);
			renderGlossaryDetail("Cash on Hand", "The amount of cash that is available to the system within a 24 hour period.", table);
			renderGlossaryDetail("Condition", "The current condition, in your opinion, of an asset according to its age and physical functionality (ranging from poor to excellent).", table);
			renderGlossaryDetail("Consequence of Failure", "The real or hypothetical results associated with the failure of an asset.", table);
			renderGlossaryDetail("Debt Payment", "The dollar amount that must be paid each year toward paying down or retiring existing debt.", table);
			renderGlossaryDetail("Debt Ratio", "Debt Ratio =Total Liabilities / Total Assets \nThe debt ratio measures the amount of debt being used by the organization. A ratio of 0.6 means that 60% of operations have been financed with debt and the remaining 40% has been financed by equity.", table);
			renderGlossaryDetail("Emergency Reserve Contribution", "Funds set aside for unexpected repairs and replacements. CUPSS recommends that utilities work toward an emergency reserve balance of 25% of its annual operating expenses.", table);
			renderGlossaryDetail("Expected Useful Life", "The average amount of time, in years, that a system or component is estimated to function when installed new.", table);
			renderGlossaryDetail("Expense", "Money spent by the utility to continue its ongoing operations.", table);
			renderGlossaryDetail("Expense Ratio","Expense Ratio = Operating Expense / Total Expense \nThe expense ratio measures the amount of operating expenses compared to total expenses. A high ratio indicates that most expenditures are for operations\u2014leaving the remaining balance for non-operating costs (such as debt service, capital improvements, and such). If the non-operating balance is small, the utility is not likely to meet all its capital-related expenses, which might cause the system to deteriorate more rapidly.", table);
			renderGlossaryDetail("Financial Assets", "Intangible assets such as cash and bank balances.", table);
			renderGlossaryDetail("Growth", "The amount, as a percent, a community\u2019s demand for water or wastewater treatment has increased or decreased. This value will be used to adjust future revenues and expenses.", table);
			renderGlossaryDetail("Inflation", "The anticipated rate of increase in the price level of goods and services.", table);
			renderGlossaryDetail("Interest Rate", "A rate that is charged or paid for the use of money.  Note:  Do not include a percentage sign.  ", table);
			renderGlossaryDetail("Level of Service", "The characteristics of system performance such as how much, of what nature, and how frequently, with regard to the system\u2019s service.", table);
			renderGlossaryDetail("Liabilities", "The financial obligations for which the utility is responsible.", table);
			renderGlossaryDetail("Maintained According to Factory Recommendation", "The frequency of routine maintenance as recommended by the manufacturer.", table);
			renderGlossaryDetail("Operating Expenses", "Total annual cost of operating and maintaining the water or wastewater utility service. This does not include savings or future funds withdrawal from capital savings accounts. Operating expenses include maintenance, equipment, salaries, wages, benefits, supplies, chemicals, contracts, utilities, monitoring, testing, emergency, rent, mortgage, insurance, services, training costs, billing costs, fees, and security costs.", table);
			renderGlossaryDetail("Operating Ratio", "Operating Ratio = Operating Revenue / Operating Expense \nThe operating ratio demonstrates the relationship between operating revenues and operating expenses. A high ratio indicates that the organization has operating efficiency by keeping expenses low relative to revenue.", table);
			renderGlossaryDetail("Original Cost", "The amount paid for the initial purchase of an asset.", table);
			renderGlossaryDetail("Probability of Failure", "The chance an asset will fail based on the percent of effective life consumed and redundancy. ", table);
			renderGlossaryDetail("Redundancy", "Spare assets that have the ability to do the same job, if a failure of the primary asset were to occur.", table);
			renderGlossaryDetail("Replacement Cost", "How much will it cost to replace the asset, if required today?", table);
			renderGlossaryDetail("Revenue", "Funds earned by the system through the sale of water or by other means.", table);
			renderGlossaryDetail("Revenue Surplus/Deficit", "The difference between the total cost of doing business and the funds received from fees, loans and grants, and interest earned from any accounts. If the result is zero or greater, the utility is taking in enough money to fully recover its costs and have a surplus. If the result is less than zero, the utility will not cover all costs and therefore will have a deficit.", table);
			renderGlossaryDetail("Risk", "The potential for realization of unwanted adverse consequences or events.", table);
			renderGlossaryDetail("Routine Maintenance Cost", "How much does it cost for a single routine maintenance activity to be performed on the asset?", table);
			renderGlossaryDetail("Sales Ratio","Sales Ratio = Sales / Total Revenue \nThe sales ratio measures the percentage of total revenue that is made up of sales from operations. A low ratio indicates that the organization is overly reliant on outside funding.", table);
			renderGlossaryDetail("Savings Withdrawal", "A fixed amount of money removed from the savings account of the utility to help pay for capital improvement items or other planned or unplanned maintenance.", table);
			renderGlossaryDetail("Total Annual Cost of Doing Business", "The total annual operating expenses plus the required total annual reserve contributions to reserve funds.", table);
			Paragraph para = new Paragraph();
			para.add(table);
			chap.add(para);
		}
		catch (Exception e)
		{
			e.printStackTrace();		
			Navigation.showErrorPage(e);
		}
	}
	
	/**
	 * Adds one term and its definition as two left-aligned cells, which fill exactly one row of
	 * the two-column glossary table. A failure is printed and shown on the error page, and the
	 * remaining terms are still added.
	 */
	private static void renderGlossaryDetail(String term, String Definition, Table table)
	{
		try
		{
			Cell cell = new Cell(new Phrase(term, f9));
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
			cell = new Cell(new Phrase(Definition, f9));
			cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
			table.addCell(cell);
		}
		catch (Exception e)
		{
			e.printStackTrace();		
			Navigation.showErrorPage(e);
		}
	}

	/**
	 * Adds the Appendix C tables for one project: one expense table per budget year under an
	 * Expenses heading, then one revenue table per year under a Revenue heading. Each year table
	 * has five columns: a caption row, a header, one row per budget type, and a gray total row
	 * summing budgeted and actual amounts. Each year is queried twice, once for each budget type.
	 */
	private static void renderFinancialHistoryTable(Chapter chap, long projectId, int num)
	{
		try
		{
		    // The project's budget years drive both loops. With none, both headings are added
		    // without tables.
		    LookupItem[] fYears = LookupDAO.getBudgetYearByProject(projectId);
			String projectName = SetupDAO.getProject(projectId).getProjectName();
			FinanceRepInfTable fRev[] = null;
			FinanceRepInfTable fExp[] = null;
			Paragraph para = new Paragraph("Expenses for " + projectName,RtfParagraphStyle.STYLE_HEADING_3);
			// All the yearly tables go into the same heading paragraph, which is added to the
			// chapter after the loop.
			for (int i = 0; i < fYears.length; i++)
			{
				fExp = FinancesDAO.selectInflationTableData(fYears[i].getId(), projectId, FinancesHome.LL_ID_BUDGET_TYPE_EXPENSE);
				Table table = new Table(5);
				table.setWidth(100);
				table.setPadding(2);
				table.setBorderWidth(1);
				// The caption row spans all five columns and has no border.
				Cell cell = new Cell(new Phrase("Year:" + fYears[i].getCode(), f10Bold));
				cell.setColspan(5);
				cell.setBorderWidth(0);
				table.addCell(cell);
				cell = new Cell(new Phrase("Type of Expense",fwhite));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				cell.setBackgroundColor(grayBlue);
		        cell.setColspan(2);
				table.addCell(cell);
				cell = new Cell(new Phrase("Budgeted",fwhite));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				cell = new Cell(new Phrase("Actual",fwhite));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				cell = new Cell(new Phrase("Inflation",fwhite));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				double totalExpBudgetCost = 0.0;
				double totalExpActualCost = 0.0;
				for (int j = 0; j < fExp.length; j++) {
					cell = new Cell(new Phrase(fExp[j].getBudgetTypeDesc(),f10Bold));
			        cell.setColspan(2);
					cell.setBorderColor(darkGray);
					table.addCell(cell);
					// Totals add the raw doubles, and each cell formats its own value through
					// Util, so a total is not built from the formatted text.
					totalExpBudgetCost = totalExpBudgetCost + fExp[j].getBudgetCost();
					cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fExp[j].getBudgetCost())),f9));
					cell.setBorderColor(darkGray);
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					table.addCell(cell);
					totalExpActualCost = totalExpActualCost + fExp[j].getActualCost();
                    cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fExp[j].getActualCost())),f9));
					cell.setBorderColor(darkGray);
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					table.addCell(cell);
					cell = new Cell(new Phrase(Util.getInflationFormatForReport(String.valueOf(fExp[j].getInfValue())),f9));
					cell.setBorderColor(darkGray);
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					table.addCell(cell);
				}
				cell = new Cell(new Phrase("Total Expense",f10Bold));
		        cell.setColspan(2);
				cell.setBorderColor(darkGray);
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				table.addCell(cell);
				cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalExpBudgetCost)),f9));
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				table.addCell(cell);
				cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalExpActualCost)),f9));
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				table.addCell(cell);
				// The total row shows no inflation; the cell holds a single space.
				cell = new Cell(new Phrase(" ",f9));
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				table.addCell(cell);
    		    para.add(table);
			}
			chap.add(para);
			para = new Paragraph("Revenue for " + projectName,RtfParagraphStyle.STYLE_HEADING_3);
			for (int i = 0; i < fYears.length; i++)
			{
				// The revenue pass repeats the expense pass with the revenue budget type.
				fRev = FinancesDAO.selectInflationTableData(fYears[i].getId(), projectId, FinancesHome.LL_ID_BUDGET_TYPE_REVENUE);
				Table table = new Table(5);
				table.setWidth(100);
				table.setPadding(2);
				table.setBorderWidth(1);
				Cell cell = new Cell(new Phrase("Year: " + fYears[i].getCode(), f10Bold));
				cell.setColspan(5);
				cell.setBorderWidth(0);
				table.addCell(cell);
				cell = new Cell(new Phrase("Type of Revenue",fwhite));
		        cell.setColspan(2);
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				cell = new Cell(new Phrase("Budgeted",fwhite));
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				cell = new Cell(new Phrase("Actual",fwhite));
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				cell = new Cell(new Phrase("Inflation",fwhite));
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBackgroundColor(grayBlue);
				table.addCell(cell);
				double totalRevBudgetCost = 0.0;
				double totalRevActualCost = 0.0;
				for (int j = 0; j < fRev.length; j++) {
					cell = new Cell(new Phrase(fRev[j].getBudgetTypeDesc(),f10Bold));
			        cell.setColspan(2);
					cell.setBorderColor(darkGray);
					table.addCell(cell);
		        	totalRevBudgetCost = totalRevBudgetCost + fRev[j].getBudgetCost();
					cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fRev[j].getBudgetCost())),f9));
					cell.setBorderColor(darkGray);
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					table.addCell(cell);
		        	totalRevActualCost = totalRevActualCost + fRev[j].getActualCost();
					cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fRev[j].getActualCost())),f9));
					cell.setBorderColor(darkGray);
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					table.addCell(cell);
					cell = new Cell(new Phrase(Util.getInflationFormatForReport(String.valueOf(fRev[j].getInfValue())),f9));
					cell.setBorderColor(darkGray);
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					table.addCell(cell);
				}
				cell = new Cell(new Phrase("Total Revenue",f10Bold));
		        cell.setColspan(2);
				cell.setBorderColor(darkGray);
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				table.addCell(cell);
				cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalRevBudgetCost)),f9));
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				table.addCell(cell);
				cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalRevActualCost)),f9));
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				table.addCell(cell);
				cell = new Cell(new Phrase(" ",f9));
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				cell.setBorderColor(darkGray);
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				table.addCell(cell);
				para.add(table);
			}
			chap.add(para);
		}
		catch (Exception e)
		{
			e.printStackTrace();		
			Navigation.showErrorPage(e);
		}
	}
	
	/**
	 * Adds the capital improvement table for one project, built from
	 * getCapitalImprovementProjectsByYear followed by getRehabReplaceCIPByYear. Costs use the JVM
	 * default locale's currency format with no decimals, unlike the Locale.US formats of the
	 * expenditure table. With no projects, the table gets one row of five blank cells.
	 */
	private static void renderCIPTable(Chapter chap, long projectId, int num)
	{
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		nf.setMaximumFractionDigits(0);
 		try
		{
 			String projectName = SetupDAO.getProject(projectId).getProjectName();
			List<CapitalImprovementProject> projects1 = InventoryDAO.getCapitalImprovementProjectsByYear(projectId);
			List<CapitalImprovementProject> projects2 = InventoryDAO.getRehabReplaceCIPByYear(projectId);
            // addAll extends the list returned by the first query, and the merged list drives the
            // rows.
            projects1.addAll(projects2);
		   Paragraph para = new Paragraph("Table 7-" + num + ". " + projectName + " Capital Improvement Projects \n",RtfParagraphStyle.STYLE_HEADING_3);
	        Table table = new Table(5);
			table.setWidth(100);
			table.setPadding(2);
			Cell cell = new Cell(new Phrase("Capital Improvement Project",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Total Cost",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Annual Savings",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Type of Capital Improvement Project",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			cell = new Cell(new Phrase("Year to Conduct",fwhite));
			cell.setHeader(true);
			cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
			cell.setBackgroundColor(grayBlue);
			cell.setBorderColor(darkGray);
			table.addCell(cell);
			table.endHeaders();
			// Each project fills one row of five cells. getYearConducted is printed as returned.
			if (projects1.size() != 0) {
				for (CapitalImprovementProject project : projects1)
				{
					cell = new Cell(new Phrase(project.getCapitialImprovemntProject(),f9));
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					cell.setBorderColor(darkGray);
					table.addCell(cell);
					cell = new Cell(new Phrase(nf.format(project.getTotalCost()).toString(),f9));
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					cell.setBorderColor(darkGray);
					table.addCell(cell);
					cell = new Cell(new Phrase(nf.format(project.getAnnualSavings()).toString(),f9));
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					cell.setBorderColor(darkGray);
					table.addCell(cell);
					cell = new Cell(new Phrase(project.getCapitalImprovementProjectType(),f9));
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					cell.setBorderColor(darkGray);
					table.addCell(cell);
					cell = new Cell(new Phrase(project.getYearConducted(),f9));
					cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
					cell.setBorderColor(darkGray);
					table.addCell(cell);
				}
			}
			else {
				cell = new Cell(new Phrase("",f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase("",f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase("",f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase("",f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase("",f9));
				cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				cell.setBorderColor(darkGray);
				table.addCell(cell);
			}
			para.add(table);
			chap.add(para);
		}
		catch (DocumentException de)
		{
            System.err.println(de.getMessage());
		}
	}

}
