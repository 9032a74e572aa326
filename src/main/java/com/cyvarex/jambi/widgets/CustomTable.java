/*
 * A Qt Jambi tree view configured as a flat, sortable table, with a hidden Long row ID in column 0
 * and an optional user object stored with it. The table records which row IDs were added, edited
 * or removed, so a caller can persist only the changes. Rows created locally get negative IDs,
 * while positive IDs are rows that already existed. initializeTable must run before any row
 * method, and enableMenu after it, because initializeTable drops the popup menu. Context-menu
 * actions and double clicks do not change data themselves: they emit signals carrying the selected
 * row's ID, except delete and task-completed, which also update the model and the change sets.
 */
package com.cyvarex.jambi.widgets;

import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.QModelIndex;
import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QContextMenuEvent;
import com.trolltech.qt.gui.QFrame;
import com.trolltech.qt.gui.QHeaderView;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QMouseEvent;
import com.trolltech.qt.gui.QPalette;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QResizeEvent;
import com.trolltech.qt.gui.QStandardItem;
import com.trolltech.qt.gui.QStandardItemModel;
import com.trolltech.qt.gui.QTreeView;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Visible data columns start at model column 1. Column 0 holds the row ID in its edit/display role
 * and the caller's user object in UserRole.
 */
public class CustomTable extends QTreeView {

    /**
     * One palette is shared by every instance. Base and AlternateBase are set for each color group
     * because alternating row colors are switched on in the constructor.
     */
    private static final QPalette CUSTOM_TABLE_QPALETTE = new QPalette();

    static {

        // active colors

        CUSTOM_TABLE_QPALETTE.setColor(QPalette.ColorGroup.Active, QPalette.ColorRole.Base, new QColor(204,204,204)); // Light Gray
        CUSTOM_TABLE_QPALETTE.setColor(QPalette.ColorGroup.Active, QPalette.ColorRole.AlternateBase, new QColor(255,255,204)); // Light Yellow

        // inactive colors

        CUSTOM_TABLE_QPALETTE.setColor(QPalette.ColorGroup.Inactive, QPalette.ColorRole.Base, new QColor(204,204,204)); // Light Gray
        CUSTOM_TABLE_QPALETTE.setColor(QPalette.ColorGroup.Inactive, QPalette.ColorRole.AlternateBase, new QColor(255,255,204)); // Light Yellow

        // disabled

        CUSTOM_TABLE_QPALETTE.setColor(QPalette.ColorGroup.Disabled, QPalette.ColorRole.Base, new QColor(212,208,200));
        CUSTOM_TABLE_QPALETTE.setColor(QPalette.ColorGroup.Disabled, QPalette.ColorRole.AlternateBase, new QColor(255,255,204)); // Light Yellow

    }

    /**
     * Icons are loaded once from the classpath and shared by the menus of all instances.
     */
    private static final QPixmap CONTEXT_MENU_FILE_ADD_IMAGE = new QPixmap("classpath:img/fileAdd.png");
    private static final QPixmap CONTEXT_MENU_FILE_EDIT_IMAGE = new QPixmap("classpath:img/fileEdit.png");
    private static final QPixmap CONTEXT_MENU_FILE_DELETE_IMAGE = new QPixmap("classpath:img/fileDelete.png");
    private static final QPixmap CONTEXT_MENU_FILE_TASK_COMPLETED_IMAGE = new QPixmap("classpath:img/maskTaskAsCompleted.png");

    /**
     * Each signal carries a row ID. addCustomTableItem always carries -1, and rowChanged fires
     * after every item change that reaches myItemChanged.
     */
    public Signal1<Long> addCustomTableItem = new Signal1<Long>();
    public Signal1<Long> editCustomTableItem = new Signal1<Long>();
    public Signal1<Long> deleteCustomTableItem = new Signal1<Long>();
    public Signal1<Long> taskCompletedCustomTableItem = new Signal1<Long>();
    public Signal1<Long> openDocumentTableItem = new Signal1<Long>();
    public Signal1<Long> rowChanged = new Signal1<Long>();

    /**
     * Created by initializeTable and null before it, so initializeTable must be called before any
     * method that reads rows.
     */
    private QStandardItemModel customTableModel = null;

