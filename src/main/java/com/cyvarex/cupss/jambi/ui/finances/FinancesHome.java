/*
 * Drives a Qt Jambi form where a user records, per project and per year, a cash-on-hand amount, an
 * optional interest rate, and revenue and expense lines with budgeted, actual and inflation
 * values. The project, user name and navigation hints come from Navigation.session. LookupDAO
 * fills the year and type combos, and FinancesDAO loads and stores budgets and their detail lines.
 * New lines are validated and staged into two CustomTable widgets, and their added, edited and
 * removed rows reach the database only when a save button runs saveBudget. Table edits and
 * deletions recompute the budgeted and actual totals shown in four labels.
 */
package com.cyvarex.cupss.jambi.ui.finances;

import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.FinancesDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.Budget;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.awt.Desktop;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import org.jfree.ui.RefineryUtilities;

public class FinancesHome extends BaseForm
{
   /**
    * Lookup ids compared with LookupItem.getId() values from LookupDAO. Both serve as parent
    * budget-type nodes: they scope the inflation-table queries, feed the Other sub-type combo and
    * decide which table a new line joins. Being public and static, they are shared by every
    * instance.
    */
   public static long LL_ID_BUDGET_TYPE_REVENUE = 260;
   public static long LL_ID_BUDGET_TYPE_EXPENSE = 272;
    
   /**
    * Ids of the Other revenue and Other expense types. Choosing either one requires a free-text
    * description and a parent sub-type from cmbOtherBudgetType, and both ids are left out of that
    * sub-type list.
    */
   private long LL_ID_BUDGET_TYPE_OTHER_REVENUE = 271;
   private long LL_ID_BUDGET_TYPE_OTHER_EXPENSE = 294;
   
	/**
	 * Generated widget holder. setupUi must run before any ui field is touched, and both
	 * constructors call it before wiring signals.
	 */
	Ui_FinancesHome ui = new Ui_FinancesHome();
	
    /**
     * Registers a hotspot on the image label with the rectangle arguments 1, 1, 85, 32 under the
     * name MY_FINANCES_GRAPH, which on_imageGraphMapLabel_areaClicked matches. It then connects
     * the combo slots.
     */
    public FinancesHome()
    {       
        super();       
        ui.setupUi(this);
        
        // Set up the clickable area
        ui.imageGraphMapLabel.addClickableArea(1 ,  1 ,  85,  32, "MY_FINANCES_GRAPH");
        
        initializeConnect();
    }  
    
    /**
     * Same setup as the no-argument constructor, but the form gets the given parent widget.
     */
    public FinancesHome(QWidget parent)
    {
    	super(parent);
        ui.setupUi(this);
        
        // Set up the clickable area
        ui.imageGraphMapLabel.addClickableArea(1 ,  1 ,  85,  32, "MY_FINANCES_GRAPH");
        
        initializeConnect();
    }
    
    /**
     * Runs each time the form is shown. It scrolls the enclosing scroll area to the top and
     * retitles the group box from the project name. It reloads all combos and tables unless the
     * show was spontaneous. Finally it adapts the save button to whether the form was reached from
     * the checkup report flow.
     */
    @Override
    protected void showEvent(QShowEvent ev) 
    {       
        super.showEvent(ev);
        
        // Assumes the form sits in a QScrollArea's viewport, so the grandparent is the scroll
        // area. Any other parent chain makes this cast throw ClassCastException.
        QScrollArea scrollArea = ((QScrollArea)this.parentWidget().parent());
        scrollArea.verticalScrollBar().setSliderPosition(0);
        
        // PROJECT_NAME must be present in the session, because a null name fails at the length()
        // call below.
        String firstname = (String)Navigation.session.get("FIRSTNAME");
        String projectName = (String)Navigation.session.get("PROJECT_NAME");
        // Caps the title text: for a 130-character name, only characters 0 to 99 are kept before "
        // Finances" is appended.
        if(projectName.length() > 100)
        {        	
        	projectName = projectName.substring(0, 100);
        }
        ui.groupBox.setTitle(projectName + " Finances");
        
        // A spontaneous show comes from the window system, for example a restore, and keeps any
        // edits in progress. A show triggered by the program resets the whole form.
        if(!ev.spontaneous())
        {
        	initializeForm();
        }        
        //Initialize the form for the reports from Checkup page
        String action = (String)Navigation.session.get("CHECKUP_ACTION");
        // A null action counts as the normal path and gives the plain Save label.
        if(action==null||!action.equalsIgnoreCase("CHECKUP_FINANCE_REPORT_DETAIL"))
        {
        	ui.save_returnHomeBtn.setText("  Save  ");
        }
        else
        {   
            ui.save_returnHomeBtn.setText("Save and Return");
        	// CHECKUP_YEAR holds the year as a number. Its text form is looked up as a lookup
        	// description to get the year's lookup id, which populateBudgetDetail then loads and
        	// selects.
        	Long year = (Long)Navigation.session.get("CHECKUP_YEAR");
        	if(year != null)
        	{
        		Long yearId = LookupDAO.getLLIDByDescription(year.toString());
        		populateBudgetDetail(yearId);
        	}
 	       	// Removing the year means later shows skip this preload. CHECKUP_ACTION stays set
 	       	// until on_save_returnHomeBtn_clicked clears it after a successful save.
 	       	Navigation.session.remove("CHECKUP_YEAR");        	
        }
    }    
    
    /**
     * Resets the form to a neutral state for the session's project. It refills the two year combos
     * and the hierarchical type combo, empties the Other sub-type list and rebuilds both tables
     * with headers only (year id -1). It also clears cash and interest, disables delete, resets
     * the entry line and recomputes the totals, which come out as 0.
     */
    private void initializeForm()
    {     
    	Long projectId = (Long)Navigation.session.get("PROJECT_ID");
        
    	LookupItem[] budgetType = (LookupItem[])null;

        // Budget Years
    	ui.cmbBudgetYear.clear();
    	// Index 0 holds a placeholder with null data. Validation and the save paths read index 0
    	// as "no selection", and the id searches start at 1 to step over it.
    	ui.cmbBudgetYear.addItem("Select a year", null);
    	// Each item carries the year's lookup id as data and its code as text. saveBudget updates
    	// the budget of a year chosen in cmbBudgetYear and inserts a new budget for a year chosen
    	// in cmbYear.
    	LookupItem[] budgetYears = LookupDAO.getBudgetYearByProject(projectId);
    	if(budgetYears != null)
    	{
    	   for(int i=0;i<budgetYears.length;i++)
    	   {
    	       ui.cmbBudgetYear.addItem(budgetYears[i].getCode(),budgetYears[i].getId());
    	   }
    	}    	
    		
    	// Years
        ui.cmbYear.clear();
        ui.cmbYear.addItem("Select a year", null);
        LookupItem[] years = LookupDAO.getBudgetNewYearByProject(projectId);
        if(years != null)
        {
           for(int i=0;i<years.length;i++)
           {
               ui.cmbYear.addItem(years[i].getCode(),years[i].getId());
           }
        }
        
        // Budget Type
        ui.cmbBudgetType.clear();
        ui.cmbBudgetType.addItem("Select a type of cost", null);
        // Each item is indented by Util.getRepeatString with three spaces and the item's level.
        // The Expense and Revenue nodes are wrapped in dashes, so Revenue shows as its indentation
        // followed by --Revenue--. The whole LookupItem is stored as item data for later id
        // checks.
        budgetType = LookupDAO.getHierarchicalLookupItemsByTableName("BUDGET_TYPE");
        if(budgetType != null)
        {
           for(int i=0;i<budgetType.length;i++)
           {
              if(("Expense".equalsIgnoreCase(budgetType[i].getCode())) || ("Revenue".equalsIgnoreCase(budgetType[i].getCode())))
              {
                 ui.cmbBudgetType.addItem(Util.getRepeatString("   ", budgetType[i].getLevel()) + "--" + budgetType[i].getCode() + "--",budgetType[i]);
              }
              else
              {
            	 ui.cmbBudgetType.addItem(Util.getRepeatString("   ", budgetType[i].getLevel()) + budgetType[i].getCode(),budgetType[i]);
              }
           }
        }
        
        // Populate other budget type
        populateOtherBudgetType(-1);
        
        // Table - expenses
        createExpenseTable(projectId,-1);
        // Table - revenue
        createRevenueTable(projectId,-1);
        
        // Both year combos end enabled at their placeholder, so the user can pick either an
        // existing year or a new one.
        ui.cmbBudgetYear.setEnabled(true);
        ui.cmbBudgetYear.setCurrentIndex(0);
        ui.cmbYear.setEnabled(true);
        ui.cmbYear.setCurrentIndex(0);
        ui.deleteYearBtn.setEnabled(false);
        ui.editCashOnHand.setText("");
        ui.editInterestRate.setText("");
        resetBudgetDetailsForm();
        
        // Set total number
        refreshTotalNumber();
    }
    
