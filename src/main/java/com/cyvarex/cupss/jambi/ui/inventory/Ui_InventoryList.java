/*
 * Builds the asset editing dialog as one outer group box whose grid stacks everything in a single
 * column. From top to bottom: an instruction label, a height-capped asset tree, a row of links, a
 * time stamp label, and five titled boxes (basic information, status and condition, cost and
 * maintenance, manufacturer and supplier, attachments). Below them come a second worksheet link
 * and a right-aligned row of three buttons. Most boxes are label, field and help-icon grids in
 * columns 0 to 2. setupUi builds and places every widget, retranslateUi then sets captions and
 * tool tips, and last the dialog connects child signals to handlers by object name.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.jambi.widgets.CupssHelp;
import com.cyvarex.jambi.widgets.CustomTable;
import com.cyvarex.jambi.widgets.ImageMapLabel;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFrame;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QRadioButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QTreeWidget;
import com.trolltech.qt.gui.QWidget;

/**
 * Asset page of the inventory: the asset tree, the asset fields in five boxes, the risk matrix
 * thumbnail, the attachments table and the links and buttons of the page.
 */
public class Ui_InventoryList implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * The outer grid holds only groupBox; every other widget is a descendant of groupBox, so
     * moving or hiding groupBox affects the whole page.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    /**
     * label sits above the tree. label_2 to label_46 are numbered in placement order down the
     * page, and each is the caption in column 0 of its row. label_6 and label_7 belong to the
     * add-location frame rather than the basic information grid.
     */
    public QLabel label;
    public QTreeWidget assetListTree;
    public QWidget linkWidget;
    public QHBoxLayout horizontalLayout;
    public QLabel printWorksheetLbl;
    public QLabel printAssetWorksheetLbl;
    public QLabel assetTasks;
    public QSpacerItem horizontalSpacer;
    public QLabel assetTimeStamp;
    public QGroupBox basicInfoGrpBox;
    public QGridLayout gridLayout_3;
    public QLabel label_2;
    public QLineEdit assetName;
    /**
     * The help icons are not numbered in row order: cupssHelp_7 sits beside assetName in row 0,
     * cupssHelp beside assetList in row 1, and cupssHelp_23 beside usefulLife. Find the field a
     * help icon belongs to by its grid position, not by its number.
     */
    public CupssHelp cupssHelp_7;
    public QLabel label_3;
    public QComboBox assetList;
    public CupssHelp cupssHelp;
    public QLabel label_4;
    public QLineEdit location;
    public CupssHelp cupssHelp_2;
    public QLabel label_5;
    public QComboBox locationList;
    public QLabel addLocationLbl;
    public QFrame addLocationFrame;
    public QGridLayout gridLayout_4;
    public QLabel label_6;
    public QLineEdit newLocationNameTxt;
    public QLabel label_7;
    public QTextEdit newLocationDescTxt;
    public QPushButton saveNewLocationBtn;
    public QPushButton cancelNewLocationBtn;
    public QLabel label_8;
    public QComboBox categoryList;
    public CupssHelp cupssHelp_3;
    public QLabel label_9;
    public QLineEdit otherCategoryName;
    public QLabel label_10;
    public QComboBox assetTypeList;
    public CupssHelp cupssHelp_4;
    public QLabel label_11;
    public QLineEdit otherTypeName;
    public QLabel label_12;
    public QLineEdit assetId;
    public CupssHelp cupssHelp_5;
    public QLabel label_13;
    public QLineEdit assetSize;
    public QLabel label_14;
    public QLineEdit material;
    public QLabel label_15;
    public QLineEdit storageCapDays;
    public QLabel label_16;
    public QLineEdit assetLF;
    public QLabel label_17;
    public QLineEdit assetAcres;
    public QLabel label_18;
    public QLineEdit latitude;
    public CupssHelp cupssHelp_6;
    public QLabel label_19;
    public QLineEdit longitude;
    public QLabel label_20;
    public QTextEdit notes;
    public QGroupBox statusConditionGrpBox;
    public QGridLayout gridLayout_5;
    public QLabel label_21;
    public QComboBox conditionList;
    public CupssHelp cupssHelp_10;
    public QLabel label_22;
    public QComboBox criticalityList;
    public CupssHelp cupssHelp_11;
    public QLabel label_23;
    public QComboBox redundancyList;
    public CupssHelp cupssHelp_12;
    public QLabel label_24;
    public QComboBox capacityList;
    public QLabel label_25;
    public QComboBox statusList;
    public CupssHelp cupssHelp_8;
    public QLabel label_26;
    public QComboBox assetReplacedList;
    public CupssHelp cupssHelp_22;
    public QLabel label_27;
    /**
     * isRepairedWidget and the two holders after it exist so that a Yes/No pair of radio buttons
     * can occupy a single grid cell in column 1 of the status grid.
     */
    public QWidget isRepairedWidget;
    public QHBoxLayout horizontalLayout_2;
    public QRadioButton isRepairedY;
    public QRadioButton isRepairedN;
    public CupssHelp cupssHelp_13;
    public QLabel label_28;
    public QWidget isRehabedWidget;
    public QHBoxLayout horizontalLayout_3;
    public QRadioButton isRehabedY;
    public QRadioButton isRehabedN;
    public CupssHelp cupssHelp_15;
    public QLabel label_29;
    public QWidget isShownWidget;
    public QHBoxLayout horizontalLayout_4;
    public QRadioButton isShownY;
    public QRadioButton isShownN;
    public CupssHelp cupssHelp_14;
    public ImageMapLabel matrixImgLbl;
    public QLabel lnkExpand;
    public QGroupBox costMaintGrpBox;
    public QGridLayout gridLayout_6;
    public QLabel label_30;
    public QLineEdit installationDate;
    public CupssHelp cupssHelp_16;
    public QLabel label_31;
    public QLineEdit originalCost;
    public QLabel label_32;
    public QLineEdit usefulLife;
    public CupssHelp cupssHelp_23;
    public QLabel label_33;
    public QLineEdit replacementCost;
    public CupssHelp cupssHelp_18;
    public QLabel label_34;
    public QLineEdit maintenanceCost;
    public CupssHelp cupssHelp_19;
    public QLabel label_35;
    public QComboBox maintenanceCostFreqList;
    public QCheckBox isFactoryRec;
    public QLabel taskLink;
    public QGroupBox manufSuppGrpbox;
    public QGridLayout gridLayout_7;
    public QLabel label_36;
    public QLineEdit modelNumber;
    public CupssHelp cupssHelp_21;
    public QLabel label_37;
    public QComboBox supplierList;
    public QLabel label_38;
    public QLineEdit otherSupplierName;
    public QLabel label_39;
    public QLineEdit address;
    public QLabel label_40;
    public QLineEdit city;
    public QLabel label_41;
    public QComboBox stateList;
    public QLabel label_42;
    public QLineEdit zipcode;
    public QLabel label_43;
    public QLineEdit phoneNumber;
    public QLabel label_44;
    public QLineEdit faxNumber;
    public QLabel label_45;
    public QComboBox manufacturerList;
    public CupssHelp cupssHelp_20;
    public QLabel label_46;
    public QLineEdit otherManufacturerName;
    public QGroupBox attachmentsGrpBox;
    public QGridLayout gridLayout_8;
    public CustomTable customTable;
    public QLabel fileUpload;
    public QLabel printAssetWorksheetLbl_2;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout_5;
    public QSpacerItem horizontalSpacer_2;
    public QPushButton copyAssetButton;
    public QPushButton saveAndAddBtn;
    public QPushButton saveReturnButton;

    public Ui_InventoryList() { super(); }

    public void setupUi(QDialog InventoryList)
    {
        InventoryList.setObjectName("InventoryList");
        // 800x1600 is only the requested size. expandedTo raises it, per dimension, to the minimum
        // size hint; for example, a hint of 820x1500 gives 820x1600.
        InventoryList.resize(new QSize(800, 1600).expandedTo(InventoryList.minimumSizeHint()));
        gridLayout = new QGridLayout(InventoryList);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(InventoryList);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 1);

        assetListTree = new QTreeWidget(groupBox);
        assetListTree.setObjectName("assetListTree");
        // Only the height is capped, at 150 pixels. 16777215 is Qt's QWIDGETSIZE_MAX, so the tree
        // still widens with the page, and with more assets it shows a scroll bar instead of
        // pushing the boxes below it down.
        assetListTree.setMaximumSize(new QSize(16777215, 150));

        gridLayout_2.addWidget(assetListTree, 1, 0, 1, 1);

        linkWidget = new QWidget(groupBox);
        linkWidget.setObjectName("linkWidget");
        horizontalLayout = new QHBoxLayout(linkWidget);
        // A zero margin removes the inner layout's own border, so the links line up with the left
        // edge of the tree above instead of being indented inside linkWidget.
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        printWorksheetLbl = new QLabel(linkWidget);
        printWorksheetLbl.setObjectName("printWorksheetLbl");

        horizontalLayout.addWidget(printWorksheetLbl);

        printAssetWorksheetLbl = new QLabel(linkWidget);
        printAssetWorksheetLbl.setObjectName("printAssetWorksheetLbl");

        horizontalLayout.addWidget(printAssetWorksheetLbl);

        assetTasks = new QLabel(linkWidget);
        assetTasks.setObjectName("assetTasks");

        horizontalLayout.addWidget(assetTasks);

        // This expanding 40x20 spacer is added after the three links and takes all spare width,
        // keeping the links packed at the left. Without it, the layout would share the spare width
        // among the links themselves.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer);

        // The outer grid uses rows 0 to 10 of one column. linkWidget takes row 2, directly under
        // the tree in row 1.
        gridLayout_2.addWidget(linkWidget, 2, 0, 1, 1);

        // retranslateUi sets no text for this label, so it is blank after setupUi.
        assetTimeStamp = new QLabel(groupBox);
        assetTimeStamp.setObjectName("assetTimeStamp");

        gridLayout_2.addWidget(assetTimeStamp, 3, 0, 1, 1);

        basicInfoGrpBox = new QGroupBox(groupBox);
        basicInfoGrpBox.setObjectName("basicInfoGrpBox");
        gridLayout_3 = new QGridLayout(basicInfoGrpBox);
        gridLayout_3.setObjectName("gridLayout_3");
        label_2 = new QLabel(basicInfoGrpBox);
        label_2.setObjectName("label_2");

        gridLayout_3.addWidget(label_2, 0, 0, 1, 1);

        assetName = new QLineEdit(basicInfoGrpBox);
        assetName.setObjectName("assetName");
        // A QLineEdit refuses input past its maximum length and truncates longer text passed to
        // setText, so this field can never hold more than 250 characters. The limits differ by
        // field: 250 for names, 150 for asset ID and size, 100 for material and city, 1000 for the
        // address, 20 for phone and fax, and 10 for the zip code.
        assetName.setMaxLength(250);

        gridLayout_3.addWidget(assetName, 0, 1, 1, 1);

        cupssHelp_7 = new CupssHelp(basicInfoGrpBox);
        cupssHelp_7.setObjectName("cupssHelp_7");
        // Equal minimum and maximum sizes fix every help icon at 20x16, which keeps column 2
        // narrow and stops the icons from growing with the box.
        cupssHelp_7.setMinimumSize(new QSize(20, 16));
        cupssHelp_7.setMaximumSize(new QSize(20, 16));

        gridLayout_3.addWidget(cupssHelp_7, 0, 2, 1, 1);

        label_3 = new QLabel(basicInfoGrpBox);
        label_3.setObjectName("label_3");

        gridLayout_3.addWidget(label_3, 1, 0, 1, 1);

        // setupUi adds no items to this or any other combo box on the page, so each list starts
        // empty.
        assetList = new QComboBox(basicInfoGrpBox);
        assetList.setObjectName("assetList");

        gridLayout_3.addWidget(assetList, 1, 1, 1, 1);

        cupssHelp = new CupssHelp(basicInfoGrpBox);
        cupssHelp.setObjectName("cupssHelp");
        cupssHelp.setMinimumSize(new QSize(20, 16));
        cupssHelp.setMaximumSize(new QSize(20, 16));

        gridLayout_3.addWidget(cupssHelp, 1, 2, 1, 1);

        label_4 = new QLabel(basicInfoGrpBox);
        label_4.setObjectName("label_4");

        gridLayout_3.addWidget(label_4, 2, 0, 1, 1);

        location = new QLineEdit(basicInfoGrpBox);
        location.setObjectName("location");
        location.setMaxLength(250);

        gridLayout_3.addWidget(location, 2, 1, 1, 1);

        cupssHelp_2 = new CupssHelp(basicInfoGrpBox);
        cupssHelp_2.setObjectName("cupssHelp_2");
        cupssHelp_2.setMinimumSize(new QSize(20, 16));
        cupssHelp_2.setMaximumSize(new QSize(20, 16));

        gridLayout_3.addWidget(cupssHelp_2, 2, 2, 1, 1);

        label_5 = new QLabel(basicInfoGrpBox);
        label_5.setObjectName("label_5");

        gridLayout_3.addWidget(label_5, 3, 0, 1, 1);

        locationList = new QComboBox(basicInfoGrpBox);
        locationList.setObjectName("locationList");

        gridLayout_3.addWidget(locationList, 3, 1, 1, 1);

        addLocationLbl = new QLabel(basicInfoGrpBox);
        addLocationLbl.setObjectName("addLocationLbl");

        // The add-location link takes column 2 of row 3, the slot where other rows put a help
        // icon, so the Associated Location row has no help icon.
        gridLayout_3.addWidget(addLocationLbl, 3, 2, 1, 1);

        // Shown by the "Add New Location" link and hidden again on save or cancel.
        addLocationFrame = new QFrame(basicInfoGrpBox);
        addLocationFrame.setObjectName("addLocationFrame");
        gridLayout_4 = new QGridLayout(addLocationFrame);
        gridLayout_4.setObjectName("gridLayout_4");
        label_6 = new QLabel(addLocationFrame);
        label_6.setObjectName("label_6");

        gridLayout_4.addWidget(label_6, 0, 0, 1, 1);

        newLocationNameTxt = new QLineEdit(addLocationFrame);
        newLocationNameTxt.setObjectName("newLocationNameTxt");
        newLocationNameTxt.setMaxLength(250);

        // The frame has its own grid. Here the new name field spans columns 1 and 2 of that grid,
        // so it covers both the Save and Cancel buttons placed below it in row 2.
        gridLayout_4.addWidget(newLocationNameTxt, 0, 1, 1, 2);

        label_7 = new QLabel(addLocationFrame);
        label_7.setObjectName("label_7");

        gridLayout_4.addWidget(label_7, 1, 0, 1, 1);

        newLocationDescTxt = new QTextEdit(addLocationFrame);
        newLocationDescTxt.setObjectName("newLocationDescTxt");
        // The 0 width leaves the width unconstrained; only a 50-pixel minimum height is set, with
        // no maximum, so the description box can grow taller with the frame.
        newLocationDescTxt.setMinimumSize(new QSize(0, 50));

        gridLayout_4.addWidget(newLocationDescTxt, 1, 1, 1, 2);

        saveNewLocationBtn = new QPushButton(addLocationFrame);
        saveNewLocationBtn.setObjectName("saveNewLocationBtn");

        gridLayout_4.addWidget(saveNewLocationBtn, 2, 1, 1, 1);

        cancelNewLocationBtn = new QPushButton(addLocationFrame);
        cancelNewLocationBtn.setObjectName("cancelNewLocationBtn");

        gridLayout_4.addWidget(cancelNewLocationBtn, 2, 2, 1, 1);

        // Spanning columns 0 to 2 makes the frame as wide as the captions, fields and help icons
        // together. Because the frame fills row 4, every later row starts at 5, which is why
        // Category sits in row 5.
        gridLayout_3.addWidget(addLocationFrame, 4, 0, 1, 3);

        label_8 = new QLabel(basicInfoGrpBox);
        label_8.setObjectName("label_8");

        gridLayout_3.addWidget(label_8, 5, 0, 1, 1);

        categoryList = new QComboBox(basicInfoGrpBox);
        categoryList.setObjectName("categoryList");

        gridLayout_3.addWidget(categoryList, 5, 1, 1, 1);

        cupssHelp_3 = new CupssHelp(basicInfoGrpBox);
        cupssHelp_3.setObjectName("cupssHelp_3");
        cupssHelp_3.setMinimumSize(new QSize(20, 16));
        cupssHelp_3.setMaximumSize(new QSize(20, 16));

        gridLayout_3.addWidget(cupssHelp_3, 5, 2, 1, 1);

        label_9 = new QLabel(basicInfoGrpBox);
        label_9.setObjectName("label_9");

        gridLayout_3.addWidget(label_9, 6, 0, 1, 1);

        otherCategoryName = new QLineEdit(basicInfoGrpBox);
        otherCategoryName.setObjectName("otherCategoryName");
        otherCategoryName.setMaxLength(250);

        // The cupssHelp_3 tool tip tells the user to select Other to enter a new category, and
        // this field in row 6 takes that name. setupUi leaves it visible and enabled whatever the
        // list shows; the same pattern repeats for Other Asset Type in row 8.
        gridLayout_3.addWidget(otherCategoryName, 6, 1, 1, 1);

        label_10 = new QLabel(basicInfoGrpBox);
        label_10.setObjectName("label_10");

        gridLayout_3.addWidget(label_10, 7, 0, 1, 1);

        assetTypeList = new QComboBox(basicInfoGrpBox);
        assetTypeList.setObjectName("assetTypeList");

        gridLayout_3.addWidget(assetTypeList, 7, 1, 1, 1);

        cupssHelp_4 = new CupssHelp(basicInfoGrpBox);
        cupssHelp_4.setObjectName("cupssHelp_4");
        cupssHelp_4.setMinimumSize(new QSize(20, 16));
        cupssHelp_4.setMaximumSize(new QSize(20, 16));

        gridLayout_3.addWidget(cupssHelp_4, 7, 2, 1, 1);

        label_11 = new QLabel(basicInfoGrpBox);
        label_11.setObjectName("label_11");

        gridLayout_3.addWidget(label_11, 8, 0, 1, 1);

        otherTypeName = new QLineEdit(basicInfoGrpBox);
        otherTypeName.setObjectName("otherTypeName");
        otherTypeName.setMaxLength(250);

        gridLayout_3.addWidget(otherTypeName, 8, 1, 1, 1);

        label_12 = new QLabel(basicInfoGrpBox);
        label_12.setObjectName("label_12");

        gridLayout_3.addWidget(label_12, 9, 0, 1, 1);

        assetId = new QLineEdit(basicInfoGrpBox);
        assetId.setObjectName("assetId");
        assetId.setMaxLength(150);

        gridLayout_3.addWidget(assetId, 9, 1, 1, 1);

        cupssHelp_5 = new CupssHelp(basicInfoGrpBox);
        cupssHelp_5.setObjectName("cupssHelp_5");
        cupssHelp_5.setMinimumSize(new QSize(20, 16));
        cupssHelp_5.setMaximumSize(new QSize(20, 16));

        gridLayout_3.addWidget(cupssHelp_5, 9, 2, 1, 1);

        label_13 = new QLabel(basicInfoGrpBox);
        label_13.setObjectName("label_13");

        gridLayout_3.addWidget(label_13, 10, 0, 1, 1);

        assetSize = new QLineEdit(basicInfoGrpBox);
        assetSize.setObjectName("assetSize");
        assetSize.setMaxLength(150);

        gridLayout_3.addWidget(assetSize, 10, 1, 1, 1);

        label_14 = new QLabel(basicInfoGrpBox);
        label_14.setObjectName("label_14");

        gridLayout_3.addWidget(label_14, 11, 0, 1, 1);

        material = new QLineEdit(basicInfoGrpBox);
        material.setObjectName("material");
        material.setMaxLength(100);

        gridLayout_3.addWidget(material, 11, 1, 1, 1);

        label_15 = new QLabel(basicInfoGrpBox);
        label_15.setObjectName("label_15");

        gridLayout_3.addWidget(label_15, 12, 0, 1, 1);

        storageCapDays = new QLineEdit(basicInfoGrpBox);
        // storageCapDays and the fields through longitude set no maximum length, so they keep
        // QLineEdit's default limit of 32767. No validator is set, so nothing here restricts them
        // to numbers.
        storageCapDays.setObjectName("storageCapDays");

        gridLayout_3.addWidget(storageCapDays, 12, 1, 1, 1);

        label_16 = new QLabel(basicInfoGrpBox);
        label_16.setObjectName("label_16");

        gridLayout_3.addWidget(label_16, 13, 0, 1, 1);

        assetLF = new QLineEdit(basicInfoGrpBox);
        assetLF.setObjectName("assetLF");

        gridLayout_3.addWidget(assetLF, 13, 1, 1, 1);

        label_17 = new QLabel(basicInfoGrpBox);
        label_17.setObjectName("label_17");

        gridLayout_3.addWidget(label_17, 14, 0, 1, 1);

        assetAcres = new QLineEdit(basicInfoGrpBox);
        assetAcres.setObjectName("assetAcres");

        gridLayout_3.addWidget(assetAcres, 14, 1, 1, 1);

        label_18 = new QLabel(basicInfoGrpBox);
        label_18.setObjectName("label_18");

        gridLayout_3.addWidget(label_18, 15, 0, 1, 1);

        latitude = new QLineEdit(basicInfoGrpBox);
        latitude.setObjectName("latitude");

        // Latitude and longitude are plain text fields with no validator or input mask. The
        // decimal degree format described in the cupssHelp_6 tool tip is not checked by these
        // widgets.
        gridLayout_3.addWidget(latitude, 15, 1, 1, 1);

        cupssHelp_6 = new CupssHelp(basicInfoGrpBox);
        cupssHelp_6.setObjectName("cupssHelp_6");
        cupssHelp_6.setMinimumSize(new QSize(20, 16));
        cupssHelp_6.setMaximumSize(new QSize(20, 16));

        gridLayout_3.addWidget(cupssHelp_6, 15, 2, 1, 1);

        label_19 = new QLabel(basicInfoGrpBox);
        label_19.setObjectName("label_19");

        gridLayout_3.addWidget(label_19, 16, 0, 1, 1);

        longitude = new QLineEdit(basicInfoGrpBox);
        longitude.setObjectName("longitude");

        gridLayout_3.addWidget(longitude, 16, 1, 1, 1);

        label_20 = new QLabel(basicInfoGrpBox);
        label_20.setObjectName("label_20");

        gridLayout_3.addWidget(label_20, 17, 0, 1, 1);

        notes = new QTextEdit(basicInfoGrpBox);
        notes.setObjectName("notes");
        // The 0 width leaves the width free; notes are kept at least 60 pixels tall. Row 17 is the
        // last row of the basic information grid.
        notes.setMinimumSize(new QSize(0, 60));

        gridLayout_3.addWidget(notes, 17, 1, 1, 1);

        // The basic information box takes row 4 of the outer grid, directly under the time stamp
        // in row 3.
        gridLayout_2.addWidget(basicInfoGrpBox, 4, 0, 1, 1);

        statusConditionGrpBox = new QGroupBox(groupBox);
        statusConditionGrpBox.setObjectName("statusConditionGrpBox");
        gridLayout_5 = new QGridLayout(statusConditionGrpBox);
        gridLayout_5.setObjectName("gridLayout_5");
        label_21 = new QLabel(statusConditionGrpBox);
        label_21.setObjectName("label_21");

        gridLayout_5.addWidget(label_21, 0, 0, 1, 1);

        conditionList = new QComboBox(statusConditionGrpBox);
        conditionList.setObjectName("conditionList");

        gridLayout_5.addWidget(conditionList, 0, 1, 1, 1);

        cupssHelp_10 = new CupssHelp(statusConditionGrpBox);
        cupssHelp_10.setObjectName("cupssHelp_10");
        cupssHelp_10.setMinimumSize(new QSize(20, 16));
        cupssHelp_10.setMaximumSize(new QSize(20, 16));

        gridLayout_5.addWidget(cupssHelp_10, 0, 2, 1, 1);

        label_22 = new QLabel(statusConditionGrpBox);
        label_22.setObjectName("label_22");

        gridLayout_5.addWidget(label_22, 1, 0, 1, 1);

        criticalityList = new QComboBox(statusConditionGrpBox);
        criticalityList.setObjectName("criticalityList");

        gridLayout_5.addWidget(criticalityList, 1, 1, 1, 1);

        cupssHelp_11 = new CupssHelp(statusConditionGrpBox);
        cupssHelp_11.setObjectName("cupssHelp_11");
        cupssHelp_11.setMinimumSize(new QSize(20, 16));
        cupssHelp_11.setMaximumSize(new QSize(20, 16));

        gridLayout_5.addWidget(cupssHelp_11, 1, 2, 1, 1);

        label_23 = new QLabel(statusConditionGrpBox);
        label_23.setObjectName("label_23");

        gridLayout_5.addWidget(label_23, 2, 0, 1, 1);

        redundancyList = new QComboBox(statusConditionGrpBox);
        redundancyList.setObjectName("redundancyList");

        gridLayout_5.addWidget(redundancyList, 2, 1, 1, 1);

        cupssHelp_12 = new CupssHelp(statusConditionGrpBox);
        cupssHelp_12.setObjectName("cupssHelp_12");
        cupssHelp_12.setMinimumSize(new QSize(20, 16));
        cupssHelp_12.setMaximumSize(new QSize(20, 16));

        gridLayout_5.addWidget(cupssHelp_12, 2, 2, 1, 1);

        label_24 = new QLabel(statusConditionGrpBox);
        label_24.setObjectName("label_24");

        gridLayout_5.addWidget(label_24, 3, 0, 1, 1);

        capacityList = new QComboBox(statusConditionGrpBox);
        capacityList.setObjectName("capacityList");

        // Capacity in row 3 is the only row of this grid with no help icon, so column 2 stays
        // empty there.
        gridLayout_5.addWidget(capacityList, 3, 1, 1, 1);

        label_25 = new QLabel(statusConditionGrpBox);
        label_25.setObjectName("label_25");

        gridLayout_5.addWidget(label_25, 4, 0, 1, 1);

        statusList = new QComboBox(statusConditionGrpBox);
        statusList.setObjectName("statusList");

        gridLayout_5.addWidget(statusList, 4, 1, 1, 1);

        cupssHelp_8 = new CupssHelp(statusConditionGrpBox);
        cupssHelp_8.setObjectName("cupssHelp_8");
        cupssHelp_8.setMinimumSize(new QSize(20, 16));
        cupssHelp_8.setMaximumSize(new QSize(20, 16));

        gridLayout_5.addWidget(cupssHelp_8, 4, 2, 1, 1);

        label_26 = new QLabel(statusConditionGrpBox);
        label_26.setObjectName("label_26");

        gridLayout_5.addWidget(label_26, 5, 0, 1, 1);

        assetReplacedList = new QComboBox(statusConditionGrpBox);
        assetReplacedList.setObjectName("assetReplacedList");

        gridLayout_5.addWidget(assetReplacedList, 5, 1, 1, 1);

        cupssHelp_22 = new CupssHelp(statusConditionGrpBox);
        cupssHelp_22.setObjectName("cupssHelp_22");
        cupssHelp_22.setMinimumSize(new QSize(20, 16));
        cupssHelp_22.setMaximumSize(new QSize(20, 16));

        gridLayout_5.addWidget(cupssHelp_22, 5, 2, 1, 1);

        // Each Yes/No pair is made exclusive by a button group of the page.
        label_27 = new QLabel(statusConditionGrpBox);
        label_27.setObjectName("label_27");

        gridLayout_5.addWidget(label_27, 6, 0, 1, 1);

        isRepairedWidget = new QWidget(statusConditionGrpBox);
        isRepairedWidget.setObjectName("isRepairedWidget");
        horizontalLayout_2 = new QHBoxLayout(isRepairedWidget);
        horizontalLayout_2.setMargin(0);
        horizontalLayout_2.setObjectName("horizontalLayout_2");
        isRepairedY = new QRadioButton(isRepairedWidget);
        // Both buttons have isRepairedWidget as parent, and neither is checked here, so the pair
        // starts with no answer selected.
        isRepairedY.setObjectName("isRepairedY");

        horizontalLayout_2.addWidget(isRepairedY);

        isRepairedN = new QRadioButton(isRepairedWidget);
        isRepairedN.setObjectName("isRepairedN");

        horizontalLayout_2.addWidget(isRepairedN);

        // The grid places the holder widget, not the buttons, in row 6, column 1. The same holds
        // for isRehabedWidget in row 7 and isShownWidget in row 8.
        gridLayout_5.addWidget(isRepairedWidget, 6, 1, 1, 1);

        cupssHelp_13 = new CupssHelp(statusConditionGrpBox);
        cupssHelp_13.setObjectName("cupssHelp_13");
        cupssHelp_13.setMinimumSize(new QSize(20, 16));
        cupssHelp_13.setMaximumSize(new QSize(20, 16));

        gridLayout_5.addWidget(cupssHelp_13, 6, 2, 1, 1);

        label_28 = new QLabel(statusConditionGrpBox);
        label_28.setObjectName("label_28");

        gridLayout_5.addWidget(label_28, 7, 0, 1, 1);

        isRehabedWidget = new QWidget(statusConditionGrpBox);
        isRehabedWidget.setObjectName("isRehabedWidget");
        horizontalLayout_3 = new QHBoxLayout(isRehabedWidget);
        horizontalLayout_3.setMargin(0);
        horizontalLayout_3.setObjectName("horizontalLayout_3");
        isRehabedY = new QRadioButton(isRehabedWidget);
        isRehabedY.setObjectName("isRehabedY");

        horizontalLayout_3.addWidget(isRehabedY);

        isRehabedN = new QRadioButton(isRehabedWidget);
        isRehabedN.setObjectName("isRehabedN");

        horizontalLayout_3.addWidget(isRehabedN);

        gridLayout_5.addWidget(isRehabedWidget, 7, 1, 1, 1);

        cupssHelp_15 = new CupssHelp(statusConditionGrpBox);
        cupssHelp_15.setObjectName("cupssHelp_15");
        cupssHelp_15.setMinimumSize(new QSize(20, 16));
        cupssHelp_15.setMaximumSize(new QSize(20, 16));

        gridLayout_5.addWidget(cupssHelp_15, 7, 2, 1, 1);

        label_29 = new QLabel(statusConditionGrpBox);
        label_29.setObjectName("label_29");

        gridLayout_5.addWidget(label_29, 8, 0, 1, 1);

        isShownWidget = new QWidget(statusConditionGrpBox);
        isShownWidget.setObjectName("isShownWidget");
        horizontalLayout_4 = new QHBoxLayout(isShownWidget);
        horizontalLayout_4.setMargin(0);
        horizontalLayout_4.setObjectName("horizontalLayout_4");
        isShownY = new QRadioButton(isShownWidget);
        isShownY.setObjectName("isShownY");

        horizontalLayout_4.addWidget(isShownY);

        isShownN = new QRadioButton(isShownWidget);
        isShownN.setObjectName("isShownN");

        horizontalLayout_4.addWidget(isShownN);

        // Row 8 is the last row of the status grid; column 3 of this row stays empty, since the
        // matrix and its link end at row 7.
        gridLayout_5.addWidget(isShownWidget, 8, 1, 1, 1);

        cupssHelp_14 = new CupssHelp(statusConditionGrpBox);
        cupssHelp_14.setObjectName("cupssHelp_14");
        cupssHelp_14.setMinimumSize(new QSize(20, 16));
        cupssHelp_14.setMaximumSize(new QSize(20, 16));

        gridLayout_5.addWidget(cupssHelp_14, 8, 2, 1, 1);

        // The page adds the click area (1, 1, 179, 179); the label is 181x181 and scales the
        // matrix image into it.
        matrixImgLbl = new ImageMapLabel(statusConditionGrpBox);
        matrixImgLbl.setObjectName("matrixImgLbl");
        matrixImgLbl.setMinimumSize(new QSize(181, 181));
        matrixImgLbl.setMaximumSize(new QSize(181, 181));
        matrixImgLbl.setScaledContents(true);

        // A span of 7 from row 0 covers rows 0 to 6 of column 3, so the image sits to the right of
        // the help icons from Condition down to Repaired. The expand link below it takes row 7,
        // beside Rehabilitated.
        gridLayout_5.addWidget(matrixImgLbl, 0, 3, 7, 1);

        lnkExpand = new QLabel(statusConditionGrpBox);
        lnkExpand.setObjectName("lnkExpand");

        gridLayout_5.addWidget(lnkExpand, 7, 3, 1, 1);

        // The status box takes row 5 of the outer grid, under the basic information box.
        gridLayout_2.addWidget(statusConditionGrpBox, 5, 0, 1, 1);

        costMaintGrpBox = new QGroupBox(groupBox);
        costMaintGrpBox.setObjectName("costMaintGrpBox");
        gridLayout_6 = new QGridLayout(costMaintGrpBox);
        gridLayout_6.setObjectName("gridLayout_6");
        label_30 = new QLabel(costMaintGrpBox);
        label_30.setObjectName("label_30");

        gridLayout_6.addWidget(label_30, 0, 0, 1, 1);

        installationDate = new QLineEdit(costMaintGrpBox);
        // The installation date is a plain line edit with no mask or validator, so the mm/dd/yyyy
        // form named in its caption and tool tip is not checked here.
        installationDate.setObjectName("installationDate");

        gridLayout_6.addWidget(installationDate, 0, 1, 1, 1);

        cupssHelp_16 = new CupssHelp(costMaintGrpBox);
        cupssHelp_16.setObjectName("cupssHelp_16");
        cupssHelp_16.setMinimumSize(new QSize(20, 16));
        cupssHelp_16.setMaximumSize(new QSize(20, 16));

        gridLayout_6.addWidget(cupssHelp_16, 0, 2, 1, 1);

        label_31 = new QLabel(costMaintGrpBox);
        label_31.setObjectName("label_31");

        gridLayout_6.addWidget(label_31, 1, 0, 1, 1);

        originalCost = new QLineEdit(costMaintGrpBox);
        originalCost.setObjectName("originalCost");

        // Original Cost in row 1 has no help icon, so column 2 is empty in that row.
        gridLayout_6.addWidget(originalCost, 1, 1, 1, 1);

        label_32 = new QLabel(costMaintGrpBox);
        label_32.setObjectName("label_32");

        gridLayout_6.addWidget(label_32, 2, 0, 1, 1);

        usefulLife = new QLineEdit(costMaintGrpBox);
        usefulLife.setObjectName("usefulLife");

        gridLayout_6.addWidget(usefulLife, 2, 1, 1, 1);

        cupssHelp_23 = new CupssHelp(costMaintGrpBox);
        cupssHelp_23.setObjectName("cupssHelp_23");
        cupssHelp_23.setMinimumSize(new QSize(20, 16));
        cupssHelp_23.setMaximumSize(new QSize(20, 16));

        gridLayout_6.addWidget(cupssHelp_23, 2, 2, 1, 1);

        label_33 = new QLabel(costMaintGrpBox);
        label_33.setObjectName("label_33");

        gridLayout_6.addWidget(label_33, 3, 0, 1, 1);

        replacementCost = new QLineEdit(costMaintGrpBox);
        replacementCost.setObjectName("replacementCost");

        gridLayout_6.addWidget(replacementCost, 3, 1, 1, 1);

        cupssHelp_18 = new CupssHelp(costMaintGrpBox);
        cupssHelp_18.setObjectName("cupssHelp_18");
        cupssHelp_18.setMinimumSize(new QSize(20, 16));
        cupssHelp_18.setMaximumSize(new QSize(20, 16));

        gridLayout_6.addWidget(cupssHelp_18, 3, 2, 1, 1);

        label_34 = new QLabel(costMaintGrpBox);
        label_34.setObjectName("label_34");

        gridLayout_6.addWidget(label_34, 4, 0, 1, 1);

        maintenanceCost = new QLineEdit(costMaintGrpBox);
        maintenanceCost.setObjectName("maintenanceCost");

        gridLayout_6.addWidget(maintenanceCost, 4, 1, 1, 1);

        cupssHelp_19 = new CupssHelp(costMaintGrpBox);
        cupssHelp_19.setObjectName("cupssHelp_19");
        cupssHelp_19.setMinimumSize(new QSize(20, 16));
        cupssHelp_19.setMaximumSize(new QSize(20, 16));

        gridLayout_6.addWidget(cupssHelp_19, 4, 2, 1, 1);

        label_35 = new QLabel(costMaintGrpBox);
        label_35.setObjectName("label_35");

        gridLayout_6.addWidget(label_35, 5, 0, 1, 1);

        maintenanceCostFreqList = new QComboBox(costMaintGrpBox);
        maintenanceCostFreqList.setObjectName("maintenanceCostFreqList");

        // The frequency list takes row 5, under the maintenance cost in row 4, and has no help
        // icon beside it.
        gridLayout_6.addWidget(maintenanceCostFreqList, 5, 1, 1, 1);

        isFactoryRec = new QCheckBox(costMaintGrpBox);
        isFactoryRec.setObjectName("isFactoryRec");

        // The check box and the task link in row 7 have no caption in column 0; they sit in column
        // 1 under the fields. The check box starts unchecked.
        gridLayout_6.addWidget(isFactoryRec, 6, 1, 1, 1);

        taskLink = new QLabel(costMaintGrpBox);
        taskLink.setObjectName("taskLink");

        gridLayout_6.addWidget(taskLink, 7, 1, 1, 1);

        // The cost and maintenance box takes row 6 of the outer grid.
        gridLayout_2.addWidget(costMaintGrpBox, 6, 0, 1, 1);

        manufSuppGrpbox = new QGroupBox(groupBox);
        manufSuppGrpbox.setObjectName("manufSuppGrpbox");
        gridLayout_7 = new QGridLayout(manufSuppGrpbox);
        gridLayout_7.setObjectName("gridLayout_7");
        label_36 = new QLabel(manufSuppGrpbox);
        label_36.setObjectName("label_36");

        gridLayout_7.addWidget(label_36, 0, 0, 1, 1);

        modelNumber = new QLineEdit(manufSuppGrpbox);
        modelNumber.setObjectName("modelNumber");
        modelNumber.setMaxLength(250);

        gridLayout_7.addWidget(modelNumber, 0, 1, 1, 1);

        cupssHelp_21 = new CupssHelp(manufSuppGrpbox);
        cupssHelp_21.setObjectName("cupssHelp_21");
        cupssHelp_21.setMinimumSize(new QSize(20, 16));
        cupssHelp_21.setMaximumSize(new QSize(20, 16));

        // The model number row is the only supplier-side row besides Manufacturer that has a help
        // icon; the other rows of this grid leave column 2 empty.
        gridLayout_7.addWidget(cupssHelp_21, 0, 2, 1, 1);

        label_37 = new QLabel(manufSuppGrpbox);
        label_37.setObjectName("label_37");

        gridLayout_7.addWidget(label_37, 1, 0, 1, 1);

        supplierList = new QComboBox(manufSuppGrpbox);
        supplierList.setObjectName("supplierList");

        gridLayout_7.addWidget(supplierList, 1, 1, 1, 1);

        label_38 = new QLabel(manufSuppGrpbox);
        label_38.setObjectName("label_38");

        gridLayout_7.addWidget(label_38, 2, 0, 1, 1);

        otherSupplierName = new QLineEdit(manufSuppGrpbox);
        otherSupplierName.setObjectName("otherSupplierName");
        otherSupplierName.setMaxLength(250);

        // Row 2 takes a supplier name typed by hand, under the supplier list in row 1. setupUi
        // does not tie it to the list; both are always shown.
        gridLayout_7.addWidget(otherSupplierName, 2, 1, 1, 1);

        label_39 = new QLabel(manufSuppGrpbox);
        label_39.setObjectName("label_39");

        gridLayout_7.addWidget(label_39, 3, 0, 1, 1);

        address = new QLineEdit(manufSuppGrpbox);
        address.setObjectName("address");
        address.setMaxLength(1000);

        gridLayout_7.addWidget(address, 3, 1, 1, 1);

        label_40 = new QLabel(manufSuppGrpbox);
        label_40.setObjectName("label_40");

        gridLayout_7.addWidget(label_40, 4, 0, 1, 1);

        city = new QLineEdit(manufSuppGrpbox);
        city.setObjectName("city");
        city.setMaxLength(100);

        gridLayout_7.addWidget(city, 4, 1, 1, 1);

        label_41 = new QLabel(manufSuppGrpbox);
        label_41.setObjectName("label_41");

        gridLayout_7.addWidget(label_41, 5, 0, 1, 1);

        stateList = new QComboBox(manufSuppGrpbox);
        stateList.setObjectName("stateList");

        // The state list is a combo box like the others on the page and is filled by no code here,
        // so it is empty after setupUi.
        gridLayout_7.addWidget(stateList, 5, 1, 1, 1);

        label_42 = new QLabel(manufSuppGrpbox);
        label_42.setObjectName("label_42");

        gridLayout_7.addWidget(label_42, 6, 0, 1, 1);

        zipcode = new QLineEdit(manufSuppGrpbox);
        zipcode.setObjectName("zipcode");
        zipcode.setMaxLength(10);

        // Zip code has a 10-character limit, phone and fax have 20 each, and the address has 1000.
        // Text typed past these limits is refused.
        gridLayout_7.addWidget(zipcode, 6, 1, 1, 1);

        label_43 = new QLabel(manufSuppGrpbox);
        label_43.setObjectName("label_43");

        gridLayout_7.addWidget(label_43, 7, 0, 1, 1);

        phoneNumber = new QLineEdit(manufSuppGrpbox);
        phoneNumber.setObjectName("phoneNumber");
        phoneNumber.setMaxLength(20);

        gridLayout_7.addWidget(phoneNumber, 7, 1, 1, 1);

        label_44 = new QLabel(manufSuppGrpbox);
        label_44.setObjectName("label_44");

        gridLayout_7.addWidget(label_44, 8, 0, 1, 1);

        faxNumber = new QLineEdit(manufSuppGrpbox);
        faxNumber.setObjectName("faxNumber");
        faxNumber.setMaxLength(20);

        gridLayout_7.addWidget(faxNumber, 8, 1, 1, 1);

        label_45 = new QLabel(manufSuppGrpbox);
        label_45.setObjectName("label_45");

        gridLayout_7.addWidget(label_45, 9, 0, 1, 1);

        manufacturerList = new QComboBox(manufSuppGrpbox);
        manufacturerList.setObjectName("manufacturerList");

        gridLayout_7.addWidget(manufacturerList, 9, 1, 1, 1);

        cupssHelp_20 = new CupssHelp(manufSuppGrpbox);
        cupssHelp_20.setObjectName("cupssHelp_20");
        cupssHelp_20.setMinimumSize(new QSize(20, 16));
        cupssHelp_20.setMaximumSize(new QSize(20, 16));

        gridLayout_7.addWidget(cupssHelp_20, 9, 2, 1, 1);

        label_46 = new QLabel(manufSuppGrpbox);
        label_46.setObjectName("label_46");

        gridLayout_7.addWidget(label_46, 10, 0, 1, 1);

        otherManufacturerName = new QLineEdit(manufSuppGrpbox);
        otherManufacturerName.setObjectName("otherManufacturerName");
        otherManufacturerName.setMaxLength(250);

        gridLayout_7.addWidget(otherManufacturerName, 10, 1, 1, 1);

        // The manufacturer and supplier box takes row 7 of the outer grid.
        gridLayout_2.addWidget(manufSuppGrpbox, 7, 0, 1, 1);

        attachmentsGrpBox = new QGroupBox(groupBox);
        attachmentsGrpBox.setObjectName("attachmentsGrpBox");
        gridLayout_8 = new QGridLayout(attachmentsGrpBox);
        gridLayout_8.setObjectName("gridLayout_8");
        customTable = new CustomTable(attachmentsGrpBox);
        customTable.setObjectName("customTable");
        // Only a minimum height of 120 pixels is set (width 0 means unconstrained), so the
        // attachments table keeps that height even with no rows.
        customTable.setMinimumSize(new QSize(0, 120));

        gridLayout_8.addWidget(customTable, 0, 0, 1, 1);

        fileUpload = new QLabel(attachmentsGrpBox);
        fileUpload.setObjectName("fileUpload");

        // The attach link sits in row 1 of the attachments grid, under the table in row 0.
        gridLayout_8.addWidget(fileUpload, 1, 0, 1, 1);

        gridLayout_2.addWidget(attachmentsGrpBox, 8, 0, 1, 1);

        printAssetWorksheetLbl_2 = new QLabel(groupBox);
        printAssetWorksheetLbl_2.setObjectName("printAssetWorksheetLbl_2");

        // This second Print Asset Worksheet link in row 9 shows the same text as
        // printAssetWorksheetLbl in the link row, but it is a separate label with its own object
        // name. A handler must be hooked to each one for both to work.
        gridLayout_2.addWidget(printAssetWorksheetLbl_2, 9, 0, 1, 1);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout_5 = new QHBoxLayout(buttonWidget);
        horizontalLayout_5.setMargin(0);
        horizontalLayout_5.setObjectName("horizontalLayout_5");
        // Here the expanding spacer comes before the buttons, so it takes the spare width on the
        // left and pushes the three buttons to the right edge, in the order copy, save-and-add,
        // save.
        horizontalSpacer_2 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout_5.addItem(horizontalSpacer_2);

        copyAssetButton = new QPushButton(buttonWidget);
        copyAssetButton.setObjectName("copyAssetButton");

        horizontalLayout_5.addWidget(copyAssetButton);

        saveAndAddBtn = new QPushButton(buttonWidget);
        saveAndAddBtn.setObjectName("saveAndAddBtn");

        horizontalLayout_5.addWidget(saveAndAddBtn);

        saveReturnButton = new QPushButton(buttonWidget);
        saveReturnButton.setObjectName("saveReturnButton");

        horizontalLayout_5.addWidget(saveReturnButton);

        // The button row takes row 10, the last row of the outer grid.
        gridLayout_2.addWidget(buttonWidget, 10, 0, 1, 1);

        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Texts are set only after every widget above exists, because retranslateUi dereferences
        // each field it touches.
        retranslateUi(InventoryList);

        // Connecting by name comes last, when every child exists and carries its final object
        // name. Renaming an object name here would silently stop any handler named after it from
        // being connected.
        InventoryList.connectSlotsByName();
    } // setupUi

    /**
     * retranslateUi has package access. Calling it again reapplies every caption and tool tip
     * below, replacing any text other code has put on these widgets since setupUi.
     */
    void retranslateUi(QDialog InventoryList)
    {
        label.setText(QCoreApplication.translate("InventoryList", "Assets of the utility (right-click an asset to edit or remove it):", null));
        // label carries the instruction text above the tree, while the tree's own header column 0
        // gets the shorter title.
        assetListTree.headerItem().setText(0, QCoreApplication.translate("InventoryList", "Assets", null));
        printWorksheetLbl.setText(QCoreApplication.translate("InventoryList", "<a href=\"#\">Print Blank Worksheet</a>", null));
        printAssetWorksheetLbl.setText(QCoreApplication.translate("InventoryList", "<a href=\"#\">Print Asset Worksheet</a>", null));
        assetTasks.setText(QCoreApplication.translate("InventoryList", "<a href=\"#\">View Tasks of this Asset</a>", null));
        basicInfoGrpBox.setTitle(QCoreApplication.translate("InventoryList", "Basic Information", null));
        // The asterisks in the Asset Name, Category and Asset Type captions are only text; nothing
        // in this class checks that those fields are filled.
        label_2.setText(QCoreApplication.translate("InventoryList", "Asset Name: *", null));
        // Help icons get only a tool tip and no text; each tool tip describes the field in the
        // same grid row, to the left of the icon.
        cupssHelp_7.setToolTip(QCoreApplication.translate("InventoryList", "A name that identifies this asset in lists and reports.", null));
        label_3.setText(QCoreApplication.translate("InventoryList", "Associated Asset:", null));
        cupssHelp.setToolTip(QCoreApplication.translate("InventoryList", "The asset this asset is part of, if any.", null));
        label_4.setText(QCoreApplication.translate("InventoryList", "Location:", null));
        cupssHelp_2.setToolTip(QCoreApplication.translate("InventoryList", "Where the asset is: a description, a saved location or both.", null));
        label_5.setText(QCoreApplication.translate("InventoryList", "Associated Location:", null));
        addLocationLbl.setText(QCoreApplication.translate("InventoryList", "<a href=\"#\">Add New Location</a>", null));
        label_6.setText(QCoreApplication.translate("InventoryList", "New Location Name:", null));
        label_7.setText(QCoreApplication.translate("InventoryList", "Description:", null));
        saveNewLocationBtn.setText(QCoreApplication.translate("InventoryList", "Save Location", null));
        cancelNewLocationBtn.setText(QCoreApplication.translate("InventoryList", "Cancel", null));
        label_8.setText(QCoreApplication.translate("InventoryList", "Category: *", null));
        cupssHelp_3.setToolTip(QCoreApplication.translate("InventoryList", "The category of the asset; select Other to enter a new one.", null));
        label_9.setText(QCoreApplication.translate("InventoryList", "Other Category:", null));
        label_10.setText(QCoreApplication.translate("InventoryList", "Asset Type: *", null));
        cupssHelp_4.setToolTip(QCoreApplication.translate("InventoryList", "The type of the asset; select Other to enter a new one.", null));
        label_11.setText(QCoreApplication.translate("InventoryList", "Other Asset Type:", null));
        label_12.setText(QCoreApplication.translate("InventoryList", "Asset ID:", null));
        cupssHelp_5.setToolTip(QCoreApplication.translate("InventoryList", "Your own number or tag for the asset.", null));
        label_13.setText(QCoreApplication.translate("InventoryList", "Size:", null));
        label_14.setText(QCoreApplication.translate("InventoryList", "Material:", null));
        label_15.setText(QCoreApplication.translate("InventoryList", "Storage Capacity (Days):", null));
        label_16.setText(QCoreApplication.translate("InventoryList", "Length (LF):", null));
        label_17.setText(QCoreApplication.translate("InventoryList", "Acres of Land:", null));
        label_18.setText(QCoreApplication.translate("InventoryList", "Latitude:", null));
        cupssHelp_6.setToolTip(QCoreApplication.translate("InventoryList", "Decimal degrees, for example 38.8951 and -77.0364.", null));
        label_19.setText(QCoreApplication.translate("InventoryList", "Longitude:", null));
        label_20.setText(QCoreApplication.translate("InventoryList", "Notes:", null));
        statusConditionGrpBox.setTitle(QCoreApplication.translate("InventoryList", "Status and Condition", null));
        label_21.setText(QCoreApplication.translate("InventoryList", "Condition:", null));
        cupssHelp_10.setToolTip(QCoreApplication.translate("InventoryList", "The present physical condition of the asset.", null));
        label_22.setText(QCoreApplication.translate("InventoryList", "Consequence of Failure (CoF):", null));
        cupssHelp_11.setToolTip(QCoreApplication.translate("InventoryList", "How severe the consequences would be if the asset failed.", null));
        label_23.setText(QCoreApplication.translate("InventoryList", "Redundancy:", null));
        cupssHelp_12.setToolTip(QCoreApplication.translate("InventoryList", "How much backup capacity exists if the asset fails.", null));
        label_24.setText(QCoreApplication.translate("InventoryList", "Capacity:", null));
        label_25.setText(QCoreApplication.translate("InventoryList", "Status:", null));
        cupssHelp_8.setToolTip(QCoreApplication.translate("InventoryList", "Whether the asset is in service.", null));
        label_26.setText(QCoreApplication.translate("InventoryList", "Asset Being Replaced:", null));
        cupssHelp_22.setToolTip(QCoreApplication.translate("InventoryList", "The asset that this asset replaces, if any.", null));
        label_27.setText(QCoreApplication.translate("InventoryList", "Repaired?", null));
        // The Yes and No captions are repeated for each of the three pairs, so each button gets
        // its own translate call under the same context.
        isRepairedY.setText(QCoreApplication.translate("InventoryList", "Yes", null));
        isRepairedN.setText(QCoreApplication.translate("InventoryList", "No", null));
        cupssHelp_13.setToolTip(QCoreApplication.translate("InventoryList", "Whether the asset has been repaired.", null));
        label_28.setText(QCoreApplication.translate("InventoryList", "Rehabilitated?", null));
        isRehabedY.setText(QCoreApplication.translate("InventoryList", "Yes", null));
        isRehabedN.setText(QCoreApplication.translate("InventoryList", "No", null));
        cupssHelp_15.setToolTip(QCoreApplication.translate("InventoryList", "Whether the asset has been rehabilitated.", null));
        label_29.setText(QCoreApplication.translate("InventoryList", "Shown on the Schematic?", null));
        isShownY.setText(QCoreApplication.translate("InventoryList", "Yes", null));
        isShownN.setText(QCoreApplication.translate("InventoryList", "No", null));
        cupssHelp_14.setToolTip(QCoreApplication.translate("InventoryList", "Whether the asset appears on the schematic.", null));
        lnkExpand.setText(QCoreApplication.translate("InventoryList", "<a href=\"#\">Expand Risk Matrix</a>", null));
        costMaintGrpBox.setTitle(QCoreApplication.translate("InventoryList", "Cost and Maintenance", null));
        label_30.setText(QCoreApplication.translate("InventoryList", "Installation Date (mm/dd/yyyy):", null));
        cupssHelp_16.setToolTip(QCoreApplication.translate("InventoryList", "The date the asset was put in service, as mm/dd/yyyy.", null));
        label_31.setText(QCoreApplication.translate("InventoryList", "Original Cost ($):", null));
        label_32.setText(QCoreApplication.translate("InventoryList", "Expected Useful Life (Years):", null));
        cupssHelp_23.setToolTip(QCoreApplication.translate("InventoryList", "The number of years the asset is expected to last.", null));
        label_33.setText(QCoreApplication.translate("InventoryList", "Replacement Cost ($):", null));
        cupssHelp_18.setToolTip(QCoreApplication.translate("InventoryList", "What it would cost to replace the asset today.", null));
        label_34.setText(QCoreApplication.translate("InventoryList", "Routine Maintenance Cost ($):", null));
        cupssHelp_19.setToolTip(QCoreApplication.translate("InventoryList", "The routine maintenance cost per period chosen at the right.", null));
        label_35.setText(QCoreApplication.translate("InventoryList", "Maintenance Cost Frequency:", null));
        isFactoryRec.setText(QCoreApplication.translate("InventoryList", "Maintenance recommended by the manufacturer", null));
        // Like every link on the page, this one aims at "#", so its handler cannot go by the
        // target and must go by the label.
        taskLink.setText(QCoreApplication.translate("InventoryList", "<a href=\"#\">Add a Task for this Asset</a>", null));
        manufSuppGrpbox.setTitle(QCoreApplication.translate("InventoryList", "Manufacturer and Supplier", null));
        label_36.setText(QCoreApplication.translate("InventoryList", "Model Number:", null));
        // This tool tip describes a model number rule, but nothing in this class checks it.
        cupssHelp_21.setToolTip(QCoreApplication.translate("InventoryList", "A model number is needed when a supplier or manufacturer is chosen.", null));
        label_37.setText(QCoreApplication.translate("InventoryList", "Supplier:", null));
        label_38.setText(QCoreApplication.translate("InventoryList", "Other Supplier:", null));
        label_39.setText(QCoreApplication.translate("InventoryList", "Supplier Address:", null));
        label_40.setText(QCoreApplication.translate("InventoryList", "City:", null));
        label_41.setText(QCoreApplication.translate("InventoryList", "State:", null));
        label_42.setText(QCoreApplication.translate("InventoryList", "Zip Code:", null));
        label_43.setText(QCoreApplication.translate("InventoryList", "Phone:", null));
        label_44.setText(QCoreApplication.translate("InventoryList", "Fax:", null));
        label_45.setText(QCoreApplication.translate("InventoryList", "Manufacturer:", null));
        cupssHelp_20.setToolTip(QCoreApplication.translate("InventoryList", "The maker of the asset; select Other to enter a new one.", null));
        label_46.setText(QCoreApplication.translate("InventoryList", "Other Manufacturer:", null));
        attachmentsGrpBox.setTitle(QCoreApplication.translate("InventoryList", "Attachments", null));
        fileUpload.setText(QCoreApplication.translate("InventoryList", "<a href=\"#\">Attach a File</a>", null));
        printAssetWorksheetLbl_2.setText(QCoreApplication.translate("InventoryList", "<a href=\"#\">Print Asset Worksheet</a>", null));
        // Button captions differ from object names: "Save and Copy" belongs to copyAssetButton and
        // "Save" to saveReturnButton. Connections by name use the object names, not these
        // captions.
        copyAssetButton.setText(QCoreApplication.translate("InventoryList", "Save and Copy", null));
        saveAndAddBtn.setText(QCoreApplication.translate("InventoryList", "Save and Add Another", null));
        saveReturnButton.setText(QCoreApplication.translate("InventoryList", "Save", null));
    } // retranslateUi

}