    /**
     * Holds one flag per model column, with index 0 for the ID column. Its length is also used by
     * resizeEvent for sizing and by getRowByID for the size of the returned array.
     */
    private boolean[] editableColumns = null;

    private String addMenuText = "Add Row";
    private String editMenuText = "Edit Row";
    private String removeMenuText = "Remove Row";
    private String taskCompletedMenuText = "Mark task as completed today";
    private String openDocumentMenuText = "Open Document";


    private String addMenuToolTipText = "Adds a row to the table.";
    private String editMenuToolTipText = "Edits the selected row in the table.";
    private String removeMenuToolTipText = "Removes the row from the table.";
    private String taskCompletedMenuToolTipText = "Mark the selected task as completed today.";
    private String openDocumentMenuToolTipText = "Opens the document from the row";

    /**
     * Each flag records whether enableMenu built the matching action. contextMenuEvent only
     * touches actions whose flag is set, since the others may still be null.
     */
    private boolean addMenuEnabled = false;
    private boolean editMenuEnabled = false;
    private boolean removeMenuEnabled = false;
    private boolean taskCompletedMenuEnabled = false;
    private boolean openDocumentMenuEnabled = false;
    /**
     * A double click emits an edit signal only when both this flag and editMenuEnabled are set.
     */
    private boolean doubleClickEnabled = false;

    /**
     * Guards addRow, addNewRow, updateRow and the getters of added, edited and all rows. It stays
     * false while initializeTable rebuilds the model.
     */
    private boolean initialized = false;

    private QMenu popupMenu = null;
    private QAction addAction = null;
    private QAction editAction = null;
    private QAction removeAction = null;
    private QAction taskCompletedAction = null;
    private QAction openDocumentAction = null;

    /**
     * These sets hold Long row IDs. addedRows holds the negative IDs from addNewRow, editedRows
     * holds positive IDs changed through itemChanged, and removedRows holds positive IDs of rows
     * deleted or marked completed.
     */
    private HashSet removedRows = null;
    private HashSet editedRows = null;
    private HashSet addedRows = null;
    /**
     * When true, myDeleteItem skips the confirmation and the model removal and only emits
     * deleteCustomTableItem. The listener then decides whether to call deleteRow.
     */
    private boolean customDeleteHandler = false;

    public CustomTable() {
        this(null);
    }

    /**
     * Sets up appearance only. No model is attached until initializeTable.
     */
    public CustomTable(QWidget parent) {

        super(parent);

        // Focus and frame
        setFocusPolicy(Qt.FocusPolicy.WheelFocus);
        setFrameShape(QFrame.Shape.Box);
        setFrameShadow(QFrame.Shadow.Plain);

        // Scrollbars
        setVerticalScrollBarPolicy(Qt.ScrollBarPolicy.ScrollBarAsNeeded);
        // The horizontal bar stays off because resizeEvent and initializeTable size the columns to
        // share the view width.
        setHorizontalScrollBarPolicy(Qt.ScrollBarPolicy.ScrollBarAlwaysOff);
        setProperty("showDropIndicator", false);

        // Set Properties
        setRootIsDecorated(false);
        setUniformRowHeights(false);
        setItemsExpandable(false);

        // Enable Sorting
        setSortingEnabled(true);

        // Enable animations
        setAnimated(true);

        // Use alternate colors for adjacent rows
        setAlternatingRowColors(true);

        // Interactive, non-movable header sections
        header().setResizeMode(QHeaderView.ResizeMode.Interactive);
        header().setMovable(false);

        setPalette(CUSTOM_TABLE_QPALETTE);

    }

    /**
     * The view width is split evenly over the visible columns, minus 3 pixels each. For example,
     * with 4 visible columns (editableColumns length 5) and a width of 412, each section is
     * (412-12)/4 = 100. The size goes to every header section, including the hidden ID section.
     */
    protected void resizeEvent(QResizeEvent event) {
        super.resizeEvent(event);
        if (editableColumns != null) {
            int len = editableColumns.length-1; // do not include the ID column
            int size = (width() - (len*3))/len;
            header().setDefaultSectionSize(size);
            for (int i=0; i<header().count(); i++) {
                header().resizeSection(i, size);
            }
        }
    }


