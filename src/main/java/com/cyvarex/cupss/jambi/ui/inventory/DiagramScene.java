/*
 * Runs the inventory diagram canvas as a mode-driven Qt scene: the current mode, set from outside,
 * decides what a left click, drag, release or wheel turn does. In insert mode a click places a
 * DiagramItem of the chosen asset type, stores it under its temp id and opens the shared
 * InfoWidget beside the cursor, whose Save and Cancel buttons call back into saveInfoToItem or
 * cancelEditing. In link mode a press starts a rubber-band line, moves stretch it and the release
 * turns it into an Arrow between two items. Move, identify and zoom modes work through the first
 * attached view, and edits flag unsaved changes in the session.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.QPoint;
import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QGraphicsItem;
import com.trolltech.qt.gui.QGraphicsItemInterface;
import com.trolltech.qt.gui.QGraphicsLineItem;
import com.trolltech.qt.gui.QGraphicsScene;
import com.trolltech.qt.gui.QGraphicsSceneMouseEvent;
import com.trolltech.qt.gui.QGraphicsSceneWheelEvent;
import com.trolltech.qt.gui.QGraphicsTextItem;
import com.trolltech.qt.gui.QGraphicsView;
import com.trolltech.qt.gui.QLineF;
import com.trolltech.qt.gui.QPen;

import java.util.HashMap;
import java.util.List;

public class DiagramScene extends QGraphicsScene {

	/**
	 * Mode codes kept in myModeType; they are negative and distinct so the switch statements can
	 * tell them apart, while MAX_ZOOM_IN_FACTOR caps both scale factors in zoomIn.
	 */
	public final static int MODE_INSERT_ITEM = -1;
	public final static int MODE_INSERT_LINK = -2;
	public final static int MODE_MOVE_ITEM = -3;
	public final static int MAX_ZOOM_IN_FACTOR = 3;
	public final static int MODE_ZOOM = -4;
	public final static int MODE_IDENTIFY = -5;

	private int myModeType;
	private int myItemTypeId; // asset type id used when inserting a new item
	/**
	 * Temporary rubber-band line that exists only between a press and the release in link mode; it
	 * is null at all other times.
	 */
	private QGraphicsLineItem line;
	private QColor myLineColor;
	private final static int TYPE = 65539;

	private QGraphicsView view;

	/**
	 * Insert mode stores new items here under their temp id, and saveInfoToItem and cancelEditing
	 * look items up by itemEditedId.
	 */
	private HashMap<Long, DiagramItem> assetMap; // this is the main asset map. Key=assetId , Value= the real item
	/**
	 * Asset types keyed by type id; insert mode reads the entry for myItemTypeId, so it must be
	 * filled before an insert click, since a missing entry leaves assetType null and the image
	 * lookup throws.
	 */
	private HashMap<Long, AssetType> assetTypeMap;
	private String item2DeleteList = "";

	public InfoWidget infoWidget; // this is the one and only InfoWidget we load and use
	private long itemEditedId = 0; // id (or temp id) of the item currently being edited
	public static long nextId = 0;

	/**
	 * Set by a left press in move mode and cleared on release; while set, mouseMoveEvent repaints
	 * the whole scene.
	 */
	private boolean moveStart = false;
	/**
	 * Origin passed to mapToGlobal to turn the mouse's screen position into coordinates inside the
	 * view, where InfoWidget, a child of the view, is moved.
	 */
	private static QPoint pnt0 = new QPoint(0, 0);

	public Signal1<DiagramItem> itemInserted = new Signal1<DiagramItem>();
	public Signal1<QGraphicsTextItem> textInserted = new Signal1<QGraphicsTextItem>();
	public Signal1<QGraphicsItem> itemSelected = new Signal1<QGraphicsItem>();
	public Signal1<Integer> itemTypeSelected = new Signal1<Integer>();

	public DiagramScene(QObject parent) {
		myModeType = DiagramScene.MODE_MOVE_ITEM;
		line = null;
		myLineColor = QColor.black;

		assetMap = new HashMap<Long, DiagramItem>();
		assetTypeMap = new HashMap<Long, AssetType>();
	}

	/**
	 * Validates the InfoWidget form first; on failure the warning is shown and the widget stays
	 * open for correction. On success it copies the name and other-type text onto the edited item,
	 * rebuilds the item's HTML as its image above its name, closes the widget and flags unsaved
	 * changes.
	 */
	public void saveInfoToItem() {
		String msg = "";
		msg = infoWidget.validateForm();
		if (msg.length() > 0)
			BaseForm.createWarningMessageBox(view, msg);
		else {
			// Zero means no item is being edited, so nothing is written.
			if (itemEditedId != 0) {
				DiagramItem item = assetMap.get(new Long(itemEditedId));
				item.setAssetName(infoWidget.getNameTxt().text());
				item.setOtherType(infoWidget.otherTypeTxt.text());
				item.setHtml("<div align=\"center\"><img src=" + item.getImagePath() + "/>"
						+ "<br>" + item.getAssetName() + "</div>");
				infoWidget.close();
				Navigation.session.put("UNSAVED_CHANGES", true);
			}

		}

	}

	/**
	 * Closes the widget in every case but removes the item only in insert mode, where it was just
	 * placed and never saved; in other modes the item is left as it was.
	 */
	public void cancelEditing() {
		infoWidget.close();
		DiagramItem itemD = assetMap.get(new Long(itemEditedId));
		if (itemD != null) {
			if (myModeType == MODE_INSERT_ITEM) {
				// delete item
				// first delete arrows
				if (itemD.getArrows() != null && itemD.getArrows().size() > 0)
					itemD.removeArrows();

				removeItem(itemD);

				// The entry is removed by temp id, the key insert mode used, and itemEditedId is
				// reset to 0 so a later Save writes nothing.
				assetMap.remove(itemD.getTempAssetId());
				itemEditedId = 0;

			}

		}

	}

	/**
	 * Only left clicks act by mode; every press, of any button, still reaches the base class
	 * afterwards so Qt selection and dragging keep working.
	 */
	public void mousePressEvent(QGraphicsSceneMouseEvent mouseEvent) {

		if (mouseEvent.button() == Qt.MouseButton.LeftButton) {

			switch (myModeType) {
			case MODE_MOVE_ITEM: {
				moveStart = true; // lets mouseMoveEvent refresh the scene while dragging
				break;
			}

			case MODE_INSERT_LINK: {
				// Both ends start at the click point; mouseMoveEvent moves p2 and
				// mouseReleaseEvent reads both ends.
				line = new QGraphicsLineItem(new QLineF(mouseEvent.scenePos(), mouseEvent.scenePos()));
				line.setPen(new QPen(myLineColor, 1));
				addItem(line);
				break;
			}
			case MODE_INSERT_ITEM: {

				// The item is built from the asset type chosen through setMyItemTypeId, and its
				// label shows only the image until a name is saved.
				AssetType assetType = assetTypeMap.get(new Long(myItemTypeId));
				DiagramItem item = new DiagramItem(assetType, null, this);
				item.setHtml("<div align=\"center\"><img src=" + assetType.getImagePath() + "/>" + "</div>");
				// Uses the first view showing this scene, so the scene must be in a view before
				// any click here.
				view = (QGraphicsView) views().get(0);

				// If the widget is already open, the click is refused and the new item is never
				// added to the scene or the map.
				if (infoWidget == null) {
					infoWidget = new InfoWidget(view);
					infoWidget.saveBtn.clicked.connect(this, "saveInfoToItem()");
					infoWidget.cancelBtn.clicked.connect(this, "cancelEditing()");
				} else if (!infoWidget.isHidden()) {
					BaseForm.createWarningMessageBox(view, "Please edit the asset first or click Cancel.");
					break;
				}
				addItem(item);
				item.setPos(mouseEvent.scenePos());
				// itemEditedId gets the same key so Save and Cancel find this item.
				assetMap.put(item.getTempAssetId(), item);
				itemEditedId = item.getTempAssetId();

				infoWidget.resetFields();
				infoWidget.nameTxt.setFocus();

				// Screen position minus the view's global origin gives the click inside the view,
				// e.g. a click at screen (900, 500) with the view at (200, 100) yields (700, 400),
				// which adjustWidgetPosition then offsets and fits.
				infoWidget.adjustWidgetPosition(mouseEvent.screenPos().x() - view.mapToGlobal(pnt0).x(),
						mouseEvent.screenPos().y() - view.mapToGlobal(pnt0).y(), view.width(), view.height());

				infoWidget.categoryTxt.setText(item.getMyDiagramCategory());

				infoWidget.typeTxt.setText(item.getMyDiagramType());

				// Only the type named Other shows the extra free-text field, which validateForm
				// then also requires.
				if (infoWidget.typeTxt.text().equals("Other")) {
					infoWidget.adjustFieldsOn();
				} else {
					infoWidget.adjustFieldsOff();
				}
				break;

			}

			case MODE_IDENTIFY: {

				// Every item under the click point is returned; an empty list means the click hit
				// empty canvas.
				List<QGraphicsItemInterface> selectedItemList = items(mouseEvent.scenePos());

				// check if the user has clicked on an empty area and InfoWidget is open
				// in that case close info widget
				DiagramItem sItem = null;
				if (selectedItemList.size() == 0 && infoWidget != null && !infoWidget.isHidden()) {
					infoWidget.hide();
				} else {
					view = (QGraphicsView) views().get(0);
					for (int i = 0; i < selectedItemList.size(); i++) {
						// Items are matched by simple class name, and the loop stops at the first
						// DiagramItem, filling the widget from it.
						if (selectedItemList.get(i).getClass().getSimpleName().equals("DiagramItem")) {
							sItem = (DiagramItem) selectedItemList.get(i);
							if (infoWidget == null) {
								infoWidget = new InfoWidget(view);
								// connect the Save Button and Cancel Button
								infoWidget.saveBtn.clicked.connect(this, "saveInfoToItem()");
								infoWidget.cancelBtn.clicked.connect(this, "cancelEditing()");
							}

							infoWidget.saveBtn.setVisible(true);
							infoWidget.cancelBtn.setVisible(true);
							infoWidget.otherTypeTxt.setEnabled(false);
							infoWidget.adjustWidgetPosition(mouseEvent.screenPos().x() - view.mapToGlobal(pnt0).x(),
									mouseEvent.screenPos().y() - view.mapToGlobal(pnt0).y(), view.width(),
									view.height());

							// A persisted asset id is preferred, and 0 means the item has none
							// yet, so its temp id is used.
							if (sItem.getAssetId() != 0)
								itemEditedId = (int) sItem.getAssetId();
							else
								itemEditedId = (int) sItem.getTempAssetId();

							infoWidget.nameTxt.setEnabled(true);
							infoWidget.categoryTxt.setText(sItem.getMyDiagramCategory());
							infoWidget.typeTxt.setText(sItem.getMyDiagramType());

							infoWidget.nameTxt.setText(sItem.getAssetName());
							infoWidget.adjustFieldsOff();

							break;
						} else if (selectedItemList.get(0).getClass().getSimpleName().equals("ConcreteWrapper")) {
							if (infoWidget == null)
								;
							else
								infoWidget.hide();

						}
					}
				}
				break;
			}

			default:
				break;

			}
		}
		super.mousePressEvent(mouseEvent);
	}

	/**
	 * Move mode lets the base class drag items and repaints during a drag; link mode stretches the
	 * temporary line from its fixed start to the cursor; insert and zoom modes ignore movement and
	 * skip the base handler.
	 */
	public void mouseMoveEvent(QGraphicsSceneMouseEvent mouseEvent) {

		switch (myModeType) {

		case MODE_IDENTIFY: {
			super.mouseMoveEvent(mouseEvent);
			break;
		}
		case MODE_MOVE_ITEM: {

			super.mouseMoveEvent(mouseEvent);

			if (moveStart)
				update();
			break;
		}

		case MODE_INSERT_LINK: {
			if (line != null) {
				QLineF newLine = new QLineF(line.line().p1(), mouseEvent.scenePos());
				line.setLine(newLine);
			}
			break;
		}

		default:
			break;
		}

	}

	/**
	 * On release, move mode clamps the dragged item into the scene, and link mode turns the
	 * temporary line into an Arrow when it joins two different items.
	 */
	public void mouseReleaseEvent(QGraphicsSceneMouseEvent mouseEvent) {
		switch (myModeType) {

		case MODE_MOVE_ITEM: {

			// Only the first selected item is checked and clamped.
			if (selectedItems().size() > 0 && selectedItems().get(0).getClass().getSimpleName().equals("DiagramItem")) {
				DiagramItem selectedItem = (DiagramItem) selectedItems().get(0);
				// The position is clamped to [0, width - 15] by [0, height - 15]; e.g. in a 1000 x
				// 400 scene an item dropped at (-20, 500) ends at (0, 385).
				QPointF pntF = selectedItem.pos();

				// keep the item inside the scene
				if (pntF.x() < 0)
					pntF.setX(0);
				if (pntF.y() < 0)
					pntF.setY(0);
				if (pntF.x() > width() - 15)
					pntF.setX(width() - 15);
				if (pntF.y() > height() - 15)
					pntF.setY(height() - 15);

				selectedItem.setPos(pntF);
				Navigation.session.put("UNSAVED_CHANGES", true);
			}

			moveStart = false;
			super.mouseReleaseEvent(mouseEvent);
			break;
		}

		case MODE_INSERT_LINK: {
			if (line != null) {
				// When the temporary line is the topmost hit at an end it is dropped from that
				// list, so the item beneath it is read instead.
				List<QGraphicsItemInterface> startItems = items(line.line().p1());
				if (startItems.size() > 0 && startItems.get(0) == line)
					startItems.remove(0);
				List<QGraphicsItemInterface> endItems = items(line.line().p2());
				if (endItems.size() > 0 && endItems.get(0) == line)
					endItems.remove(0);

				// The rubber-band line leaves the scene whether or not a link is made.
				removeItem(line);

				// A link needs a DiagramItem at each end and two different items; a release on
				// empty canvas or back on the start item creates nothing.
				if (startItems.size() > 0 && endItems.size() > 0
						&& startItems.get(0).getClass().getSimpleName().equals("DiagramItem")
						&& endItems.get(0).getClass().getSimpleName().equals("DiagramItem")
						&& startItems.get(0) != endItems.get(0)) {
					DiagramItem startItem = (DiagramItem) startItems.get(0);
					DiagramItem endItem = (DiagramItem) endItems.get(0);

					// check if arrow exists (we do not add it)
					boolean arrowExists = false;
					// Only arrows on the start item that already end at endItem count as
					// duplicates; a match shows a warning and stops the search.
					if (startItem.getArrows().size() > 0) {
						Arrow curLink = null;
						for (int i = 0; i < startItem.getArrows().size(); i++) {
							curLink = (Arrow) startItem.getArrows().get(i);
							if (curLink.endItem() == endItem) {
								arrowExists = true;
								BaseForm.createWarningMessageBox(view, "Link already exists.");
								break;
							}
						}
					}

					if (!arrowExists) {
						Arrow arrow = new Arrow(startItem, endItem, null, this);
						arrow.setColor(myLineColor);
						// Both items hold the arrow, which lets cancelEditing remove an item's
						// arrows through that item.
						startItem.addArrow(arrow);
						endItem.addArrow(arrow);
						// A z value of -1000 draws the arrow behind items with a higher z, such as
						// the default 0.
						arrow.setZValue(-1000.0);

						addItem(arrow);

						arrow.updatePosition();
						Navigation.session.put("UNSAVED_CHANGES", true);
					}

				}
			}
			// line is reset and the case falls through to default, so the base release handler
			// runs here too.
			line = null;
		}

		default:
			super.mouseReleaseEvent(mouseEvent);
		}
	}

	/**
	 * The wheel zooms only in zoom mode; other modes ignore it and do not pass it to the base
	 * class.
	 */
	public void wheelEvent(QGraphicsSceneWheelEvent wheelEvent)
	{
		if (myModeType == MODE_ZOOM)
		{
			view = (QGraphicsView) views().get(0);

			if (wheelEvent.delta() > 0) { // zoom in
				zoomIn(); // zoom it by 110%
			} else {
				zoomOut(); // zoom out
			}
		}
	}

	/**
	 * Each step scales by 1.1 about the view centre while both factors are below 3; from 1.0 the
	 * eleventh step reaches about 2.85, one more gives about 3.14, and further calls do nothing.
	 */
	public void zoomIn() {
		view = (QGraphicsView) views().get(0);

		if (view.matrix().m11() < MAX_ZOOM_IN_FACTOR && view.matrix().m22() < MAX_ZOOM_IN_FACTOR) {
			view.setTransformationAnchor(QGraphicsView.ViewportAnchor.AnchorViewCenter);
			view.scale(1.1, 1.1);
		}
	}

	/**
	 * Each step scales by 0.9 while the scale stays above the ratio at which the whole scene fits
	 * the view; e.g. an 800-pixel view on a 1600-unit scene stops at 0.5 or just under it, such as
	 * 0.478 after a step from 0.531.
	 */
	public void zoomOut() {
		view = (QGraphicsView) views().get(0);
		if (view.matrix().m11() > view.width() / view.scene().width()
				&& view.matrix().m22() > view.height() / view.scene().height()) {
			view.setTransformationAnchor(QGraphicsView.ViewportAnchor.AnchorViewCenter);
			view.scale(0.9, 0.9);
		}
	}

	/**
	 * Returns true as soon as any selected item reports the given type() value, and false when
	 * nothing is selected.
	 */
	public boolean isItemChange(int type) {
		List<QGraphicsItemInterface> itemList = selectedItems();
		for (int i = 0; i < itemList.size(); i++) {
			QGraphicsItem theItem = (QGraphicsItem) itemList.get(i);
			if (theItem.type() == type) {
				return true;
			}
		}
		return false;
	}

	public int getMyItemTypeId() {
		return myItemTypeId;
	}

	public void setMyItemTypeId(int myItemTypeId) {
		this.myItemTypeId = myItemTypeId;
	}

	public int type() {
		return TYPE;
	}

	public HashMap<Long, DiagramItem> getAssetMap() {
		return assetMap;
	}

	public void setAssetMap(HashMap<Long, DiagramItem> assetMap) {
		this.assetMap = assetMap;
	}

	public long getItemEditedId() {
		return itemEditedId;
	}

	public void setItemEditedId(long itemEditedId) {
		this.itemEditedId = itemEditedId;
	}

	public int getMyModeType() {
		return myModeType;
	}

	public void setMyModeType(int myModeType) {
		this.myModeType = myModeType;
	}

	public HashMap<Long, AssetType> getAssetTypeMap() {
		return assetTypeMap;
	}

	public void setAssetTypeMap(HashMap<Long, AssetType> assetTypeMap) {
		this.assetTypeMap = assetTypeMap;
	}

	public String getItem2DeleteList() {
		return item2DeleteList;
	}

	public void setItem2DeleteList(String item2DeleteList) {
		this.item2DeleteList = item2DeleteList;
	}

}
