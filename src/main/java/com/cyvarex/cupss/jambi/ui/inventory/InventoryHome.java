/*
 * Runs the asset inventory home page of a project, reading the current project id and name from
 * Navigation.session each time it needs them. On every show it rebuilds a category-grouped asset
 * tree, titles the group boxes, and reloads the schematic and risk matrix images from
 * output/images after asking InventorySchematic and RiskChart to refresh them. Link handlers move
 * to other pages through Navigation, sometimes leaving a session value for the target page. A
 * context menu on asset leaves edits or deletes the selected asset, and there is a KMZ export. An
 * Excel import runs validateAndExtractRow on each data row, inserts all assets in one transaction
 * only if every row passed, and always ends with generateResultsReport writing and opening a
 * per-row results workbook.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetImporter;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import com.cyvarex.cupss.export.KMLExport;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QContextMenuEvent;
import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QTreeWidgetItem;
import com.trolltech.qt.gui.QWidget;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.RichTextString;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.jfree.ui.RefineryUtilities;

public class InventoryHome extends BaseForm 
{
	/**
	 * Generated form; setupUi must run before init, because init and every handler reach widgets
	 * through this object.
	 */
	Ui_InventoryHome ui = new Ui_InventoryHome();
	
	/**
	 * Built once by enableMenu; contextMenuEvent still checks it for null before use.
	 */
	private QMenu popupMenu = null;
	private QAction editAction = null;
	private QAction removeAction = null;
	
	/**
	 * Replaced by every updateChart call; the constructor receives the matrix image path that
	 * updateMatrixThumbnail later loads.
	 */
	private RiskChart riskChart;
	
	/**
	 * Resolved once, when the class loads, from the working directory; used only as the folder of
	 * the suggested save path.
	 */
	public static final String fileDir=System.getProperty("user.dir")+"/output/export/";
	/**
	 * The single '#' is replaced in exportAssetsToKML by the MMddyyyy date, an underscore and the
	 * project id, so project 7 gives cupss_export_kml_<date>_7.kmz.
	 */
	public static final String fileName = "cupss_export_kml_#.kmz";
	
	/**
	 * Create and initialize this form.
	 */
	public InventoryHome()
	{
		ui.setupUi(this);
		init();
	}

	public InventoryHome(QWidget parent)
	{
		super(parent);
		ui.setupUi(this);
		init();
	}

	/**
	 * Shared by both constructors; runs after setupUi because it uses the generated label.
	 */
	private void init()
	{
		enableMenu();
	    // Registers a 151 by 141 clickable region at the label's top-left corner under the name
	    // RISK_MATRIX; clicks arrive in on_matrixImgLbl_areaClicked.
	    ui.matrixImgLbl.addClickableArea(0,0, 151, 141, "RISK_MATRIX");
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void showEvent(QShowEvent ev)
	{
		// Called every time the page becomes visible, so the tree, titles and thumbnails always
		// reflect the project now in the session, not the one present at construction.
		super.showEvent(ev);
		Long projectID = (Long)Navigation.session.get("PROJECT_ID");
	
		// Clearing first keeps repeated shows from stacking a second copy of every category node.
		ui.assetListTree.clear();
		
		ui.assetListTree.addTopLevelItems(populateAssetTree(projectID));
		ui.assetListTree.expandAll();

		String projectName=(String)Navigation.session.get("PROJECT_NAME");
		ui.inventoryGrp.setTitle(projectName + " Asset Inventory");
		ui.schematicGrp.setTitle(projectName + " Schematic");
		
		// The schematic image is regenerated before updateSchematicThumbnail reads the same file,
		// so the thumbnail never lags one change behind.
		InventorySchematic.updateSchematic(projectID);
		// A fresh chart is built and disposed straight away; only the matrix image file it was
		// given is used here, by updateMatrixThumbnail.
		updateChart();
		riskChart.dispose();
		updateSchematicThumbnail();
		updateMatrixThumbnail();	
		// The form sits inside a QScrollArea: its parent widget is the area's viewport and the
		// viewport's parent is the area. The cast fails if the page is placed in any other
		// container.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		// Resets scrolling so every visit starts at the top of the page.
		qs.verticalScrollBar().setSliderPosition(0);
	}	
	
	public void on_createEditSchematicLbl_linkActivated()
	{
		// Each link handler first clears the sending label and sets the same text back, then
		// performs its own action.
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel)
		{
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}		
		
		Navigation.navigateToPage(203);
	}
	
	public void on_createEditInvListLbl_linkActivated()
	{
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel)
		{
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}		
		
		// Stores -1 as ASSET_ID, where myEditItem stores a real asset id before opening the same
		// page 201.
		Navigation.session.put("ASSET_ID" , new Long(-1));
		Navigation.navigateToPage(201);
	}
	
	public void on_viewInvListLbl_linkActivated()
	{
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel)
		{
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}		
		
		Navigation.navigateToPage(205);
	}

	public void on_viewCapProjectLbl_linkActivated()
	{
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel)
		{
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}		
		
		Navigation.navigateToPage(206);
	}	

	public void on_searchLbl_linkActivated()
	{
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel)
		{
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}		
		
		// Tells the shared search page 202 which kind of search it is running.
		Navigation.session.put("SEARCH_ACTION", "inventory");
		Navigation.navigateToPage(202);
	}

	public void on_kmlExportLbl_linkActivated()
	{
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel)
		{
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
		
		// The link only starts the export; file naming and the save dialog are in
		// exportAssetsToKML.
		exportAssetsToKML();
	}
	
	
	// Risk Matrix clicked
	public void on_matrixImgLbl_areaClicked()
	{
	    // A new RiskChart is built on each click so it reflects the current project; it is then
	    // sized, centred and kept on top.
	    updateChart();
	    riskChart.pack();
	    RefineryUtilities.centerFrameOnScreen(riskChart);
	    riskChart.setVisible(true);
	    riskChart.setAlwaysOnTop(true);
	}

	public void on_lnkExpand_linkActivated()
	{
		// Same steps as the matrix click, so the link and the thumbnail open the same chart
		// window.
		updateChart();
		riskChart.pack();
		RefineryUtilities.centerFrameOnScreen(riskChart);
		riskChart.setVisible(true);
		riskChart.setAlwaysOnTop(true);
	}
	
	public void on_importAssetsLbl_linkActivated()
	{
		
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel)
		{
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}	
		
		// The dialog returns an empty string on cancel, which the length check below turns into a
		// no-op.
		String filePath=QFileDialog.getOpenFileName(this, "Select File to Import", "\\", new QFileDialog.Filter("*.xls, *.xlsx"));
		
		if(filePath!=null && filePath.length()>0)
		{
			importFromExcel(filePath);
		}
		
		
	}

	public void on_downloadTemplateLbl_linkActivated()
	{
		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) 
		{
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			
			label.clear();
			label.setText(originalText);
		}
		try
		{
			// Opens the template with the system's default application; any failure, such as a
			// missing file, is only printed.
			Desktop.getDesktop().open(new File(
					System.getProperty("user.dir")+"/output/templates/AssetImportTemplate.xlsx"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Static, so it needs no form instance; it returns only the top-level category items, each
	 * already holding its asset children. Grouping compares each asset with the previous one only,
	 * so it relies on the DAO returning assets ordered by category: categories A, A, B give two
	 * nodes, while A, B, A would give three.
	 */
	public static ArrayList populateAssetTree(Long projectID)
	{   
    	Asset[] assetArray = InventoryDAO.getAssetsByProjectIdNStatus(projectID, "", false, false);
    	
    	ArrayList<QTreeWidgetItem> items = new ArrayList<QTreeWidgetItem>();
    	QTreeWidgetItem catItem = null;
    	QTreeWidgetItem item = null;
   	
    	String categoryTxt = "";
    	String preCatTxt = "";
    	
    	for (int i=0; i<assetArray.length; i++)
    	{
    		categoryTxt = assetArray[i].getAssetType().getCategoryName();
    		
    		item = new QTreeWidgetItem();
    		
    		// A change of category text starts a new top-level node; the first asset always starts
    		// one because preCatTxt begins empty.
    		if (!categoryTxt.equals(preCatTxt))
    		{
    			catItem = new QTreeWidgetItem();
        		catItem.setText(0, categoryTxt);
        		items.add(catItem);     			
    		}
    		else
    			catItem = items.get(items.size()-1);
    		
    		item = new QTreeWidgetItem();
    		item.setText(0, assetArray[i].getAssetName());
    		// The asset id is stored on column 0 under data role 12; myEditItem and myDeleteItem
    		// read it back with the same column and role. Category nodes carry no id.
    		item.setData(0, 12, assetArray[i].getAssetId());
      		catItem.addChild(item);
    			 
    		preCatTxt = categoryTxt;
    	}
    	
		return items;
	}	
	
	public void enableMenu ()
	{
		// Both actions are connected by slot-name strings, so renaming myEditItem or myDeleteItem
		// silently breaks the menu unless these strings change too.
		popupMenu = new QMenu(this);	
		editAction = new QAction(tr("Edit Asset"), this);
		editAction.setStatusTip(tr("Edits the current Asset."));
		editAction.setIcon(new QPixmap("classpath:img/spyglass.png"));
	 	editAction.triggered.connect(this, "myEditItem()");
	 	popupMenu.addAction(editAction);
 	
   		removeAction = new QAction(tr("Remove Asset"), this);
   		removeAction.setStatusTip(tr("Removes the row from the table."));
   		removeAction.setIcon(new QPixmap("classpath:img/delete.png"));
   		removeAction.triggered.connect(this, "myDeleteItem()");
   		popupMenu.addAction(removeAction);
	}
	
	public void myEditItem()
	{
		QTreeWidgetItem tItem;
    	// contextMenuEvent opens the menu only when an item is selected, so index 0 exists when
    	// this runs from the menu.
    	tItem = ui.assetListTree.selectedItems().get(0);

    	// Reads the id stored by populateAssetTree; a category node would give no id, but the menu
    	// is never offered for one.
    	Long assetID2Edit = (Long)tItem.data(0, 12);
    	
    	Navigation.session.put("ASSET_ID" , assetID2Edit);
    	Navigation.navigateToPage(201);
	}	
	
	@SuppressWarnings("unchecked")
	public void myDeleteItem()
	{
		// Confirmation dialog whose default button is No, so pressing Enter does not delete.
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"),
				tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(
				tr("The asset will be deleted from database. \nAre you sure you want to continue ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(
				QMessageBox.StandardButton.Yes,QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();

		Long projectID = (Long) Navigation.session.get("PROJECT_ID");

		// Nothing changes unless the user picked Yes.
		if (result == QMessageBox.StandardButton.Yes.value()) 
		{
			// get the current selected Asset ID
			QTreeWidgetItem delItem = ui.assetListTree.selectedItems().get(0);
			Long assetID2Edit = (Long) delItem.data(0, 12);

			// Now delete the selected asset from the db.
			InventoryDAO.deleteAssetsByAssetIds(assetID2Edit.toString());

			// After the delete, the chart and schematic images are rebuilt before their thumbnails
			// reload, so neither still shows the removed asset.
			updateChart();
			riskChart.dispose();
			updateMatrixThumbnail();
			// remove from the inventory schematic
			InventorySchematic.updateSchematic(projectID);
			updateSchematicThumbnail();

			// The success message is shown before the tree is rebuilt below.
			createWarningMessageBox(this,"Asset is successfully deleted from Database");

			// Now to refresh the Asset Lists
			// first clear the asset tree
			ui.assetListTree.clear();
			// The whole tree is rebuilt from the database rather than removing a single item.
			ui.assetListTree.addTopLevelItems(populateAssetTree(projectID));
			ui.assetListTree.expandAll();
		} 
	}
		
	@Override
	public void contextMenuEvent(QContextMenuEvent event)
	{
		QTreeWidgetItem treeItem ;
        // The menu needs the tree to have focus and a selection; right-clicks elsewhere on the
        // form fall straight through to the base handler.
        if(ui.assetListTree.hasFocus() &&
        		ui.assetListTree.selectedItems().size() >0 )
        {
        	treeItem = (QTreeWidgetItem)ui.assetListTree.selectedItems().get(0);
        	
            if (popupMenu != null) {
            	// consider for the asset ID only and not category
            	if (treeItem.parent() != null)
            		if(treeItem.childCount() == 0)
            	popupMenu.exec(event.globalPos());
            }
        }
        // Runs whether or not the menu was shown.
        super.contextMenuEvent(event);
	}
	
	private void updateChart()
	{
	    // Load Risk matrix data
		Long projectId=(Long)Navigation.session.get("PROJECT_ID");
		
		// The relative path output/images/matrix<projectId>.png must match the file
		// updateMatrixThumbnail loads; project 7 uses output/images/matrix7.png.
		String fileName = "output/images/matrix"+projectId + ".png";
	    
	    riskChart=new RiskChart(projectId, "",false,false, fileName, new Long(-1));
	}	
	
	private void updateMatrixThumbnail()
	{
		Long projectID = (Long) Navigation.session.get("PROJECT_ID");

		// update the risk matrix thumbnail
		File matrixFile = new File("output/images/matrix" + projectID + ".png");
		// When the image does not exist, the label keeps whatever pixmap it already had.
		if (matrixFile.exists()) 
		{
			QPixmap pix = new QPixmap();

			pix.load(matrixFile.getPath());

			ui.matrixImgLbl.setPixmap(pix);
			pix.dispose();
		}
	}	

	private void updateSchematicThumbnail()
	{
		Long projectID = (Long) Navigation.session.get("PROJECT_ID");

		// update the Schematic
		String schematicFilePath="output/images/schematic" + projectID + ".png";
		File schematicFile = new File(schematicFilePath);
		
		// As with the matrix, a missing schematic file leaves the previous thumbnail in place.
		if (schematicFile.exists()) 
		{
			QPixmap pix = new QPixmap();

			pix.load(schematicFile.getPath());

			ui.schematicImgLbl.setPixmap(pix);
			pix.dispose();
		}
	}		
	
	

	private void exportAssetsToKML()
	{
		// get the project selected
		Long projectId=(Long)Navigation.session.get("PROJECT_ID");
		String projectName=(String)Navigation.session.get("PROJECT_NAME");
		
		SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
		
		// '#' sits at index 17 of the constant, so the replace swaps characters 17 to 18 for
		// "<MMddyyyy>_<projectId>", leaving the ".kmz" suffix in place.
		int idx = fileName.indexOf("#");
		StringBuffer suggestedFile = new StringBuffer(fileName).replace(idx , idx + 1,
				sdf.format(new Date())+"_"+projectId);

		//get the the file name & create it for display to user
		String dir = fileDir + suggestedFile.toString();
		// The suggested name is only a starting point; the user may pick any path.
		String fName = QFileDialog.getSaveFileName(this, "Export Data", dir,
				new QFileDialog.Filter(tr("KMZ Archives (*.kmz)")));

		// Cancel returns an empty string, so nothing is generated.
		if (fName != null && !fName.equals("")) 	
		{
			// create the file using the content filled in above.
			KMLExport.generateKMLExport(fName, projectId, projectName);
		}
	}
	

	public void importFromExcel(String xlsPath)
	{
		InputStream inputStream = null;
		
		// Holds one result per data row, failed rows included, so the report can list every row.
		ArrayList<AssetImporter> assetList=new ArrayList<AssetImporter>(); 
		// allowImport turns false when any row fails validation; isCommitAllowed turns false when
		// any insert reports failure. The import counts as successful only when both stay true.
		boolean allowImport=true;	
		boolean isCommitAllowed=true;
		
		try 
		{
            inputStream = new FileInputStream(xlsPath);
        } catch (FileNotFoundException e) {
            System.out.println("File not found in the specified path.");
            e.printStackTrace();
        }
		
		try 
        {
			// The progress bar has a maximum of 3 and advances at the start, after parsing, after
			// the database step, and once more in finally before it is hidden.
			Navigation.showProgressBar();
			Navigation.setProgressBarMaxValue(3);
			Navigation.increaseProgressBarValue();
			
            Workbook workBook = WorkbookFactory.create(inputStream);
           
            
            // Data is read from the second sheet, index 1.
            Sheet sheet = workBook.getSheetAt(1); // zero based!
            
            Iterator<Row> rows = sheet.rowIterator();
            // The first row the iterator returns is skipped as the header.
            rows.next();
            while (rows.hasNext()) 
            {
                Row row = rows.next();
                
                if(row!=null)
                {
                	// Every row is validated and kept, even after an earlier row has failed, so
                	// all errors are reported in one pass.
                	assetList.add(validateAndExtractRow(row));
                }
                
                System.out.println("Row No.: " + row.getRowNum());
            }
            
            Navigation.increaseProgressBarValue();
            
            for(AssetImporter asset:assetList) 
            {
            	// A non-empty message from validation blocks the whole import; rows with no
            	// message get "Row validated." so they still show a status in the report.
            	if(asset.getMsg().length()>0)      		
            		allowImport=false;
            	else
            		asset.setMsg("Row validated.");
            }
            
            if(allowImport)
            {
            	String userName = (String) Navigation.session.get("USERNAME");
            	Long projectID = (Long) Navigation.session.get("PROJECT_ID");
            	
            	Connection conn=BaseDAO.getConnection();
     				
            	// Auto-commit is turned off so every insert for every row belongs to one
            	// transaction: all rows are stored or none are.
            	conn.setAutoCommit(false);
     	  		
     			try
     			{
     				// Allow commit of all or none
     				for (AssetImporter asset : assetList) 
     				{
     					// Factors are computed on the Asset before it is stored.
     					asset.getAsset().calculateFactors();

     					long categoryId = asset.getAssetCategory();
     					String otherCategoryName = asset.getOtherAssetCategory();
     					long typeId = asset.getAssetType();
     					String typeName = asset.getOtherAssetType();
     					// Import runs only when every row's message was empty, and validation sets
     					// the useful life whenever it adds no error for that column, so this value
     					// is set here.
     					String usefulLife = asset.getAsset().getExpectedUsefulLife()
     							.toString();
     					// Inserts or resolves the category/type pair on the shared connection and
     					// returns the join id the asset is linked to.
     					Long catTypeJId = InventoryDAO.insertAssetCategoryAssetType(
     							categoryId, otherCategoryName, typeId, typeName,
     							projectID.intValue(), usefulLife, userName, conn);

     					// put in the new asset category id
     					asset.getAsset().setAssetCatAssetTypeJId(catTypeJId);

     					long newId=-1;
     	            	
     	            	SupplierManufacturer smInfo = asset.getSupplManuf();
     	            	
     	    			if (smInfo != null)
     	    			{
     	    				// if manufacturer exists in db, don't readd
     	    				// Check if manufacturer exists in the lookup or not.

     	    				long tmpManufId = LookupDAO.getManufacturerIDByName(smInfo
     	    						.getManufacturerName());

     	    				// An existing manufacturer is referenced by id and its name is
     	    				// cleared, so only the id is passed on to updateSupplManufJoin.
     	    				if (tmpManufId != -1) 
     	    				{
     	    					smInfo.setManufacturerId(tmpManufId);
     	    					smInfo.setManufacturerName(null);
     	    				}

     	    				// do the same for Supplier
     	    				long tmpSuppId = LookupDAO.getSupplierIDByName(smInfo
     	    						.getSupplierName());

     	    				// Same treatment for the supplier: a matching name found in the lookup
     	    				// is replaced by its id.
     	    				if (tmpSuppId != -1) 
     	    				{
     	    					smInfo.setSupplierId(tmpSuppId);
     	    					smInfo.setSupplierName(null);
     	    				}

     	    				
     	    				// Runs only when the row supplied model data; validateAndExtractRow
     	    				// leaves smInfo null when columns 30 to 32 are all empty.
     	    				asset.getAsset().setSupplierManuFModelId(
     	    						InventoryDAO.updateSupplManufJoin(smInfo, asset.getAsset()
     	    								.getSmModelNumber(), userName, conn));
     	    			}

					
     					// insertAsset returns -1 on failure. The loop keeps going after a failure
     					// so every row gets a final message, but the whole transaction is rolled
     					// back afterwards.
     					newId = InventoryDAO.insertAsset(asset.getAsset(), userName, conn);
     			      
     					if(newId!=-1)
     						asset.setMsg("Import Success!");
     					else
     					{
     						asset.setMsg("Failed.Database Error!");
     						isCommitAllowed=false;
     					}
     					
     				}
     			}
     			catch(Exception ex)
     			{
     				conn.rollback();
     			}
     			finally
     			{
     				// Commits only if no insert reported failure; otherwise rolls back. The
     				// connection is closed in both cases.
     				if(isCommitAllowed)
     				{
     					conn.commit();
     				}
     				else
     				{
     					conn.rollback();
     				}
     					
     				
     				conn.close();
     			}
            	
            }
            
            Navigation.increaseProgressBarValue();
            
            // The report is written whether or not the import went through; the non-short-circuit
            // & on two booleans gives the same result as &&.
            generateResultsReport(assetList, allowImport&isCommitAllowed);
        } 
		catch (Exception e)
		{
            e.printStackTrace();
            // Any exception while reading or importing is reported as a corrupted template and the
            // method returns; finally still runs and hides the progress bar.
            createWarningMessageBox(this,"Unable to read file. The template is corrupted. ");
            
            return;
        }
		finally
		{
			Navigation.increaseProgressBarValue();
			Navigation.hideProgressBar();
			
			try 
			{
				// Closes the input file on every path, including the early return above.
				inputStream.close();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// Reached only when the file was read: a read failure has returned from the catch above.
		if(allowImport&isCommitAllowed)
			createWarningMessageBox(this,"Assets Successfully Imported!");
		else
			createWarningMessageBox(this,"Asset Import Failed!\nPlease check the error report, correct the errors and try again...");
	}
	
	/**
	 * Turns one sheet row into an AssetImporter holding the Asset, optional supplier/manufacturer
	 * data, the zero-based row number and an error message. Columns are fixed by index from 0
	 * (name) to 38 (fax). Each failed check appends one newline-ended line to msg; an empty msg
	 * means the row is valid. Exceptions are caught and turned into a message, so callers always
	 * get an object back.
	 */
	public AssetImporter validateAndExtractRow(Row row)
	{
		Asset asset=new Asset();
		SupplierManufacturer smInfo=new SupplierManufacturer();
		AssetImporter assetImport=new AssetImporter();
		String msg="";
		
		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		
		// Prints every cell's index, text and type to standard output; nothing from this loop is
		// used afterwards.
		Iterator<Cell> cells = row.cellIterator();
        while (cells.hasNext()) 
        {
            Cell cell = cells.next();
            System.out.println("Cell No.: " + cell.getColumnIndex() + " , text: "
					+ cell.toString() + " , Type: " + cell.getCellType());
        }

		// Validate fields
		try 
		{
			// Validate null Asset Name
			if (row.getCell(0) == null
					|| row.getCell(0).toString().length() == 0) 
			{
				// A missing name ends validation at once, so only this error is reported for the
				// row and no Asset is attached to the result.
				msg += "Asset Name is null or invalid. \n";

				assetImport.setMsg(msg);
				// getRowNum is zero-based, so with the header in the sheet's first row the first
				// data row is reported as "Row 1".
				assetImport.setAssetImportId(row.getRowNum());
				
				return assetImport;
			} 
			else 
			{
				assetImport.setAssetImportId(row.getRowNum());
				// Only text cells are accepted; a number typed into the name column is rejected
				// even though it is not empty.
				if (row.getCell(0).getCellType() != Cell.CELL_TYPE_STRING) 
				{
					msg += "Asset Name is invalid. \n";
				}
				else
					asset.setAssetName(row.getCell(0).getStringCellValue().trim());
			}
			
			asset.setAssociatedAssetId(null);
			
			// Location
			if (row.getCell(1) == null
					|| row.getCell(1).toString().length() == 0) 
			{
				msg += "Location is required. \n";

			} 
			else 
			{
				if (row.getCell(1).getCellType() != Cell.CELL_TYPE_STRING) 
				{
					msg += "Location is invalid. \n";
				}
				else
					asset.setAssetLocation(row.getCell(1).toString());
				
			}
			
			// update null locationId
			asset.setAssetLocationId(null);
			
			// Category
			if (row.getCell(2) == null
					|| row.getCell(2).toString().length() == 0) 
			{
				msg += "Asset Category is required. \n";

			} 
			else 
			{
				// The category is matched by name within the project's lookup; -1 means no match.
				long tmpCategoryId = LookupDAO
						.getAssetCategoryIdByProjectIdAndCategoryName(projectId,row
								.getCell(2).toString());

				if (tmpCategoryId == -1) 
				{
					msg += "Asset Category is invalid for the current facility type. \n";
				} 
				else 
				{
					assetImport.setAssetCategory(tmpCategoryId);
					
				}
				
				// if others, validate other asset category
				if (tmpCategoryId == 211) 
				{
					if (row.getCell(3) == null
							|| row.getCell(3).toString().length() == 0) 
					{
						msg += "Other Category Name is required. \n";

					} 
					else 
					{
						if (row.getCell(3).getCellType() != Cell.CELL_TYPE_STRING) 
						{
							msg += "Other Category Name is invalid. \n";
						}
						else
							assetImport.setOtherAssetCategory(row.getCell(3).toString());
						
					}
				}
			}

			// Asset Type
			if (row.getCell(4) == null
					|| row.getCell(4).toString().length() == 0) 
			{
				msg += "Asset Type is required. \n";

			} 
			else 
			{
				// The type lookup needs a resolved category, so it is skipped while
				// getAssetCategory() returns 0; the row already carries a category error in that
				// case.
				if (assetImport.getAssetCategory() != 0) 
				{
					// A separate connection is opened per row just to read the project's facility
					// type, then closed after the type lookup.
					Connection conn = BaseDAO.getConnection();
					long facilityTypeId = InventoryDAO
							.getFacilityTypeIDByProjectId(projectId.intValue(), conn);
					long tmpTypeId = InventoryDAO
							.getAssetTypeIdByCategoryIdAndFacilityId(
									assetImport.getAssetCategory(), facilityTypeId,
									row.getCell(4).toString());
					conn.close();
					
					if (tmpTypeId == -1) 
					{
						msg += "Asset Type is either invalid or cannot be grouped with the selected Asset Category for the current facility type. \n";
					} 
					else 
					{
						assetImport.setAssetType(tmpTypeId);
						
					}
					
					// if others, validate other asset type
					if (tmpTypeId == 53 || tmpTypeId == 54) 
					{
						if (row.getCell(5) == null
								|| row.getCell(5).toString().length() == 0) 
						{
							msg += "Other Type Name is required. \n";

						} 
						else 
						{
							if (row.getCell(5).getCellType() != Cell.CELL_TYPE_STRING) 
							{
								msg += "Other Type Name is invalid. \n";
							}
							else
								assetImport.setOtherAssetType(row.getCell(5).toString());
							
						}
					}
				}
			}
			
			// Identifier
			if (row.getCell(6) == null
					|| row.getCell(6).toString().length() == 0) 
			{
				// Optional text columns 6 to 8 become null when empty, but a non-text value is
				// still an error.
				asset.setAssetIdentifier(null);
			} 
			else 
			{
				if (row.getCell(6).getCellType() != Cell.CELL_TYPE_STRING) 
				{
					msg += "Asset Identifier is invalid. \n";
				}
				else
					asset.setAssetIdentifier(row.getCell(6).toString());
				
			}
			
			// Asset size
			if (row.getCell(7) == null
					|| row.getCell(7).toString().length() == 0) 
			{
				asset.setAssetSize(null);
			} 
			else 
			{
				if (row.getCell(7).getCellType() != Cell.CELL_TYPE_STRING) 
				{
					msg += "Asset Size is invalid. \n";
				}
				else
					asset.setAssetSize(row.getCell(7).toString());
				
			}
			
			// Asset Material
			if (row.getCell(8) == null
					|| row.getCell(8).toString().length() == 0) 
			{
				asset.setMaterial(null);
			} 
			else 
			{
				if (row.getCell(8).getCellType() != Cell.CELL_TYPE_STRING) 
				{
					msg += "Asset Material is invalid. \n";
				}
				else
					asset.setMaterial(row.getCell(8).toString());
				
			}
			
			// Latitude
			if (row.getCell(9) == null
					|| row.getCell(9).toString().length() == 0) 
			{
				asset.setLatitude(null);
			}
			else 
			{
				// Latitude is checked for at most 14 decimals first, then for the range; the value
				// is parsed only when both checks pass.
				if(!Util.validateMax14Decimals(row.getCell(9).toString()))
				{
					msg += "Latitude can have maximum 14 decimal places."+"\n";
				}
				else if(!Util.validateLatitude(row.getCell(9).toString()))
				{
					msg += "Latitude must be between -90 to 90."+"\n";
				}
				else 
				{
					asset.setLatitude(Double.parseDouble(row.getCell(9).toString()));
				} 
			}
			
			// Longitude
			if (row.getCell(10) == null
					|| row.getCell(10).toString().length() == 0) 
			{
				asset.setLongitude(null);
			}
			else 
			{
				// Same two-step check as latitude, with a range of -180 to 180.
				if(!Util.validateMax14Decimals(row.getCell(10).toString()))
				{
					msg += "Longitude can have maximum 14 decimal places."+"\n";
				}
				else if(!Util.validateLongitude(row.getCell(10).toString()))
				{
					msg += "Longitude must be between -180 to 180."+"\n";
				}
				else 
					asset.setLongitude(Double.parseDouble(row.getCell(10).toString()));
			}

			// note
			if (row.getCell(11) == null) 
			{
				// do nothing
			}
			else
				asset.setNotes(row.getCell(11).toString());
			
			// Storage Capacity
			if (row.getCell(12) == null
					|| row.getCell(12).toString().length() == 0) 
			{
				asset.setStorageCapDays(null);
			}
			else
			{
				// Only numeric cells are accepted; the double is cut to a long before the positive
				// check, so 12.7 is stored as 12.
				if (row.getCell(12).getCellType() != Cell.CELL_TYPE_NUMERIC) 
				{
					msg += "Storage Capacity must be a positive integer."+"\n";
				}
				else if(!Util.validatePositiveLong(new Double(row.getCell(12).getNumericCellValue()).longValue()))
				{
					msg += "Storage Capacity must be a positive integer."+"\n";
				}
				else
				{
					asset.setStorageCapDays(new Double(row.getCell(12).getNumericCellValue()).longValue());
				}
			}
			
			// Linear Feet
			if (row.getCell(13) == null
					|| row.getCell(13).toString().length() == 0) 
			{
				asset.setAssetLF(null);
			} 
			else 
			{
				// Same rule as storage capacity: a numeric cell, cut to a long, then checked as a
				// positive value.
				if (row.getCell(13).getCellType() != Cell.CELL_TYPE_NUMERIC) 
				{
					msg += "Linear Feet must be a positive integer."+"\n";
				}
				else if(!Util.validatePositiveLong(new Double(row.getCell(13).getNumericCellValue()).longValue()))
				{
					msg += "Linear Feet must be a positive integer."+"\n";
				}
				else
				{
					asset.setAssetLF(new Double(row.getCell(13).getNumericCellValue()).longValue());
				}
			}
			
			// Acres Of Land
			if (row.getCell(14) == null
					|| row.getCell(14).toString().length() == 0) 
			{
				asset.setAssetAcres(null);
			} 
			else 
			{
				// Acres are taken from the cell's text and accepted only if they pass the
				// two-decimal positive check; the value is parsed only then.
				if(!Util.validatePositiveDecimalMax2Decimals(row.getCell(14).toString()))
				{
					msg += "Acres of Land must be a positive number with maximum 2 decimals not exceeding the maximum value "+
							"(99999999999.99)."+"\n";
				}
				else
				{
					asset.setAssetAcres(Double.parseDouble(row.getCell(14).toString()));
				}
			}
			
			// Condition
			if (row.getCell(15) == null
					|| row.getCell(15).toString().length() == 0) 
			{
				msg += "Condition is required. \n";
			}
			else 
			{
				// Condition, redundancy, status, capacity and CoF are all required coded values,
				// each resolved by LookupDAO against its own table id; -1 means the code is
				// unknown.
				long tmpConditionId = LookupDAO.getLLIDByTableIDAndLLCode(
								4L, row.getCell(15).toString());
				
				if(tmpConditionId==-1)
					msg += "Condition is invalid. \n";
				else
					asset.setConditionId(tmpConditionId);
			}
			
			// Redundancy 
			if (row.getCell(16) == null
					|| row.getCell(16).toString().length() == 0) 
			{
				msg += "Redundancy is required. \n";
			}
			else 
			{
				long tmpRedundancyId = LookupDAO.getLLIDByTableIDAndLLCode(
								14L, row.getCell(16).toString());
				
				if(tmpRedundancyId==-1)
					msg += "Redundancy is invalid. \n";
				else
					asset.setRedundancyId(tmpRedundancyId);
			}
			
						
			// Status 
			if (row.getCell(17) == null
					|| row.getCell(17).toString().length() == 0) 
			{
				msg += "Status is required. \n";
			}
			else 
			{
				long tmpStatusId = LookupDAO.getLLIDByTableIDAndLLCode(
								2L, row.getCell(17).toString());
				
				if(tmpStatusId==-1)
					msg += "Status is invalid. \n";
				else
					asset.setStatusId(tmpStatusId);
			}
			
			// Capacity  
			if (row.getCell(18) == null
					|| row.getCell(18).toString().length() == 0) 
			{
				msg += "Capacity is required. \n";
			}
			else 
			{
				long tmpCapacityId = LookupDAO.getLLIDByTableIDAndLLCode(
								27L, row.getCell(18).toString());
				
				if(tmpCapacityId==-1)
					msg += "Capacity is invalid. \n";
				else
					asset.setCapacityId(tmpCapacityId);
			}
			
			
			// Criticality
			if (row.getCell(19) == null
					|| row.getCell(19).toString().length() == 0) 
			{
				msg += "CoF is required. \n";
			}
			else 
			{
				long tmpCriticalityId = LookupDAO.getLLIDByTableIDAndLLCode(
								6L, row.getCell(19).toString());
				
				if(tmpCriticalityId==-1)
					msg += "CoF is invalid. \n";
				else
					asset.setCriticalityId(tmpCriticalityId);
			}	
							
			// Repaired

			if (row.getCell(20) == null
					|| row.getCell(20).toString().length() == 0) 
			{
				
			}
			else 
			{
				// Only the first character is checked, and the whole text is stored: "Yes" passes
				// and is saved as "Yes". An empty cell leaves the flag unset.
				if(!(row.getCell(20).toString().charAt(0)=='Y'||
						row.getCell(20).toString().charAt(0)=='N'))
					msg += "Can Be Repaired is invalid. \n";
				else
					asset.setIsRepaired(row.getCell(20).toString());
			}
			
			// Rehab

			if (row.getCell(21) == null
					|| row.getCell(21).toString().length() == 0) 
			{
				
			}
			else 
			{
				if(!(row.getCell(21).toString().charAt(0)=='Y'||
						row.getCell(21).toString().charAt(0)=='N'))
					msg += "Can Be Rehabilitated is invalid. \n";
				else
					asset.setIsRehabed(row.getCell(21).toString());
			}
			
			// Show in schematic

			if (row.getCell(22) == null
					|| row.getCell(22).toString().length() == 0) 
			{
				
			}
			else 
			{
				if(!(row.getCell(22).toString().charAt(0)=='Y'||
						row.getCell(22).toString().charAt(0)=='N'))
				{
					msg += "Show in Schematic is invalid. \n";
				}
				else
					asset.setIsShown(row.getCell(22).toString());
			}
			
							
			// Installation date
			if (row.getCell(23) == null
					|| row.getCell(23).toString().length() == 0) 
			{
				msg += "Installation Date is required.\n";

			} else 
			{
				// parseTextToDate returns null for text it cannot parse, which becomes the format
				// error below.
				java.sql.Date insDate = Util.parseTextToDate(row.getCell(23).toString());
				
				if(insDate==null)
				{
					msg += "Installation Date is invalid. Please use the mm/dd/yyyy format.\n";
				} 
				else 
				{
					asset.setInstallationDate(insDate);
				}
			}
			
			// Expected useful life (EUL)
			if (row.getCell(24) == null
					|| row.getCell(24).toString().length() == 0) 
			{
				msg += "Expected Useful Life is required.\n";

			} 
			else 
			{
				
				// The useful life must be a decimal within the maximum; only then is it parsed and
				// stored.
				if(!Util.validateDecimal(row.getCell(24).toString()))
				{
					msg += "Expected Useful Life must be a decimal number.\n";
				}
				else if(!Util.validateMaxDouble(row.getCell(24).toString()))
				{
					msg += "Expected Useful Life exceeds the maximum value (99999999999.99999)."+"\n";
				}
				else
				{
					asset.setExpectedUsefulLife(Double.parseDouble(row.getCell(24).toString()));
				}
					
			}
							
			// Original Cost
			if (row.getCell(25) == null
					|| row.getCell(25).toString().length() == 0) 
			{

			} 
			else 
			{
				// Original cost is optional, but when present it must be a decimal with no comma
				// or dollar sign and within the maximum, checked in that order.
				String orgCost=row.getCell(25).toString();
				if(!Util.validateDecimal(orgCost))
				{
					msg += "Original Cost must be a decimal number.\n";
				}
				else if(orgCost.contains(",")||orgCost.contains("$"))
				{
					msg += "Original Cost is not valid. The dollar sign and/or commas need to be removed.";
				}
				else if(!Util.validateMaxDouble(orgCost))
				{
					msg += "Original Cost exceeds the maximum value (99999999999.99999)."+"\n";
				}
				else 
				{
					asset.setOriginalCost(Double.parseDouble(orgCost));
				}
			}
			
			// Replacement Cost
			if (row.getCell(26) == null
					|| row.getCell(26).toString().length() == 0
					|| !Util.validateDecimal(row.getCell(26).toString())) 
			{
				msg += "Replacement Cost is required. \n";

			} 
			else 
			{
				String replCost=row.getCell(26).toString();
				
				if(!Util.validateDecimal(replCost))
				{
					msg += "Replacement Cost must be a decimal number.\n";
				}
				else if(replCost.contains(",")||replCost.contains("$"))
				{
					msg += "Replacement Cost is not valid. The dollar sign and/or commas need to be removed.\n";
				}
				else if(!Util.validateMaxDouble(replCost))
				{
					msg += "Replacement Cost exceeds the maximum value (99999999999.99999)."+"\n";
				}
				
				asset.setReplacementCost(Double.parseDouble(replCost));
			}
			
			// Maintenance Cost 
			if (row.getCell(27) == null
					|| row.getCell(27).toString().length() == 0) 
			{
			}
			else 
			{			
				String maintCost=row.getCell(27).toString();
				
				if(!Util.validateDecimal(maintCost))
				{
					msg += "Routine Maintenance Cost must be a decimal number.\n";
				}
				else if(maintCost.contains(",")||maintCost.contains("$"))
				{
					msg += "Maintenance Cost is not valid. The dollar sign and/or commas need to be removed.";
				}
				else if(!Util.validateMaxDouble(maintCost))
				{
					msg += "Routine Maintenance Cost exceeds the maximum value (99999999999.99999)."+"\n";
				}
				else 
				{
					asset.setMaintenanceCost(Double.parseDouble(maintCost));
				}
			}
			
			// Maintenance Cost Frequency
			if (row.getCell(28) == null
					|| row.getCell(28).toString().length() == 0) 
			{
				// An empty frequency is stored as null rather than reported, unlike the required
				// coded columns above.
				asset.setMaintenanceCostFreqId(null);
			}
			else 
			{
				long tmpMaintenanceCostFreqId = LookupDAO.getLLIDByTableIDAndLLCode(
								8L, row.getCell(28).toString());
				
				if(tmpMaintenanceCostFreqId==-1)
					msg += "Maintenance Cost Frequency is invalid. \n";
				else
					asset.setMaintenanceCostFreqId(tmpMaintenanceCostFreqId);
			}	
			
			// Mfg Recommended
			if (row.getCell(29) == null
					|| row.getCell(29).toString().length() == 0) 
			{
				// Defaults to "N"; text starting with 'Y' is stored as entered, and anything else
				// becomes "N".
				asset.setIsManufacturerRec( "N");
			}
			else 
			{				
				if(row.getCell(29).toString().charAt(0)=='Y')				
					asset.setIsManufacturerRec(row.getCell(29).toString());
				else
					asset.setIsManufacturerRec( "N");
			}			
			
			// Update of Supplier Manufacturer data
			// Model Number
			if (row.getCell(30) == null
					|| row.getCell(30).toString().length() == 0) 
			{
				// With no model number, a manufacturer or supplier entry is an error; if neither
				// is given, smInfo is set to null so the import skips the supplier/manufacturer
				// step.
				if((row.getCell(31)!=null&&row.getCell(31).toString().length()!=0) || 
						(row.getCell(32)!=null&&row.getCell(32).toString().length()!=0))
				{
					msg += "Model Number is required for Supplier and/or Manufacturer. \n";
				}
				else
					smInfo=null;
			}
			else 
			{
				// Once a model number is present, both manufacturer and supplier names become
				// required.
				asset.setSmModelNumber(row.getCell(30).toString());
				
				// Manufacturer
				if (row.getCell(31) == null
						|| row.getCell(31).toString().length() == 0) 
				{
					msg += "Manufacturer is required if a model number is entered.\n";
				} 
				else 
				{
					smInfo.setManufacturerName(row.getCell(31).toString());			
				}
				
				// Supplier
				if (row.getCell(32) == null
						|| row.getCell(32).toString().length() == 0) 
				{
					msg += "Supplier Name is required if a model number is entered.\n";
				} 
				else 
				{
					smInfo.setSupplierName(row.getCell(32).toString());			 
				}
				
				// Address
				Address address=new Address();
				
				if (row.getCell(33) != null
						&& row.getCell(33).toString().length() != 0) 
				{
					address.setAddress(row.getCell(33).toString());
				}
				
				if (row.getCell(34) != null
						&& row.getCell(34).toString().length() != 0) 
				{
					address.setCity(row.getCell(34).toString());
				}
				
				if (row.getCell(35) != null
						&& row.getCell(35).toString().length() != 0) 
				{
					address.setStateId(LookupDAO.getLLIDByTableIDAndLLCode(
							16L, row.getCell(35).toString()));
				}
				
				if (row.getCell(36) != null
						&& row.getCell(36).toString().length() != 0) 
				{
					address.setZipCode(row.getCell(36).toString());
				}
				
				if (row.getCell(37) != null
						&& row.getCell(37).toString().length() != 0) 
				{
					address.setPhone(row.getCell(37).toString());
				}
				
				if (row.getCell(38) != null
						&& row.getCell(38).toString().length() != 0) 
				{
					address.setFax(row.getCell(38).toString());			 
				}
				
				// add this if there is at least one supplier info entered
				if(address.getAddress()!=null||
						address.getCity()!=null||
						address.getStateId()!=null||
						address.getZipCode()!=null||
						address.getPhone()!=null||
						address.getFax()!=null)
					address.setAddressId(new Long(0));
				
				smInfo.setSupplierAddress(address);
			}
			
			// main
			asset.setProject_id(projectId);
			assetImport.setAsset(asset);
			assetImport.setSupplManuf(smInfo);
			assetImport.setMsg(msg);
			
		} 
		catch (Exception e) 
		{
			// An exception replaces any messages gathered so far with this single message, which
			// also blocks the import.
			assetImport.setMsg("An unexpected error occured.");
			assetImport.setAssetImportId(row.getRowNum());
			e.printStackTrace();
		}
		return assetImport;
	}
	
	
	/**
	 * Builds a one-sheet workbook: title at row 0, a blank row 1, headers at row 2, then one row
	 * per asset from row 3 on, pairing "Row n" with its message. status picks the title text.
	 */
	public void generateResultsReport(ArrayList<AssetImporter> assets, boolean status)
	{
        HSSFWorkbook workbook = new HSSFWorkbook();
        
        HSSFSheet sheet = workbook.createSheet("Results");
        sheet.setDefaultColumnWidth(20);
        
        HSSFRow row = null;
        HSSFCell cell = null;
        int rowNum=0;
        
        row = sheet.createRow(rowNum);
        
        // Title row
        HSSFCellStyle style=workbook.createCellStyle();
        HSSFFont font = workbook.createFont();
        // Bold, 12-point red font for the title, applied to both the row and its single cell.
        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        font.setFontHeightInPoints((short) 12);
        font.setColor(HSSFFont.COLOR_RED);            
        style.setFont(font);
        style.setFillBackgroundColor(new HSSFColor.GREY_40_PERCENT().getIndex());
        row.setRowStyle(style);
        row.setHeightInPoints(30);
        
        cell=row.createCell(0);
        
        if(status)
        	cell.setCellValue("Assets Successfully Imported!");
        else
        	cell.setCellValue("Asset Import Failed! See below for errors.");
        
        cell.setCellStyle(style);
        
        rowNum++;
        
        // Row 1 is created and left empty as a spacer.
        row = sheet.createRow(rowNum);
        
        rowNum++;
        
        row = sheet.createRow(rowNum);
        row.setHeightInPoints(20);
        
        HSSFCellStyle style2=workbook.createCellStyle();
        HSSFFont font2 = workbook.createFont();
        font2.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        font2.setFontHeightInPoints((short) 10);;
        font2.setColor(HSSFFont.COLOR_NORMAL);            
        style2.setFont(font2);
        row.setRowStyle(style2);
        
        cell=row.createCell(0);
        cell.setCellValue("Row Number");
        cell.setCellStyle(style2);
        
        cell=row.createCell(1);
        cell.setCellValue("Comments");
        cell.setCellStyle(style2);
		
		for (AssetImporter asset:assets) 
		{
			rowNum++;
			
	        row = sheet.createRow(rowNum);
	        
	        int cellNum=0;
	        
	        // Row number
	        cell=row.createCell(cellNum);
	        // Uses the zero-based number stored by validateAndExtractRow.
	        cell.setCellValue("Row "+asset.getAssetImportId());
	        cellNum++;
	      
	        // message
	        cell=row.createCell(cellNum);
	        cell.setCellValue(asset.getMsg());
	        cellNum++;
		}
        
        try 
        {
        	String filename = "ImportResults.xls";
        	FileOutputStream out = null;
        	
        	File folder = new File(System.getProperty("user.dir")+"/output/reports");
        	File[] files = folder.listFiles();
        	
        	for(int i = 0; i < files.length; i++)
        	{
        		// Deletes every file in output/reports whose name contains "ImportResults", so
        		// earlier reports do not pile up.
        		if(files[i].getName().indexOf("ImportResults") >= 0)
        		{
        			files[i].delete();
        		}
        	}
        	
        	try
        	{
        		out = new FileOutputStream(System.getProperty("user.dir")+"/output/reports/"+filename);
        	}
        	catch(Exception e)
        	{
        		// If opening the fixed name throws, a yyyyMMddHHmmss timestamp is added to the
        		// name so the report is still written.
        		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        		String dtSuffix = sdf.format(new Date());
        		filename = "ImportResults" + dtSuffix + ".xls";
        		out = new FileOutputStream(System.getProperty("user.dir")+"/output/reports/"+filename);
        	}
        	
            workbook.write(out);
            out.close();
            
            File file = new File(System.getProperty("user.dir")+"/output/reports/"+filename);
			// Opens the report in the desktop's default application; deleteOnExit removes the file
			// when the JVM exits.
			Desktop.getDesktop().open(file);  
			file.deleteOnExit();
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
	}  
	
	
	/**
	 * Prints the cell's value by type: numeric values as numbers, strings through their rich text,
	 * and a notice for any other type.
	 */
	public void getCellValue(Cell cell) 
	{
        switch (cell.getCellType()) 
        {
            case Cell.CELL_TYPE_NUMERIC:
                System.out.println("Numeric value: " + cell.getNumericCellValue());
                break;
            case Cell.CELL_TYPE_STRING:
                RichTextString richTextString = cell.getRichStringCellValue();
                System.out.println("String value: " + richTextString.getString());
 
                break;
            default:
                System.out.println("Type not supported.");
                break;
        }
	}


}