    /**
     * Replaces any previous model, resets the change sets and menu flags, and builds header labels
     * from columns. The editable array must be at least as long as columns. parent becomes the
     * model's QObject parent.
     */
    public void initializeTable(QObject parent, final String[] columns, final boolean[] editable) {

        initialized = false;

        popupMenu = null;
        addMenuEnabled=false;
        editMenuEnabled=false;
        removeMenuEnabled=false;
        taskCompletedMenuEnabled=false;
        openDocumentMenuEnabled=false;

        addedRows = new HashSet();
        editedRows = new HashSet();
        removedRows = new HashSet();

        editableColumns = new boolean[columns.length+1]; // add 1 for the ID column
        // Display text for Double values is formatted with two decimals, so 3.14159 shows as
        // "3.14". Other roles, such as the EditRole read by the getters, still return the Double
        // itself.
        customTableModel = new QStandardItemModel(0, columns.length+1, parent){
            public Object data(QModelIndex index, int role) {
                Object data = super.data(index, role);
                if (role == Qt.ItemDataRole.DisplayRole && data instanceof Double) {
                    data = String.format("%1$.2f", data);
                }
                return data;
            }
        };
        customTableModel.setHeaderData(0, Qt.Orientation.Horizontal, tr("ID")); // ID; will be hidden
        // Model column i maps to columns[i-1] and editable[i-1], one slot to the right of the
        // caller's arrays.
        editableColumns[0] = false; // id column is never editable
        for (int i = 1; i <= columns.length; i++) {
            customTableModel.setHeaderData(i, Qt.Orientation.Horizontal, tr(columns[i-1]));
            editableColumns[i] = editable[i-1];
        }

        // set some properties
        customTableModel.itemChanged.connect(this, "myItemChanged( QStandardItem )");
        this.setModel(customTableModel);
        this.setColumnHidden(0, true); // hide

        // Uses the same width split as resizeEvent, computed here from columns.length visible
        // columns.
        int size = (width() - (columns.length*3))/columns.length;
        header().setDefaultSectionSize(size);
        for (int i=0; i<header().count(); i++) {
            header().resizeSection(i, size);
        }

        initialized = true;

    }

    /**
     * Builds only the add, edit and remove actions; task-completed and open-document are passed as
     * false.
     */
    public void enableMenu(boolean add, boolean edit, boolean remove) {
        enableMenu(add, edit, remove, false, false);
    }

    public void enableDoubleClick() {
        doubleClickEnabled = true;
    }

    /**
     * The base class handles the click first. The edit signal then carries the ID of the row of
     * the first selected index.
     */
    public void mouseDoubleClickEvent(QMouseEvent event) {
        super.mouseDoubleClickEvent(event);
        if (doubleClickEnabled && editMenuEnabled && selectedIndexes() != null && !selectedIndexes().isEmpty()) {
            editCustomTableItem.emit(getID(selectedIndexes().get(0)));
        }
    }

    /**
     * When this returns true, the delete action only emits deleteCustomTableItem without
     * confirming or removing the row.
     */
    public boolean isCustomDeleteHandler() {
        return customDeleteHandler;
    }

    public void setCustomDeleteHandler(boolean customDeleteHandler) {
        this.customDeleteHandler = customDeleteHandler;
    }

    public String getAddMenuToolTipText() {
        return addMenuToolTipText;
    }

    public void setAddMenuToolTipText(String addMenuToolTipText) {
        this.addMenuToolTipText = addMenuToolTipText;
    }

    public String getEditMenuToolTipText() {
        return editMenuToolTipText;
    }

    public void setEditMenuToolTipText(String editMenuToolTipText) {
        this.editMenuToolTipText = editMenuToolTipText;
    }

    public String getRemoveMenuToolTipText() {
        return removeMenuToolTipText;
    }

    public void setRemoveMenuToolTipText(String removeMenuToolTipText) {
        this.removeMenuToolTipText = removeMenuToolTipText;
    }

    public String getTaskCompletedMenuToolTipText() {
        return taskCompletedMenuToolTipText;
    }

    public void setTaskCompletedMenuToolTipText(String taskCompletedMenuToolTipText) {
        this.taskCompletedMenuToolTipText = taskCompletedMenuToolTipText;
    }

    public String getAddMenuText() {
        return addMenuText;
    }

