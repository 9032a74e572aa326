/*
 * Shows a project's assets as a diagram: a graphics scene of asset items joined by link arrows,
 * next to a tool box that lists asset types grouped by category. Each time the form is shown, it
 * reads the project id and name from the Navigation session, rebuilds the tool box, clears the
 * diagram items, reloads assets and links from the database and zooms to fit. The tool box buttons
 * and the mode buttons share one button group: positive ids pick an asset type to place, and
 * negative ids switch the scene's mode. Saving writes new assets, positions, names, deletions and
 * links back through InventoryDAO and renders a PNG snapshot, which updateSchematic can also
 * produce without a visible form.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetLink;
import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.QRectF;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QBrush;
import com.trolltech.qt.gui.QButtonGroup;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QFrame;
import com.trolltech.qt.gui.QGraphicsItemInterface;
import com.trolltech.qt.gui.QGraphicsView;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QIcon;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPainter;
import com.trolltech.qt.gui.QPalette;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPrintDialog;
import com.trolltech.qt.gui.QPrinter;
import com.trolltech.qt.gui.QResizeEvent;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QToolBox;
import com.trolltech.qt.gui.QToolButton;
import com.trolltech.qt.gui.QWidget;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class InventorySchematic extends BaseForm {

	/**
	 * Applied to each category page in the tool box; it is the same blue as the #82ABD5 used in
	 * the stylesheets.
	 */
	private static final QPalette TOOLBOX_PALETTE = new QPalette(QColor
			.fromRgb(130, 171, 213));
	/**
	 * Scene extent set in init; updateSchematic repeats the same numbers as literals.
	 */
	private final static int SCENE_SIZE_X = 2500;
	private final static int SCENE_SIZE_Y = 1464;
	/**
	 * Pixel size of the PNG written by exportToFile, and also the smallest source rectangle it
	 * renders.
	 */
	private final static int VIEW_SIZE_X = 620;
	private final static int VIEW_SIZE_Y = 363;
	Ui_InventorySchematic ui = new Ui_InventorySchematic();
	// QWidget objects
	private DiagramScene scene;
	private QGraphicsView view;
	private QToolBox toolBox;
	private QScrollArea toolBoxArea;
	private ArrayList<QWidget> toolBoxWidgets;
	private QButtonGroup buttonGroup;
	private QAction zoomInAction;
	private QAction zoomOutAction;

	// User type for DiagramItem
	public static final int USER_TYPE = 65536;
	/**
	 * Static and replaced by every init, so all instances share the latest map from image path to
	 * pixmap; createCellWidget reads its icons from it.
	 */
	public static HashMap<String, QPixmap> assetImages = null;

	public InventorySchematic() {
		ui.setupUi(this);
		init();
	}

	public InventorySchematic(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		init();
	}

	/**
	 * Order matters: createCategoryPanel creates buttonGroup and toolBoxArea, which
	 * createMappingBox and the layout below then use.
	 */
	private void init() {
		toolBoxWidgets = new ArrayList<QWidget>();
		// show the scene
		scene = new DiagramScene(ui.schematic);
		createCategoryPanel();
		createMappingBox();

		QHBoxLayout layout = new QHBoxLayout();
		layout.setSpacing(0);
		layout.setMargin(0);
		view = new QGraphicsView(scene);
		view.setFrameShadow(QFrame.Shadow.Raised);
		// The view paints the scene's own background brush, so the area around the scene rect
		// matches it.
		QBrush brush = scene.backgroundBrush();
		view.setBackgroundBrush(brush);
		view.setSizePolicy(QSizePolicy.Policy.Expanding,
				QSizePolicy.Policy.Expanding);

		// Zooming keeps the view centre fixed; buttonGroupClicked switches to AnchorUnderMouse
		// when zoom mode is chosen.
		view.setTransformationAnchor(
				QGraphicsView.ViewportAnchor.AnchorViewCenter);
		layout.addWidget(view);
		layout.addWidget(toolBoxArea);
		ui.schematic.setLayout(layout);

		// zoom events
		zoomInAction = new QAction(this);
		zoomInAction.setShortcut("+");
		zoomInAction.triggered.connect(scene, "zoomIn()");

		zoomOutAction = new QAction(this);
		zoomOutAction.setShortcut("-");
		zoomOutAction.triggered.connect(scene, "zoomOut()");

		addAction(zoomInAction);
		addAction(zoomOutAction);

		// Loads one pixmap per path returned by the lookup, so tool buttons reuse them instead of
		// reading files for each cell.
		assetImages = new HashMap<String, QPixmap>();
		String[] pathList = LookupDAO.getAllAssetTypeImagePaths();
		for (int i = 0; i < pathList.length; i++) {
			assetImages.put(pathList[i], new QPixmap(pathList[i]));
		}
		scene.setSceneRect(0, 0, SCENE_SIZE_X, SCENE_SIZE_Y);
		view.centerOn(0, 0);
	}

	@Override
	protected void resizeEvent(QResizeEvent event) {
		super.resizeEvent(event);
		toolBox.setFixedHeight(ui.schematic.height());
		toolBox.setFixedWidth(165);
		toolBox.adjustSize();
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);

		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		String projectName = (String) Navigation.session.get("PROJECT_NAME");

		ui.groupBox.setTitle(projectName);

		Navigation.showProgressBar();
		Navigation.setProgressBarMaxValue(4);

		Navigation.increaseProgressBarValue();

		updateCategoryPanel();

		Navigation.increaseProgressBarValue();

		Object obj = null;
		Iterator<QGraphicsItemInterface> itemIter = scene.items().iterator();
		while (itemIter.hasNext()) {
			obj = itemIter.next();
			// Items are matched by class simple name, so only DiagramItem and Arrow items are
			// removed and any other scene items stay.
			if (obj.getClass().getSimpleName().equals("DiagramItem")) {
				scene.removeItem((DiagramItem) obj);
			} else if (obj.getClass().getSimpleName().equals("Arrow")) {
				scene.removeItem((Arrow) obj);
			}
			obj = null;
		}
		// Clearing the map too means loadFromDB starts from an empty map and builds no stale keys.
		scene.getAssetMap().clear();

		Navigation.increaseProgressBarValue();

		InventorySchematic.loadFromDB(scene, projectId);

		InventorySchematic.fullExtent(view);

		Navigation.hideProgressBar();
	}

	/**
	 * Mode buttons get fixed negative ids (pointer -3, link -2, zoom -4, identify -5) so
	 * buttonGroupClicked can tell them from asset type buttons, whose ids are positive join ids.
	 */
	public void createMappingBox() {
		buttonGroup.addButton(ui.pointerBtn, -3);
		buttonGroup.addButton(ui.linkBtn, -2);
		buttonGroup.addButton(ui.zoomInBtn, -4);
		buttonGroup.addButton(ui.identifyBtn, -5);

		buttonGroup.buttonIdClicked.connect(this, "buttonGroupClicked(int)");
	}

	public void on_fullExtBtn_clicked() {
		// showWarning returns true, after warning the user, while an asset edit in insert mode is
		// open, so this and the other handlers do nothing until it is finished.
		if (!showWarning())
			InventorySchematic.fullExtent(view);
	}

	public void on_saveBtn_clicked() {
		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		if (!showWarning()) {
			// Saves first so the snapshot written next reflects the current items and ids.
			saveItems();
			scene.update();
			view.update();
			exportToFile(scene, projectId);
		}
	}

	public void on_deleteBtn_clicked() {
		if (!showWarning())
			deleteItem();
	}

	/**
	 * Builds only the empty containers; updateCategoryPanel fills them when the form is shown.
	 */
	public void createCategoryPanel() {
		buttonGroup = new QButtonGroup();
		toolBoxArea = new QScrollArea(ui.schematic);
		toolBoxArea.setFixedWidth(165);
		toolBoxArea.setSizePolicy(new QSizePolicy(QSizePolicy.Policy.Fixed,
				QSizePolicy.Policy.Expanding));
		toolBoxArea.setVerticalScrollBarPolicy(Qt.ScrollBarPolicy.ScrollBarAlwaysOff);
		toolBoxArea.setHorizontalScrollBarPolicy(Qt.ScrollBarPolicy.ScrollBarAlwaysOff);
		toolBox = new QToolBox(toolBoxArea);
		QPalette toolBoxPalette = new QPalette(new QColor(51, 102, 153));
		toolBoxPalette.setColor(QPalette.ColorRole.ButtonText, QColor.white);
		
		toolBox.setPalette(toolBoxPalette);
		toolBox.setStyleSheet("QToolBox{padding: 0px; background-color: #82ABD5} " +
				" QToolBox::tab { background-color: qlineargradient(x1: 0, y1: 0, x2: 0, y2: 1, stop: 0 #336699, stop: 1 black); color: white; font: bold;}");
	}

	/**
	 * Rebuilds the tool box for the session project: one page per category, one cell per asset
	 * type, and each type is stored in the scene's asset type map under its join id.
	 */
	public void updateCategoryPanel() {
		QWidget itemWidget = null;
		QGridLayout layout = null;
		String categoryName = null;
		AssetType assetType = null;

		String itemStyleSheet = "background-color: #82ABD5";

		// Note: toolBox.removeItem() changes toolBox.count(),
		// so to make sure all items are cleanup, must get the
		// itemCount first.
		if (toolBoxWidgets != null) {
			for (int i = 0; i < toolBoxWidgets.size(); i++) {
				toolBox.removeItem(0);
			}

			Iterator<QWidget> it = toolBoxWidgets.iterator();
			QWidget w = null;
			while (it.hasNext()) {
				w = it.next();
				// Each page is disposed only after it has been taken out of the tool box.
				w.dispose();
			}
			toolBoxWidgets.clear();
		}
		Long categoryId = null;
		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		LookupItem[] categoryList = LookupDAO
				.getAssetCategoryLookupItemsByProject(projectId);
		for (int i = 0; i < categoryList.length; i++) {
			categoryId = categoryList[i].getId();
			categoryName = categoryList[i].getCode();
			layout = new QGridLayout();
			AssetType[] assetTypeList = InventoryDAO
					.getAssetTypesByCategoryId(categoryId, projectId);
			for (int j = 0; j < assetTypeList.length; j++) {
				assetType = assetTypeList[j];
				// Asset types stack in a single column, one row per type.
				layout.addWidget(createCellWidget(assetType), j, 0);
				layout.setContentsMargins(0, 0, 0, 0);
				// A repeated join id replaces the earlier entry in the map.
				scene.getAssetTypeMap().put(assetType.getCatAssetJoinId(),
						assetType);
			}

			itemWidget = new QWidget();
			itemWidget.setLayout(layout);
			itemWidget.setPalette(TOOLBOX_PALETTE);
			itemWidget.setStyleSheet(itemStyleSheet);
			itemWidget.setSizePolicy(QSizePolicy.Policy.Expanding,
					QSizePolicy.Policy.Expanding);
			
			toolBox.addItem(itemWidget, categoryName);
			
			toolBoxWidgets.add(itemWidget);
			
			// With an empty category list this is never reached, so the tool box is not placed in
			// the scroll area by this method.
			toolBoxArea.setWidget(toolBox);
		}
		toolBox.setFixedHeight(ui.schematic.height());
		toolBox.setFixedWidth(165);
		toolBox.adjustSize();
	}

	/**
	 * The button's group id is the type's join id narrowed to int; buttonGroupClicked treats any
	 * positive id as an asset type to place.
	 */
	public QWidget createCellWidget(AssetType assetType) {
		QIcon icon = new QIcon(assetImages.get(assetType.getImagePath()));
		QToolButton button = new QToolButton();
		button.setIcon(icon);
		button.setIconSize(new QSize(35, 35));
		button.setCheckable(true);
		button.setStyleSheet("QToolButton {background-color: #82ABD5; " +
				" border-style: outset; border-width: 1px; border-color: darkgray; } ");
		buttonGroup.addButton(button, assetType.getCatAssetJoinId().intValue());
		buttonGroup.setId(button, assetType.getCatAssetJoinId().intValue());

		QGridLayout layout = new QGridLayout();
		layout.addWidget(button, 0, 0,
				new Qt.AlignmentFlag[] { Qt.AlignmentFlag.AlignHCenter });
		QLabel itemLabel = new QLabel(assetType.getAssetTypeName());
		itemLabel.setWordWrap(true);
		itemLabel.setAlignment(new Qt.AlignmentFlag[] { Qt.AlignmentFlag.AlignCenter });
		itemLabel.setFixedHeight(36);
		layout.addWidget(itemLabel, 1,
				0, new Qt.AlignmentFlag[] { Qt.AlignmentFlag.AlignCenter });

		QWidget widget = new QWidget();
		widget.setLayout(layout);
		return widget;
	}

	/**
	 * Positive ids select an asset type and set insert mode -1 without checking showWarning;
	 * negative ids switch mode only when no edit is pending. For example, a type with join id 12
	 * sets item type 12 and mode -1, while the link button sets mode -2. Afterwards the info
	 * widget is closed unless the mode is identify (-5), and only when its save button is hidden.
	 */
	public void buttonGroupClicked(int id) {
		if (id > 0) {
			scene.setMyItemTypeId(id);
			scene.setMyModeType(-1);
		} else if (!showWarning()) {
			scene.setMyModeType(id);
			// Only zoom mode changes the transformation anchor here.
			if (scene.getMyModeType() == -4) {
				view
						.setTransformationAnchor(QGraphicsView.ViewportAnchor.AnchorUnderMouse);
			}
		}
		if ((scene.getMyModeType() != -5)
				&& scene.infoWidget != null && scene.infoWidget.saveBtn.isHidden()){
			scene.infoWidget.close();
			scene.infoWidget = null;
		}
	}

	/**
	 * Fits all items into the view with a 50-pixel margin and never enlarges past 1:1. Example: a
	 * 670x413 view and 1240x363 items give ratiox 620/1240 = 0.5 and ratioy 363/363 = 1, so the
	 * scale is 0.5. With no items, a view larger than 50 pixels divides by zero in doubles, gets
	 * infinity and is clamped to 1.
	 */
	public static void fullExtent(QGraphicsView view) {
		QRectF sceneRect = view.scene().itemsBoundingRect();
		double ratiox = (view.width() - 50) / sceneRect.width();
		double ratioy = (view.height() - 50) / sceneRect.height();
		double ratio = (ratiox < ratioy) ? ratiox : ratioy;
		if (ratio > 1) {
			ratio = 1;
		}

		view.centerOn(sceneRect.x() + sceneRect.width() / 2, sceneRect.y()
				+ sceneRect.height() / 2);
		// Resetting first makes the scale absolute rather than multiplied onto an earlier zoom.
		view.resetMatrix();
		view.scale(ratio, ratio);
	}

	/**
	 * Acts on the first selected item only. An asset is removed after a Yes confirmation, together
	 * with its arrows; an arrow is detached from both ends and removed without asking.
	 */
	public void deleteItem() {
		DiagramItem itemD = null;
		Arrow arrow = null;
		int i = 0;

		// only the first selected item is handled
		if (i < scene.selectedItems().size()) {
			if (scene.selectedItems().get(i).getClass().getSimpleName().equals(
					"DiagramItem")) {
				// create warning box
				QMessageBox msgBox = new QMessageBox(
						QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
				msgBox.setStyleSheet(Util.getBaseStyle());
				msgBox.setText(tr("The asset will be deleted from schematic. \n"
						+ "Are you sure you want to continue ?"));
				msgBox
						.setStandardButtons(new QMessageBox.StandardButtons(
								QMessageBox.StandardButton.Yes,
								QMessageBox.StandardButton.No));
				msgBox.setDefaultButton(QMessageBox.StandardButton.No);
				int result = msgBox.exec();

				msgBox.dispose();

				// On No nothing is changed and the unsaved flag is left alone.
				if (result == QMessageBox.StandardButton.Yes.value()) {
					itemD = (DiagramItem) scene.selectedItems().get(i);
					// delete arrows link to the asset
					for (int j = 0; j < itemD.getArrows().size(); j++) {
						scene.removeItem(((Arrow) itemD.getArrows().get(j)));
					}
					scene.removeItem(itemD);
					// Saved assets are queued for database deletion; unsaved ones exist only in
					// the map, where they are keyed by their temporary id.
					if (itemD.getAssetId() > 0) {
						scene.getAssetMap().remove(
								Long.valueOf(itemD.getAssetId()));
						// The list grows with a leading comma, e.g. "" then ",17" then ",17,23";
						// saveItems drops the first character to pass "17,23".
						scene.setItem2DeleteList(scene.getItem2DeleteList()
								+ "," + itemD.getAssetId());
					} else {
						scene.getAssetMap().remove(
								Long.valueOf(itemD.getTempAssetId()));
					}
					Navigation.session.put("UNSAVED_CHANGES", true);
					return;
				}
			} else {
				arrow = (Arrow) scene.selectedItems().get(i);
				arrow.setMyStartItem(null);
				arrow.setMyEndItem(null);
				scene.removeItem(arrow);
				Navigation.session.put("UNSAVED_CHANGES", true);
			}
		}
	}

	/**
	 * Inserts new items, updates the position and name of the others, deletes queued assets, then
	 * replaces all of the project's links with the arrows now in the scene. Items are new when
	 * they have no asset id and a negative temporary id.
	 */
	public void saveItems() {

		Iterator itemIter = scene.getAssetMap().keySet().iterator();

		// Ends up holding the id of the last inserted asset, or stays 0 when nothing was inserted;
		// in both cases the success message below is shown.
		long assetId = 0; // -1, error
		Asset asset = null;
		double typeEUL = -1.0;
		DiagramItem item = null;

		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		while (itemIter.hasNext()) {
			Object key = itemIter.next();
			item = (DiagramItem) scene.getAssetMap().get(key);
			if (item.getAssetId() == 0 && item.getTempAssetId() < 0) {
				// insert new asset to db
				asset = new Asset();
				asset.setAssetName(item.getAssetName());
				// A free-text type first creates a new category and type join for it, and the
				// asset uses that join id.
				if (item.getOtherType() != null && item.getOtherType().length() > 0) {
					Long catTypeJId = InventoryDAO.insertAssetCategoryAssetType( new Long(item.getCategoryId()),
							null, null, item.getOtherType(),projectId.intValue(),
							"",userName, null );
					asset.setAssetCatAssetTypeJId(catTypeJId);
				} else {
					asset.setAssetCatAssetTypeJId(new Long(item
						.getCatTypeJoinId()));
				}
				asset.setStatusId(new Long(238L));
				asset.setAssetSchematic_X(new Integer((int) item.pos().x()));
				asset.setAssetSchematic_Y(new Integer((int) item.pos().y()));
				asset.setProject_id((Long) Navigation.session
						.get("PROJECT_ID"));
				asset.setIsShown("Y");
				// check if there is a default EUL based on asset type
				typeEUL = InventoryDAO
						.getUsefulLifeByAssetCatTypeJId(asset
								.getAssetCatAssetTypeJId());
				if (typeEUL != -1) {
					asset.setExpectedUsefulLife(typeEUL);
				}
				assetId = InventoryDAO.insertAsset(asset, userName, null);
				// Writing the new id back into the item lets the link pass below resolve arrows
				// that touch newly inserted assets.
				item.setAssetId(assetId);
			
			} else {
				InventoryDAO.updateAssetPositionsAndName((int) item.pos().x(),
						(int) item.pos().y(), item.getAssetName(), item.getAssetId(),userName);
			}
		}
		// remove old links
		InventoryDAO.deleteAssetSchematicLinksByProject(projectId);
		// delete unnecessary assets if any
		if (scene.getItem2DeleteList().length() > 0) {
			InventoryDAO.deleteAssetsByAssetIds(scene.getItem2DeleteList()
					.substring(1));
		}

		// insert current link
		long fromId = 0;
		long toId = 0;
		DiagramItem itemLinked = null;
		for (int i = 0; i < scene.items().size(); i++) {
			if (scene.items().get(i).getClass().getSimpleName()
					.equals("Arrow")) {
				Arrow arrow = (Arrow) scene.items().get(i);

				// Both branches read asset ids set on the items by the loop above; the second
				// reaches new items through the map, where they are keyed by temporary id.
				if (arrow.getMyStartItem().getAssetId() > 0) {
					fromId = arrow.getMyStartItem().getAssetId();
					toId = arrow.getMyEndItem().getAssetId();
				} else {
					itemLinked = (DiagramItem) scene.getAssetMap().get(
							arrow.getMyStartItem().getTempAssetId());
					fromId = itemLinked.getAssetId();
					itemLinked = (DiagramItem) scene.getAssetMap().get(
							arrow.getMyEndItem().getTempAssetId());
					toId = itemLinked.getAssetId();
				}
				InventoryDAO.insertAssetSchematicLink(fromId, toId, userName);

			}
		}

		if (assetId > -1) {
			BaseForm
					.createWarningMessageBox(this,
							"Assets on the schematic are saved to database.");
		}

		Navigation.session.put("UNSAVED_CHANGES", false);
	}

	/**
	 * Renders the items area into a white 620x363 pixmap and saves it to
	 * output/images/schematic<projectId>.png, relative to the working directory. The scene
	 * background is set to white as a lasting side effect.
	 */
	public static void exportToFile(DiagramScene scene, long projectId) {

		QBrush brush = new QBrush(QColor.white);
		QPixmap pixmap = new QPixmap(VIEW_SIZE_X, VIEW_SIZE_Y);
		QPainter painter = new QPainter(pixmap);

		painter.setBackgroundMode(Qt.BGMode.OpaqueMode);
		painter.setBackground(brush);
		painter.setBrush(brush);
		scene.setBackgroundBrush(brush);
		scene.update();

		QRectF dRect = new QRectF(0, 0, VIEW_SIZE_X, VIEW_SIZE_Y);
		QRectF sRect = scene.itemsBoundingRect();
		painter.fillRect(dRect, brush);
		// Narrow or short content is padded and centred. Example: items 300 wide at x 100 give x =
		// 100 - (620 - 300) / 2 = -60 with width 620.
		if (sRect.width() < VIEW_SIZE_X) {
			sRect.setX(sRect.x() - (VIEW_SIZE_X - sRect.width()) / 2);
			sRect.setWidth(VIEW_SIZE_X);
		}
		if (sRect.height() < VIEW_SIZE_Y) {
			sRect.setY(sRect.y() - (VIEW_SIZE_Y - sRect.height()) / 2);
			sRect.setHeight(VIEW_SIZE_Y);
		}
		// Larger content is scaled down to fit the pixmap with its aspect ratio kept.
		scene.render(painter, dRect, sRect, Qt.AspectRatioMode.KeepAspectRatio);
		painter.end();

		pixmap.save("output/images/schematic" + projectId + ".png");

		pixmap.dispose();
		painter.dispose();

	}

	/**
	 * Overwrites the file with the content plus a line break; an IOException is only printed, not
	 * passed to the caller.
	 */
	public void writeToFile(String content, String fileName) {
		try {
			FileWriter outFile = new FileWriter(fileName);
			PrintWriter out = new PrintWriter(outFile);

			// Write text to file
			out.println(content);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates an item for each asset whose shown flag is "Y" in any case, keyed by asset id in the
	 * asset map. The items are added to the scene after the map is built, then one arrow is added
	 * for each stored link whose two ends are both in the map.
	 */
	public static void loadFromDB(DiagramScene scene, long projectId) {
		Asset[] assetList = InventoryDAO.getAssetsByProjectIdNStatus(projectId,
				"", false, false);
		DiagramItem item = null;
		Asset asset = null;
		for (int i = 0; i < assetList.length; i++) {
			asset = assetList[i];
			if (asset.getIsShown().equalsIgnoreCase("Y")) {
				item = new DiagramItem(asset.getAssetType(), null, scene);
				item.setAssetId(asset.getAssetId());

				item.setPos(asset.getAssetSchematic_X().doubleValue(), asset
						.getAssetSchematic_Y().doubleValue());

				item.setAssetName(asset.getAssetName());
				// The item label is HTML: the type image above the asset name.
				item
						.setHtml("<p align=\"center\"><img src="
								+ asset.getAssetType().getImagePath()
								+ "/>"
								+ "<br>"
								+ asset.getAssetName()
								+ "</p>");

				scene.getAssetMap().put(item.getAssetId(), item);

			}
		}
		Iterator iter = scene.getAssetMap().keySet().iterator();
		Object obj = null;
		while (iter.hasNext()) {
			obj = iter.next();
			scene.addItem((DiagramItem) scene.getAssetMap().get(obj));
		}
		// for links
		AssetLink[] linkList = InventoryDAO
				.getAssetLinksByProjectId(projectId);
		Arrow arrow = null;
		for (int i = 0; i < linkList.length; i++) {
			DiagramItem startItem = (DiagramItem) scene.getAssetMap().get(
					linkList[i].getFrom_id().longValue());
			DiagramItem endItem = (DiagramItem) scene.getAssetMap().get(
					linkList[i].getTo_id().longValue());
			// Links to assets that are hidden or missing are skipped.
			if (startItem != null && endItem != null) {
				arrow = new Arrow();
				startItem.addArrow(arrow);
				endItem.addArrow(arrow);
				// The negative z value draws arrows beneath the asset items.
				arrow.setZValue(-1000.0);
				arrow.setMyStartItem(startItem);
				arrow.setMyEndItem(endItem);
				arrow.updatePosition();
				scene.addItem(arrow);
			}
		}
	}

	public void on_helpBtn_clicked() {
		if (!showWarning())
			Navigation.showHelp("5_my_inventory_htm_5_1_create_or_edit_my");
	}

	/**
	 * Offers a fit to all items, then prints what the view shows, in landscape, through a print
	 * dialog.
	 */
	public void on_printSchematicLbl_linkActivated() {

		// create warning box
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));	
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox
				.setText(tr("Do you want to zoom to full extent? \n"
						+ " Click Yes will print out all assets in one page, \n"
						+ " Click No will keep the current scale and print out all the assets in current view. \n"
						+ " If current view is already in full extent, you "
						+ "can click either button."));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(
				QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();

		msgBox.dispose();

		if (result == QMessageBox.StandardButton.Yes.value()) {
			InventorySchematic.fullExtent(view);
		}

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = ((QLabel) sender);
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		QPrinter printer = new QPrinter();
		printer.setOrientation(QPrinter.Orientation.Landscape);
		QPrintDialog dialog = new QPrintDialog(printer, view);

		// A positive result means the dialog was accepted; on cancel nothing is printed.
		if (dialog.exec() > 0) {
			QPainter painter = new QPainter(printer);
			// The view renders its visible area, so the current zoom and scroll decide what
			// appears on the page.
			view.render(painter);
			painter.end();
			painter.dispose();
		}

		dialog.dispose();
		printer.dispose();

	}

	/**
	 * Refreshes a project's PNG without this form, using a throwaway scene the size of the form's
	 * scene that is disposed afterwards.
	 */
	public static void updateSchematic(long projectId) {
		DiagramScene scene = new DiagramScene(null);
		QRectF rect = new QRectF(0, 0, 2500, 1464);
		scene.setSceneRect(rect);
		InventorySchematic.loadFromDB(scene, projectId);
		InventorySchematic.exportToFile(scene, projectId);
		scene.dispose();
	}

	/**
	 * True only while the info widget is visible and the scene is in insert mode -1; the warning
	 * is parented to the view.
	 */
	public boolean showWarning() {
		if (scene.infoWidget != null && !scene.infoWidget.isHidden()
				&& scene.getMyModeType() == -1) {
			BaseForm.createWarningMessageBox(view, "Please edit the asset first or click Cancel.");
			return true;
		}
		return false;
	}
}