    /**
     * Loads one existing year for display after a save or a checkup jump. It fills cash and
     * interest, rebuilds both tables for that year, locks cmbYear and selects the matching entry
     * in cmbBudgetYear. A null yearId leaves the form untouched.
     */
    private void populateBudgetDetail(Long yearId)
    {
    	Long projectId = (Long)Navigation.session.get("PROJECT_ID");
    	
    	if(yearId!= null)
    	{
   	    	Budget budget = FinancesDAO.getBudget(projectId, yearId);
   	    	// getBudget must return a budget with a non-null cash-on-hand, or toString fails. A
   	    	// null interest leaves the field as it was; this method does not clear it.
   	    	ui.editCashOnHand.setText(budget.getCashOnHand().toString());
   	    	if ( budget.getInterest()!= null ) {
        	       ui.editInterestRate.setText(budget.getInterest().toString());
   	    	    }  
   	        
            // Table - expenses
            createExpenseTable(projectId,yearId);
            // Table - revenue
            createRevenueTable(projectId,yearId);
            
            ui.cmbYear.setEnabled(false);
            ui.cmbYear.setCurrentIndex(0);
            resetBudgetDetailsForm();
            
            // Set total number
            refreshTotalNumber();
            int selectedIndex = -1;
    		// The search starts at 1 because the placeholder at index 0 has null data and unboxing
    		// it would throw. Moving the combo to the found index fires the connected yearChanged
    		// slot, which reloads the same year and enables the delete button.
    		for(int i=1;i<ui.cmbBudgetYear.count();i++)
    		{
    			Long id = (Long)ui.cmbBudgetYear.itemData(i);
    			if(id.longValue() == yearId.longValue())
    			{
    				selectedIndex = i;
    				break;
    			}
    		}
    		// If the year is not in the combo, the tables still show its data but the combo stays
    		// at the placeholder.
    		if(selectedIndex > -1 )
    		{
    			ui.cmbBudgetYear.setCurrentIndex(selectedIndex);
    		}
    		
    	}
    	
    }
    /**
     * Qt Jambi connects slots by signature string. Renaming these private slot methods or changing
     * their Integer parameter therefore breaks the link at run time, not at compile time.
     */
    private void initializeConnect()
    {
    	ui.cmbBudgetYear.currentIndexChanged.connect(this, "yearChanged(Integer)");    	
    	ui.cmbYear.currentIndexChanged.connect(this, "newYearChanged(Integer)");    	
    	ui.cmbBudgetType.currentIndexChanged.connect(this, "budgetTypeChanged(Integer)");
    }
    
    /**
     * Fills cmbOtherBudgetType with the parent choices for an Other line. For the Other-revenue id
     * it lists the revenue node and then its indented children; for the Other-expense id it does
     * the same under the expense node. In both cases the Other entry itself is skipped. Any other
     * id, such as the -1 passed during setup, leaves only the placeholder.
     */
    private void populateOtherBudgetType(long budgetTypeId)
    {
    	LookupItem[] budgetType = (LookupItem[])null;
        ui.cmbOtherBudgetType.clear();
        ui.cmbOtherBudgetType.addItem("Select a type of cost", null);
		String bType = "";
        if(budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_REVENUE)
        {
    	   bType = LookupDAO.getCodeById(LL_ID_BUDGET_TYPE_REVENUE);	        	   
           // The parent node is offered first so an Other line can sit directly under it. Its item
           // data is the full LookupItem from getLookupItemById.
           ui.cmbOtherBudgetType.addItem(bType,LookupDAO.getLookupItemById(LL_ID_BUDGET_TYPE_REVENUE));
    	   budgetType = LookupDAO.getBudgetTypeByParentId(LL_ID_BUDGET_TYPE_REVENUE);
    	   
           if(budgetType != null)
           {
              for(int i=0;i<budgetType.length;i++)
              {
                  if(budgetType[i].getId() != LL_ID_BUDGET_TYPE_OTHER_REVENUE)
                  {
                	  ui.cmbOtherBudgetType.addItem("    " + budgetType[i].getCode(),budgetType[i]);
                  }
              }
           }
        }
        else if(budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_EXPENSE)
        {
      	   bType = LookupDAO.getCodeById(LL_ID_BUDGET_TYPE_EXPENSE);
           ui.cmbOtherBudgetType.addItem(bType,LookupDAO.getLookupItemById(LL_ID_BUDGET_TYPE_EXPENSE));
           budgetType = LookupDAO.getBudgetTypeByParentId(LL_ID_BUDGET_TYPE_EXPENSE);
           
           if(budgetType != null)
           {
              for(int i=0;i<budgetType.length;i++)
              {
                  if(budgetType[i].getId() != LL_ID_BUDGET_TYPE_OTHER_EXPENSE)
                  {
                	  ui.cmbOtherBudgetType.addItem("    " + budgetType[i].getCode(),budgetType[i]);
                  }
              }
           }
        }
        
    }
    
    
    /**
     * Slot for cmbBudgetType. It reads the item data at the combo's current index instead of idx,
     * and the placeholder's null data makes that selection a no-op. For an Other type, the
     * description field and sub-type combo are cleared and enabled; for any other type they are
     * cleared and disabled. The sub-type list is then rebuilt to match.
     */
    private void budgetTypeChanged(Integer idx)
    {
    	if(idx!=null)
    	{
    		LookupItem budgetType = (LookupItem)ui.cmbBudgetType.itemData(ui.cmbBudgetType.currentIndex());
    		if(budgetType!=null)
    		{
                      Long budgetTypeId = budgetType.getId();
                      
                      // Enable/disable others fields
                      if((budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_REVENUE) || (budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_EXPENSE))
                      {         
                    	ui.editOtherTypeOfCost.setText("");
                    	ui.editOtherTypeOfCost.setEnabled(true);
                    	ui.cmbOtherBudgetType.setEnabled(true);
                    	ui.cmbOtherBudgetType.setCurrentIndex(0);
                      }
                      else
                   	  {
                    	ui.editOtherTypeOfCost.setText("");
                    	ui.editOtherTypeOfCost.setEnabled(false);
                    	ui.cmbOtherBudgetType.setEnabled(false);
                    	ui.cmbOtherBudgetType.setCurrentIndex(0);
                   	  }
                      
                      // Populate other budget type
                      populateOtherBudgetType(budgetTypeId);
    		}
    	}
    	
    	
    }
    