    public void setAddMenuText(String addMenuText) {
        this.addMenuText = addMenuText;
    }

    public String getEditMenuText() {
        return editMenuText;
    }

    public void setEditMenuText(String editMenuText) {
        this.editMenuText = editMenuText;
    }

    public String getRemoveMenuText() {
        return removeMenuText;
    }

    public void setRemoveMenuText(String removeMenuText) {
        this.removeMenuText = removeMenuText;
    }

    public String getTaskCompletedMenuText() {
        return taskCompletedMenuText;
    }

    public void setTaskCompletedMenuText(String taskCompletedMenuText) {
        this.taskCompletedMenuText = taskCompletedMenuText;
    }

    public String getOpenDocumentMenuText() {
        return openDocumentMenuText;
    }

    public void setOpenDocumentMenuText(String openDocumentMenuText) {
        this.openDocumentMenuText = openDocumentMenuText;
    }

    public String getOpenDocumentMenuToolTipText() {
        return openDocumentMenuToolTipText;
    }

    public void setOpenDocumentMenuToolTipText(String openDocumentMenuToolTipText) {
        this.openDocumentMenuToolTipText = openDocumentMenuToolTipText;
    }

    /**
     * QStandardItemModel.clear also removes the header items and sets the column count to zero.
     * The change sets become null and the menu is dropped, so initializeTable and enableMenu must
     * run again before rows are added or the menu is shown.
     */
    public void clearRows() {
        customTableModel.clear();
        popupMenu = null;
        editedRows = null;
        addedRows = null;
        removedRows = null;
    }

    /**
     * Leaves the open-document action off.
     */
    public void enableMenu(boolean add, boolean edit, boolean remove, boolean taskCompleted) {
        enableMenu(add, edit, remove, taskCompleted, false);
    }

    /**
     * When every flag is false, nothing changes and the previous menu and flags stay in effect.
     * Otherwise all five flags are overwritten and a new menu is built, with actions in the fixed
     * order add, edit, remove, task completed, open document.
     */
    public void enableMenu(boolean add, boolean edit, boolean remove, boolean taskCompleted, boolean openDocument) {

        if ( add | edit | remove | taskCompleted | openDocument) {

            addMenuEnabled = add;
            editMenuEnabled = edit;
            removeMenuEnabled = remove;
            taskCompletedMenuEnabled = taskCompleted;
            openDocumentMenuEnabled = openDocument;

            // A fresh menu and fresh actions, each parented to this view, replace those of any
            // earlier call.
            popupMenu = new QMenu(this);

            if (add) {

                addAction = new QAction(tr(addMenuText), this);
                addAction.setStatusTip(tr(addMenuToolTipText));
                addAction.setIcon(CONTEXT_MENU_FILE_ADD_IMAGE);
                addAction.triggered.connect(this, "myAddItem()");
                popupMenu.addAction(addAction);

            }

            if (edit) {

                editAction = new QAction(tr(editMenuText), this);
                editAction.setStatusTip(tr(editMenuToolTipText));
                editAction.setIcon(CONTEXT_MENU_FILE_EDIT_IMAGE);
                editAction.triggered.connect(this, "myEditItem()");
                popupMenu.addAction(editAction);
            }

            if (remove) {

                removeAction = new QAction(tr(removeMenuText), this);
                removeAction.setStatusTip(tr(removeMenuToolTipText));
                removeAction.setIcon(CONTEXT_MENU_FILE_DELETE_IMAGE);
                removeAction.triggered.connect(this, "myDeleteItem()");
                popupMenu.addAction(removeAction);

            }

            if (taskCompleted) {

                taskCompletedAction = new QAction(tr(taskCompletedMenuText), this);
                taskCompletedAction.setStatusTip(tr(taskCompletedMenuToolTipText));
                taskCompletedAction.setIcon(CONTEXT_MENU_FILE_TASK_COMPLETED_IMAGE);
                taskCompletedAction.triggered.connect(this, "myTaskCompletedItem()");
                popupMenu.addAction(taskCompletedAction);

            }

            if (openDocument) {

                openDocumentAction = new QAction(tr(openDocumentMenuText), this);
                openDocumentAction.setStatusTip(tr(openDocumentMenuToolTipText));
                openDocumentAction.setIcon(CONTEXT_MENU_FILE_TASK_COMPLETED_IMAGE);
                openDocumentAction.triggered.connect(this, "myOpenDocumentItem()");
                popupMenu.addAction(openDocumentAction);

            }

        }

    }

