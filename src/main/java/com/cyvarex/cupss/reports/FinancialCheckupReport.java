/*
 * Builds a multi-chapter RTF financial check-up report for one project with the iText RTF writer
 * and returns the names of the files it wrote. generateReport opens the main document, writes the
 * cover page, table of contents and introduction, then calls the summary, projection and
 * financial-data builders in that order, each adding one chapter. The capital-asset list is
 * written last into separate numbered RTF files. Those files use static document, stream, writer
 * and table fields that openRTFFile, the write helpers and closeRTFFile share. Report data comes
 * from the DAO classes and from UI-side chart and table generators, and most failures are printed
 * and passed to Navigation.showErrorPage.
 */
package com.cyvarex.cupss.reports;

import com.lowagie.text.Cell;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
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
import com.cyvarex.cupss.dao.SetupDAO;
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
import com.cyvarex.cupss.jambi.ui.finances.FinancesChart;
import com.cyvarex.cupss.jambi.ui.finances.FinancesHome;
import com.cyvarex.cupss.jambi.ui.finances.FinancesPercentageDiffChart;
import com.cyvarex.cupss.util.Util;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FinancialCheckupReport {
	/**
	 * Shared formatter for the cover-page date; SimpleDateFormat keeps mutable state, so
	 * concurrent reports would share it.
	 */
	private static  SimpleDateFormat sdf1=new SimpleDateFormat("MM/dd/yyyy");
	/**
	 * Fonts are shared static objects, so a style change made on one of them stays for every later
	 * use in the JVM.
	 */
	private static Font fwhite = new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.WHITE);
	private static Font f14 = new Font(Font.TIMES_ROMAN, 14, Font.BOLD, Color.BLACK);
	private static Font f11= new Font(Font.TIMES_ROMAN, 11, Font.NORMAL, Color.BLACK);
	private static Font f11Bold= new Font(Font.TIMES_ROMAN, 11, Font.BOLD, Color.BLACK);
	private static Font f11BoldItalic= new Font(Font.TIMES_ROMAN, 11, Font.BOLDITALIC, Color.BLACK);
	private static Font f11Italic= new Font(Font.TIMES_ROMAN, 11, Font.ITALIC, Color.BLACK);
	private static Font f10Italic= new Font(Font.TIMES_ROMAN, 10, Font.BOLDITALIC, Color.BLACK);
	private static Font ftbl= new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.BLACK);
	private static Font ftblSm= new Font(Font.TIMES_ROMAN, 9, Font.NORMAL, Color.BLACK);
	private static Font fDesc = new Font(Font.TIMES_ROMAN, 10, Font.ITALIC, Color.BLACK);
	/**
	 * Horizontal rule placed under chapter headings; generateReport sets its line and fill colours
	 * on each run before any chapter adds it, and the same shape object is added in several
	 * chapters.
	 */
	private static RtfShape line = new RtfShape(2, new RtfShapePosition(1800, 1400, 10000, 1830));
	
	/**
	 * Small coloured circle images for the ratio table; getRatioImage picks one of them by colour
	 * name.
	 */
	private static URL IMAGE_PATH_GREEN = FinancialCheckupReport.class.getResource("/img/greensm_1.png");
	private static URL IMAGE_PATH_RED = FinancialCheckupReport.class.getResource("/img/redsm_1.png");
	private static URL IMAGE_PATH_YELLOW = FinancialCheckupReport.class.getResource("/img/yellowsm_1.png");

	/**
	 * Output folder under the working directory, ending in a separator so file names can be
	 * appended directly.
	 */
	public static final String fileDir = System.getProperty("user.dir")  + File.separator + "output" + File.separator + "reports" + File.separator;
	public static final String fileName = "FinancialCheckupReport.rtf";
	
	/**
	 * Number of the asset-list file being written; generateAssetDetails sets it and openRTFFile
	 * puts it in the file name.
	 */
	private static int docIndex = 0 ;
	private static String documentName="FinancialCheckupReport";
	/**
	 * State of the asset-list file currently open: the document, its name, stream and writer are
	 * replaced by openRTFFile and finished by closeRTFFile. This document is separate from the
	 * local document in generateReport.
	 */
	private static Document document = null;
	private static String docName = null;
	private static FileOutputStream outputStream = null;
	private static RtfWriter2 writer = null;
	/**
	 * File names returned to the caller, main report first, then each asset-list file in the order
	 * closeRTFFile finishes it.
	 */
	private static ArrayList<String> fileList =null;
	/**
	 * Asset table being filled for the current asset-list file; writeAssetTableHeader creates it,
	 * writeAssetDetails adds rows, generateAssetDetails adds it to the document before closing.
	 */
	private static Table tbl = null;
	
	/**
	 * Column titles of the asset table; their order must match the j branches in
	 * writeAssetDetails, which fill cells by index 0 to 7.
	 */
	private static String[] improvProjectHeader = new String[]{"Asset",
			"Asset Type", "Condition",
			"Risk", "Estimated Effective Life",
			"Recommended Action",
			"Replacement Cost",
				"Replacement Date"};

	/**
	 * Writes the main report and the asset-list files, and returns their bare file names. If an
	 * exception escapes, the stack trace is printed, the error page is shown and the list built so
	 * far is returned.
	 */
	public static ArrayList<String> generateReport(Long projectId) {
		fileList=new ArrayList<String>();
		// Full path of the main report; it is replaced if the fallback name is used, so the
		// returned name matches the file actually written.
		String fileLoc = new String(FinancialCheckupReport.fileDir +FinancialCheckupReport.fileName);
		Document document = new Document(PageSize.LETTER);
		// Colours are set on the shared line shape before any chapter adds it.
		line.setProperty(new RtfShapeProperty("lineColor", new Color(80, 114, 154))); 
		line.setProperty(new RtfShapeProperty("fillColor", new Color(80, 114, 154)));
		
		try {
			// Removes every earlier file in the output folder whose name contains the report name,
			// which covers the main file, timestamped fallbacks and numbered asset-list files. A
			// missing folder gives null and is skipped.
			File file = new File(fileDir);
			File[] dirContents = file.listFiles();
			if(dirContents!=null){
				for(int i=0;i<dirContents.length;i++){
					if(dirContents[i].getName().indexOf("FinancialCheckupReport")>=0){
						dirContents[i].delete();
					}
				}
			}			
			RtfWriter2 rtfWriter2=null;
			try{
				// The main document is tied to this writer before document.open, so everything
				// added later is written as RTF.
				rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(fileDir + FinancialCheckupReport.fileName));
			}catch(Exception e){
				// fall back to a timestamped file name
				SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss");
				// If the fixed file name cannot be opened, a second-resolution timestamp such as
				// "_20240101120000" makes a new name in the same folder.
				String dtSuffix = sdf.format(new Date());
				rtfWriter2 = RtfWriter2.getInstance(document, new FileOutputStream(fileDir +"FinancialCheckupReport_"+dtSuffix+".rtf"));
				fileLoc=new String(FinancialCheckupReport.fileDir +"FinancialCheckupReport_"+dtSuffix+".rtf");
			}
			// The document must be open before setMargins and before chapters are added; the
			// margins apply to pages started afterwards.
			document.open();
			// Chapter 1 collects the cover page, contents and introduction and is added to the
			// document only at the end of this block.
			Chapter chap = new Chapter(1);
			document.setMargins(70, 70, 70, 70);
			
			// The cover page goes into the chapter first, so it comes before the table of
			// contents.
			generateCoverPage(chap,projectId);
			
	        // Styles named "toc 1" and "toc 2" are registered so the word processor formats the
	        // contents entries for heading-1 and heading-2 paragraphs with them.
	        RtfParagraphStyle stylePara1 = 
	                new RtfParagraphStyle("toc 1", "Times New Roman", 11, Font.BOLD, Color.BLACK); 
	            stylePara1.setSpacingAfter(5); 
	         RtfParagraphStyle stylePara2 = 
	             new RtfParagraphStyle("toc 2", "Times New Roman", 10, Font.NORMAL, Color.BLACK); 
	         stylePara2.setSpacingAfter(5); 
	         stylePara2.setIndentLeft(10); 
	            
	         rtfWriter2.getDocumentSettings().registerParagraphStyle(stylePara1); 
	         rtfWriter2.getDocumentSettings().registerParagraphStyle(stylePara2); 
	         rtfWriter2.getDocumentSettings().isAlwaysGenerateSoftLinebreaks();
	         
	         // Contents title and rule, followed by a field that the word processor fills only
	         // when the user updates it; a page break then starts the introduction.
	         Paragraph toc = new Paragraph("Table Of Contents \n ",new Font(Font.TIMES_ROMAN, 16, Font.BOLD, new Color(80, 114, 154)));
	         chap.add(toc);
	         chap.add(line);
	        
	        Paragraph para = new Paragraph();
	        	para.add(new RtfTableOfContents("Right-click this sentence and select \"Update Field \" to see the table of contents."));
	        	chap.add(para);
	        	chap.add(Chunk.NEXTPAGE);
			
	       
			// Headings use the built-in heading styles so the contents field can find them; the
			// section number is typed into the text.
			para = new Paragraph("1"+"\t"+"Introduction ",RtfParagraphStyle.STYLE_HEADING_1);
			chap.add(para);
			chap.add(line);
			
			para = new Paragraph("\nIf this report will be presented to town council or other members of your asset management team you may want to customize an introduction. Below is some example text.\n",f11BoldItalic);
			chap.add(para);
			para = new Paragraph("\nIf your utility is a drinking water utility: \n\n" +
					"The [Enter your utility name] consists of Source, Pumping Facility, Treatment, Storage, Distribution, Other assets serving [insert community names]. The utility delivers [XXX] million gallons per day of water to [XXX] of connections. The utility [is/is not] interconnected or shared with other drinking utilities. [if interconnected, indicate name of utilities interconnected with, points of interconnection, average and peak flows, and legal arrangements]. Maps of the utility are maintained by the utility at [insert location]. " +
					"The purpose of the Financial Check-up report is to help you with long-term financial planning. This report describes the [Enter your utility name] financial condition and its strategy for future financing.\n\n",f11);
			chap.add(para);
			
			para = new Paragraph("The following is a breakdown of customer categories:\n",f11);
			chap.add(para);
			
			para = new Paragraph();
			// Numbered list with a 20-point indent that holds an example customer breakdown and an
			// empty second item for the user to fill in.
			List list1 = new List(true, 20);     
			list1.setAutoindent(true);
			list1.add(new ListItem("[Example Commercial: 50%, enter your utility’s breakdown]",f11));
			list1.add(new ListItem("",f11));

 			para.add(list1);
			chap.add(para);
			
			para = new Paragraph("If your utility is a wastewater water utility: \n\n" +
					"The [Enter your utility name] consists of Pumping Facility, Treatment, Storage, Collection, Other assets serving the communities of [insert community names]. The utility manages [XXX] million gallons per day. The utility [is/is not] interconnected or shared with other wastewater utilities. [if interconnected, indicate name of utilities interconnected with, points of interconnection, average and peak flows, and legal arrangements]. The utility maintains maps of the utility at [insert location]. The purpose of the Financial Check-up report is to help you with long-term financial planning. This report describes the [Enter your utility name] financial condition and its strategy for future financing. ",f11);
			chap.add(para);
			
 
			// Adding the chapter writes the cover page, contents and introduction before the later
			// sections.
			document.add(chap);
			
			// Each builder adds its own chapter to the same document, so this call order is the
			// order of sections in the file.
			generateFinancialSummary(document,projectId);
			
			generateFinancialProjection(document,projectId);
			
			generateFinancialData(document, projectId);
	
			
			// The main report name goes first in the list; generateAssetDetails then appends each
			// asset-list file as closeRTFFile finishes it.
			fileList.clear();
			fileList.add(fileLoc.substring(fileLoc.lastIndexOf(File.separator) + 1));
			// Asset lists are written to their own files through the static fields, while the main
			// document stays open until the next line.
			generateAssetDetails(projectId);
			
			document.close();
				
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}  
		return  fileList;
	}
	/**
	 * Adds the title box, the "prepared for" location, the user's name and role, today's date and
	 * the product logo to the chapter, then a page break. Any failure, such as a missing session
	 * user or a short location string, shows the error page and leaves the cover page partly
	 * written.
	 */
	private static void generateCoverPage(Chapter chap,Long projectId){
		try{
			// Border group applied to the single title cell; the two light-grey borders are set by
			// iText border-side constants.
			RtfBorderGroup rbgTopBottomBorders = new RtfBorderGroup();
			rbgTopBottomBorders.addBorder(1, 24, 15, Color.LIGHT_GRAY);
			rbgTopBottomBorders.addBorder(2, 24, 15, Color.LIGHT_GRAY);
			// The logged-in user's id comes from the session and is used for both the role lookup
			// and the person record.
			Long userId = (Long)Navigation.session.get("PERSON_ID");
			String role= CheckupDAO.getPersonRole(userId);
			String project=CheckupDAO.getProjectLocation(projectId);
			
			Person person = SetupDAO.getPerson(userId);
			
			Paragraph para = new Paragraph();
			// One-column table at full width whose only cell carries the report title.
			Table t = new Table(1);
			t.setWidth(100);
			t.setPadding(10);
			RtfCell rtfCell=new RtfCell(new Phrase("Financial Check Up Report",f14));
	        rtfCell.setBorders(rbgTopBottomBorders);
			rtfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        t.addCell(rtfCell);
			
			para.add(t);	
			
			para.add(Chunk.NEWLINE);	
			chap.add(para);
			// Prepared for
			para = new Paragraph("Prepared for:\n",f11Bold);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
			// The location string is split on colons and needs at least three parts; for "a:b:c"
			// the text is "A" on one line and "B, C" on the next.
			String[] ploc=project.split(":");
			para = new Paragraph(ploc[0].toUpperCase()+"\n"+ploc[1].toUpperCase()+", "+ploc[2].toUpperCase()+"\n\n");
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
			
			//Prepared by
			para = new Paragraph("Prepared by:\n",f11Bold);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
			// First name is required; middle and last names are added only when present, so "a",
			// null, "b" gives "A B", followed by the role on its own line.
			para = new Paragraph(person.getFirstName().toUpperCase()+(person.getMiddleName()==null ? "": " "+person.getMiddleName().toUpperCase())+(person.getLastName()==null ? "": " "+person.getLastName().toUpperCase())+" \n"
					+ role.toUpperCase() 
					+" \n\n");
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
			// Date
			para = new Paragraph("Date:\n",f11Bold);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
			// Date of generation in MM/dd/yyyy form from the shared formatter.
			para = new Paragraph(sdf1.format(new Date()));
			para.setAlignment(Paragraph.ALIGN_CENTER);
			chap.add(para);
			// CUPSS logo
			para = new Paragraph("\nPrepared using:\n\n",f11Bold);
			para.setAlignment(Paragraph.ALIGN_CENTER);
			URL url = FinancialCheckupReport.class.getResource("/img/cupss.png");
			// The logo is loaded from the classpath and scaled to 70 percent.
			Image image =Image.getInstance(url);
			image.setAlignment(Image.ALIGN_CENTER);
			image.scalePercent(70f);
			para.add(image);
			chap.add(para);
			chap.add(Chunk.NEXTPAGE);
		}catch(Exception e){
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
	}
	/**
	 * Writes chapter 2: it creates two chart PNGs for the project, then adds the explanatory text
	 * and captions and embeds each chart that exists.
	 */
	private static void generateFinancialSummary(Document document,Long projectId){
		//generate finances chart as image
		String costPath=System.getProperty("user.dir")+"/"+"output/images"+"/"+"finances"+projectId.longValue()+".png";
		// The chart is rendered to disk before the chapter is built; if no file results, only the
		// caption appears.
		FinancesChart.createChartAsPNG(costPath);
		//generate percentage difference chart
		String diffPath=System.getProperty("user.dir")+"/"+"output/images"+"/"+"financesPercDiff"+projectId.longValue()+".png";
		FinancesPercentageDiffChart.createChartAsPNG(diffPath);
		Chapter chap = new Chapter(2);
		try{
			
 			Paragraph para = new Paragraph("2"+"\t"+"Financial Summary",RtfParagraphStyle.STYLE_HEADING_1);
			chap.add(para);
			// A separate rule shape with the same position and colours as the shared one.
			RtfShape line1 = new RtfShape(2, new RtfShapePosition(1800, 1400, 10000, 1830));
			line1.setProperty(new RtfShapeProperty("lineColor", new Color(80, 114, 154))); 
			line1.setProperty(new RtfShapeProperty("fillColor", new Color(80, 114, 154)));
			chap.add(line1);
			 
			para = new Paragraph("\nThe following section includes the financial summary of [Enter your utility name]. These graphs provide the historical data needed to plan for the future. Figure 2.1 shows the trend between revenue and expense over the years. The utility will use this historical information to better plan for the future by helping predict the percent increase or decrease in either revenue or expense from year to year. Figure 2.2 shows the difference between actual and budgeted costs for expenses and revenues. This demonstrates how well the utility is able to predict and budget. If there are large variances the utility may need to increase its budget or increase any contingency reserve to help control the fluctuation between budgeted and actual.",f11);
			chap.add(para);
			para = new Paragraph("\n\nFigure 2.1 My Finance Revenue and Expense Costs. The following graph plots the actual and budgeted expenses and revenues for each year.",f10Italic);
			chap.add(para);
			para = new Paragraph("Figure 2.1 My Finance Revenue and Expense Costs. The following graph plots the actual and budgeted expenses and revenues for each year.",f10Italic);
			File graphFile = new File(costPath);
	        Image image = null;
	        // The image is embedded only when the chart file exists, so a failed chart leaves the
	        // caption without a picture.
	        if (graphFile.exists()) {
	             image = Image.getInstance(costPath);
	             image.setAlignment(Image.ALIGN_CENTER);
	             chap.add(image);
	             chap.add(Chunk.NEWLINE);
	        }
			// Figure 2.2 starts on a new page.
			chap.add(Chunk.NEXTPAGE);
			para = new Paragraph("Figure 2.2 My Finance Actual vs Budget percent difference. The following graph plots the difference between the actual and budgeted expenses and revenues for each year.\n",f10Italic);
			chap.add(para);
			graphFile = new File(diffPath);
	        if (graphFile.exists()) {
	             image = Image.getInstance(diffPath);
	             image.setAlignment(Image.ALIGN_CENTER);
	             chap.add(image); 
	             chap.add(Chunk.NEWLINE);
	        }
	       
	        document.add(chap);
	      }catch(Exception e){
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
	}
	/**
	 * Writes chapter 3 with the projection chart, chapter 4 with the landscape year-by-year
	 * projection table, and chapter 5 with the ratio table and the capital-project and results
	 * headings. The year data from the projection table also feeds the ratio table.
	 */
	private static void generateFinancialProjection(Document document, Long projectId){
		// The projection image is only read here; this method does not create it, and it is
		// embedded only if present.
		String projectionPath=System.getProperty("user.dir")+"/"+"output/images"+"/"+"checkupProjection"+projectId+".png";
		
	       try{
	    	   Chapter chap = new Chapter(3);
	           Paragraph para = null;
	           para = new Paragraph("3" +"\t"+ "Financial Projections  ",RtfParagraphStyle.STYLE_HEADING_1);
	           chap.add(para);
	           chap.add(line);
	           para = new Paragraph( "\nThe Financial Projections shows predicted values of both revenue and expenses for the utility using the values provided for the provided in the financial summary section 2.0. The projections are used to help the utility plan for and predict future expenses and revenue and how to better finance capital improvement project by acquiring loans or grants or planned rate changes.",f11);
	           chap.add(para);
	          
	          
	           para = new Paragraph("\n\nFigure 3.1 Financial Projection Summary. Demonstrates the difference between revenue and the cost of doing business (expenses) and whether the utility has a surplus or deficit.\n",f10Italic);
	           chap.add(para);
	           // When the image exists, a paragraph holding the rule and the image is added;
	           // otherwise only the caption remains.
	           File graphFile = new File(projectionPath);
		       Image image = null;
		       if (graphFile.exists()) {
		    	   para = new Paragraph();
		            image = Image.getInstance(projectionPath);
		            image.setAlignment(Image.ALIGN_CENTER);
		            para.add(line);
		            para.add(image);
		            chap.add(para);
		         }
		  
	          document.add(chap);         
	          // The page size is switched to landscape after chapter 3, so the pages of the next
	          // chapter, which holds the wide projection table, are rotated.
	          document.setPageSize(PageSize.LETTER.rotate());

	          chap = new Chapter(4);
	          
	          para = new Paragraph("Table 3.1 Financial Projections Table",f10Italic);
	      		
	    	   String[] headerTextV=new String[]{
						"Inflation", 
						"Growth", "Cash on Hand", 
						"Annual Operating Expenses",
						"Capital Improvements", 
						"Annual Debt Payment",
						"Capital Reserve", 
						"Emergency Reserve", 
						"Total Annual Cost of Doing Business", 
						"Revenue from Fees",
						"Revenue from Grants", 
						"Revenue from Loans", 
						"Savings Withdraw", 
						"Other Revenues", 
						"Revenue Surplus/Deficit"
						
			           };
	    	   
	    	 	
					// One entry per projected year; the same array drives the table columns and
					// later the ratio table.
					CheckupFinanceReportYear[] checkupFinanceReportYears = FinanceReportDetailTable.generateReportTable(projectId,true);
					// Two columns for the row labels plus one per year, so five years give a
					// 7-column table.
					Table t = new Table(checkupFinanceReportYears.length+1+1);
					t.setWidth(100);
					t.setPadding(6);
					t.setAlignment(Table.ALIGN_CENTER);
					
					ftbl.setStyle("default");
					Cell c = null;
					// Index -1 builds the blank corner cell spanning the two label columns, and
					// each later index adds one year heading, so the header row fills the table
					// exactly.
					for(int i=-1;i<checkupFinanceReportYears.length;i++){
						if(i==-1){
							c=new Cell(new Phrase("",ftbl));
				            c.setColspan(2);
				            c.setWidth(5);
						}else{
							int currYear = checkupFinanceReportYears[i].getYear();
							c=new Cell(new Phrase(String.valueOf(currYear),ftbl));
				            c.setWidth(5);
						}
						// Cells marked as header and closed with endHeaders form a header row that
						// can repeat when the table spans pages.
						c.setHeader(true);
			            c.setHorizontalAlignment(Element.ALIGN_CENTER);
			            c.setBackgroundColor(new Color(82,113,143));
			            t.addCell(c);
					}
					t.endHeaders();
					
					// Row background colours, one per label in headerTextV and in the same order;
					// both arrays have 15 entries and must stay that way because bgColors[i] is
					// read for every label.
					Color[] bgColors = new Color[]{
							new Color(204,255,0),//Inflation
							new Color(204,255,0),//Growth
							new Color(204,255,0),//Cash on Hand
							new Color(255,255,153),
							new Color(255,255,153),
							new Color(255,255,153),
							new Color(255,255,153),
							new Color(255,255,153),
							new Color(255,153,0),//TOTAL ANNUAL COST OF DOING BUSINESS
							new Color(204,204,204),
							new Color(204,204,204),
							new Color(204,204,204),
							new Color(204,204,204),
							new Color(204,204,204),
							new Color(255,153,0)
					};
					// Each row starts with a label cell spanning two columns, then the i branch
					// below adds one value cell per year for that measure.
					for(int i=0;i<headerTextV.length;i++){
						//first cell in row
						c=new Cell(new Phrase(headerTextV[i],ftblSm));
						c.setColspan(2);
						c.setBackgroundColor(bgColors[i]);
						c.setHorizontalAlignment(Cell.ALIGN_RIGHT);
						t.addCell(c);
						
						// The first row uses the inflation format and the other rows use the
						// currency format from Util.
						if(i==0){
							//Inflation
							for(int j=0;j<checkupFinanceReportYears.length;j++){
								c=new Cell(new Phrase(Util.getInflationFormatForReport(checkupFinanceReportYears[j].getInflation()),ftblSm));
								c.setBackgroundColor(bgColors[i]);
								t.addCell(c);
							}
						}else if(i==1){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
								//Growth
								c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getGrowth()),ftblSm));
								c.setBackgroundColor(bgColors[i]);
								t.addCell(c);
							}
						}else if(i==2){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
								//Cash on Hand
								c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getCashOnHand()),ftblSm));
								c.setBackgroundColor(bgColors[i]);
								t.addCell(c);
							}
						}else if(i==3){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
								//Annual Operating Expenses 
								c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getAnnualOperatingExpense()),ftblSm));
								c.setBackgroundColor(bgColors[i]);
								t.addCell(c);
							}
						}else if(i==4){
			//				Capital Improvements  
							for(int j=0;j<checkupFinanceReportYears.length;j++){
								c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getCapitalImprovement()),ftblSm));
								c.setBackgroundColor(bgColors[i]);
								t.addCell(c);
							}
						}else if(i==5){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
								//Annual Debt Payment
								c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getAnnualDebtPaymnt()),ftblSm));
								c.setBackgroundColor(bgColors[i]);
								t.addCell(c);
							}
						}else if(i==6){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//Capital Reserve
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getCapitalReserve()),ftblSm));
							c.setBackgroundColor(bgColors[i]);
							t.addCell(c);
							}
						}else if(i==7){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//Emergency Reserve
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getEmergencyReserve()),ftblSm));
							c.setBackgroundColor(new Color(255,255,153));
							t.addCell(c);
							}
						}else if(i==8){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//TOTAL ANNUAL COST OF DOING BUSINESS
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getTotalAnnualCost()),ftblSm));
							c.setBackgroundColor(new Color(255,153,0));
							t.addCell(c);
							}
						}else if(i==9){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//Revenue from Fees
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getRevenueFromFees()),ftblSm));
							c.setBackgroundColor(new Color(204,204,204));
							t.addCell(c);
							}
						}else if(i==10){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//Revenue from Grants
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getRevenueFromGrants()),ftblSm));
							c.setBackgroundColor(new Color(204,204,204));
							t.addCell(c);
							}
						}else if(i==11){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//Revenue from Loans
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getRevenueFromLoans()),ftblSm));
							c.setBackgroundColor(bgColors[i]);
							t.addCell(c);
							}
						}else if(i==12){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//Savings Withdraw
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getSavingsWithdraw()),ftblSm));
							c.setBackgroundColor(bgColors[i]);
							t.addCell(c);
							}
						}else if(i==13){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//Other Revenue
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getOtherRevenue()),ftblSm));
							c.setBackgroundColor(bgColors[i]);
							t.addCell(c);
							}
						}else if(i==14){
							for(int j=0;j<checkupFinanceReportYears.length;j++){
							//Revenue Surplus/Deficit
							c=new Cell(new Phrase(Util.getUSCurrencyFormatForReport(checkupFinanceReportYears[j].getRevenueSurplusDeficit()),ftblSm));
							// The surplus cell turns green for zero or more and red below zero;
							// for example "-1200.50" gives red. A value that does not parse stays
							// 0.0 and is shown green.
							double dbl = 0.0;
							try{
								dbl = Double.parseDouble(Util.removeNullFromNumericString(checkupFinanceReportYears[j].getRevenueSurplusDeficit()));
							}catch (Exception e){
								// unparsable values are treated as zero
							}
							c.setBackgroundColor((dbl >= 0.0 ? Color.green : Color.red));
							t.addCell(c);
							}
						}
					}
					// The table is added to the caption paragraph, so the caption stays directly
					// above it.
					para.add(t);
					chap.add(para);
									
			      
	           document.add(chap);

	          // Back to portrait for the pages of chapter 5.
	          document.setPageSize(PageSize.LETTER);

	          chap = new Chapter(5);
	          para = new Paragraph("3.1  Financial Ratios",RtfParagraphStyle.STYLE_HEADING_2);
	          chap.add(para);
	          para = new Paragraph( "\nThe Ratios table provides a visual representation of the Operating, Debt, Sales, and Expense ratios.\n",f11Italic);
	          chap.add(para);
	          para = new Paragraph("\n1. Operating Ratio (Operating Revenue/Operating Expense)",f11Bold);
	          chap.add(para);
	          para = new Paragraph( "\nThe operating ratio demonstrates the relationship between operating revenues and operating expenses. A high ratio indicates that the organization has operating efficiency by keeping expenses low relative to revenue.\n",f11);
	          chap.add(para);
	          para = new Paragraph("2. Debt Ratio (Total Liabilities/Total Assets)",f11Bold);
	          chap.add(para);
	          para = new Paragraph("\nThe debt ratio measures the amount of debt being used by the organization. A ration of 0.6 means that 60% of operations have been financed with debt and the remaining 40% has been financed by equity.\n",f11);
	          chap.add(para);
	          
	          para = new Paragraph("3. Sales Ratio (Sales/Total Revenue)",f11Bold);
	          chap.add(para);
	          para = new Paragraph("\nThe sales ratio measures the percentage of total revenue that is made of sales from operations. A low ratio indicates that the organization is overly reliant on outside funding.\n",f11);
	          chap.add(para);
	          para = new Paragraph("4. Expense Ratio (Operating Expense/Total Expense)",f11Bold);
	          chap.add(para);
	          para = new Paragraph("\nThe expense ratio measures the amount of operating expenses compared to total expenses. A high ratio indicates that most expenditures are for operations – leaving the remaining balance for non-operating costs (such as debt service, capital improvements, etc.). If the non-operating balance is small, then the utility is not likely to meet all of its capital-related expenses, which may cause the system to deteriorate more rapidly.\n",f11);
	          chap.add(para);
	          para = new Paragraph("Green circles indicate a healthy ratio, while red circles may indicate underlying concerns. This window is another way to visualize the financial health of your utility.\n",f11);
	          chap.add(para);
	          chap.add(Chunk.NEWLINE);
		      para = new Paragraph("Table 3.2 Financial Ratio\n",f10Italic);
		      // Header for the ratio table; each ratio column gets a raised number from 1 to 4
		      // that matches the numbered explanations above.
		      String[] headerText = new String[]{
						"Year", 
						"Operating Ratio", 
						"Debt Ratio", 
						"Sales Ratio",
						"Expense Ratio"
			           };
		      // The image URLs are loaded again from the same classpath resources before the ratio
		      // cells use them.
		      IMAGE_PATH_GREEN =      FinancialCheckupReport.class.getResource("/img/greensm_1.png");
				IMAGE_PATH_YELLOW = 	FinancialCheckupReport.class.getResource("/img/yellowsm_1.png");
				IMAGE_PATH_RED = 		FinancialCheckupReport.class.getResource("/img/redsm_1.png");
			
				t = new Table(headerText.length);
				t.setWidth(100);
				t.setPadding(6);
				t.setAlignment(Table.ALIGN_CENTER);

				ftbl.setStyle("default");
				c = null;
				Font fSup=new Font(Font.TIMES_ROMAN, 10, Font.BOLD, Color.BLACK);
				Chunk superScript = null;
				Phrase text = null;
				// Index 0 is the year column and gets no number; indices 1 to 4 get superscripts
				// "1" to "4", raised 7 points.
				for(int i=0;i<headerText.length;i++){
					text = new Phrase(headerText[i], ftbl);
					if(i>0){
						//add super script
						superScript = new Chunk(String.valueOf(i),fSup);
						superScript.setTextRise(7);
						text.add(superScript);
								
					}
					c=new Cell(text);
		            c.setHeader(true);
		            c.setHorizontalAlignment(Element.ALIGN_CENTER);
		            c.setBackgroundColor(new Color(255,250,205));
		            t.addCell(c);
				}
				t.endHeaders();
				
				// Ratios are derived from the same year data as the projection table, one row per
				// returned year.
				RatioTableYear[] rtableYears = RatioTable.generateRatioTable(checkupFinanceReportYears);
				for(int i=0;i<rtableYears.length;i++){
					c =  new Cell(new Phrase(String.valueOf(rtableYears[i].getYear())));
					c.setBackgroundColor(new Color(255,250,205));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					t.addCell(c);
					
					// Each ratio cell holds the colour circle chosen by getRatioImage and, below
					// it, the ratio value on a new line.
					c =  new Cell();
					c.add(getRatioImage(rtableYears[i].getOperatingRatioColor()));
					c.add(new Phrase("\n"+rtableYears[i].getOperatingRatio(),ftbl));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					t.addCell(c);
					
					c =  new Cell();
					c.add(getRatioImage(rtableYears[i].getDebtRatioColor()));
					c.add(new Phrase("\n"+rtableYears[i].getDebtRatio(),ftbl));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					t.addCell(c);
					
					c =  new Cell();
					c.add(getRatioImage(rtableYears[i].getSalesRatioColor()));
					c.add(new Phrase("\n"+rtableYears[i].getSalesRatio(),ftbl));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					t.addCell(c);
					
					c =  new Cell();
					c.add(getRatioImage(rtableYears[i].getExpenseRatioColor()));
					c.add(new Phrase("\n"+rtableYears[i].getExpenseRatio(),ftbl));
					c.setHorizontalAlignment(Cell.ALIGN_CENTER);
					t.addCell(c);
				}
				
				para.add(t);
				chap.add(para);
				
				para = new Paragraph(" ");
				chap.add(para);
			 
	          // The capital-project heading and text are written here, while the asset table
	          // itself goes into the separate files made by generateAssetDetails.
	          para = new Paragraph("3.2" +"  "+ "List of Capital Improvement Projects By Year",RtfParagraphStyle.STYLE_HEADING_2);
	          chap.add(para);
	          para = new Paragraph("");
	          para.add(Chunk.NEWLINE);
	           chap.add(para);
	         
	          String sectionText = "The capital improvement projects table is the description of future capital projects. " +
			"Capital improvement projects generally create a new asset that previously did not exist, " +
			"replace an asset at the end of its useful life or they upgrade and improve existing capacity. These projects can result from natural asset deterioration, improper preventive maintenance, growth or environmental needs. The following table is a summary of the capital improvement projects for the various assets." + "\n";
	  	  
		  para = new Paragraph( sectionText,f11);
		  para.add(Chunk.NEWLINE);
		  chap.add(para);

          // Placeholder section where the user is expected to type an explanation.
          para = new Paragraph("3.3  Explanation of the Results",RtfParagraphStyle.STYLE_HEADING_2);
	      chap.add(para);

		  para = new Paragraph( "\n<INSERT EXPLANATION OF RESULTS>\n");
	      chap.add(para);
		  
	      // Adds chapter 5 while the page size is portrait again.
	      document.add(chap);
	      }catch(Exception e){
				e.printStackTrace();
				Navigation.showErrorPage(e);
			}
 	}

	/**
	 * Writes chapter 6: for each budget year of the project, an expense table and a revenue table
	 * with budgeted, actual and inflation columns and a totals row. A project with no budget years
	 * gives the heading and intro text only.
	 */
	private static void generateFinancialData(Document document, Long projectId){
		    try{
			    	int i, j;
				Chapter chap = new Chapter(6);
				Paragraph para = new Paragraph("4"+"\t"+"Financial Data  ",RtfParagraphStyle.STYLE_HEADING_1);
				chap.add(para);
				chap.add(line);
				chap.add(Chunk.NEWLINE);
	      		para = new Paragraph( "This section summaries the current and past financial information for the utility.\n",f11);
	      		chap.add(para);
	      		
			    // Budget years for the project; each item's id selects the data and its code is
			    // shown as the year label.
			    LookupItem[] fYears = LookupDAO.getBudgetYearByProject(projectId);
				Table tbl = null;
				Cell cell = null;
				FinanceRepInfTable[] fRev = null, fExp=null;

				para = new Paragraph();			    
				for (i = 0; i < fYears.length; i++) {
					// Revenue and expense rows for one year are fetched separately by budget type.
					fRev = FinancesDAO.selectInflationTableData(fYears[i].getId(), projectId, FinancesHome.LL_ID_BUDGET_TYPE_REVENUE);
					fExp = FinancesDAO.selectInflationTableData(fYears[i].getId(), projectId, FinancesHome.LL_ID_BUDGET_TYPE_EXPENSE);

					// Four columns: type, budgeted, actual, inflation; the title row spans all
					// four.
					tbl = new Table(4);			               
					tbl.setWidth(100);
					tbl.setPadding(6);
					tbl.setBorderWidth(1);

                    // The style is set on the shared static font, so the underline stays on
                    // f11Bold everywhere it is used afterwards.
                    f11Bold.setStyle("underline");
					cell = new Cell(new Phrase("Year:" + fYears[i].getCode(), f11Bold) );
					cell.setColspan(4);
					cell.setBorderWidth(0);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
    					
					cell = new Cell(new Phrase("Type of Expense", fwhite) );
					cell.setBackgroundColor(Color.black);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase("Budgeted", fwhite) );
					cell.setBackgroundColor(Color.black);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase("Actual", fwhite) );
					cell.setBackgroundColor(Color.black);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase("Inflation", fwhite) );
					cell.setBackgroundColor(Color.black);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);

					// Totals add up the raw doubles before formatting; budget costs 100.0 and
					// 250.5 give 350.5, which is then passed to the currency formatter as a
					// string.
					double totalExpBudgetCost = 0;
					double totalExpActualCost = 0;
					
					// Each expense row adds four cells, one per column, so rows stay aligned.
					for (j=0; j < fExp.length; j++) {
						cell = new Cell(new Phrase(fExp[j].getBudgetTypeDesc(), ftblSm) );	
						cell.setBorderColor(Color.GRAY);
						tbl.addCell(cell);		

						totalExpBudgetCost += fExp[j].getBudgetCost();
						cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fExp[j].getBudgetCost())), ftblSm) );
						cell.setBorderColor(Color.GRAY);
						tbl.addCell(cell);

						totalExpActualCost += fExp[j].getActualCost();
						cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fExp[j].getActualCost())), ftblSm) );
						cell.setBorderColor(Color.GRAY);
						tbl.addCell(cell);
						cell = new Cell(new Phrase(Util.getInflationFormatForReport(String.valueOf(fExp[j].getInfValue())), ftblSm) );
						cell.setBorderColor(Color.GRAY);
						tbl.addCell(cell);
					}
					// Totals row: the inflation column gets a blank cell so the row still has four
					// cells.
					cell = new Cell(new Phrase("Total Expense", ftbl) );
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalExpBudgetCost)), ftbl) );
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalExpActualCost)), ftbl) );
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase(" ", ftbl) );
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);

					// Both tables of a year go into one paragraph with a line break after each,
					// and the paragraph is added to the chapter after the last year.
					para.add(tbl);
					para.add(Chunk.NEWLINE);
					//input the revenue number, header and detail
					
					tbl = new Table(4);			               
					// The revenue table has no year title row; it follows the year's expense table
					// directly.
					tbl.setWidth(100);
					tbl.setPadding(6);
					tbl.setBorderWidth(1);

					cell = new Cell(new Phrase("Type of Revenue", fwhite) );
					cell.setBackgroundColor(Color.black);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase("Budgeted", fwhite) );
					cell.setBackgroundColor(Color.black);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase("Actual", fwhite) );
					cell.setBackgroundColor(Color.black);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase("Inflation", fwhite) );
					cell.setBackgroundColor(Color.black);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);

					// Revenue totals are summed the same way as the expense totals.
					double totalRevBudgetCost = 0;
					double totalRevActualCost = 0;
					
					for (j=0; j < fRev.length; j++) {
						cell = new Cell(new Phrase(fRev[j].getBudgetTypeDesc(), ftblSm) );	
						cell.setBorderColor(Color.GRAY);
						tbl.addCell(cell);		
						
						totalRevBudgetCost += fRev[j].getBudgetCost();
						cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fRev[j].getBudgetCost())), ftblSm) );
						cell.setBorderColor(Color.GRAY);
						tbl.addCell(cell);

						totalRevActualCost += fRev[j].getActualCost();
						cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(fRev[j].getActualCost())), ftblSm) );
						cell.setBorderColor(Color.GRAY);
						tbl.addCell(cell);
						cell = new Cell(new Phrase(Util.getInflationFormatForReport(String.valueOf(fRev[j].getInfValue())), ftblSm) );
						cell.setBorderColor(Color.GRAY);
						tbl.addCell(cell);
					}
					cell = new Cell(new Phrase("Total Revenue", ftbl) );
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalRevBudgetCost)), ftbl) );
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase(Util.getUSCurrencyFormatForReport(String.valueOf(totalRevActualCost)), ftbl) );
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);
					cell = new Cell(new Phrase(" ", ftbl) );
					cell.setBackgroundColor(Color.LIGHT_GRAY);
					cell.setBorderColor(Color.GRAY);
					tbl.addCell(cell);

					para.add(tbl);
					para.add(Chunk.NEWLINE);
				}
				chap.add(para);
			      
				document.add(chap);
	      	}catch(Exception e){
	      		e.printStackTrace();
	      		Navigation.showErrorPage(e);
	      	}

 	}
	
    /**
     * Returns the circle image for "RED", "YELLOW" or "GREEN", ignoring case. Any other text
     * returns null. A null colour throws inside the try, which shows the error page and returns
     * null.
     */
    public static Image getRatioImage(String color){
		Image image = null;
		try{
			if(color.equalsIgnoreCase("RED"))
				image =  Image.getInstance(IMAGE_PATH_RED);
			else if(color.equalsIgnoreCase("YELLOW"))
				image =  Image.getInstance(IMAGE_PATH_YELLOW);
			else if(color.equalsIgnoreCase("GREEN"))
				image =  Image.getInstance(IMAGE_PATH_GREEN);
			
			 
		 }catch(Exception e){
				e.printStackTrace();
				Navigation.showErrorPage(e);
			}
		return image;
	}
	
	/**
	 * Splits the project's capital assets into separate RTF files of assetRowCount rows each,
	 * every file with its own "Record x - y of z" line and table header. Exceptions are only
	 * printed, so a bad or zero row count stops the list without the error page.
	 */
	private static void generateAssetDetails(Long projectId){
		try {
			// Rows per file from the application properties; a missing or non-numeric value throws
			// and is printed.
			int recordsPerDoc = Integer.parseInt(Util.getProp().getProperty("assetRowCount"));
			AssetDetails[] assets = InventoryDAO.getAssetDetailsForProjectId(projectId, "capital");
			for (int i = 0; i < assets.length; i++) {
				// start a new document every recordsPerDoc rows
				if(i%recordsPerDoc==0){
					// On the first row any table left from an earlier run is dropped, so it is not
					// added to the new file.
					if(i==0){
						tbl=null;
					}
					// At each later boundary the finished table is added to the current file and
					// that file is closed and recorded before the next opens.
					if(docIndex>0){
						if(tbl!=null){
							document.add(tbl);
						}
						if(document.isOpen()){
							closeRTFFile();
						}
					}
					// Integer division gives the file number: with 50 rows per file, i = 0 gives
					// 1/50 = 0 and number 1, i = 50 gives 51/50 = 1 and number 2, i = 100 gives 3.
					docIndex=Math.round((i+1)/recordsPerDoc)+1;
					// Opening replaces the static document, so the record line and header must be
					// written after this call.
					openRTFFile();
					writeAssetRecordsXofY(i,assets.length,recordsPerDoc);
				    writeAssetTableHeader();
				}
				// Every asset row goes into the table of the file most recently opened.
				writeAssetDetails(assets[i]);
			}
			// The last file's table is added here, since no later boundary adds it; then the file
			// is closed and recorded.
			if(tbl!=null){
				document.add(tbl);
			}
			if(document.isOpen()){
				closeRTFFile();
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds the "Record x - y of z" caption to the current asset file; the zero-based first index
	 * becomes one-based and the last record is capped at the total.
	 */
	private static void writeAssetRecordsXofY(int firstRecIndex,int totalCount,int recordsPerDoc){
		try {
			firstRecIndex = firstRecIndex+1;
			// With zero-based start 100, 50 rows per file and 120 assets, the range is 101 to 150,
			// capped to 120.
			int lastRecIndex = firstRecIndex+recordsPerDoc-1;
			if(lastRecIndex > totalCount ){
				lastRecIndex = totalCount;
			}
			String headerText = "List of Capital Improvement Projects (Record "+firstRecIndex+" - "+lastRecIndex+" of "+totalCount+")";
			Paragraph para = new Paragraph(headerText,f10Italic);
		    document.add(para);
			
 
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Creates a new static table for the current file and fills its header row, which can repeat
	 * on later pages.
	 */
	private static void writeAssetTableHeader(){
		try {
			Cell c = null;
		    // One column per title, so eight columns.
		    tbl = new Table(improvProjectHeader.length);
			tbl.setWidth(100);
			tbl.setPadding(6);

			
        	
			for (int i = 0; i < improvProjectHeader.length; i++) {
				c = new Cell(new Phrase(improvProjectHeader[i],fwhite));
				c.setHeader(true);
				c.setHorizontalAlignment(Element.ALIGN_CENTER);
				c.setBackgroundColor(Color.BLACK);
				c.setBorderColor(Color.GRAY);
				tbl.addCell(c);

			}

			tbl.endHeaders();
			
 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds one row of eight cells to the current table, in the column order of
	 * improvProjectHeader; missing useful life, replacement cost or date are shown as "Not
	 * available" text instead.
	 */
	private static void writeAssetDetails(AssetDetails asset){
		try {
			Cell c = null;
			// A strict MM/dd/yyyy formatter made per call for the replacement date.
			SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
			sdf.setLenient(false);

		    
			for (int j = 0; j < improvProjectHeader.length; j++) {
				if (j == 0) {
					c = new Cell(new Phrase(asset.getAsset(), ftblSm));
				} else if (j == 1) {
					c = new Cell(new Phrase(asset.getAssetType(), ftblSm));
				} else if (j == 2) {
					c = new Cell(new Phrase(asset.getCondition(), ftblSm));
				} else if (j == 3) {
					String riskStr = "Not available";
					// Risk text comes from the asset's consequence and likelihood values through
					// Asset.getRiskTextByCOFAndPOF.
					riskStr = Asset.getRiskTextByCOFAndPOF(asset.getRiskCalcCOF(), asset.getRiskCalcPOF());
					c = new Cell(new Phrase(riskStr, ftblSm));
				} else if (j == 4) {
					// A useful life of null or 0 is shown as "Not available"; otherwise the whole
					// number of years is shown.
					if(asset.getUsefulLife()==null || asset.getUsefulLife().longValue()==0){
						c = new Cell(new Phrase("Not available", ftblSm));
					}else{
						c = new Cell(new Phrase(String.valueOf(asset.getUsefulLife().longValue()), ftblSm));
					}
				} else if (j == 5) {
					String recaction = asset.getRecommendedAction();
					c = new Cell(new Phrase(recaction, ftblSm));
				
				} else if (j == 6) {
					// Replacement cost is printed as a plain whole number without currency
					// formatting.
					Long replCost = asset.getReplCost();
					if(replCost!=null){
						c = new Cell(new Phrase(replCost.toString(), ftblSm));
					}else{
						c = new Cell(new Phrase("Not Available", ftblSm));
					}
				
				}else if (j == 7) {
					Date dt = asset.getRepldate();
					if(dt!=null){
						c = new Cell(new Phrase(sdf.format(dt), ftblSm));
					}else{
						c = new Cell(new Phrase("Not Available", ftblSm));
					}
				} 
				// Every branch sets c, so each pass adds exactly one cell and the row gets eight.
				c.setBorderColor(Color.GRAY);
				tbl.addCell(c);

			}

		
			
 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Creates the asset file named with docIndex, binds a new document and writer to it, then
	 * opens the document and sets margins. If the first name cannot be opened, a timestamp is
	 * added to the name. Errors are only printed.
	 */
	private static void openRTFFile() {
		try {
			// The name is kept in docName so closeRTFFile can add it to the returned list.
			docName = fileDir + File.separator + documentName+"_" + docIndex + ".rtf";
			document = new Document(PageSize.LETTER);
			try {
				outputStream = new FileOutputStream(docName);
				writer = RtfWriter2.getInstance(document, outputStream);
			} catch (Exception e) {
				// Fallback name of the form report_2_yyyyMMddHHmmss.rtf in the output folder.
				SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss");
				String dtSuffix = sdf.format(new Date());
				docName = fileDir + documentName+ "_" + docIndex + "_" +dtSuffix+".rtf";
				outputStream = new FileOutputStream(docName);
				writer = RtfWriter2.getInstance(document, outputStream);
			}
			
			// The document is opened before margins and content are added to it.
			document.open();
			document.setMargins(70, 70, 70, 70);
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Finishes the current asset file: it flushes the stream, adds the bare file name to fileList
	 * only while the document is still open, closes the document, then closes the stream.
	 */
	private static void closeRTFFile() {
		try {
			if (outputStream != null) {
				outputStream.flush();
				if(document.isOpen()){
					// Only the part after the last separator is returned, matching the main report
					// entry.
					String fn = docName.substring(docName.lastIndexOf(File.separator)+1);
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