    /**
     * Slot for cmbBudgetType's year partner, cmbBudgetYear. A real year loads that budget and both
     * tables, locks cmbYear at its placeholder and enables delete. The placeholder re-enables
     * cmbYear, disables delete, blanks cash and interest and shows empty tables. In both cases the
     * entry line is reset and the totals are recomputed from what the tables now hold.
     */
    private void yearChanged(Integer idx)
    {
    	Long projectId = (Long)Navigation.session.get("PROJECT_ID");
        if(idx!=null)
        {
        	Long yearId = (Long)ui.cmbBudgetYear.itemData(ui.cmbBudgetYear.currentIndex());
            if(yearId!= null)
            {
            	Budget budget = FinancesDAO.getBudget(projectId, yearId);
            	// Unlike populateBudgetDetail, a null interest clears the field here, so the
            	// previous year's rate does not linger.
            	ui.editCashOnHand.setText(budget.getCashOnHand().toString());
        	    if ( budget.getInterest()!= null ) {
             	   ui.editInterestRate.setText(budget.getInterest().toString());
        	    } else {
            	   ui.editInterestRate.setText("");
           		}
                // Table - expenses
                createExpenseTable(projectId,yearId);
                // Table - revenue
                createRevenueTable(projectId,yearId);
                ui.cmbYear.setEnabled(false);
                ui.cmbYear.setCurrentIndex(0);
                ui.deleteYearBtn.setEnabled(true);
            }
            else
            {
            	ui.cmbYear.setEnabled(true);
            	ui.cmbYear.setCurrentIndex(0);
                ui.deleteYearBtn.setEnabled(false);
                ui.editCashOnHand.setText("");
                ui.editInterestRate.setText("");
                createExpenseTable(projectId,-1);
                createRevenueTable(projectId,-1);
            }
            resetBudgetDetailsForm();
            
            // Set total number
            refreshTotalNumber();
        }
    }
    
    /**
     * Slot for cmbYear. Choosing a new year locks cmbBudgetYear at its placeholder and disables
     * delete, which acts only on a cmbBudgetYear selection. Going back to the placeholder
     * re-enables cmbBudgetYear. The tables are not reloaded, so lines staged earlier remain and
     * are inserted under the new budget when saved.
     */
    private void newYearChanged(Integer idx)
    {
        	Long yearId = (Long)ui.cmbYear.itemData(ui.cmbYear.currentIndex());
            if(yearId!= null)
            {              
                ui.cmbBudgetYear.setEnabled(false);
                ui.cmbBudgetYear.setCurrentIndex(0);
                ui.deleteYearBtn.setEnabled(false);
            }
            else
            {
            	ui.cmbBudgetYear.setEnabled(true);
            	ui.cmbBudgetYear.setCurrentIndex(0);
            	ui.deleteYearBtn.setEnabled(true);
            }
    }
    
	   /**
	    * Rebuilds the expense table from scratch. Only the three numeric columns are editable; the
	    * name column is not. When the year id is above -1, one row is added per inflation record,
	    * keyed by its budget detail id, with the record kept as the row's user object. Passing -1
	    * gives a header-only table.
	    */
	   private void createExpenseTable(long projectId, long yearId)
	   {	      
	      String[] columns = {"Expense","Budgeted","Actual","Inflation Rate"};
	      boolean[] editableColumns = new boolean[4];
	      editableColumns[1] = true;
	      editableColumns[2] = true;
	      editableColumns[3] = true;
	      boolean[] editable = editableColumns;
	      ui.expensesTable.initializeTable(this,columns,editable);

	      ui.expensesTable.enableMenu(false,false,true);
	      
          if (yearId > -1 ) {
	          // The expense parent id scopes the query to expense lines. saveBudgetDetails later
	          // reads each row id back as the budget detail id for updates and deletes.
	          FinanceRepInfTable[] infTable = FinancesDAO.selectInflationTableData(yearId,projectId,LL_ID_BUDGET_TYPE_EXPENSE);
	          
	          if(infTable != null)
	          {
	             for (int i=0; i<infTable.length; i++)
	             {          
	                Object[] row = {
	                		         infTable[i].getBudgetTypeDesc(),
	                		         infTable[i].getBudgetCost(),
	                		         infTable[i].getActualCost(),
	                		         infTable[i].getInfValue()
	                              };
	                ui.expensesTable.addRow(infTable[i].getBudgetDetailId(),row,infTable[i]);
	             }         
	          }          
          }
	   }


	   /**
	    * Mirror of createExpenseTable for revenue, scoped by the revenue parent id. Both tables
	    * must keep the same four-column order, because saveBudgetDetails and refreshTotalByTable
	    * read values by position.
	    */
	   private void createRevenueTable(long projectId, long yearId)
	   {	      
	      String[] columns = {"Revenue","Budgeted","Actual","Inflation Rate"};
	      boolean[] editableColumns = new boolean[4];
	      editableColumns[1] = true;
	      editableColumns[2] = true;
	      editableColumns[3] = true;
	      boolean[] editable = editableColumns;
	      ui.revenueTable.initializeTable(this,columns,editable);

	      ui.revenueTable.enableMenu(false,false,true);
	      
          if (yearId > -1) {
	          FinanceRepInfTable[] infTable = FinancesDAO.selectInflationTableData(yearId,projectId,LL_ID_BUDGET_TYPE_REVENUE);
	          
	          if(infTable != null)
	          {
	             for (int i=0; i<infTable.length; i++)
	             {          
	                Object[] row = {
	                		         infTable[i].getBudgetTypeDesc(),
	                		         infTable[i].getBudgetCost(),
	                		         infTable[i].getActualCost(),
	                		         infTable[i].getInfValue()
	                              };
	                ui.revenueTable.addRow(infTable[i].getBudgetDetailId(),row,infTable[i]);
	             }         
	          }          
          }
	   }
	   
	   /**
	    * Collects messages for the year-level fields instead of stopping at the first problem.
	    * Cash on hand is required, then must be numeric, and then is checked against both a
	    * maximum value and a maximum number of decimal places; both of those messages can appear
	    * together. Interest follows the same chain but is skipped when empty. An empty return
	    * string means the fields passed.
	    */
	   private String  validateBudget()
	   {
		   String message = "";
		   
		   // Cash on Hand
		   if(!Util.validateString(ui.editCashOnHand.text()))
		   {
		      message += "Cash-On-Hand is required.\n";
		   }		
		   else
		   {
			  if(!Util.validateDecimal(ui.editCashOnHand.text()))
			  {
			     message += "Cash-On-Hand should be numeric.\n";
	 		  }
			  else
			  {
				 if(!Util.validateMaxDouble(ui.editCashOnHand.text()))
			     {
				    message += "Cash-On-Hand exceeds the maximum value (99999999999.99999).\n";
			     }	
			     if(!Util.validateMaxDecimalPlaces(ui.editCashOnHand.text()))
			     {
			        message += "Cash-On-Hand exceeds the maximum decimal places (99999999999.99999).\n";
			     }	
			  }
		   }
		   
		   // Interest Rate (optional)
		   if(Util.validateString(ui.editInterestRate.text()))
		   {		
			    if(!Util.validateDecimal(ui.editInterestRate.text()))
			    {
			       message += "Interest rate should be numeric.\n";
	 		    }	
			    else
			    {
			      if(!Util.validateMaxDouble(ui.editInterestRate.text()))
			      {
				     message += "Interest rate exceeds the maximum value (99999999999.99999).\n";
			      }	
			      if(!Util.validateMaxDecimalPlaces(ui.editInterestRate.text()))
			      {
			         message += "Interest rate exceeds the maximum decimal places (99999999999.99999).\n";
			      }	
			    }
		   }
		   return message;
	   }	
	   