    /**
     * Actions that need a selection are enabled only when something is selected, while add stays
     * enabled. exec blocks until the menu closes, and a chosen action's triggered slot runs.
     */
    public void contextMenuEvent(QContextMenuEvent event) {

        if (popupMenu != null) {

            if (editMenuEnabled) {
                if (selectedIndexes() == null || selectedIndexes().isEmpty()) {
                    editAction.setEnabled(false);
                }
                else {
                    editAction.setEnabled(true);
                }
            }

            if (removeMenuEnabled) {
                if (selectedIndexes() == null || selectedIndexes().isEmpty()) {
                    removeAction.setEnabled(false);
                }
                else {
                    removeAction.setEnabled(true);
                }
            }

            if (taskCompletedMenuEnabled) {
                if (selectedIndexes() == null || selectedIndexes().isEmpty()) {
                    taskCompletedAction.setEnabled(false);
                }
                else {
                    taskCompletedAction.setEnabled(true);
                }
            }

            if (openDocumentMenuEnabled) {
                if (selectedIndexes() == null || selectedIndexes().isEmpty()) {
                    openDocumentAction.setEnabled(false);
                }
                else {
                    openDocumentAction.setEnabled(true);
                }
            }


            popupMenu.exec(event.globalPos());

        }

    }


    /**
     * Appends a row at the end of the model. row[k] goes into model column k+1, and Double values
     * are right-aligned while everything else is left-aligned. itemChanged is disconnected while
     * filling, so these setData calls neither mark the row edited nor emit rowChanged.
     */
    public void addRow(final long rowID, final Object[] row, final Object userObject) {

        if (initialized) {

            customTableModel.itemChanged.disconnect(this, "myItemChanged( QStandardItem )");

            // insert
            int idx = customTableModel.rowCount();
            customTableModel.insertRow(idx);

            // id
            customTableModel.setData(customTableModel.index(idx, 0), new Long(rowID));
            if (userObject != null) {
                customTableModel.setData(customTableModel.index(idx, 0), userObject, Qt.ItemDataRole.UserRole);
            }
            customTableModel.item(idx, 0).setEditable(editableColumns[0]);

            for (int i = 1; i <= row.length; i++) {
                customTableModel.setData(customTableModel.index(idx, i), row[i-1]);
                customTableModel.item(idx, i).setEditable(editableColumns[i]);
                customTableModel.item(idx, i).setToolTip(customTableModel.item(idx, i).text()); // show tooltip with text value
                if (row[i-1] instanceof Double) {
                    customTableModel.item(idx, i).setTextAlignment(Qt.AlignmentFlag.AlignRight);
                }
                else {
                    customTableModel.item(idx, i).setTextAlignment(Qt.AlignmentFlag.AlignLeft);
                }
            }

            customTableModel.itemChanged.connect(this, "myItemChanged( QStandardItem )");

        }
    }

    /**
     * Adds the row with no user object.
     */
    public void addRow(final long rowID, final Object[] row) {
        addRow(rowID, row, null);
    }

    /**
     * Assigns a fresh negative ID, so the row counts as new. For example, with existing IDs 7, -1
     * and -2, the new row gets -3 and is listed by getAddedRows.
     */
    public void addNewRow(final Object[] row) {
        if (initialized) {
            Long id = getNextNegativeID();
            addRow(id.longValue(), row);
            addedRows.add(id);
        }
    }

    public void addNewRow(final Object[] row, final Object userObject) {
        if (initialized) {
            Long id = getNextNegativeID();
            addRow(id.longValue(), row, userObject);
            addedRows.add(id);
        }
    }

