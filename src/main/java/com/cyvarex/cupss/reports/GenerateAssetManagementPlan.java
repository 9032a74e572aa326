/*
 * Builds an RTF asset management plan for the plan whose id is in the navigation session, covering
 * one project or two when the plan names a second project, and then opens the file with the
 * desktop's default viewer. generateReport deletes earlier report files, opens an RtfWriter2 on a
 * fixed or timestamped name, loads the 13 user-written outline texts, and lays out a title page, a
 * table of contents, numbered sections and appendices. Each private render method fetches its own
 * rows from a DAO or report helper, builds an iText Table and appends it inside a Paragraph to the
 * Chapter it is given, so the call order sets the document order. Static fonts, colors and
 * ratio-icon URLs are shared by all methods.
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
import com.lowagie.text.rtf.field.RtfTableOfContents;
import com.lowagie.text.rtf.graphic.RtfShape;
import com.lowagie.text.rtf.graphic.RtfShapePosition;
import com.lowagie.text.rtf.graphic.RtfShapeProperty;
import com.lowagie.text.rtf.style.RtfParagraphStyle;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;
import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.FinancesDAO;
import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpAction;
import com.cyvarex.cupss.dto.AmpLos;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.RatioTableYear;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.jambi.ui.checkup.FinanceReportDetailTable;
import com.cyvarex.cupss.jambi.ui.checkup.RatioTable;
import com.cyvarex.cupss.jambi.ui.finances.FinancesHome;
import com.cyvarex.cupss.jambi.ui.inventory.InventorySchematic;
import com.cyvarex.cupss.util.Util;

import java.awt.Color;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Generates the Asset Management Plan report
 */
public class GenerateAssetManagementPlan {
	