	   /**
	    * Validates the detail entry line in stages. First it checks that a type and at least one
	    * of budgeted or actual are present. Only if both pass does it run the type rules: Other
	    * types need a description and a parent sub-type and must not repeat an existing row name,
	    * header nodes are refused, and ordinary types must not repeat an existing row. The numeric
	    * checks on the three amounts then run regardless, so messages from several stages can
	    * combine.
	    */
	   private String  validateBudgetDetails()
	   {
		   String message = "";		 
		   
		   Iterator<Object[]> it = null;
		   ArrayList all = null;
		   
		   // Type of Cost
		   if(ui.cmbBudgetType.currentIndex() == 0) 
			   {
			   	  message += "Type of Cost is required.\n";
			   } 
		   
		   // Budget Cost or Actual Cost is required.
		   if((!Util.validateString(ui.editBudgetedCost.text())) && (!Util.validateString(ui.editActualCost.text())) )
		   {
		      message += "Budget Cost or Actual Cost is required.\n";
		   }	 
		   
		   // The empty-message condition means any earlier missing-field error suppresses the type
		   // and duplicate checks.
		   if(ui.cmbBudgetType.currentIndex() > 0 && message.length() == 0)
		   {
			   LookupItem budgetType = (LookupItem)ui.cmbBudgetType.itemData(ui.cmbBudgetType.currentIndex());
			   Long budgetTypeId = budgetType.getId();
			   String budgetTypeCode = budgetType.getCode();
			   
			   // For Other lines, the typed description is compared, trimmed and ignoring case,
			   // with column 1 of each row in the matching table. For example, " fees " matches an
			   // existing row named "Fees".
			   if((budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_REVENUE) || (budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_EXPENSE))
			   {
				  if(!Util.validateString(ui.editOtherTypeOfCost.text()))
				  {
				     message += "The description of other type is required.\n";					
				  }
				  
				  if(ui.cmbOtherBudgetType.currentIndex() == 0) 
				  {
					     message += "The type of cost for other is required.\n";
				  }	
				  
				  if (message.length() == 0)
				  {
					  if(budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_REVENUE)
					  {
						  all = ui.revenueTable.getAllRows();
						  
		                  it = all.iterator();
		                  while (it.hasNext())
		                  {
		                	 // Each element from getAllRows holds the row id at index 0 and the
		                	 // name column's text at index 1.
		                	 Object[] obj = (Object[])it.next();
		                	 Long id = (Long)obj[0];
		                	 String type = (String)obj[1];
		                	 FinanceRepInfTable f = (FinanceRepInfTable) ui.revenueTable.getUserObjectByRowID(id);	

		                	 LookupDAO.getParentLLIDById(f.getLlBudgetTypeId());
		                	 LookupItem otherBudgetType = (LookupItem)ui.cmbOtherBudgetType.itemData(ui.cmbOtherBudgetType.currentIndex());

		                     if ( ui.editOtherTypeOfCost.text().trim().equalsIgnoreCase(type.trim())) 
		                	 {
		                	    message += "This type of cost has already been entered. Please edit the existing amount in the table or use a different description to create a new category. \n";
		                	    break;
		                	 }
		                  }
					  }
					  else
					  {
						  all = ui.expensesTable.getAllRows();

			              it = all.iterator();
		                  while (it.hasNext())
		                  {
		                     Object[] obj = (Object[])it.next();
		                     Long id = (Long)obj[0];
		                     String type = (String)obj[1];
		                     FinanceRepInfTable f = (FinanceRepInfTable) ui.expensesTable.getUserObjectByRowID(id);	

		                     LookupDAO.getParentLLIDById(f.getLlBudgetTypeId());
		                     LookupItem otherBudgetType = (LookupItem)ui.cmbOtherBudgetType.itemData(ui.cmbOtherBudgetType.currentIndex());

		                	 if (ui.editOtherTypeOfCost.text().trim().equalsIgnoreCase(type.trim())) 
		                	 {
		                	    message += "This type of cost has already been selected. Please edit the existing amount in the table or use a different description to create a new category.\n";
		                	    break;
		                	 }
		                  }					
				      }
				  }	
			   }	
			   else
			   {
				   // Choosing the Revenue or Expense node itself is refused, so a staged line has
				   // a concrete type below them.
				   if(budgetTypeId == LL_ID_BUDGET_TYPE_REVENUE || budgetTypeId == LL_ID_BUDGET_TYPE_EXPENSE)
				   {
			  		  message += "The type of cost is required.\n";
				   }			   
								   
				   if (message.length() == 0)
				   {
					   // Revenue
					   if(budgetTypeId >= LL_ID_BUDGET_TYPE_REVENUE && budgetTypeId < LL_ID_BUDGET_TYPE_EXPENSE)
					   {
						     all = ui.revenueTable.getAllRows();
				                it = all.iterator();
				                while (it.hasNext())
				                {
				                   Object[] obj = (Object[])it.next();
				                   Long id = (Long)obj[0];
				                   String type = (String)obj[1];	
				                   
			                	   // The chosen type's code is compared, trimmed and ignoring
			                	   // case, with each row's name column, and the loop stops at the
			                	   // first match.
			                	   if (budgetTypeCode.trim().equalsIgnoreCase(type.trim())) 
			                	   {
			                	      message += "This type of cost has already been entered. Please edit the amount in the table or select 'Other' to create a new revenue category.\n";
			                	      break;
			                	   }
				                }
				      }
		              else
		              {
		            	  // Expense
				   			 all = ui.expensesTable.getAllRows();
				   			 it = all.iterator();
		                     while (it.hasNext())
		                     {
		                	    Object[] obj = (Object[])it.next();
		                	    Long id = (Long)obj[0];
		                	    String type = (String)obj[1];	
		                	   
		                	    if (budgetTypeCode.trim().equalsIgnoreCase(type.trim()))
		                	    {
		                	    	message += "This type of cost has already been selected. Please edit the amount in the table or select 'Other' to create a new expense category.\n";
		                	    	break;
		                	    }
		                     }
		              }
				   }
			   }
		   }
		   
		   // Budget Cost
		   if(Util.validateString(ui.editBudgetedCost.text()))
		   {		
			    // Each amount is optional here because the presence check above already required
			    // budgeted or actual. A filled field must be numeric and then fit the maximum
			    // value and decimal-place limits.
			    if(!Util.validateDecimal(ui.editBudgetedCost.text()))
			    {
			       message += "Budget Cost should be numeric. Please do not include any symbol, such as comma or dollar sign.\n";
	 		    }	
			    else
			    {
			      if(!Util.validateMaxDouble(ui.editBudgetedCost.text()))
			      {
				     message += "Budget Cost exceeds the maximum value (99999999999.99999).\n";
			      }	
			      if(!Util.validateMaxDecimalPlaces(ui.editBudgetedCost.text()))
			      {
			         message += "Budget Cost exceeds the maximum decimal places (99999999999.99999).\n";
			      }	
			    }
		   }
		   
		   //Actual Cost
		   if(Util.validateString(ui.editActualCost.text()))
		   {		
			    if(!Util.validateDecimal(ui.editActualCost.text()))
			    {
			       message += "Actual Cost should be numeric.\n";
	 		    }	
			    else
			    {
			      if(!Util.validateMaxDouble(ui.editActualCost.text()))
			      {
				     message += "Actual Cost exceeds the maximum value (99999999999.99999).\n";
			      }	
			      if(!Util.validateMaxDecimalPlaces(ui.editActualCost.text()))
			      {
			         message += "Actual Cost exceeds the maximum decimal places (99999999999.99999).\n";
			      }	
			    }
		   }
		   
		   // Inflation Rate					   
		   if(Util.validateString(ui.editInflationCost.text()))
		   {				
				// Inflation has no presence rule; an empty field is staged as 0 by
				// saveBudgetDetailsIntoTable.
				if(!Util.validateDecimal(ui.editInflationCost.text()))
				{
				     message += "Inflation Cost should be numeric.\n";
		 		}	
				else
				{
					if(!Util.validateMaxDouble(ui.editInflationCost.text()))
					{
						   message += "Inflation Cost exceeds the maximum value (99999999999.99999).\n";
					}	
					if(!Util.validateMaxDecimalPlaces(ui.editInflationCost.text()))
					{
					     message += "Inflation Cost exceeds the maximum decimal places (99999999999.99999).\n";
					}					
				}
		   }
		   
		   
		   return message;
	   }
	   
