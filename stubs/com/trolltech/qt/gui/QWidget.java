/*
 * Stand-in for Qt Jambi 4 (headless): a widget keeps its geometry, state and children; show()/hide()
 * follow Qt's visibility rules and deliver show/hide/resize events; a top-level window that becomes
 * visible is announced on standard output (see ConsoleLoop).
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QByteArray;
import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.QPoint;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.List;

public class QWidget extends QObject {
    private static final int MAX_SIZE = 16777215;

    private int x, y, w = -1, h = -1;
    private QSize minSize = new QSize(0, 0), maxSize = new QSize(MAX_SIZE, MAX_SIZE), lastSize;
    private QSizePolicy sizePolicy = new QSizePolicy();
    private String styleSheet = "", toolTip = "", windowTitle = "";
    private int windowFlags, windowState;
    private Qt.WindowModality modality = Qt.WindowModality.NonModal;
    private Qt.FocusPolicy focusPolicy = Qt.FocusPolicy.NoFocus;
    private boolean disabled, hidden = true, explicitShowHide, visible;
    private final List<QAction> actions = new ArrayList<>();

    public QWidget() { this(null); }

    public QWidget(QWidget parent) { reparent(parent, 0); }

    /** Qt's QWidget::setParent(parent, flags): a widget that was visible is hidden by the move. */
    final void reparent(QWidget p, int flags) {
        boolean explicitlyHidden = hidden && explicitShowHide;
        if (visible) hideHelper();
        super.setParent(p);
        windowFlags = flags;
        hidden = isWindow() || p == null || p.visible || explicitlyHidden;
        explicitShowHide = explicitlyHidden;
    }

    public void setParent(QWidget parent) { reparent(parent, windowFlags & ~0xff); }

    public final QWidget parentWidget() { return parent() instanceof QWidget ? (QWidget) parent() : null; }

    public final boolean isWindow() { return parentWidget() == null || (windowFlags & 1) != 0; }

    public final QWidget window() {
        QWidget w = this;
        while (!w.isWindow()) w = w.parentWidget();
        return w;
    }

    // ---- visibility and events -------------------------------------------------------------

    public void setVisible(boolean visible) {
        explicitShowHide = true;
        if (visible) {
            QWidget p = parentWidget();
            hidden = false;
            if ((!isWindow() && p != null && !p.visible) || this.visible) return;
            showHelper();
        } else {
            hidden = true;
            if (this.visible) hideHelper();
        }
    }

    private void showHelper() {
        if (isWindow()) ConsoleLoop.windowShown(this);
        sendResize();
        visible = true;
        for (QObject o : children())
            if (o instanceof QWidget) {
                QWidget c = (QWidget) o;
                if (!c.isWindow() && !c.hidden && !c.visible && c.nativeId() != 0) c.showHelper();
            }
        if (visible) showEvent(new QShowEvent());
    }

    private void hideHelper() {
        visible = false;
        if (isWindow()) ConsoleLoop.windowHidden(this);
        hideEvent(new QHideEvent());
        for (QObject o : children())
            if (o instanceof QWidget && ((QWidget) o).visible && !((QWidget) o).isWindow()) ((QWidget) o).hideHelper();
    }

    private void sendResize() {
        QSize s = size();
        if (s.equals(lastSize)) return;
        lastSize = s;
        resizeEvent(new QResizeEvent());
    }

    public final void show() { setVisible(true); }

    public final void hide() { setVisible(false); }

    public final boolean isVisible() { return visible; }

    /** Explicitly hidden (for a window: not shown). */
    public final boolean isHidden() { return hidden; }

    /** Sends a close event; when accepted, hides the widget (closing the last window ends QApplication.exec()). */
    public final boolean close() {
        boolean shownWindow = visible && parentWidget() == null;
        QCloseEvent e = new QCloseEvent();
        closeEvent(e);
        if (!e.isAccepted()) return false;
        hide();
        if (shownWindow) ConsoleLoop.windowClosed();
        return true;
    }

    /** Disposing a visible widget takes it off the screen without events. */
    @Override
    public void dispose() {
        if (nativeId() == 0) return;
        if (visible && isWindow()) ConsoleLoop.windowHidden(this);
        visible = false;
        super.dispose();
    }

    public final void raise() { if (visible && isWindow()) ConsoleLoop.windowRaised(this); }

    protected void showEvent(QShowEvent event) { }

    protected void hideEvent(QHideEvent event) { }

    protected void closeEvent(QCloseEvent event) { event.accept(); }

    protected void resizeEvent(QResizeEvent event) { }

    protected void keyPressEvent(QKeyEvent event) { event.ignore(); }

    protected void mousePressEvent(QMouseEvent event) { event.ignore(); }

    protected void mouseReleaseEvent(QMouseEvent event) { event.ignore(); }

    protected void mouseDoubleClickEvent(QMouseEvent event) { mousePressEvent(event); }

    protected void mouseMoveEvent(QMouseEvent event) { event.ignore(); }

    protected void contextMenuEvent(QContextMenuEvent event) { event.ignore(); }

    /**
     * Nothing is painted here, so no paint event follows; Qt's update() schedules one.
     */
    public void update() { }

    /**
     * This sends no paint event either, where Qt calls the paint handler at once.
     */
    public final void repaint() { }

    // ---- geometry ----------------------------------------------------------------------

    public final void setGeometry(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        setSize(w, h);
    }

    public final void setGeometry(QRect r) { setGeometry(r.x(), r.y(), r.width(), r.height()); }

    public final QRect geometry() { return new QRect(x, y, width(), height()); }

    /**
     * This is always the current geometry here. Qt keeps a separate normal geometry for maximized
     * or full-screen windows and gives an empty rectangle for child widgets.
     */
    public final QRect normalGeometry() { return geometry(); }

    /** No saved geometry exists here, so nothing can be restored. */
    public final boolean restoreGeometry(QByteArray geometry) { return false; }

    public final void move(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void resize(int w, int h) { setSize(w, h); }

    public final void resize(QSize s) { setSize(s.width(), s.height()); }

    private void setSize(int nw, int nh) {
        w = Math.max(minSize.width(), Math.min(maxSize.width(), nw));
        h = Math.max(minSize.height(), Math.min(maxSize.height(), nh));
        if (visible) sendResize();
    }

    /** The size set by setGeometry/resize/fixed sizes, else the minimum size, else the size hint. */
    public final QSize size() {
        if (w >= 0) return new QSize(w, h);
        QSize hint = sizeHint();
        int dw = isWindow() ? 640 : 100, dh = isWindow() ? 480 : 30;
        int cw = minSize.width() > 0 ? minSize.width() : hint.width() > 0 ? hint.width() : dw;
        int ch = minSize.height() > 0 ? minSize.height() : hint.height() > 0 ? hint.height() : dh;
        return new QSize(Math.min(cw, maxSize.width()), Math.min(ch, maxSize.height()));
    }

    public final int width() { return size().width(); }

    public final int height() { return size().height(); }

    /**
     * Any installed layout is ignored; Qt's default returns the layout's size hint when one is
     * set.
     */
    public QSize sizeHint() { return new QSize(-1, -1); }

    /**
     * The layout is ignored here too; Qt would return the layout's minimum size when one is set.
     */
    public QSize minimumSizeHint() { return new QSize(-1, -1); }

    /**
     * The size stays unchanged, while Qt resizes the widget to fit its contents or size hint.
     */
    public final void adjustSize() { }

    public final void setMinimumSize(int w, int h) {
        minSize = new QSize(w, h);
        if (this.w >= 0 && (this.w < w || this.h < h)) setSize(this.w, this.h);
    }

    public final void setMinimumSize(QSize s) { setMinimumSize(s.width(), s.height()); }

    public final void setMaximumSize(int w, int h) {
        maxSize = new QSize(w, h);
        if (this.w >= 0 && (this.w > w || this.h > h)) setSize(this.w, this.h);
    }

    public final void setMaximumSize(QSize s) { setMaximumSize(s.width(), s.height()); }

    public final void setFixedWidth(int v) {
        setMinimumSize(v, minSize.height());
        setMaximumSize(v, maxSize.height());
        setSize(v, height());
    }

    public final void setFixedHeight(int v) {
        setMinimumSize(minSize.width(), v);
        setMaximumSize(maxSize.width(), v);
        setSize(width(), v);
    }

    /**
     * The value is ignored; Qt keeps it for the window system's resize steps.
     */
    public final void setSizeIncrement(QSize s) { }

    public final void setBaseSize(QSize s) { }

    public final QSizePolicy sizePolicy() { return sizePolicy; }

    public final void setSizePolicy(QSizePolicy p) { sizePolicy = p; }

    public final void setSizePolicy(QSizePolicy.Policy h, QSizePolicy.Policy v) { sizePolicy = new QSizePolicy(h, v); }

    /** Position of a widget point on the (imaginary) screen: the positions of all ancestors added. */
    public final QPoint mapToGlobal(QPoint p) {
        int gx = p.x(), gy = p.y();
        for (QWidget w = this; w != null; w = w.parentWidget()) {
            gx += w.x;
            gy += w.y;
        }
        return new QPoint(gx, gy);
    }

    // ---- window properties ---------------------------------------------------------------

    public final void setWindowTitle(String title) { windowTitle = title == null ? "" : title; }

    public final String windowTitle() { return windowTitle; }

    /** Like Qt, changing the flags moves the widget to the same parent again, which hides it. */
    public final void setWindowFlags(Qt.WindowFlags flags) { reparent(parentWidget(), flags.value()); }

    public final void setWindowFlags(Qt.WindowType... types) { setWindowFlags(new Qt.WindowFlags(types)); }

    public final Qt.WindowFlags windowFlags() { return new Qt.WindowFlags(windowFlags); }

    public final void setWindowModality(Qt.WindowModality m) { modality = m; }

    public final Qt.WindowModality windowModality() { return modality; }

    public final boolean isModal() { return modality != Qt.WindowModality.NonModal; }

    public final Qt.WindowStates windowState() { return new Qt.WindowStates(windowState); }

    /**
     * Only the bits are kept. Unlike Qt, no geometry change or window-state change event follows.
     */
    public final void setWindowState(Qt.WindowStates states) { windowState = states.value(); }

    public final boolean isMaximized() { return (windowState & Qt.WindowState.WindowMaximized.value()) != 0; }

    // ---- appearance and state ----------------------------------------------------------

    public final void setStyleSheet(String s) { styleSheet = s == null ? "" : s; }

    public final String styleSheet() { return styleSheet; }

    /** Fonts, palettes and similar appearance settings are accepted and not used: nothing is drawn. */
    public final void setFont(QFont f) { }

    public final void setPalette(QPalette p) { }

    public final void setAutoFillBackground(boolean b) { }

    public final void setToolTip(String s) { toolTip = s == null ? "" : s; }

    public final String toolTip() { return toolTip; }

    /**
     * The text is dropped and no what's-this help is shown; Qt stores it as a property.
     */
    public final void setWhatsThis(String s) { }

    public final void setAcceptDrops(boolean b) { }

    public final void setMouseTracking(boolean b) { }

    public final void setEnabled(boolean enabled) { disabled = !enabled; }

    public final void setDisabled(boolean disabled) { this.disabled = disabled; }

    /** False when this widget or an ancestor is disabled. */
    public final boolean isEnabled() { return !disabled && (parentWidget() == null || parentWidget().isEnabled()); }

    public final void setFocusPolicy(Qt.FocusPolicy p) { focusPolicy = p; }

    public final Qt.FocusPolicy focusPolicy() { return focusPolicy; }

    public final void setFocus() { ConsoleLoop.focus = this; }

    public final boolean hasFocus() { return ConsoleLoop.focus == this; }

    /**
     * The focus chain is not changed here; in Qt this places the second widget after the first for
     * Tab focus.
     */
    public static void setTabOrder(QWidget first, QWidget second) { }

    // ---- layout and actions ----------------------------------------------------------------

    public final void setLayout(QLayout l) { l.install(this); }

    /** Qt's QLayout::addChildWidget: the widget becomes a child and is shown with a visible parent unless hidden on purpose. */
    final void adoptFromLayout(QWidget w) {
        boolean needShow = visible && !(w.hidden && w.explicitShowHide);
        if (w.parentWidget() != this) w.setParent(this);
        if (needShow) w.show();
    }

    public final void addAction(QAction a) {
        actions.remove(a);
        actions.add(a);
    }

    public final List<QAction> actions() { return new ArrayList<>(actions); }
}