    /**
     * Fonts and colors below are static, so every render method and every run shares the same
     * objects; fwhite is the text font for the black header cells.
     */
    private static Font fwhite = new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.WHITE);
    private static Font f14 = new Font(Font.TIMES_ROMAN, 14, Font.BOLD, Color.BLACK);
    private static Font f10 = new Font(Font.TIMES_ROMAN, 10, Font.NORMAL, Color.BLACK);
    private static Font f10Bold = new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.BLACK);
    private static Font f10Italic = new Font(Font.TIMES_ROMAN, 10, Font.ITALIC, Color.BLACK);
    /**
     * Created with only the underline style; generateReport calls setStyle(Font.BOLD) on this same
     * static object before its first use, and because the object is shared, that change stays in
     * effect for later runs in the same JVM.
     */
    private static Font f10BoldUnderline = new Font(Font.TIMES_ROMAN, 10, Font.UNDERLINE, Color.BLACK);
    private static Color grayBlue = new Color(80, 114, 154);
    private static Color darkGray = new Color(128, 128, 128);
    /**
     * Traffic-light icons for the financial ratio cells, resolved once from the classpath when the
     * class loads; getRatioImage picks one by color name.
     */
    private static URL IMAGE_PATH_GREEN = GenerateAssetManagementPlan.class.getResource("/img/greensm_1.png");
    private static URL IMAGE_PATH_YELLOW = GenerateAssetManagementPlan.class.getResource("/img/yellowsm_1.png");
    private static URL IMAGE_PATH_RED = GenerateAssetManagementPlan.class.getResource("/img/redsm_1.png");

	/**
	 * Runs the whole report in one pass: the order of the chap.add and document.add calls below is
	 * the order of content in the file. DocumentException and IOException are printed and
	 * swallowed. Any other exception leaves the method once the finally block has closed the
	 * document and tried to open the file.
	 */
	public static void generateReport() {
    	
		// Create a new Document
		Document document = new Document(PageSize.LETTER);
    	// Stays null until one of the two output streams below is opened; style registration after
    	// document.open reads its settings.
    	RtfWriter2 rtfWriter2 = null;
    	
    	// The finally block also uses this name to open the report, so it must be updated whenever
    	// the timestamped fallback name is chosen.
    	String filename = "AssetManagementPlan.rtf";

    	// Outline sections
    	String[] text = new String[13];

		// Top and bottom borders for the title cell
		RtfBorderGroup rbgTopBottomBorders = new RtfBorderGroup();		
		// Border group for the single title cell: only the top and bottom edges get a light gray
		// line, so the plan title sits between two rules.
		rbgTopBottomBorders.addBorder(Rectangle.TOP,24,15,Color.LIGHT_GRAY);
		rbgTopBottomBorders.addBorder(Rectangle.BOTTOM,24,15,Color.LIGHT_GRAY);
		
		// Everything from cleanup to the last document.add is inside this try, so the finally
		// block closes and opens the report even when a step fails.
		try
		{
        	
        	//First clean up old output
            File folder = new File(System.getProperty("user.dir") + "/output/reports");
            // listFiles returns null when the reports folder does not exist, so the loop needs
            // output/reports to be present under the working directory.
            File[] files = folder.listFiles();
            for (int i=0;i<files.length;i++)
            {
            	// Matches any name containing the text, so the fixed-name report and earlier
            	// timestamped copies are both removed. A file that cannot be deleted, such as one
            	// still open in a viewer, stays in place and the loop continues.
            	if (files[i].getName().indexOf("AssetManagementPlan") >= 0)
            	{
            		files[i].delete();
            	}
            }
    
            // Tries the fixed name first; getInstance binds the writer to the document, so every
            // later document.add is written through this stream.
            try {
            	// Create a Writer that listen to the document 
                rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(System.getProperty("user.dir") + "/output/reports/" + filename));
          
            }
            
            //If not able to write over AssetManagementPlan, we must append it with a timestamp
            catch (Exception e) { 
       		 // The suffix is 14 digits: year, month, day, hour, minute, second. Two fallbacks
       		 // within the same second would therefore produce the same name.
       		 SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
       		 String dtSuffix = sdf.format(new Date());
       		 
            	// The stream name and filename are set together so that the finally block opens
            	// the file that was actually written.
            	rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(System.getProperty("user.dir") + "/output/reports/AssetManagementPlan" + dtSuffix +".rtf"));
                filename = "AssetManagementPlan" + dtSuffix +".rtf";
            } 
				
            // AMP_ID and PERSON_ID must be in the session before this runs; the plan supplies the
            // primary project id and, optionally, a second one.
            Long ampId    		= (Long)Navigation.session.get("AMP_ID");
            Amp amp             = PlanDAO.getAmp(ampId);
			Long projectId1 	= amp.getProjectId();
			Long projectId2 	= amp.getSecProjectId();
			String projectName1 = SetupDAO.getProject(projectId1).getProjectName();
			String projectLoc1  = CheckupDAO.getProjectLocation(projectId1);
			// These stay empty when the plan has no second project; each second-project block
			// below is guarded by the same projectId2 != null test.
			String projectName2 = "";
			String projectLoc2  = "";
			String projectNames = projectName1;
			
			if (projectId2 != null)
			{
				 projectName2 = SetupDAO.getProject(projectId2).getProjectName();
				 projectLoc2  = CheckupDAO.getProjectLocation(projectId2);
				 // For example, projects named A and B give the title "A & B Asset Management
				 // Plan".
				 projectNames = projectName1 + " & " + projectName2;
			}
		
			Long userId = (Long) Navigation.session.get("PERSON_ID");
			// The role and the person's first name are later upper-cased without null checks, so
			// both must be non-null.
			String role = CheckupDAO.getPersonRole(userId);
			Person person = SetupDAO.getPerson(userId);
			
            // Outline numbers are 1-based in the DAO call and 0-based in the array, so outline 1
            // lands in text[0] and outline 13 in text[12].
            for (int i = 0;i < 13;i++)
            {
             
                text[i] = PlanDAO.getAmpOutlineUser(ampId, i+1);
            }
	        
            //Open it
            document.open();
            // Margins of 70 points on each side, just under one inch; the document must already be
            // open before content is added below.
            document.setMargins(70f, 70f, 70f, 70f);
                      
            
            // Create TOC structure (default has 3 levels, but we can customize here)
            RtfParagraphStyle heading1 = new RtfParagraphStyle("toc 1", "Times New Roman", 11, Font.BOLD, Color.BLACK);
            heading1.setSpacingAfter(7);
            RtfParagraphStyle heading2 = new RtfParagraphStyle("toc 2", "Times New Roman", 10, Font.NORMAL, Color.BLACK);
            heading2.setSpacingAfter(7);
            heading2.setIndentLeft(10);
            RtfParagraphStyle heading3 = new RtfParagraphStyle("toc 3", "Times New Roman", 10, Font.NORMAL, grayBlue);
            heading3.setSpacingAfter(7);
            heading3.setIndentLeft(10);
            rtfWriter2.getDocumentSettings().registerParagraphStyle(heading1);
            rtfWriter2.getDocumentSettings().registerParagraphStyle(heading2);
            rtfWriter2.getDocumentSettings().registerParagraphStyle(heading3);
            rtfWriter2.getDocumentSettings().isAlwaysGenerateSoftLinebreaks();
            
            //Create Chapters (this starts numbering for you)
            Chapter chap  = new Chapter(1);           
            Paragraph para = new Paragraph();
            
            //Now let's make some sections
            Table table = new Table(1);
		    table.setWidth(100.0f);
		    table.setPadding(10f);
            // Joined project names plus a fixed suffix, in the 14-point bold font and centered in
            // the cell.
            RtfCell rtfCell = new RtfCell(new Phrase(projectNames + " Asset Management Plan",f14));
            rtfCell.setBorders(rbgTopBottomBorders);
            rtfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(rtfCell);
            para.add(table);
            para.add(Chunk.NEWLINE);
            chap.add(para);
       
       
            // Adds bold to the shared font before its first use on the "Prepared for", "Prepared
            // by" and "Prepared using" labels.
            f10BoldUnderline.setStyle(Font.BOLD);
            
            para = new Paragraph("Prepared for:\n",f10BoldUnderline);
            para.setAlignment(Element.ALIGN_CENTER);
            chap.add(para);
            
            // The location is read as at least three colon-separated parts: part 0 on one line,
            // then parts 1 and 2 joined by a comma. For example "X:Y:Z" prints X, then "Y, Z", all
            // upper-cased. Fewer than three parts throws ArrayIndexOutOfBoundsException, which
            // neither catch below handles.
            String[] ploc = projectLoc1.split(":");
            para = new Paragraph(ploc[0].toUpperCase()+"\n"+ploc[1].toUpperCase()+", "+ploc[2].toUpperCase());
            para.setAlignment(Element.ALIGN_CENTER);
           	chap.add(para);
            
            if (projectId2 != null)
			{
            	 
            	// The second location follows the same three-part layout, preceded by a line
            	// holding only an ampersand so that the two addresses read as a pair.
            	String[] ploc2 = projectLoc2.split(":");
            	para = new Paragraph("&"+"\n"+ploc2[0].toUpperCase()+"\n"+ploc2[1].toUpperCase()+", "+ploc2[2].toUpperCase());
            	para.setAlignment(Element.ALIGN_CENTER);
               	chap.add(para);       	   
			}
            
            para = new Paragraph("\n\nPrepared by:\n",f10BoldUnderline);
            para.setAlignment(Element.ALIGN_CENTER);
            
            chap.add(para);
                      
            // Middle and last names are optional and add a leading space only when present; the
            // first name and role are required. The trailing blank lines leave space before the
            // next label.
            para = new Paragraph(
            		person.getFirstName().toUpperCase()
            		+ ((person.getMiddleName() == null) ? "" : " " + person.getMiddleName().toUpperCase()) 
            		+ ((person.getLastName() == null) ? "" : " " + person.getLastName().toUpperCase()) + " " +"\n"+role.toUpperCase()+" \n\n");
            
            para.setAlignment(Element.ALIGN_CENTER);
            
            chap.add(para);           
           
            // The logo is added into this same centered paragraph, so it appears directly under
            // the "Prepared using" label.
            para = new Paragraph("Prepared using:\n\n",f10BoldUnderline);
            
            para.setAlignment(Element.ALIGN_CENTER);
            
            //Insert an image here
            URL url = GenerateAssetManagementPlan.class.getResource("/img/cupss.png");
			Image image = Image.getInstance(url);
			image.setAlignment(Image.ALIGN_CENTER);            
			// Scales the logo to 70 percent of its natural size.
			image.scalePercent(70f);
            para.add(image);
            	       
            chap.add(para);
            
            // Ends the title page, so the table of contents starts on a new page.
            chap.add(Chunk.NEXTPAGE);
                            
                    
            
            // Now build the table of contents
            Paragraph toc = new Paragraph("Table Of Contents \n ",new Font(Font.TIMES_ROMAN, 16, Font.BOLD, grayBlue));
            chap.add(toc);
            
 
            
            // A shape outlined and filled in grayBlue, placed under the contents heading by the
            // position values given.
            RtfShape line = new RtfShape(2, new RtfShapePosition(1800, 1400, 10000, 1830));
			line.setProperty(new RtfShapeProperty("lineColor", grayBlue));		
			line.setProperty(new RtfShapeProperty("fillColor", grayBlue));
			
			chap.add(line);
            
            
            para = new Paragraph();
            // The writer emits a field rather than a computed list, so the entries appear only
            // after the reader updates the field; this text is shown until then and tells them
            // how.
            para.add(new RtfTableOfContents("Right-click this sentence and select \"Update Field\" to see the table of contents."));
            chap.add(para);
           
            
            
            // The introduction starts on a new page after the contents.
            chap.add(Chunk.NEXTPAGE);
            
            // Section 1
            table = new Table(1);
            table.setWidth(100.0f);
            Cell cell = new Cell();             
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            // Section and subsection numbers are written into the heading text and captions, not
            // generated, so moving a section means editing these strings and the matching table
            // captions.
            cell.add(new Paragraph("1 Introduction ",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell);
            para = new Paragraph();
            para.add(table);
            // Carriage returns become spaces, so a CRLF pair in the stored text leaves a space
            // before a newline and not a stray control character. replace throws if the outline
            // text is null.
            text[0] = text[0].replace('\r',' ');
            para.add(new Paragraph("\n" + text[0] + "\n",f10));
            
            chap.add(para);                       
      

            // Section 2
            table = new Table(1);
            table.setWidth(100.0f);
            cell = new Cell();
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            cell.add(new Paragraph("2 Utility Overview",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell);    
            para = new Paragraph();
            para.add(table);
            text[1] = text[1].replace('\r',' ');
            para.add(new Paragraph("\n" + text[1] + "\n",f10));
            chap.add(para);

                       
           
            //Add Chapter section to doc, then create Second section for schematic
            document.add(chap);
            document.setPageSize(PageSize.LETTER.rotate());
            
            // Schematic chapter
            chap = new Chapter(2);  
            // Figure 1.1 is always the primary project's schematic; a second project's schematic
            // becomes figure 1.2 below.
            para = new Paragraph("Figure 1.1. " + projectName1 + " Utility Schematic\n",RtfParagraphStyle.STYLE_HEADING_3);
            chap.add(para);
            
            // Two blank lines separate the caption from the picture.
            chap.add(Chunk.NEWLINE);
            chap.add(Chunk.NEWLINE);
            
            //Regenerate schematic
			InventorySchematic.updateSchematic(projectId1);
			
	        //Insert an image here
            para = new Paragraph();           
			// This path is relative to the process working directory, while the report paths above
			// prepend user.dir explicitly.
			image = Image.getInstance("output/images/schematic"+projectId1+".png");
			para.add(image);
            
            if (projectId2 != null) {
            	// A page break inside the paragraph, so the second figure starts on its own
            	// landscape page.
            	para.add(new Paragraph(Chunk.NEXTPAGE));
                para.add(new Paragraph("Figure 1.2. " + projectName2 + " Utility Schematic\n",RtfParagraphStyle.STYLE_HEADING_3));
                para.add(Chunk.NEWLINE);
                para.add(Chunk.NEWLINE);
                            
	            //Regenerate schematic
				InventorySchematic.updateSchematic(projectId2);
	
		        //Insert an image here           
				image = Image.getInstance("output/images/schematic"+projectId2+".png");
				image.setBorder(15);
	            para.add(image);	            
			}
            
			
			chap.add(para);  
			
            // Restores portrait letter after the schematic chapter is added, so chapter 3 and the
            // appendices are portrait.
            document.add(chap);
            document.setPageSize(PageSize.LETTER);	
            
            
			// Chapter 3
            chap = new Chapter(3);
            para = new Paragraph("2.1 Asset Management Team",RtfParagraphStyle.STYLE_HEADING_2);              
            chap.add(para);           
            text[2] = text[2].replace('\r',' ');
            para = new Paragraph("\n" + text[2] + "\n",f10);
            chap.add(para);             
            
			//get Team, produce table
            renderTeamTable(chap, projectId1,1);
            
            if (projectId2 != null)
			{
				renderTeamTable(chap, projectId2,2);   	   
			}
            
			// Starts section 3 on a new page after the team tables.
			chap.add(Chunk.NEXTPAGE);
            
           
			// Section 3
            table = new Table(1);
            table.setWidth(100.0f);
            cell = new Cell();
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            cell.add(new Paragraph("3 Mission Statement ",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell);    
            para = new Paragraph();
            para.add(table);
            text[3] = text[3].replace('\r',' ');
            para.add(new Paragraph("\n" + text[3] + "\n",f10));
            chap.add(para);

                        
            // Section 4
            table = new Table(1);
            table.setWidth(100.0f);
            cell = new Cell();
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            cell.add(new Paragraph("4 Level of Service Agreement ",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell);
            para = new Paragraph();
            para.add(table);
            text[4] = text[4].replace('\r',' ');
            para.add(new Paragraph("\n" + text[4] + "\n",f10));
            chap.add(para);
            
            // The caption paragraph is built here and passed in. renderLOSTable appends the table
            // to it and adds both to the chapter, so this paragraph must not be added again here.
            para = new Paragraph("Table 4.1 Level of Service Goals \n",RtfParagraphStyle.STYLE_HEADING_3);         
            renderLOSTable(chap,para,ampId);         
           
              
            // Subsection headings use heading 2 directly, without the bordered table used for
            // top-level sections.
            para = new Paragraph("4.1 Utility Growth ",RtfParagraphStyle.STYLE_HEADING_2);              
            chap.add(para);           
            text[5] = text[5].replace('\r',' ');
            para = new Paragraph("\n" + text[5] + "\n",f10);
            chap.add(para);             
            
            
            
            // Section 5
            table = new Table(1);
            table.setWidth(100.0f);            
            cell = new Cell();
            cell.setBorder(Cell.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            cell.add(new Paragraph("5 Critical Assets ",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell);    
            para = new Paragraph();
            para.add(table);
            text[6] = text[6].replace('\r',' ');
            para.add(new Paragraph("\n" + text[6] + "\n",f10));
            chap.add(para);                   
           
           	// Critical asset tables become Table 5.1 and, for a second project, Table 5.2.
           	renderAssetTable(chap, projectId1, 1);
           	
            if (projectId2 != null)
			{
            	renderAssetTable(chap, projectId2, 2);   	   
			}  
            
            
            
            // Sections 6, 7, 8, 9 and 10 and each appendix are likewise preceded by a NEXTPAGE
            // chunk so that each one begins a new page.
            chap.add(Chunk.NEXTPAGE);                
            
            // Section 6
            table = new Table(1);
            table.setWidth(100.0f);
            cell = new Cell();
            cell.setBorder(Cell.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            cell.add(new Paragraph("6 Operation and Maintenance (O&M)",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell);
            para = new Paragraph();
            para.add(table);
            text[7] = text[7].replace('\r',' ');
            para.add(new Paragraph("\n" + text[7] + "\n",f10));
            chap.add(para);
            
            
            para = new Paragraph("6.1 Operation and Maintenance Strategy ",RtfParagraphStyle.STYLE_HEADING_2);              
            chap.add(para);           
            text[8] = text[8].replace('\r',' ');
            para = new Paragraph("\n" + text[8] + "\n",f10);
            
            chap.add(para);             
    
            
            chap.add(Chunk.NEXTPAGE);  
            
            
            // Section 7
            table = new Table(1);
            table.setWidth(100.0f);
            cell = new Cell();
            cell.setBorder(Cell.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            cell.add(new Paragraph("7 Capital Improvement Program (CIP)",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell); 
            para = new Paragraph();
            para.add(table);
            text[9] = text[9].replace('\r',' ');
            para.add(new Paragraph("\n" + text[9] + "\n",f10));
            chap.add(para);                 
            
            
            // CIP tables are numbered 7.1 and 7.2 in the same way.
            renderCIPTable(chap, projectId1, 1);
           	
            if (projectId2 != null)
			{
            	renderCIPTable(chap, projectId2, 2);			   
			}             
         
         
            chap.add(Chunk.NEXTPAGE);              
            
            // Section 8
            table = new Table(1);
            table.setWidth(100.0f);
            cell = new Cell();
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            cell.add(new Paragraph("8 Financial Management Strategy ",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell); 
            para = new Paragraph();
            para.add(table);
            text[10] = text[10].replace('\r',' ');
            para.add(new Paragraph("\n" + text[10] + "\n",f10));
            chap.add(para);            
         

            // Financial summaries become Tables 8.1 and 8.2.
            renderFinanceTable(chap,projectId1,1);
            
            if (projectId2 != null)
			{
				renderFinanceTable(chap,projectId2,2);  	   
			}
                      
            chap.add(Chunk.NEXTPAGE);              
            
            // Section 9
            table = new Table(1);
            table.setWidth(100.0f);
            cell = new Cell();
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            cell.add(new Paragraph("9 Action Plan",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell); 
            para = new Paragraph();
            para.add(table);
            text[11] = text[11].replace('\r',' ');
            para.add(new Paragraph("\n" + text[11] + "\n",f10));
            chap.add(para);            
            
            // Like the level of service caption, this caption is filled and added to the chapter
            // by renderActionTable.
            para = new Paragraph("Table 9.1 Action Items \n",RtfParagraphStyle.STYLE_HEADING_3);  
                   
            renderActionTable(chap, para, ampId);
            
  
            // Section 9.1
            para = new Paragraph("9.1 Review Schedule ",RtfParagraphStyle.STYLE_HEADING_2);              
            chap.add(para);           
            text[12] = text[12].replace('\r',' ');
            para = new Paragraph("\n" + text[12] + "\n",f10);
            chap.add(para);  
            
            chap.add(Chunk.NEXTPAGE);              
            
            // Appendices
            table = new Table(1);
            table.setWidth(100.0f);
            cell = new Cell();
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(grayBlue);
            cell.setBorderWidth(3);
            // The appendices heading has no outline text; only the appendix subsections and their
            // tables follow it.
            cell.add(new Paragraph("10 Appendices",RtfParagraphStyle.STYLE_HEADING_1));                       
            table.addCell(cell); 
            para = new Paragraph();
            para.add(table);
            chap.add(para);            
            
            //Appendix A
            para = new Paragraph("10.1 Appendix A. Financial History \n",RtfParagraphStyle.STYLE_HEADING_2);  
                   
            chap.add(para); 
                       
            
            // num is an offset here: with 0, the primary project's tables are 10.1 (expenses) and
            // 10.2 (revenue); with 2, a second project's tables are 10.3 and 10.4.
            renderAppendixATable(chap,projectId1,0); 
            
            if (projectId2 != null)
			{
            	renderAppendixATable(chap,projectId2,2);	   
			}
                   
            chap.add(Chunk.NEXTPAGE);   
            
            //Appendix B
            para = new Paragraph("10.2 Appendix B. Financial Ratios \n",RtfParagraphStyle.STYLE_HEADING_2);                
            chap.add(para);           
                        
            // Ratio tables are numbered directly by num, giving 10.5 and 10.6, which follow the
            // four Appendix A table numbers used when there are two projects.
            renderAppendixBRatiosTable(chap,projectId1,5);             
                        
            if (projectId2 != null)
			{
            	renderAppendixBRatiosTable(chap,projectId2,6);			   
			}
            
            chap.add(Chunk.NEXTPAGE);  
                 
            //Appendix C
            para = new Paragraph("10.3 Appendix C. Glossary of Terms \n",RtfParagraphStyle.STYLE_HEADING_2);                
            chap.add(para);           
                               
            // renderGlossary catches its own exceptions, so the final document.add below still
            // runs if the glossary fails.
            renderGlossary(chap);
            
          
            // Complete chapter and add to document
			document.add(chap);
		}
		catch(DocumentException de) 
		{
			// Errors are only printed; the finally block still closes the document and opens
			// whatever was written.
			System.err.println(de.getMessage());
		}
		catch(IOException ioe) 
		{
			System.err.println(ioe.getMessage());
		}
		finally
		{
			// Complete document
			document.close();			
			// Launch report viewer
            try {
				// Opens the report with the platform's default application for .rtf files; any
				// failure, including a desktop that is not supported, is only printed.
				Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/output/reports/" + filename));
			} 
            catch (Exception e) 
			{ 
				e.printStackTrace();
			}				
		}
    }
	
	/**
	 * Appends a four-column team table (name, title, organization, role) for one project,
	 * captioned Table 2.num with the project name. The project lookup runs outside the try, so an
	 * exception there reaches the caller; a DocumentException from the table is printed and
	 * nothing is added.
	 */
	private static void renderTeamTable(Chapter chap, long projectId, int num)
	{
		String projectName = SetupDAO.getProject(projectId).getProjectName();		
				
		try
		{
			Paragraph para = new Paragraph("Table 2." + num + ". " + projectName + " Asset Management Team \n",RtfParagraphStyle.STYLE_HEADING_3);	
			// get team for project list
			Person[] team1 = PlanDAO.getTeam(projectId);				
			Table table = new Table(4);
		    table.setWidth(100.0f);
		    table.setPadding(2);
		    // Header cells are white bold text on black. After the four header cells, endHeaders
		    // marks that first row as the table's header row.
		    Cell cell = new Cell(new Phrase("Name", fwhite)); 
	        cell.setHeader(true);         
	        cell.setWidth(5);
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Title", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Organization", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Role", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    table.endHeaders();
		    
			for(int i = 0; i < team1.length; ++i) {
				// First and last names are concatenated directly, so a null part appears as the
				// text "null"; the other three columns go through Util.replaceNull.
				cell = new Cell(new Phrase(team1[i].getFirstName() + " " + team1[i].getLastName(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(Util.replaceNull(team1[i].getTitle()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
			    table.addCell(cell);
			    cell = new Cell(new Phrase(Util.replaceNull(team1[i].getOrganization()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
			    table.addCell(cell);
			    cell = new Cell(new Phrase(Util.replaceNull(team1[i].getRole()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
			    table.addCell(cell);
			}
			
			para.add(table);
			chap.add(para);
		
		}catch(DocumentException de) {
			System.err.println(de.getMessage());
		}
	}
	
	/**
	 * Builds the two-column level of service table for the plan, with each goal's text next to its
	 * measurement under "Achieved". It appends the table to the caller's caption paragraph and
	 * then adds that paragraph to the chapter. Rows keep the DAO's order; with no goals, only the
	 * header row is written.
	 */
	private static void renderLOSTable(Chapter chap, Paragraph para, long ampId)
	{			
		try
		{			
			AmpLos[] ampLos = PlanDAO.getAmpLos(ampId);				
			Table table = new Table(2);
		    table.setWidth(100.0f);
		    table.setPadding(2);
		    Cell cell = new Cell(new Phrase("Level of Service Goals", fwhite)); 
	        cell.setHeader(true);         
	        cell.setWidth(5);
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Achieved", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    table.endHeaders();
		    
			for(int i = 0; i < ampLos.length; ++i) {
				cell = new Cell(new Phrase(ampLos[i].getGoalText(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(ampLos[i].getMeasurement(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
			    table.addCell(cell);			    
			}
			
			para.add(table);
			chap.add(para);
		
		}catch(DocumentException de) {
			System.err.println(de.getMessage());
		}
	}
	
	/**
	 * Lists one project's assets from InventoryDAO in a seven-column table captioned Table 5.num.
	 * The risk text is derived from the calculated consequence and probability of failure, while
	 * the CoF column shows the criticality value.
	 */
	private static void renderAssetTable(Chapter chap, long projectId, int num)
	{
		String projectName = SetupDAO.getProject(projectId).getProjectName();
		
		try
		{			
			// The second argument selects which asset list the DAO returns; renderCIPTable passes
			// "capital" for its list.
			AssetDetails[] ad = InventoryDAO.getAssetDetailsForProjectId(projectId,"mycupsstable");
			Paragraph para = new Paragraph("Table 5."+num + ". "  + projectName + " Critical Asset Inventory \n",RtfParagraphStyle.STYLE_HEADING_3);	
			Table table = new Table(7);
		    table.setWidth(100.0f);
		    table.setPadding(2);
		    Cell cell = new Cell(new Phrase("Asset", fwhite)); 
	        cell.setHeader(true);         
	        cell.setWidth(5);
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    		    
		    cell = new Cell(new Phrase("Asset Type", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		   
		    cell = new Cell(new Phrase("Condition", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("CoF", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Risk", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    // Spanning two columns makes the header row 5 + 2 = 7 cells wide, matching Table(7)
		    // above; each data row repeats the same layout.
		    cell = new Cell(new Phrase("Replacement Date", fwhite)); 
	        cell.setColspan(2);
		    cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    table.endHeaders();
		    
			for(int i = 0; i < ad.length; ++i) {		
				// Both default to "None". riskStr is always replaced below, but repldate keeps the
				// default when the asset has no replacement date.
				String repldate = "None";
				String riskStr = "None";
				
				if (ad[i].getRepldate() != null)
				{
					// The date is printed with its own toString form, not with a report date
					// format.
					repldate = ad[i].getRepldate().toString();
				}
			
		   		ad[i].getRisk();

		   		// Risk text is computed from the two calculated factors, not read from the asset's
		   		// stored risk value.
		   		riskStr = Asset.getRiskTextByCOFAndPOF(ad[i].getRiskCalcCOF(), ad[i].getRiskCalcPOF());
		   		
				cell = new Cell(new Phrase(ad[i].getAsset(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);				
				
				cell = new Cell(new Phrase(ad[i].getAssetType(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);				
				
				cell = new Cell(new Phrase(ad[i].getCondition(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);
				
				cell = new Cell(new Phrase(ad[i].getCriticality(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);
				
				cell = new Cell(new Phrase(riskStr,f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);
				
				cell = new Cell(new Phrase(repldate,f10));
				cell.setColspan(2);
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);				
			}
		
			para.add(table);
			chap.add(para);
	
		}catch(DocumentException de) {
			System.err.println(de.getMessage());
		}
	}
	
	
	/**
	 * Spreads each capital asset's replacement cost evenly over the years from this year to its
	 * replacement year, across eleven year columns starting at the current year. The table has 14
	 * columns: a three-column asset name plus one column per year.
	 */
	private static void renderCIPTable(Chapter chap, long projectId, int num)
	{
		try
		{
			AssetDetails[] cipAssets = InventoryDAO.getAssetDetailsForProjectId(projectId,"capital");		
			String projectName = SetupDAO.getProject(projectId).getProjectName();
			// Read once for the current year; the same Calendar is then reused for each asset's
			// replacement date, so currentYear must be taken before the loop.
			Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
			
		
			Paragraph para = new Paragraph("Table 7." + num + ". "  +projectName + " Capital Improvement Projects \n",RtfParagraphStyle.STYLE_HEADING_3);	
			Table table = new Table(14);
			
		    table.setWidth(100.0f);
		    table.setPadding(2);
		    // First header row: a blank three-column cell over the asset names and a Cost cell
		    // spanning the 11 year columns, so 3 + 11 = 14.
		    Cell cell = new Cell(new Phrase("")); 
	        cell.setColspan(3);
		    cell.setHeader(true);         
	        cell.setWidth(5);
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Cost", fwhite)); 
	        cell.setColspan(11);
		    cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Capital improvements", fwhite)); 
	        cell.setHeader(true);         
	        cell.setColspan(3);
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
			
		    // Second header row: year labels from the current year to ten years ahead, under a
		    // three-column label cell.
		    for(int i=0;i<11;i++)
		    {
		    	cell = new Cell(new Phrase(String.valueOf(currentYear+i), fwhite)); 
		        cell.setHeader(true);         		        
		        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        cell.setBackgroundColor(Color.BLACK);
		        cell.setBorderColor(darkGray); 
			    table.addCell(cell);
		    }
		    // Called after both header rows, so both are marked as header rows.
		    table.endHeaders();
		    
			for(int i=0;i<cipAssets.length;i++)
			{
				// numYears counts the current year and the replacement year inclusively; for
				// example, a replacement two years ahead gives 3.
				Date dt = cipAssets[i].getRepldate();
				cal.setTime(dt);
				int numYears = (cal.get(Calendar.YEAR) - currentYear + 1); 
				cell = new Cell(new Phrase(cipAssets[i].getAsset(), f10));
		        cell.setColspan(3);
		        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        cell.setBorderColor(darkGray);
				table.addCell(cell);
				//Divide the cost into the number of years it is spanned over
				DecimalFormat df = new DecimalFormat("#.##");
				double cost = 0;
				if(cipAssets[i].getReplCost() != null)
				{
				    cost = cipAssets[i].getReplCost().doubleValue();
				    cost = cost/numYears;				    			
				  
				    
				}
				
				// Always 11 cells, so together with the three-column name the row fills all 14
				// columns; years past numYears print a dash.
				for(int j=0;j<11;j++) 
				{
					if(j<numYears)
					{
						// "#.##" keeps at most two decimals, so 10000 over 3 years formats as
						// "3333.33" before the currency helper is applied.
						cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(df.format(cost).toString()), f10));
			            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			            cell.setBorderColor(darkGray);
						table.addCell(cell);
					}
					else
					{
						cell = new Cell(new Phrase(" - ", f10));
			            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			            cell.setBorderColor(darkGray);
						table.addCell(cell);
					}
				}
			}
			
			para.add(table);
			chap.add(para);
		
		}catch(DocumentException de) {
			System.err.println(de.getMessage());
		}
	}
	
	
	/**
	 * Builds a project's financial summary, captioned Table 8.num, from the yearly rows of
	 * FinanceReportDetailTable.generateReportTable. Each of the twelve labelled rows has a
	 * four-column label followed by one currency cell per year, in the same order as the year
	 * header cells.
	 */
	private static void renderFinanceTable(Chapter chap, long projectId, int num)
	{
		String projectName = SetupDAO.getProject(projectId).getProjectName();
		
		try
		{			
			CheckupFinanceReportYear[] financeYears = FinanceReportDetailTable.generateReportTable(projectId,true);
			Paragraph para = new Paragraph("Table 8."+num + ". " + projectName + " Financial Summary \n",RtfParagraphStyle.STYLE_HEADING_3);	
			Table table = new Table(15);
		    table.setWidth(100.0f);
		    table.setPadding(2);
		    // A blank four-column header cell above the row labels; with Table(15), the columns
		    // line up when there are eleven years, since 4 + 11 = 15.
		    Cell cell = new Cell(new Phrase("")); 
	        cell.setHeader(true);         
	        cell.setColspan(4);
	        
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    // One header cell per returned year, so the header row is 4 + the number of years
		    // wide.
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(String.valueOf(financeYears[i].getYear()), fwhite)); 
		        cell.setHeader(true);         		        
		        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        cell.setBackgroundColor(Color.BLACK);
		        cell.setBorderColor(darkGray); 
			    table.addCell(cell);
			}
		    
		    table.endHeaders();
		    
			//First section - annual operating expenses
			cell = new Cell(new Phrase("Annual Operating Expenses",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getAnnualOperatingExpense()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//2nd section - Annual Debt Payment
			cell = new Cell(new Phrase("Annual Debt Payment",f10Bold));			
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getAnnualDebtPaymnt()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//3rd section - Capital Improvements Required
			cell = new Cell(new Phrase("Capital Improvements Required",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getCapitalImprovement()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//4th section - Annual Reserve Fund Contribution
			cell = new Cell(new Phrase("Annual Reserve Fund Contribution",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getCapitalReserve()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//5th section - Emergency Set-Aside
			cell = new Cell(new Phrase("Emergency Set - Aside",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getEmergencyReserve()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//6th section - Total Annual Cost of Doing Business
			cell = new Cell(new Phrase("Total Annual Cost of Doing Business",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getTotalAnnualCost()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//7th section - Revenue from Fees
			cell = new Cell(new Phrase("Revenue from fees",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getRevenueFromFees()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//8th section - Revenue from Grants
			cell = new Cell(new Phrase("Revenue from Grants",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getRevenueFromGrants()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//9th section - Revenue from Loans
			cell = new Cell(new Phrase("Revenue from Loans",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getRevenueFromLoans()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//10th section - Savings Withdraw
			cell = new Cell(new Phrase("Saving Withdraw",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getSavingsWithdraw()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//11th section - Other Revenues
			cell = new Cell(new Phrase("Other Revenues",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getOtherRevenue()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		    
			//12th section - Revenue/Surplus Deficit
			cell = new Cell(new Phrase("Revenue/Surplus Deficit",f10Bold));
			cell.setColspan(4);
			cell.setBorderColor(darkGray);
		    table.addCell(cell);
		    
		    for(int i=0;i<financeYears.length;i++)
			{
		    	cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(financeYears[i].getRevenueSurplusDeficit()),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);	
			}
		
			para.add(table);
			chap.add(para);
		
		}catch(DocumentException de) {
			System.err.println(de.getMessage());
		}
	}
	
	/**
	 * Same layout as renderLOSTable: a two-column table of action items and their timeframes,
	 * shown under "Date", appended to the caller's caption paragraph and then added with it to the
	 * chapter.
	 */
	private static void renderActionTable(Chapter chap, Paragraph para, long ampId)
	{					
		try
		{			
			AmpAction[] ampAction = PlanDAO.getAmpAction(ampId);				
			Table table = new Table(2);
		    table.setWidth(100.0f);
		    table.setPadding(2);
		    Cell cell = new Cell(new Phrase("Action Item", fwhite)); 
	        cell.setHeader(true);         
	        cell.setWidth(5);
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Date", fwhite)); 
	        cell.setHeader(true);         
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(Color.BLACK);
	        cell.setBorderColor(darkGray); 
		    table.addCell(cell);
		    
		    table.endHeaders();
		    
			for(int i = 0; i < ampAction.length; ++i) {
				cell = new Cell(new Phrase(ampAction[i].getActionItem(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
				table.addCell(cell);
				cell = new Cell(new Phrase(ampAction[i].getTimeframe(),f10));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);				
	            cell.setBorderColor(darkGray);
			    table.addCell(cell);
			}
			
			para.add(table);
			chap.add(para);
		
		}catch(DocumentException de) {
			System.err.println(de.getMessage());
		}
		
	}
	
	/**
	 * Adds two captioned paragraphs for one project: expenses, then revenue. Each budget year gets
	 * its own five-column table with a year row, a header row, one row per budget type and a gray
	 * total row. Any exception here is printed and shown through Navigation.showErrorPage, and the
	 * paragraph being built at that moment is not added.
	 */
	private static void renderAppendixATable(Chapter chap,long projectId,int num)
	{
		try
		{
			
			// With no budget years, both captions are still added but hold no tables.
			LookupItem fYears[] = LookupDAO.getBudgetYearByProject(projectId);
			String projectName = SetupDAO.getProject(projectId).getProjectName();
			FinanceRepInfTable[] fRev = null;
			FinanceRepInfTable[] fExp = null;
			
			// All yearly expense tables go into this one paragraph, which is added to the chapter
			// only after the loop.
			Paragraph para = new Paragraph("Table 10."+(num+1) + ". Expenses for " + projectName ,RtfParagraphStyle.STYLE_HEADING_3);		            	
			for(int i=0;i<fYears.length;i++)
            {
            
            	// Rows are fetched by budget year id and limited to expense budget types by the
            	// FinancesHome constant.
            	fExp = FinancesDAO.selectInflationTableData(fYears[i].getId(),projectId,FinancesHome.LL_ID_BUDGET_TYPE_EXPENSE);
            	 
                Table table = new Table(5);
        	    table.setWidth(100f);
        	    table.setPadding(2);
        	    table.setBorderWidth(1f);
        	    
        	    // The year row spans all five columns with no border and acts as a title inside
        	    // the table; the header row after it is 2 + 1 + 1 + 1 = 5 columns.
        	    Cell cell = new Cell(new Phrase("Year:"+fYears[i].getCode(),f10Bold));
        	    cell.setColspan(5);
        	    cell.setBorderWidth(0f);
        	    table.addCell(cell);
        	    
        	    cell = new Cell(new Phrase("Type of Expense",fwhite));
        	    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        	    cell.setBorderColor(darkGray);
    		    cell.setBackgroundColor(Color.black);
                cell.setColspan(2);    		    
    		    table.addCell(cell);
    		    
    		    cell = new Cell(new Phrase("Budgeted",fwhite));
    		    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    		    cell.setBorderColor(darkGray);
    		    cell.setBackgroundColor(Color.black);
    		    table.addCell(cell);
    		    
    		    cell = new Cell(new Phrase("Actual",fwhite));
    		    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    		    cell.setBorderColor(darkGray);
    		    cell.setBackgroundColor(Color.black);
    		    table.addCell(cell);
    		    
    		    cell = new Cell(new Phrase("Inflation",fwhite));
    		    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    		    cell.setBorderColor(darkGray);
     		    cell.setBackgroundColor(Color.black);
     		    table.addCell(cell);
     		   
     		    // Totals restart for each year. Example: rows budgeted at 100 and 250 give a Total
     		    // Expense budget of 350.
     		    double totalExpBudgetCost = 0;
     	        double totalExpActualCost = 0;
        	    	
	            for(int j=0;j<fExp.length;j++)
	            {              
	            	 cell = new Cell(new Phrase(fExp[j].getBudgetTypeDesc(),f10Bold));
	            	 cell.setColspan(2);
	            	 cell.setBorderColor(darkGray);
	                 table.addCell(cell);
	                 totalExpBudgetCost = totalExpBudgetCost + fExp[j].getBudgetCost();
	                   
	                 // Costs are turned into strings with String.valueOf before formatting, so the
	                 // helper receives the double's default text, such as "250.0".
	                 cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fExp[j].getBudgetCost())),f10));
	           		 cell.setBorderColor(darkGray);
	           		 cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	           		 table.addCell(cell);
	           		 totalExpActualCost = totalExpActualCost + fExp[j].getActualCost();
                     
	           		 cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fExp[j].getActualCost())),f10));
		           	 cell.setBorderColor(darkGray);
		             cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		             table.addCell(cell);
		           		 
		           	 cell = new Cell(new Phrase(Util.getInflationFormatForReport(String.valueOf(fExp[j].getInfValue())),f10));
		             cell.setBorderColor(darkGray);
		             cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			         table.addCell(cell);		           	       
                                         
	            }
	            
	            cell = new Cell(new Phrase("Total Expense",f10Bold));
	            cell.setColspan(2);
	            cell.setBorderColor(darkGray);
	            cell.setBackgroundColor(Color.LIGHT_GRAY);
	            table.addCell(cell);
	            
	            cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalExpBudgetCost)),f10));
	            cell.setBorderColor(darkGray);
	            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	            cell.setBackgroundColor(Color.LIGHT_GRAY);
	            table.addCell(cell);
	            
	            cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalExpActualCost)),f10));
 	            cell.setBorderColor(darkGray);
 	            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
 	            cell.setBackgroundColor(Color.LIGHT_GRAY);
 	            table.addCell(cell);
 	            
 	            // The inflation column has no total, so the total row ends with a blank gray cell
 	            // to keep five columns.
 	            cell = new Cell(new Phrase(" ",f10));
	            cell.setBorderColor(darkGray);
	            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	            cell.setBackgroundColor(Color.LIGHT_GRAY);
	            table.addCell(cell);
	            
	            // Every year's table is appended to the same paragraph, so the years stack under
	            // one caption.
	            para.add(table);
        }
		
		chap.add(para);

		// Revenue takes the next table number after expenses, num+2, and repeats the expense
		// layout with the revenue budget type.
		para = new Paragraph("Table 10."+(num+2) + ". Revenue for " + projectName ,RtfParagraphStyle.STYLE_HEADING_3);		            	
		for(int i=0;i<fYears.length;i++)
        {
            fRev = FinancesDAO.selectInflationTableData(fYears[i].getId(),projectId,FinancesHome.LL_ID_BUDGET_TYPE_REVENUE);
           
            Table table = new Table(5);
    	    table.setWidth(100f);
    	    table.setPadding(2);
    	    table.setBorderWidth(1f); 
    	    Cell cell = new Cell(new Phrase("Year: "+fYears[i].getCode(),f10Bold));
    	    cell.setColspan(5);
    	    cell.setBorderWidth(0f);
    	    table.addCell(cell);
    	    
    	    cell = new Cell(new Phrase("Type of Revenue",fwhite));
    	    cell.setColspan(2);
    	    cell.setBorderColor(darkGray);
		    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		    cell.setBackgroundColor(Color.black);
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Budgeted",fwhite));
		    cell.setBorderColor(darkGray);
		    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(Color.black);
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Actual",fwhite));
		    cell.setBorderColor(darkGray);
		    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		    cell.setBackgroundColor(Color.black);
		    table.addCell(cell);
		    
		    cell = new Cell(new Phrase("Inflation",fwhite));
		    cell.setBorderColor(darkGray);
		    cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
		    cell.setBackgroundColor(Color.black);
		    table.addCell(cell);
		    
		    // Revenue totals also restart per year and sum the budgeted and actual columns in the
		    // same way as the expense loop.
		    double totalRevBudgetCost = 0;
    	    double totalRevActualCost = 0;
    	    
            for(int j=0;j<fRev.length;j++)
            {            
            	 cell = new Cell(new Phrase(fRev[j].getBudgetTypeDesc(),f10Bold));
                 cell.setColspan(2);
                 cell.setBorderColor(darkGray);
                 table.addCell(cell);
                 totalRevBudgetCost = totalRevBudgetCost + fRev[j].getBudgetCost();
                   
                 cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fRev[j].getBudgetCost())),f10));
           		 cell.setBorderColor(darkGray);
           		 cell.setHorizontalAlignment(Element.ALIGN_CENTER);
           		 table.addCell(cell);
           		 totalRevActualCost = totalRevActualCost + fRev[j].getActualCost();
                 
           		 cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fRev[j].getActualCost())),f10));
	           	 cell.setBorderColor(darkGray);
	             cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	             table.addCell(cell);
	           		 
	           	 cell = new Cell(new Phrase(Util.getInflationFormatForReport(String.valueOf(fRev[j].getInfValue())),f10));
	             cell.setBorderColor(darkGray);
	             cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		         table.addCell(cell);		   		           	 
                                 
            }
            
            cell = new Cell(new Phrase("Total Revenue",f10Bold));
            cell.setColspan(2);
            cell.setBorderColor(darkGray);
            cell.setBackgroundColor(Color.LIGHT_GRAY);
            table.addCell(cell);
            
            cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalRevBudgetCost)),f10));
            cell.setBackgroundColor(Color.LIGHT_GRAY);
            cell.setBorderColor(darkGray);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalRevActualCost)),f10));
            cell.setBackgroundColor(Color.LIGHT_GRAY);
            cell.setBorderColor(darkGray);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new Cell(new Phrase(" ",f10));
            cell.setBackgroundColor(Color.LIGHT_GRAY);
            cell.setBorderColor(darkGray);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            para.add(table);
            
        }
		// Added only after every year's revenue table is built, so the revenue caption follows the
		// expense paragraph.
		chap.add(para);
		}catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
    }
	
	/**
	 * Builds a project's ratio table, captioned Table 10.num: a Year column plus four ratio
	 * columns, each ratio cell holding a colored icon above the value, followed by four full-width
	 * notes explaining the formulas. The ratios come from RatioTable.generateRatioTable applied to
	 * freshly generated yearly finance rows.
	 */
	private static void renderAppendixBRatiosTable(Chapter chap, long projectId, int num)
	{
		try
		{
            
            String projectName = SetupDAO.getProject(projectId).getProjectName();
            
            Paragraph para = new Paragraph("Table 10."+num + ". " + projectName + " Financial Ratios",RtfParagraphStyle.STYLE_HEADING_3);	
    		// The length of this array sets both the column count and the colspan of the formula
    		// notes, so a new ratio needs a header, a cell per row and a note.
    		String[] headerText = { "Year", "Operating Ratio", "Debt Ratio", "Sales Ratio", "Expense Ratio" };
    	    Table table = new Table(headerText.length);
            table.setWidth(100f);
            table.setPadding(2);
            table.setAlignment(Element.ALIGN_CENTER);
          
            Font fSup =  new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.BLACK);
            Chunk superScript = null;
            Phrase text = null;
            // Header cells after the first get a raised superscript number, 1 for Operating Ratio
            // through 4 for Expense Ratio, which matches the numbered formula notes at the end of
            // the table.
            for(int i = 0; i < headerText.length; ++i) {
               
               text = new Phrase(headerText[i], f10Bold);
               
               if( i > 0)
               {
                   superScript = new Chunk(String.valueOf(i), fSup);                    
                   superScript.setTextRise(7);
                   text.add(superScript);
               }
               
               Cell cell = new Cell(text);             
               cell.setHeader(true);
               cell.setHorizontalAlignment(Element.ALIGN_CENTER);
               // Pale yellow background, also used for each row's Year cell and for the glossary
               // header.
               cell.setBackgroundColor(new Color(255, 250, 205));
               
               table.addCell(cell);
           }            
           table.endHeaders();  

           // The yearly finance rows are generated again here and not reused from the financial
           // summary, with the same arguments.
           CheckupFinanceReportYear[] financeYears = FinanceReportDetailTable.generateReportTable(projectId, true);
           RatioTableYear[] rtableYears =  RatioTable.generateRatioTable(financeYears);
           
           for(int i = 0; i < rtableYears.length; ++i) {
               Cell cell = new Cell(new Phrase(String.valueOf(rtableYears[i].getYear())));
               cell.setBackgroundColor(new Color(255, 250, 205));
               cell.setVerticalAlignment(Element.ALIGN_MIDDLE);           
               cell.setHorizontalAlignment(Element.ALIGN_CENTER);
               table.addCell(cell);
               
               cell = new Cell();   
               // getRatioImage returns null for any color other than red, yellow or green, so the
               // icon depends on the color strings RatioTable produces.
               cell.add(getRatioImage(rtableYears[i].getOperatingRatioColor()));
               // The newline places the ratio value below the icon in the same cell.
               cell.add(new Phrase("\n"+rtableYears[i].getOperatingRatio(),f10));
               cell.setHorizontalAlignment(Element.ALIGN_CENTER);  
               table.addCell(cell);
               
               cell = new Cell();          
               cell.add(getRatioImage(rtableYears[i].getDebtRatioColor())); 
               cell.add(new Phrase("\n"+rtableYears[i].getDebtRatio(),f10));
               cell.setHorizontalAlignment(Element.ALIGN_CENTER);
               table.addCell(cell);
               
               cell = new Cell();
               cell.add(getRatioImage(rtableYears[i].getSalesRatioColor())); 
               cell.add(new Phrase("\n"+rtableYears[i].getSalesRatio(),f10));    
               cell.setHorizontalAlignment(Element.ALIGN_CENTER);
               table.addCell(cell);
               
               cell = new Cell();
               cell.add(getRatioImage(rtableYears[i].getExpenseRatioColor())); 
               cell.add(new Phrase("\n"+rtableYears[i].getExpenseRatio(),f10));
               cell.setHorizontalAlignment(Element.ALIGN_CENTER);
               table.addCell(cell);  
           }    
           
           // The numbers 1 to 4 at the start of each note match the superscripts in the header
           // cells.
           String[] formulaText = {
        	    	   "1. Formula: OR = Operating Revenue / Operating Expense Definition: The operating ratio demonstrates the relationship between operating revenues and operating expenses. A high ratio indicates that the organization has operating efficiency by keeping expenses low relative to revenue.",
        	           "2. Formula: DR = Total Liabilities / Total Assets Definition: The debt ratio measures the amount of debt being used by the organization. A ratio of 0.6 means that 60% of operations have been financed with debt and the remaining 40% has been financed by equity.",
        	           "3. Formula: SR = Sales / Total Revenue Definition: The sales ratio measures the percentage of total revenue that is made up of sales from operations. A low ratio indicates that the organization is overly reliant on outside funding.",
        	           "4. Formula: ER = Operating Expense / Total Expense Definition: The expense ratio measures the amount of operating expenses compared to total expenses. A high ratio indicates that most expenditures are for operations – leaving the remaining balance for non-operating costs (such as debt service, capital improvements, etc.). If the non-operating balance is small, then the utility is not likely to meet all of its capital-related expenses, which may cause the system to deteriorate more rapidly."               	   
           }; 
           
            // Each note spans all five columns, forming a full-width row under the data; the small
            // leading sets tight line spacing for the italic text.
            for(int i = 0; i < formulaText.length; ++i) {
               Paragraph para1 = new Paragraph(formulaText[i], f10Italic);
               para1.setLeading(4);
               Cell cell = new Cell(para1);
               cell.setColspan(headerText.length);
               cell.setHorizontalAlignment(Element.ALIGN_CENTER);   
               table.addCell(cell);                           
            }
            
			para.add(table);
            chap.add(para);
            }catch(Exception e)
            {
            	e.printStackTrace();
            	Navigation.showErrorPage(e);
            }
    	
    }
	
	/**
	 * Builds a two-column Term and Definition table with a pale header row, fills it through
	 * renderGlossaryDetail, and adds it to the chapter in one paragraph. Any exception is printed
	 * and shown on the error page, and the table is then not added.
	 */
	private static void renderGlossary(Chapter chap)
	{
    
		try
		{
			Table table = new Table(2);
		    table.setWidth(100f);
		    table.setPadding(2);
		    table.setAlignment(Element.ALIGN_CENTER);
		    
			Cell cell = new Cell(new Phrase("Term",f10Bold));			
		    cell.setHeader(true);
		    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(new Color(255, 250, 205));
	        table.addCell(cell);	        
	        
	        cell = new Cell(new Phrase("Definition",f10Bold));
	        cell.setHeader(true);
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBackgroundColor(new Color(255, 250, 205));
	        table.addCell(cell);
	        
	        // Marks the Term and Definition row as the header row before the entries are added.
	        table.endHeaders();
		
			// Each call adds one row; the calls are in alphabetical order of term, so a new term
			// should be inserted at its sorted place.
			renderGlossaryDetail("Annual Debt Payment",	"The dollar amount that must be paid each year toward retiring existing debt.",table);
			renderGlossaryDetail("Annual Operating Expenses",	"Total annual cost of operating and maintaining the water or wastewater utility service. This does not include savings or future draws from capital savings accounts.",table);
			renderGlossaryDetail("Asset","A component of a facility with an independent physical and functional identity and age (e.g. pump, motor, sedimentation tank, main).",table);
			renderGlossaryDetail("Asset Category","Where the asset best fits within your system (e.g., source water, distribution or collection), for organizational purposes.",table);
			renderGlossaryDetail("Asset Inventory","A list of assets with details about each one (installation date, original cost, condition, and such). Also known as an asset register.",table);
			renderGlossaryDetail("Asset Management","A process for maintaining a desired level of customer service at the best appropriate cost.",table);
			renderGlossaryDetail("Asset Name","The name of the technology or equipment that is used for your system to properly function (for example, “5th Street Pumping Station”). See Asset.",table);
			renderGlossaryDetail("Asset Status","This is how your utilities view an asset. Assets can be active (most assets), not in use or a future investment. You would designate an asset a “future investment” if you would like it added to your capital improvement plan.",table);
			renderGlossaryDetail("Asset Type","The asset’s functional purpose for a specific asset category (for example, intake structure, pumping station, transmission main, storage tank, and the like). ",table);
			renderGlossaryDetail("Associated Asset","Assets that are directly related to a primary asset’s function.",table);
			renderGlossaryDetail("Associated Location","A location that complements an associated asset.",table);			
			renderGlossaryDetail("Capital Improvement (Expense)","Funds required for the future purchase, repair and/or alteration to or for an asset, structure, or major pieces of equipment.",table);
			renderGlossaryDetail("Capital Improvement Program (CIP) Plan","A plan that projects and assesses which projects (including asset improvements, repairs, replacements, and such) need to be completed in the future.",table);
			renderGlossaryDetail("Capital Reserve Contribution","Funds set aside to fund capital improvements (i.e. future purchase, repair and/or alteration to or for an asset, structure, or major pieces of equipment).",table);
			renderGlossaryDetail("Cash on Hand","The amount of cash that is available to the system within a 24 hour period.",table);
			renderGlossaryDetail("Condition","The current condition, in your opinion, of an asset based on age and physical functionality (ranging from poor to excellent).",table);
			renderGlossaryDetail("Consequence of Failure","The real or hypothetical results associated with the failure of an asset.",table);
			renderGlossaryDetail("Debt Payment","The dollar amount that must be paid each year toward paying down or retiring existing debt.",table);
			renderGlossaryDetail("Debt Ratio","Debt Ratio =Total Liabilities / Total Assets \nThe debt ratio measures the amount of debt being used by the organization. A ratio of 0.6 means that 60% of operations have been financed with debt and the remaining 40% has been financed by equity.",table);
			renderGlossaryDetail("Emergency Reserve Contribution","Funds set aside for unexpected repairs and replacements. CUPSS recommends that utilities work towards an emergency reserve balance of 25% of its annual operating expenses.",table);
			renderGlossaryDetail("Expected Useful Life","The average amount of time, in years, that a system or component is estimated to function when installed new.",table);
			renderGlossaryDetail("Expense","Money spent by the utility to continue its ongoing operations.",table);
			renderGlossaryDetail("Expense Ratio","Expense Ratio = Operating Expense / Total Expense \nThe expense ratio measures the amount of operating expenses compared to total expenses. A high ratio indicates that most expenditures are for operations – leaving the remaining balance for non-operating costs (such as debt service, capital improvements, etc.). If the non-operating balance is small, then the utility is not likely to meet all of its capital-related expenses, which may cause the system to deteriorate more rapidly.",table);
			renderGlossaryDetail("Financial Assets", "Intangible assets such as cash and bank balances.", table); 
			renderGlossaryDetail("Growth","The amount, as a percent, a community’s demand for water or wastewater treatment has increased or decreased. This value will be used to adjust future revenues and expenses.",table);
			renderGlossaryDetail("Inflation","The anticipated rate of increase in the price level of goods and services.",table);
			renderGlossaryDetail("Interest Rate","A rate which is charged or paid for the use of money.  Note:  Do not include a percentage sign.  ",table);
			renderGlossaryDetail("Level of Service","The characteristics of system performance such as how much, of what nature, and how frequently, with regard to the system’s service.",table);
			renderGlossaryDetail("Liabilities", "The financial obligations for which the utility is responsible.", table);
			renderGlossaryDetail("Maintained According to Factory Recommendation","The frequency of routine maintenance as recommended by the manufacturer.",table);
			renderGlossaryDetail("Operating Expenses","Total annual cost of operating and maintaining the water or wastewater utility service. This does not include savings or future funds withdrawal from capital savings accounts. Operating expenses include maintenance, equipment, salaries, wages, benefits, supplies, chemicals, contracts, utilities, monitoring, testing, emergency, rent, mortgage, insurance, services, training costs, billing costs, fees, and security costs.",table);
			renderGlossaryDetail("Operating Ratio", "Operating Ratio = Operating Revenue / Operating Expense \nThe operating ratio demonstrates the relationship between operating revenues and operating expenses. A high ratio indicates that the organization has operating efficiency by keeping expenses low relative to revenue.",table);
			renderGlossaryDetail("Original Cost","The amount paid for the initial purchase of an asset.",table);
			renderGlossaryDetail("Probability of Failure", "The chance an asset will fail based on the percent of effective life consumed and redundancy. ",table);
			renderGlossaryDetail("Redundancy","Spare assets that have the ability to do the same job, if a failure of the primary asset were to occur.",table);
			renderGlossaryDetail("Replacement Cost","How much will it cost to replace the asset, if required today?",table);
			renderGlossaryDetail("Revenue","Funds earned by the system through the sale of water or by other means.",table);
			renderGlossaryDetail("Revenue Surplus/Deficit","The difference between the total cost of doing business and the funds received from fees, loans and grants, and interest earned from any accounts. If the result is zero or greater, the utility is taking in enough money to fully recover its costs and have a surplus. If the result is less than zero, the utility will not cover all costs and therefore will have a deficit.",table);
			renderGlossaryDetail("Risk", "The potential for realization of unwanted adverse consequences or events.",table);
			renderGlossaryDetail("Routine Maintenance Cost","How much does it cost for a single routine maintenance activity to be performed on the asset?",table);
			renderGlossaryDetail("Sales Ratio","Sales Ratio = Sales / Total Revenue \nThe sales ratio measures the percentage of total revenue that is made up of sales from operations. A low ratio indicates that the organization is overly reliant on outside funding.",table);
			renderGlossaryDetail("Savings Withdrawal","A fixed amount of money removed from the savings account of the utility to help pay for capital improvement items or other planned or unplanned maintenance.",table);
			renderGlossaryDetail("Total Annual Cost of Doing Business","The total annual operating expenses plus the required total annual reserve contributions to reserve funds.",table);

			Paragraph para = new Paragraph();
			para.add(table);
			chap.add(para);
		}catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
	}
	
	/**
	 * Adds a term cell and then a definition cell, which together fill one row of the two-column
	 * glossary table; both are left-aligned, unlike the centered data cells elsewhere.
	 */
	private static void renderGlossaryDetail(String term, String Definition,Table table)
	{
		try{
			Cell cell = new Cell(new Phrase(term,f10));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.addCell(cell);

            cell = new Cell(new Phrase(Definition,f10));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT); 
            table.addCell(cell);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
    }
	
    /**
     * Maps a ratio color name, ignoring case, to its icon and returns null for any other name. A
     * loading failure, or a null color that throws inside the try, is printed and shown on the
     * error page, and null is returned.
     */
    public static Image getRatioImage(String color)
    {
        Image image = null;
       
        try {
	        if (color.equalsIgnoreCase("RED")) {            
	        	image = Image.getInstance(IMAGE_PATH_RED);
	        } else if (color.equalsIgnoreCase("YELLOW")) {            
	        	image = Image.getInstance(IMAGE_PATH_YELLOW);
	        } else if (color.equalsIgnoreCase("GREEN")) {            
	        	image = Image.getInstance(IMAGE_PATH_GREEN);
	        }
        }catch(Exception e)
		{
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
        
        return image;
    }
}