	   /**
	    * Used by Add Another. With no year chosen, it returns only the year message and skips the
	    * field checks. Otherwise it concatenates the budget and detail messages, so on this path
	    * the detail line is mandatory, unlike on the save buttons.
	    */
	   private String  validateForm()
	   {
		   String message = "";
		   
		   if(ui.cmbBudgetYear.currentIndex() == 0 && ui.cmbYear.currentIndex() == 0)
		   {
		      return "Please select a year.\n";
		   }	
		   
		   // Validate Budegt
		   message += validateBudget();
		   
		   // Valiate Budget Details
		   message += validateBudgetDetails();
		   
		   return message;
	   }
	   
	   /**
	    * Stages one line. On a non-empty message, the warning box lists every problem and nothing
	    * changes. Otherwise the line is added to a table, not yet to the database, and the totals
	    * are refreshed.
	    */
	   public void on_add_AnotherBtn_clicked()
	   {
		   String msg = "";
		   
   	       msg = validateForm();

	       if(msg.length() > 0)
	       {
	 		   createWarningMessageBox(this,msg);
	       }
	       else
	       {
	           // Budget details
	            saveBudgetDetailsIntoTable();
				
	            // Set total number
	            refreshTotalNumber();
	       }
	       

	   }
	   
	   /**
	    * Turns the validated entry fields into a staged table row. The row values are name,
	    * budgeted, actual and inflation, with empty amount fields becoming 0, and a
	    * FinanceRepInfTable carrying the type ids goes along as the user object. It must run only
	    * after validateBudgetDetails passed, because it parses text with new Double and uses the
	    * selected items without null checks.
	    */
	   @SuppressWarnings("unused")
	private void saveBudgetDetailsIntoTable()
	   {
		   	   // Budget Cost
		   	   Double budgetCost = null;
		   	   // Actual Cost
		   	   Double actualCost = null;
		   	   // Inflation Cost
			   Double inflationCost = null;
			   // TypeOfCost
			   String type = "";
               LookupItem budgetType = (LookupItem)ui.cmbBudgetType.itemData(ui.cmbBudgetType.currentIndex());
               Long budgetTypeId = budgetType.getId();
               // The amounts set on this object mirror the row values, but saveBudgetDetails reads
               // only its type fields back and takes the amounts from the row columns.
               FinanceRepInfTable f = new FinanceRepInfTable();
               if(ui.editBudgetedCost.text().length() > 0)
			   {
            	   f.setBudgetCost(new Double(ui.editBudgetedCost.text()));
			   }	
               else
               {
            	   f.setBudgetCost(new Double(0));
               }
			   if(ui.editActualCost.text().length() > 0)
			   {
				   f.setActualCost(new Double(ui.editActualCost.text()));
			   } 
			   else
			   {
				   f.setActualCost(new Double(0));
			   }
			   if(ui.editInflationCost.text().length() > 0)
			   {
				   f.setInfValue(new Double(ui.editInflationCost.text()));
			   }	
			   else
			   {
				   f.setInfValue(new Double(0));
			   }
             
               // For Other lines, the typed description is first looked up as an existing code
               // under the chosen parent. If found (id above -1), the line uses that existing
               // type. Otherwise it keeps the Other id plus the free text and parent id, so it can
               // be saved as a new category.
               if((budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_REVENUE) || (budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_EXPENSE))
               {
               	  type = ui.editOtherTypeOfCost.text().trim();
               	  LookupItem otherBudgetType = (LookupItem)ui.cmbOtherBudgetType.itemData(ui.cmbOtherBudgetType.currentIndex());
               	  Long otherBudgetTypeId = otherBudgetType.getId();
               		  	
				  long llId = LookupDAO.getLLIDByTableNameAndLLCodeAndParentId("BUDGET_TYPE",type , otherBudgetTypeId);   
				  
				  if(llId > -1 )
				  {
					  f.setLlBudgetTypeId(llId);
				  }
				  else
				  {
					  f.setLlBudgetTypeId(budgetTypeId);
					  f.setOtherBudgetType(ui.editOtherTypeOfCost.text());
					  f.setLlOtherBudgetTypeId(otherBudgetTypeId);
				   }
               }
               else
               {
            	  // Ordinary lines are named by their lookup code and use the selected id
            	  // directly.
            	  type = budgetType.getCode();
                  f.setLlBudgetTypeId(budgetTypeId);
               }
               
               if(ui.editBudgetedCost.text().length() > 0)
			   {
            	   budgetCost = new Double(ui.editBudgetedCost.text());
			   }	
               else
               {
            	   budgetCost = new Double(0);
               }
			   if(ui.editActualCost.text().length() > 0)
			   {
				   actualCost = new Double(ui.editActualCost.text());
			   } 
			   else
			   {
				   actualCost = new Double(0);
			   }
			   if(ui.editInflationCost.text().length() > 0)
			   {
				   inflationCost = new Double(ui.editInflationCost.text());
			   }	
			   else
			   {
				   inflationCost = new Double(0);
			   }

               // The row order must match the table columns: name, budgeted, actual, inflation.
               Object[] row = {                    
            		            type,
            		            budgetCost,
                                actualCost,
                                inflationCost
                              };

               // Judge if it is Expenses
               boolean isExpense = false; 
               Long grandParentId = null;
               // The table is chosen by walking up at most two levels. A type whose parent or
               // grandparent is the expense constant goes to expenses; everything else goes to
               // revenue, including types under neither node. Other lines use the selected Other
               // id here, not the chosen sub-type.
               long parentId = LookupDAO.getParentLLIDById(budgetTypeId);
               if(parentId == LL_ID_BUDGET_TYPE_EXPENSE)
               {
            	   isExpense = true;
               }
               else
               {
            	   grandParentId = LookupDAO.getParentLLIDById(parentId);
            	   
            	   if(grandParentId != null && grandParentId == LL_ID_BUDGET_TYPE_EXPENSE)
            	   {
            		   isExpense = true;
            	   }
               }
               if(isExpense)
               {
                  ui.expensesTable.addNewRow(row,f);
               }
               else
               {
            	  ui.revenueTable.addNewRow(row,f);
               }
               
               // Clearing the entry after staging keeps the save buttons from staging the same
               // line again, since they stage only when a type or amount is filled.
               resetBudgetDetailsForm();
	   }
	   