    /**
     * Scans every row, and where column 0 equals rowID it overwrites columns 1..row.length;
     * editable flags are left as they were. Unlike addRow, itemChanged stays connected, so values
     * that change go through myItemChanged.
     */
    public void updateRow(final long rowID, final Object[] row, final Object userObject) {

        if (initialized) {

            int len = customTableModel.rowCount();
            long id;

            for (int idx=0; idx < len; idx++) {

                id = (Long) customTableModel.data(idx, 0, Qt.ItemDataRole.EditRole);

                if (id == rowID) {

                    if (userObject != null) {
                        customTableModel.setData(customTableModel.index(idx, 0), userObject, Qt.ItemDataRole.UserRole);
                    }

                    for (int i = 1; i <= row.length; i++) {
                        customTableModel.setData(customTableModel.index(idx, i), row[i-1]);
                        customTableModel.item(idx, i).setToolTip(customTableModel.item(idx, i).text()); // show tooltip with text value
                        if (row[i-1] instanceof Double) {
                            customTableModel.item(idx, i).setTextAlignment(Qt.AlignmentFlag.AlignRight);
                        }
                        else {
                            customTableModel.item(idx, i).setTextAlignment(Qt.AlignmentFlag.AlignLeft);
                        }
                    }
                    
                }

            }

        }

    }

    /**
     * Updates the row without changing its stored user object.
     */
    public void updateRow(final long rowID, final Object[] row) {
        updateRow(rowID, row, null);
    }

    /**
     * Returns one array per added ID, built by getRowByID, in HashSet iteration order rather than
     * table order. Returns null before initialization.
     */
    public ArrayList getAddedRows() {
        ArrayList lst = null;
        if (initialized) {
            lst= new ArrayList(addedRows.size());
            Iterator it = addedRows.iterator();
            while(it.hasNext()) {
                long id = ((Long) it.next()).longValue();
                lst.add(getRowByID(id));
            }
            return lst;
        }
        return lst;
    }

    /**
     * Works like getAddedRows, but for positive IDs changed after insertion.
     */
    public ArrayList getEditedRows() {
        ArrayList lst = null;
        if (initialized) {
            lst= new ArrayList(editedRows.size());
            Iterator it = editedRows.iterator();
            while(it.hasNext()) {
                long id = ((Long) it.next()).longValue();
                lst.add(getRowByID(id));
            }
            return lst;
        }
        return lst;
    }

    /**
     * Returns a new list holding the removed positive IDs.
     */
    public ArrayList getRemovedRowIDs() {
        return new ArrayList(removedRows);
    }

    /**
     * Rows come back in the model's current order, which follows any sorting the user applied.
     * Each row is found again by its ID through getRowByID.
     */
    public ArrayList getAllRows() {
        ArrayList lst = null;
        if (initialized) {
            int len = customTableModel.rowCount();
            lst= new ArrayList(len);
            long id;
            for (int idx=0; idx < len; idx++) {
                id = (Long) customTableModel.data(idx, 0, Qt.ItemDataRole.EditRole);
                lst.add(getRowByID(id));
            }
            return lst;
        }
        return lst;
    }

    /**
     * Linear search by ID. Returns null when no row matches or when the row has no user object.
     */
    public Object getUserObjectByRowID(long rowID) {
        int len = customTableModel.rowCount();
        long id;
        for (int idx=0; idx < len; idx++) {
            id = (Long) customTableModel.data(idx, 0, Qt.ItemDataRole.EditRole);
            if (id == rowID) {
                return customTableModel.data(customTableModel.index(idx, 0), Qt.ItemDataRole.UserRole);
            }

        }
        return null;
    }

    /**
     * -1 serves as a placeholder ID. The listener is expected to gather the data and add it, for
     * example with addNewRow.
     */
    private void myAddItem() {
        addCustomTableItem.emit(new Long(-1));
   }

    private void myEditItem() {
        editCustomTableItem.emit(getID(selectedIndexes().get(0)));
    }

    /**
     * Bookkeeping matches a confirmed delete, but without a prompt. A negative ID is simply
     * dropped from addedRows because it was never stored elsewhere, while a positive ID moves from
     * editedRows to removedRows. The signal fires after the row has left the model.
     */
    private void myTaskCompletedItem() {

        Long id = getID(selectedIndexes().get(0));
        if (id < 0) {
            addedRows.remove(id);
        } else {
            editedRows.remove(id);
            removedRows.add(id);
        }
        customTableModel.removeRow(selectedIndexes().get(0).row());
        taskCompletedCustomTableItem.emit(id);

    }

