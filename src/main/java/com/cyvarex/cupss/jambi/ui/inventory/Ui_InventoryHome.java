/*
 * Builds the inventory home dialog from two group boxes stacked in a one-column grid. The upper
 * box holds the asset tree, a column of seven link labels, and the risk matrix image with its
 * expand link. The lower box holds the schematic thumbnail and its edit link. setupUi creates and
 * places the widgets, retranslateUi sets the tree header and the link texts, and then child
 * signals are connected to handlers by object name. Neither image label is given a picture here,
 * so both stay blank after setupUi.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.jambi.widgets.ImageMapLabel;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QTreeWidget;

/**
 * Inventory home page: the asset tree with its links, the risk matrix thumbnail and the
 * schematic thumbnail.
 */
public class Ui_InventoryHome implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox inventoryGrp;
    public QGridLayout gridLayout_2;
    public QTreeWidget assetListTree;
    public QLabel createEditInvListLbl;
    public QLabel viewInvListLbl;
    public QLabel viewCapProjectLbl;
    public QLabel searchLbl;
    public QLabel importAssetsLbl;
    public QLabel downloadTemplateLbl;
    public QLabel kmlExportLbl;
    public ImageMapLabel matrixImgLbl;
    public QLabel lnkExpand;
    public QGroupBox schematicGrp;
    public QGridLayout gridLayout_3;
    public QLabel schematicImgLbl;
    public QLabel createEditSchematicLbl;

    public Ui_InventoryHome() { super(); }

    public void setupUi(QDialog InventoryHome)
    {
        InventoryHome.setObjectName("InventoryHome");
        // expandedTo keeps the larger value in each dimension, so the dialog opens at 800x600
        // unless its minimum size hint is larger in either direction.
        InventoryHome.resize(new QSize(800, 600).expandedTo(InventoryHome.minimumSizeHint()));
        gridLayout = new QGridLayout(InventoryHome);
        gridLayout.setObjectName("gridLayout");
        inventoryGrp = new QGroupBox(InventoryHome);
        inventoryGrp.setObjectName("inventoryGrp");
        gridLayout_2 = new QGridLayout(inventoryGrp);
        gridLayout_2.setObjectName("gridLayout_2");
        assetListTree = new QTreeWidget(inventoryGrp);
        assetListTree.setObjectName("assetListTree");

        // A row span of 8 from row 0 covers rows 0 to 7, so the tree runs down beside all seven
        // links in column 1 (rows 0 to 6) and beside the matrix and its expand link in column 2.
        // Row 7 holds only the tree.
        gridLayout_2.addWidget(assetListTree, 0, 0, 8, 1);

        createEditInvListLbl = new QLabel(inventoryGrp);
        createEditInvListLbl.setObjectName("createEditInvListLbl");

        gridLayout_2.addWidget(createEditInvListLbl, 0, 1, 1, 1);

        viewInvListLbl = new QLabel(inventoryGrp);
        viewInvListLbl.setObjectName("viewInvListLbl");

        gridLayout_2.addWidget(viewInvListLbl, 1, 1, 1, 1);

        viewCapProjectLbl = new QLabel(inventoryGrp);
        viewCapProjectLbl.setObjectName("viewCapProjectLbl");

        gridLayout_2.addWidget(viewCapProjectLbl, 2, 1, 1, 1);

        searchLbl = new QLabel(inventoryGrp);
        searchLbl.setObjectName("searchLbl");

        gridLayout_2.addWidget(searchLbl, 3, 1, 1, 1);

        importAssetsLbl = new QLabel(inventoryGrp);
        importAssetsLbl.setObjectName("importAssetsLbl");

        gridLayout_2.addWidget(importAssetsLbl, 4, 1, 1, 1);

        downloadTemplateLbl = new QLabel(inventoryGrp);
        downloadTemplateLbl.setObjectName("downloadTemplateLbl");

        gridLayout_2.addWidget(downloadTemplateLbl, 5, 1, 1, 1);

        kmlExportLbl = new QLabel(inventoryGrp);
        kmlExportLbl.setObjectName("kmlExportLbl");

        gridLayout_2.addWidget(kmlExportLbl, 6, 1, 1, 1);

        // The page adds the click area (0, 0, 151, 141); the label has that size and scales the
        // matrix image into it.
        matrixImgLbl = new ImageMapLabel(inventoryGrp);
        matrixImgLbl.setObjectName("matrixImgLbl");
        // Equal minimum and maximum sizes are what pin the label; dropping either call would let
        // the grid stretch or squeeze it, and the label would no longer match the 151x141 click
        // area.
        matrixImgLbl.setMinimumSize(new QSize(151, 141));
        matrixImgLbl.setMaximumSize(new QSize(151, 141));
        matrixImgLbl.setScaledContents(true);

        // A span of six rows from row 0 covers rows 0 to 5 of column 2, which leaves row 6 free
        // for the expand link directly under the image.
        gridLayout_2.addWidget(matrixImgLbl, 0, 2, 6, 1);

        lnkExpand = new QLabel(inventoryGrp);
        lnkExpand.setObjectName("lnkExpand");

        gridLayout_2.addWidget(lnkExpand, 6, 2, 1, 1);

        gridLayout.addWidget(inventoryGrp, 0, 0, 1, 1);

        schematicGrp = new QGroupBox(InventoryHome);
        schematicGrp.setObjectName("schematicGrp");
        gridLayout_3 = new QGridLayout(schematicGrp);
        gridLayout_3.setObjectName("gridLayout_3");
        // The schematic file is 620x363; the thumbnail shows it at half size.
        schematicImgLbl = new QLabel(schematicGrp);
        schematicImgLbl.setObjectName("schematicImgLbl");
        // 620 / 2 = 310 and 363 / 2 = 181.5, rounded to 182. Because min equals max, the thumbnail
        // keeps this size, and scaled contents stretch any picture to fill it without keeping its
        // aspect ratio.
        schematicImgLbl.setMinimumSize(new QSize(310, 182));
        schematicImgLbl.setMaximumSize(new QSize(310, 182));
        schematicImgLbl.setScaledContents(true);

        gridLayout_3.addWidget(schematicImgLbl, 0, 0, 1, 1);

        createEditSchematicLbl = new QLabel(schematicGrp);
        createEditSchematicLbl.setObjectName("createEditSchematicLbl");

        gridLayout_3.addWidget(createEditSchematicLbl, 0, 1, 1, 1);

        // The schematic box takes row 1 of the outer grid, below the inventory box in row 0.
        gridLayout.addWidget(schematicGrp, 1, 0, 1, 1);

        retranslateUi(InventoryHome);

        InventoryHome.connectSlotsByName();
    } // setupUi

    /**
     * retranslateUi has package access and runs at the end of setupUi. It dereferences every
     * widget field, so calling it before setupUi throws a NullPointerException. Calling it again
     * resets every text listed here, replacing any text other code has set on these widgets.
     */
    void retranslateUi(QDialog InventoryHome)
    {
        // The text goes on column 0 of the header item, which titles the tree's first column. No
        // other header column gets text here.
        assetListTree.headerItem().setText(0, QCoreApplication.translate("InventoryHome", "Assets (right-click an asset to edit or remove it)", null));
        // Each link is rich text aimed at the same "#", so the target does not identify the link;
        // handlers must rely on which label sent the click.
        createEditInvListLbl.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">Add an Asset</a>", null));
        viewInvListLbl.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">View Inventory List</a>", null));
        viewCapProjectLbl.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">View Capital Improvements</a>", null));
        searchLbl.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">Search and Report</a>", null));
        importAssetsLbl.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">Import Assets from Excel</a>", null));
        downloadTemplateLbl.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">Download Import Template</a>", null));
        kmlExportLbl.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">Export Assets to KML</a>", null));
        lnkExpand.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">Expand Risk Matrix</a>", null));
        createEditSchematicLbl.setText(QCoreApplication.translate("InventoryHome", "<a href=\"#\">Create/Edit Schematic</a>", null));
    } // retranslateUi

}