	   /**
	    * Returns the entry line to its blank state. Moving cmbBudgetType to 0 fires
	    * budgetTypeChanged, which ignores the placeholder's null data, so the Other controls are
	    * disabled explicitly here.
	    */
	   private void resetBudgetDetailsForm()
	   {
       	   ui.cmbBudgetType.setCurrentIndex(0);
	 	   ui.editBudgetedCost.setText("");
		   ui.editActualCost.setText("");
		   ui.editInflationCost.setText("");
	 	   ui.editOtherTypeOfCost.setText("");
	 	   ui.cmbOtherBudgetType.setCurrentIndex(0);
    	   ui.editOtherTypeOfCost.setEnabled(false);
    	   ui.cmbOtherBudgetType.setEnabled(false); 
	   }
	   
/**
 * Validates and saves the chosen year, then rebuilds the combos and shows that year again. The
 * detail line is validated and staged only when a type or any amount is entered, so a year-level
 * change alone can be saved. On success, a checkup visit clears CHECKUP_ACTION and navigates to
 * page 403; any other visit shows a confirmation box.
 */
public void on_save_returnHomeBtn_clicked()
	   {
		   String msg = "";
	       boolean isBudgetDetailsInput = false;
	       
		   if(ui.cmbBudgetYear.currentIndex() == 0 && ui.cmbYear.currentIndex() == 0)
		   {
			   msg += "Please select a year.\n";
		   }	
		   
		   // Validate Budegt
		   msg +=  validateBudget();
		   
		   // Valiate Budget Details
		   if(ui.cmbBudgetType.currentIndex() > 0 || ui.editBudgetedCost.text().length() > 0 || ui.editActualCost.text().length() > 0 || ui.editInflationCost.text().length() > 0)
		   {
			   msg += validateBudgetDetails();
			   isBudgetDetailsInput = true;
		   }
		   

	       if(msg.length() > 0)
	       {
	 		   createWarningMessageBox(this,msg);
	       }
	       else
	       {
	           // Budget details
	           if(isBudgetDetailsInput)
	           {
	        	  saveBudgetDetailsIntoTable();
	           }

	           // Save Budget and other children data.
	           saveBudget();	           
	 		  
	           // get the current year
	           Long yearId = null;
	           // The year id is captured before the combos are cleared below. cmbYear is read
	           // second, so it wins if both combos hold a selection.
	           if(ui.cmbBudgetYear.currentIndex() > 0)
	           {
	        	   yearId = (Long)ui.cmbBudgetYear.itemData(ui.cmbBudgetYear.currentIndex());
	           }
	           if(ui.cmbYear.currentIndex() > 0)
	           {
	        	   yearId = (Long)ui.cmbYear.itemData(ui.cmbYear.currentIndex());
	           }
	           
			   // This repeats the combo part of initializeForm and leaves populateBudgetDetail to
			   // rebuild the tables from the database for the saved year. A newly inserted year
			   // gets selected only if getBudgetYearByProject now returns it.
			   Long projectId = (Long)Navigation.session.get("PROJECT_ID");
		   	   
		       // Populate form
			   // Budget Years
		       ui.cmbBudgetYear.clear();
		       ui.cmbBudgetYear.addItem("Select a year", null);
		       LookupItem[] budgetYears = LookupDAO.getBudgetYearByProject(projectId);
		       if(budgetYears != null)
		       {
		          for(int i=0;i<budgetYears.length;i++)
		          {
		              ui.cmbBudgetYear.addItem(budgetYears[i].getCode(),budgetYears[i].getId());
		          }
		       }    	
		       		
		       // Years
		       ui.cmbYear.clear();
		       ui.cmbYear.addItem("Select a year", null);
		       LookupItem[] years = LookupDAO.getBudgetNewYearByProject(projectId);
		       if(years != null)
		       {
		          for(int i=0;i<years.length;i++)
		          {
		              ui.cmbYear.addItem(years[i].getCode(),years[i].getId());
		          }
		       }
		       
		       // Budget Type
		       ui.cmbBudgetType.clear();
		       ui.cmbBudgetType.addItem("Select a type of cost", null);
		       
		       LookupItem[] budgetType = LookupDAO.getHierarchicalLookupItemsByTableName("BUDGET_TYPE");
		       if(budgetType != null)
		       {
		          for(int i=0;i<budgetType.length;i++)
		          {
		              if(("Expense".equalsIgnoreCase(budgetType[i].getCode())) || ("Revenue".equalsIgnoreCase(budgetType[i].getCode())))
		              {
		                 ui.cmbBudgetType.addItem(Util.getRepeatString("   ", budgetType[i].getLevel()) + "--" + budgetType[i].getCode() + "--",budgetType[i]);
		              }
		              else
		              {
		            	 ui.cmbBudgetType.addItem(Util.getRepeatString("   ", budgetType[i].getLevel()) + budgetType[i].getCode(),budgetType[i]);
		              }
		           }
		        }
		       
		       // Populate other budget type
		       populateOtherBudgetType(-1);
			   
		       // Populate budget detail
		 	   populateBudgetDetail(yearId);
		 	   
		       String action = (String)Navigation.session.get("CHECKUP_ACTION");
		       if(action!=null && action.equalsIgnoreCase("CHECKUP_FINANCE_REPORT_DETAIL"))
		        {
		       	  Navigation.session.remove("CHECKUP_ACTION");	       	
		       	  Navigation.navigateToPage(403);
		        }
		       else
		       {
	              BaseForm.createWarningMessageBox(this,"The data has been saved successfully.");
		       }
	 		   
	       }
	   }	

	   /**
	    * Same validation and save as the Save button. Afterwards it resets the form with
	    * initializeForm and navigates to page 300 instead of showing the year again.
	    */
	   public void on_save_addAnotherYearBtn_clicked()
	   {
		   String msg = "";
	       boolean isBudgetDetailsInput = false;
	       
		   if(ui.cmbBudgetYear.currentIndex() == 0 && ui.cmbYear.currentIndex() == 0)
		   {
			   msg += "Please select a year.\n";
		   }	
		   
		   // Validate Budegt
		   msg +=  validateBudget();
		   
		   // Valiate Budget Details
		   if(ui.cmbBudgetType.currentIndex() > 0 || ui.editBudgetedCost.text().length() > 0 || ui.editActualCost.text().length() > 0 || ui.editInflationCost.text().length() > 0)
		   {
			   msg += validateBudgetDetails();
			   isBudgetDetailsInput = true;
		   }
		   

	       if(msg.length() > 0)
	       {
	 		   createWarningMessageBox(this,msg);
	       }
	       else
	       {
	           // Budget details
	           if(isBudgetDetailsInput)
	           {
	        	  saveBudgetDetailsIntoTable();
	           }
	           
	           // Save Budget and other children data.
	           saveBudget();
	           
	           initializeForm();
	 		   
	 		   Navigation.navigateToPage(300);
	       }
	   }	
	   