    /**
     * Only emits the selected row's ID; the model is left unchanged.
     */
    private void myOpenDocumentItem() {
        openDocumentTableItem.emit(getID(selectedIndexes().get(0)));
    }


    /**
     * Works on the first selected index, which contextMenuEvent ensures exists before the action
     * can trigger.
     */
    private void myDeleteItem() {

        Long id = getID(selectedIndexes().get(0));

        if (!customDeleteHandler) {

            QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, "CUPSS", "Are you sure you want to delete this row ?");
            msgBox.setStyleSheet(Util.getBaseStyle());
            msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
            // Defaulting to No means pressing Enter keeps the row.
            msgBox.setDefaultButton(QMessageBox.StandardButton.No);

            // exec returns the button as an int, which resolve maps back to the enum.
            QMessageBox.StandardButton ret = QMessageBox.StandardButton.resolve(msgBox.exec());

            msgBox.dispose();

            if (ret.equals(QMessageBox.StandardButton.Yes)) {

                if (id < 0) {
                    addedRows.remove(id);
                } else {
                    editedRows.remove(id);
                    removedRows.add(id);
                }
                customTableModel.removeRow(selectedIndexes().get(0).row());
                deleteCustomTableItem.emit(id);

            }

        } else {

            deleteCustomTableItem.emit(id);

        }



    }

    /**
     * The change sets are updated for id, but the model row removed is the first selected one
     * rather than the row found by id. The call therefore relies on that row still being selected,
     * as when it is made from a deleteCustomTableItem handler with customDeleteHandler set.
     */
    public void deleteRow(Long id) {
        if (id < 0) {
            addedRows.remove(id);
        } else {
            editedRows.remove(id);
            removedRows.add(id);
        }
        customTableModel.removeRow(selectedIndexes().get(0).row());
    }

    /**
     * Only positive IDs go into editedRows. A negative ID is already in addedRows, and its current
     * values are read again by getAddedRows. rowChanged fires for every change that reaches here.
     */
    private void myItemChanged(QStandardItem item) {
        Long id = getID(item.row());
        if (id > 0) {
            editedRows.add(id);
        }
        rowChanged.emit(id);
    }

    /**
     * Returns the model columns followed by the user object. For example, 3 visible columns give
     * editableColumns length 4 and an array of 5: [id, c1, c2, c3, userObject]. Values are read in
     * EditRole, so Doubles keep full precision. If the ID occurs more than once, the last matching
     * row wins.
     */
    private Object[] getRowByID(final long id) {
        int len = editableColumns.length;
        Object[] row = new Object[len + 1]; // add 1 for user object
        int rowId = -1;
        for (int i=0; i<customTableModel.rowCount(); i++) {
            Long lngId  = (Long) customTableModel.data(i, 0, Qt.ItemDataRole.EditRole);
            if (lngId.longValue() == id) {
                rowId = i;
            }
        }

        for (int i=0; i<customTableModel.columnCount(); i++) {
            row[i] = customTableModel.data(rowId, i, Qt.ItemDataRole.EditRole);
        }

        row[len] = customTableModel.data(rowId, 0, Qt.ItemDataRole.UserRole);

        return row;

    }

    /**
     * Reads the ID from column 0 of the given row, whatever column the event came from.
     */
    private Long getID(final int row) {
        return (Long) customTableModel.data(row, 0, Qt.ItemDataRole.EditRole);
    }

    private Long getID(QModelIndex idx) {
        return (Long) customTableModel.data(idx.row(), 0, Qt.ItemDataRole.EditRole);
    }

    /**
     * Returns one less than the smallest ID present, or than zero if none is negative. For
     * example, IDs 5, -1 and -3 give -4, and an empty table gives -1.
     */
    public Long getNextNegativeID() {
        int len = customTableModel.rowCount();
        long min = 0;
        long id;
        for (int i=0; i<len; i++) {
            id = (Long) customTableModel.data(i, 0, Qt.ItemDataRole.EditRole);
            if (id < min) {
                min = id;
            }
        }
        min = min - 1; // next unused negative id
        return new Long(min);
    }

    /**
     * Shows an empty, uninitialized table with no model or menu.
     */
    public static void main(String[] args) {
        QApplication.initialize(args);
        CustomTable customTable = new CustomTable();
        customTable.show();
        QApplication.exec();
    }
    
}
