/*
 * Draws a selectable connector line between two DiagramItems, with a filled triangular head where
 * the line meets the end item's outline. The two items are set by the constructor or the setters.
 * updatePosition sets the line between the two items' origins. paint rebuilds the line on each
 * repaint: it takes the line between the two items' centres, clips it at the end item's polygon,
 * then draws the line, the head and, when selected, two dashed guide lines. boundingRect pads the
 * line's rectangle so the head and the dashes lie inside it.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;
import com.trolltech.qt.core.QSizeF;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QGraphicsItem;
import com.trolltech.qt.gui.QGraphicsLineItem;
import com.trolltech.qt.gui.QGraphicsScene;
import com.trolltech.qt.gui.QLineF;
import com.trolltech.qt.gui.QPainter;
import com.trolltech.qt.gui.QPen;
import com.trolltech.qt.gui.QPolygonF;
import com.trolltech.qt.gui.QStyleOptionGraphicsItem;
import com.trolltech.qt.gui.QWidget;

public class Arrow extends QGraphicsLineItem{

	private DiagramItem myStartItem;
    private DiagramItem myEndItem;
    private QColor myColor;
    private QPolygonF arrowHead;

    /**
     * Angle constant used with arrowSize to place the two head corners about 60 degrees either
     * side of the line.
     */
    private static final double PI = 3.14;
    /**
     * Returned by type(), so scene code can tell arrows apart from other graphics items.
     */
    private static final int TYPE = QGraphicsItem.UserType + 4;
    
    /**
     * Only stores the two items; the line geometry is set later by updatePosition or paint.
     */
    public Arrow(DiagramItem startItem, DiagramItem endItem,
            QGraphicsItem parent, QGraphicsScene scene)
    {
        myStartItem = startItem;
        myEndItem = endItem;
        this.setFlag(QGraphicsItem.GraphicsItemFlag.ItemIsSelectable, true);
        myColor = QColor.black;
        setPen(new QPen(myColor, 1, Qt.PenStyle.SolidLine,
                Qt.PenCapStyle.RoundCap, Qt.PenJoinStyle.RoundJoin));
    }

    /**
     * Builds an arrow from explicit coordinates, with no start or end item attached.
     */
    public Arrow(double x1, double y1, double x2, double y2)
    {
        this.setFlag(QGraphicsItem.GraphicsItemFlag.ItemIsSelectable, true);
        myColor = QColor.black;
        setPen(new QPen(myColor, 1, Qt.PenStyle.SolidLine,
                Qt.PenCapStyle.RoundCap, Qt.PenJoinStyle.RoundJoin));
        this.setLine(new QLineF(x1,y1,x2,y2));
    }
    
    /**
     * The start and end items must be supplied afterwards through setMyStartItem and setMyEndItem.
     */
    public Arrow()
    {
        this.setFlag(QGraphicsItem.GraphicsItemFlag.ItemIsSelectable, true);
        myColor = QColor.black;
        setPen(new QPen(myColor, 1, Qt.PenStyle.SolidLine,
                Qt.PenCapStyle.RoundCap, Qt.PenJoinStyle.RoundJoin));
    }

    public QRectF boundingRect()
    {
        // The padding covers the 10-unit head and the dashed lines drawn 4 units off the line;
        // with a pen width of 1, extra is (1 + 20) / 2 = 10.5 on every side.
        double extra = (pen().width() + 20) / 2.0;
        QRectF newRect = new QRectF(line().p1(),
                                                       new QSizeF(line().p2().x() - line().p1().x(),
                                                         line().p2().y() - line().p1().y()));
        // p2 may lie left of or above p1, which gives a negative width or height; normalized flips
        // the rectangle so its size is positive.
        newRect = newRect.normalized();
        newRect = newRect.adjusted(-extra, -extra, extra, extra);
        return newRect;
    }

    public void updatePosition()
    {
        // Maps each item's local origin (0,0), its top-left corner, into this arrow's coordinates.
        QLineF line = new QLineF(mapFromItem(myStartItem, 0, 0), mapFromItem(myEndItem, 0, 0));
        this.setLine(line);
    }

    public void paint(QPainter painter, QStyleOptionGraphicsItem item,
            QWidget widget)
    {
        // When the two items' shapes overlap, nothing is drawn.
        if (myStartItem.collidesWithItem(myEndItem,Qt.ItemSelectionMode.IntersectsItemShape))
            return;

        QPen myPen = pen();
        myPen.setColor(myColor);
        int arrowSize = 10;
        painter.setPen(myPen);
        painter.setBrush(myColor);

        // Each item's centre is its pos plus half its bounding size; for example pos (100,50) with
        // an 80x40 rect gives (140,70).
        QLineF centerLine = new QLineF(myStartItem.pos().x() + myStartItem.boundingRect().width() / 2, myStartItem.pos().y() + myStartItem.boundingRect().height() / 2, myEndItem.pos().x() + myEndItem.boundingRect().width() / 2, myEndItem.pos().y() + myEndItem.boundingRect().height() / 2);
        QPolygonF endPolygon = myEndItem.polygon();
        // The polygon is in the end item's local coordinates, so adding its pos makes each vertex
        // comparable with centerLine.
        QPointF p1 = new QPointF(endPolygon.first().x() + myEndItem.pos().x(), endPolygon.first().y() + myEndItem.pos().y());
        QPointF intersectPoint = new QPointF();
        // Find where the center line crosses the outline of the end item
        for (int i = 1; i < endPolygon.count(); ++i) {
            QPointF p2 = new QPointF(endPolygon.at(i).x()  + myEndItem.pos().x(), endPolygon. at(i).y() + myEndItem.pos().y());
            QLineF polyLine = new QLineF(p1, p2);
            // intersect writes the crossing point into intersectPoint and reports whether the
            // crossing lies within both segments.
            QLineF.IntersectType intersectType = polyLine.intersect(centerLine, intersectPoint);
            if (intersectType == QLineF.IntersectType.BoundedIntersection)
                break;
            p1 = p2;
        }

        // The line now runs from the crossing on the end item's outline to the start item's
        // centre, so p1 is the arrow's tip.
        setLine(new QLineF(intersectPoint.x(),
                intersectPoint.y(), myStartItem.pos().x() + myStartItem.boundingRect().width() / 2, myStartItem.pos().y() + myStartItem.boundingRect().height() / 2));

        // acos gives an angle between 0 and pi. Because y grows downward, any line with dy >= 0 is
        // reflected to a full-turn angle; for example a line pointing straight down gives acos(0)
        // = 1.57, which becomes 6.28 - 1.57 = 4.71.
        double angle = Math.acos(line().dx() / line().length());
        if (line().dy() >= 0)
            angle = 6.28 - angle;
        
        // Arrow head corners at +/- 60 degrees from the line
        double delta1x = Math.sin(angle + (PI / 3)) * arrowSize;
        double delta1y = Math.cos(angle + (PI / 3)) * arrowSize;
        // The second corner is mirrored across the line from the first.
        double delta2x = Math.sin(angle + PI - (PI / 3)) * arrowSize;
        double delta2y = Math.cos(angle + PI - (PI / 3)) * arrowSize;

        
        // Both corners are offsets from the tip, each 10 units away.
        QPointF pointP1 = new QPointF(line().p1().x() + delta1x,
                                                        line().p1().y() + delta1y);
        QPointF pointP2 = new QPointF(line().p1().x() + delta2x,
                                                        line().p1().y() + delta2y);

        // The head polygon is reused across repaints: it is emptied, then refilled with the tip
        // and the two corners.
        if(arrowHead == null)
        	arrowHead = new QPolygonF();
        arrowHead.resize(0);
        arrowHead.add(line().p1());
        arrowHead.add(pointP1);
        arrowHead.add(pointP2);

        painter.drawLine(line());
        painter.drawPolygon(arrowHead);
        
        if (this.isSelected()) {
            painter.setPen(new QPen(myColor, 1, Qt.PenStyle.DashLine));
            QLineF myLine = line();
            myLine.translate(0, 4.0);
            painter.drawLine(myLine);
            // Moving by -8 after +4 puts this copy 4 units above the original line.
            myLine.translate(0,-8.0);
            painter.drawLine(myLine);
        }
    }

    public DiagramItem startItem() {
        return myStartItem;
    }

    public DiagramItem endItem() {
        return myEndItem;
    }

    /**
     * paint reads myColor each time it runs, so the new colour shows on the next repaint.
     */
    public void setColor(QColor color) {
        myColor = color;
    }

    public int type() {
        return TYPE;
    }

    /**
     * Returns the same item as startItem().
     */
    public DiagramItem getMyStartItem() {
		return myStartItem;
	}

	public void setMyStartItem(DiagramItem myStartItem) {
		this.myStartItem = myStartItem;
	}

	public DiagramItem getMyEndItem() {
		return myEndItem;
	}

	public void setMyEndItem(DiagramItem myEndItem) {
		this.myEndItem = myEndItem;
	}

}