	   /**
	    * Writes the year-level budget and then the staged lines. For an existing year, it updates
	    * the budget found by getBudgetId, setting cash and interest only from non-empty fields.
	    * For a new year, it inserts a budget for the project and year and uses the returned id.
	    * The resulting budgetId, still -1 if neither combo is set, goes to saveBudgetDetails for
	    * revenue and then expenses.
	    */
	   private void saveBudget()
	   {
		   Long projectId = (Long)Navigation.session.get("PROJECT_ID");
           String username = (String)Navigation.session.get("USERNAME");
		   
           Long yearId = null;
		   long budgetId = -1;
	       if(ui.cmbBudgetYear.currentIndex() > 0)
	       {
	    	   yearId = (Long)ui.cmbBudgetYear.itemData(ui.cmbBudgetYear.currentIndex());
	    	   budgetId = FinancesDAO.getBudgetId(projectId, yearId);
		       	Budget budget = new Budget();
		   	 	if(ui.editCashOnHand.text().length() > 0)
		   	    {
		       	   budget.setCashOnHand(new Double(ui.editCashOnHand.text()));
		        }
		        if(ui.editInterestRate.text().length() > 0)
		   	    {
		       	   budget.setInterest(new Double(ui.editInterestRate.text())); 
		   	    }
		        // The update is keyed only by the budget id; year and project are not set on this
		        // object.
		        budget.setBudgetId(new Long(budgetId));
		        FinancesDAO.updateBudget(budget,username);
	       }	  
	       
		   if(ui.cmbYear.currentIndex() > 0)
		   {
			   Budget budget = new Budget();			   
			   budget.setYearId((Long)ui.cmbYear.itemData(ui.cmbYear.currentIndex()));
			   budget.setProjectId(projectId);		   
			   if(ui.editCashOnHand.text().length() > 0)
			   {
			       budget.setCashOnHand(new Double(ui.editCashOnHand.text()));
			   }
			   if(ui.editInterestRate.text().length() > 0)
			   {
				   budget.setInterest(new Double(ui.editInterestRate.text())); 
			   }
			   
			   // Save Data into budget table		   
			   budgetId = FinancesDAO.insertBudget(budget,username);
		   }		   
		   
	       // Save Data into budget details table
	        saveBudgetDetails(ui.revenueTable,budgetId);
	        saveBudgetDetails(ui.expensesTable, budgetId);	        
	   }
	   
	   
	   /**
	    * Persists one table's pending changes against budgetId in three steps. All added rows
	    * become new detail records inserted in one batch. Each edited row updates its record by
	    * detail id through CheckupDAO. Removed row ids are deleted in one batch.
	    */
	   private void saveBudgetDetails(CustomTable customTable, long budgetId)
	   {
		   	   Long projectId = (Long)Navigation.session.get("PROJECT_ID");
	           String username = (String)Navigation.session.get("USERNAME");
	           Long yearId = null;       
	           FinanceRepInfTable infTable = null;
	           ArrayList addList = new ArrayList();
	           
	           ArrayList addedRows = customTable.getAddedRows();
	           ArrayList editedRows = customTable.getEditedRows();
	           ArrayList removedRowIds = customTable.getRemovedRowIDs();
			   
		   	   Iterator it = null;
		   	   
		   	   it = addedRows.iterator();
	         
	           while (it.hasNext())
	           {          	  
	        	   infTable = new FinanceRepInfTable();
	        	   Object[] obj = (Object[])it.next();
	                // Added rows hold the row id at index 0, the four column values at 1 to 4 and
	                // the user object at 5, so index 2 is budgeted, 3 actual and 4 inflation.
	                Double budValue = (Double)obj[2];
	                Double actValue = (Double)obj[3];
	                Double infValue = (Double)obj[4];
	                FinanceRepInfTable f = (FinanceRepInfTable) obj[5];	                
	                
	               // The type id is always carried over. The Other description and parent id are
	               // copied only for the two Other ids, because a line matched to an existing
	               // category was given that category's id when staged.
	               if(f != null)
	               {
		               Long budgetTypeId = f.getLlBudgetTypeId();
		               infTable.setLlBudgetTypeId(budgetTypeId);             
		               if(budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_REVENUE || budgetTypeId == LL_ID_BUDGET_TYPE_OTHER_EXPENSE)
		               {
		            	   infTable.setOtherBudgetType(f.getOtherBudgetType());
		            	   Long otherBudgetTypeId = f.getLlOtherBudgetTypeId();
		            	   infTable.setLlOtherBudgetTypeId(otherBudgetTypeId);
		               }
	               }
					
	               if(budValue != null)
	               {
	            	   infTable.setBudgetCost(budValue);
	               }
	               if(actValue != null)
	               {
	            	   infTable.setActualCost(actValue);
	               }
	               if(infValue != null)
	               {
	            	   infTable.setInfValue(infValue);
	               }

	               addList.add(infTable);
	           }
	           
	           // An empty list skips the insert call entirely.
	           if(addList.size() > 0)
	           {
	              FinancesDAO.insertBudgetDetails((FinanceRepInfTable[])addList.toArray(new FinanceRepInfTable[0]), budgetId, username);
	           }
	           
	           // Update
				if(editedRows.size() > 0)
				{
		           it = editedRows.iterator();	       
		           while (it.hasNext())
		           {          
		        	   Object[] obj = (Object[])it.next();
		        	   infTable = new FinanceRepInfTable();
		        	   // Index 0 holds the row id, which for loaded rows is the budget detail id
		        	   // passed to addRow. Only the three amounts are set on the update object,
		        	   // not the type id.
		        	   Long budgetDetailsId = (Long)obj[0];
		                Double budValue = (Double)obj[2];
		                Double actValue = (Double)obj[3];
		                Double infValue = (Double)obj[4];
						
		                if(budgetDetailsId!= null)
		                {
		                	infTable.setBudgetDetailId(budgetDetailsId);
		                }
		               if(budValue != null)
		               {
	                       infTable.setBudgetCost(budValue);
		               }
		               if(actValue != null)
		               {
		                   infTable.setActualCost(actValue);
		               }
		               if(infValue != null)
		               {
		                   infTable.setInfValue(infValue);
		               }
		               
		               CheckupDAO.updateFinanceRepInflationTable(infTable, username);
		           }
				}
				
				// Delete
				if(removedRowIds.size() > 0)
				{
					// These are the tables' row ids, which for loaded rows are budget detail ids.
					FinancesDAO.deleteBudgetDetails((Long[])removedRowIds.toArray(new Long[0]));
				}
	   }
	   
	/**
	 * Copies the previous year's budget into the new year chosen in cmbYear. It asks FinancesDAO
	 * for the prior year's id; if one exists (id above -1), it inserts the copy and reports it,
	 * and otherwise reports that there is none. The form is then reset, and after a copy the year
	 * is searched in cmbBudgetYear and shown.
	 */
	public void on_pastDataBtn_clicked()
	   {
		   Long projectId = (Long)Navigation.session.get("PROJECT_ID");
           String username = (String)Navigation.session.get("USERNAME");
           String msg = "";
           long previousYearId = -1;
           Long yearId = null;
           int selectedIndex = -1;
                      
		   if(ui.cmbYear.currentIndex() == 0)
		   {
			   msg += "Please select a year.\n";
		   }
		   
	       if(msg.length() > 0)
	       {
	 		   createWarningMessageBox(this,msg);
	 		   return;
	       }
	       else
	       {
               yearId = (Long)ui.cmbYear.itemData(ui.cmbYear.currentIndex());
	    	   previousYearId = FinancesDAO.getPerviousYearId(projectId,yearId);
	    	   if(previousYearId > -1 )
	    	   {
	    		   FinancesDAO.insertBudgetFromPreviousYear(projectId,previousYearId, yearId, username);
	    		   createWarningMessageBox(this,"The data is inserted.");
	    	   }
	    	   else
	    	   {
	    		   createWarningMessageBox(this,"No data from previous year.");
	    	   }
	       }
	       
	       // initializeForm runs on both outcomes, so the year lists reflect any inserted budget.
	       initializeForm();
	       if( (previousYearId > -1) && (yearId != null) )
	       {
	    		// Starting at 1 skips the null-data placeholder. yearChanged reads the combo's
	    		// current index rather than its argument, so the direct call below runs while the
	    		// combo is still at the placeholder. The year's data is loaded when
	    		// setCurrentIndex then fires the connected slot.
	    		for(int i=1;i<ui.cmbBudgetYear.count();i++)
	    		{
	    			Long id = (Long)ui.cmbBudgetYear.itemData(i);
	    			if(id.longValue() == yearId.longValue())
	    			{
	    				selectedIndex = i;
	    				break;
	    			}
	    		}
	    		if(selectedIndex > -1 )
	    		{
	    			yearChanged(selectedIndex);
	    			ui.cmbBudgetYear.setCurrentIndex(selectedIndex);
	    		}
	       }	       	   		    		   
	   }
	   
	/**
	 * Deletes an existing year after confirmation. It needs a cmbBudgetYear selection and shows a
	 * Yes/No box with a critical icon and No as the default. Only on Yes does it call
	 * FinancesDAO.deleteBudget for the project and year, report success and reset the form.
	 */
	public void on_deleteYearBtn_clicked(){

		   Long projectId = (Long)Navigation.session.get("PROJECT_ID");
		   String msg = "";
	       String yearCode = "";
           Long yearId = null;
            
		   if(ui.cmbBudgetYear.currentIndex() == 0)
		   {
			   msg += "Please select a year.\n";
		   }		
		   
		   
			//Validate Data
		   if(msg.length() > 0){
			//Display error messages
			   createWarningMessageBox(this,msg);
		   }
		   else
		   {
			   yearId = (Long)ui.cmbBudgetYear.itemData(ui.cmbBudgetYear.currentIndex());
		       yearCode = ui.cmbBudgetYear.itemText(ui.cmbBudgetYear.currentIndex());
			   // Unboxing needs non-null item data, which holds because index 0 was excluded
			   // above.
			   if(yearId > 0 ){
			   //Popup confirmation window
				   QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Critical, tr("CUPSS"), tr(""));
	               msgBox.setStyleSheet(Util.getBaseStyle());
	               msgBox.setText(tr("Are you sure you want to delete the year " + yearCode + " and all the related data?"));
				   msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,QMessageBox.StandardButton.No));
				   msgBox.setDefaultButton(QMessageBox.StandardButton.No);
				   int result = msgBox.exec();
				   // exec blocks until the user answers. The box is disposed right after, and the
				   // returned int is compared with the Yes button's value.
				   msgBox.dispose();
				   if(result == QMessageBox.StandardButton.Yes.value())
				   {
					   FinancesDAO.deleteBudget(projectId,yearId);
					   createWarningMessageBox(this,"The year and related data have been successfully deleted.");
					   initializeForm();
					   ui.cmbBudgetYear.setCurrentIndex(0);
				   }		   
			   }
		   }
	   }
	   
	   
	   
	   /**
	    * Each click on the registered hotspot creates a new FinancesChart window, sized by pack,
	    * centred with JFreeChart's RefineryUtilities and kept above other windows. Any other area
	    * name is ignored.
	    */
	   public void on_imageGraphMapLabel_areaClicked(String name)
	   {
	      if (name.equals("MY_FINANCES_GRAPH"))
	      {
	        FinancesChart chart = new FinancesChart("My Finances Time Series Chart");
	        chart.pack();
	        RefineryUtilities.centerFrameOnScreen(chart);
	        chart.setVisible(true);
	        chart.setAlwaysOnTop(true);
	      }	   
	   }	   
	   
	   /**
	    * Follows Qt's on_<object>_<signal> auto-connection naming. Any change or deletion in
	    * either table recomputes both tables' totals.
	    */
	   public void on_revenueTable_rowChanged(Long id)
	   {
		   refreshTotalNumber();
	   } 
	   
	   public void on_expensesTable_rowChanged(Long id)
	   {
		   refreshTotalNumber();
	   } 
	   
	   public void on_revenueTable_deleteCustomTableItem(Long id)
	   {
		   refreshTotalNumber();
	   }
	   
	   public void on_expensesTable_deleteCustomTableItem(Long id)
	   {
		   refreshTotalNumber();	
	   }
	   
	   /**
	    * The first label of each pair receives the budgeted sum and the second the actual sum.
	    */
	   private void refreshTotalNumber()
	   {
		   refreshTotalByTable(ui.revenueTable, ui.LblRevenues_1, ui.LblRevenues_2);
		   refreshTotalByTable(ui.expensesTable, ui.LblExpenses_1, ui.LblExpenses_2);
	   }
	   
	   
	   /**
	    * Sums columns 2 and 3 of every row, skipping nulls, in BigDecimal; each value is rounded
	    * to scale 2, half-even, before it is added. For example, budgeted values 10.125 and 2.5
	    * become 10.12 and 2.50, for a total of 12.62. A table with no non-null values shows "0",
	    * because the starting totals have no scale.
	    */
	   @SuppressWarnings("unused")
	   private void refreshTotalByTable(CustomTable customTable, QLabel bLabel, QLabel aLabel)
	   {
		   ArrayList all = customTable.getAllRows();
		   Iterator it = all.iterator();
		   FinanceRepInfTable f = null;
		   
		   BigDecimal budgetTotal = new BigDecimal(0);			   
		   BigDecimal actualTotal = new BigDecimal(0);		
           
    	   while (it.hasNext())
    	   {
    	       Object[] obj = (Object[])it.next();
    	       Long id = (Long)obj[0];
    	       Double budValue = (Double)obj[2];
    	       Double actValue = (Double)obj[3];
    	       
    	       if(budValue != null)
    	       {
                   	// new BigDecimal(double) takes the exact binary value of the double, so this
                   	// rounding decides which cents are shown.
                   	BigDecimal budgetScaled = new BigDecimal(budValue).setScale(2,BigDecimal.ROUND_HALF_EVEN);
                   	budgetTotal = budgetTotal.add(budgetScaled).setScale(2,BigDecimal.ROUND_HALF_EVEN);	                   	
    	       }
    	       if(actValue != null)
    	       {
                   	BigDecimal actualScaled = new BigDecimal(actValue).setScale(2,BigDecimal.ROUND_HALF_EVEN);
    	            actualTotal = actualTotal.add(actualScaled).setScale(2,BigDecimal.ROUND_HALF_EVEN);  
    	       }
    	   }
           
           bLabel.setText(budgetTotal.toString());
           aLabel.setText(actualTotal.toString());
	   }
	   
	   /**
	    * Opens the blank worksheet RTF under output/templates in the working directory with the
	    * desktop's default application. Failures, such as a missing file or no desktop support,
	    * are only printed.
	    */
	   public void on_printWorksheetLink_linkActivated() {
	        QSignalEmitter sender = signalSender();
	        if (sender instanceof QLabel)
	        {
	            QLabel label = (QLabel)sender;
	            String originalText = label.text();
	            label.clear();
	            label.setText(originalText);
	        }

		    try
		    {
		      Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/output/templates/BlankFinancesWorksheet.rtf"));
		    }
		    catch (Exception e) { e.printStackTrace(); }
	   }
    
	   /**
	    * Re-sets the sending label's text the same way the print link does, then navigates to page
	    * 301.
	    */
	   public void on_exportDataLnk_linkActivated() {
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel)
        {
            QLabel label = (QLabel)sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }

        Navigation.navigateToPage(301);
	   }    
	   
       /**
        * Launches the form as a standalone window. QApplication.initialize must come before any
        * widget is created, and exec blocks until the application quits.
        */
       public static void main(String args[])
       {
           QApplication.initialize(args);
        
           // Create and populate the components
   	       FinancesHome financesHome = new FinancesHome();
   	       financesHome.show();

   	       QApplication.exec();         
      }	   

}
