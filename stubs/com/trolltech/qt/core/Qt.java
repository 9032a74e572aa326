/* Stand-in for Qt Jambi 4 (headless): the Qt namespace's enums (Qt 4 values) and flag classes. */
package com.trolltech.qt.core;

import com.trolltech.qt.QFlags;
import com.trolltech.qt.QtEnumerator;

public final class Qt {
    private Qt() { }

    /** Item data roles, as ints (Qt Jambi's form). */
    public static final class ItemDataRole {
        public static final int DisplayRole = 0;
        public static final int EditRole = 2;
        public static final int ToolTipRole = 3;
        public static final int TextAlignmentRole = 7;
        public static final int UserRole = 32;

        private ItemDataRole() { }
    }

    public enum AlignmentFlag implements QtEnumerator {
        /**
         * AlignAbsolute (0x10) and Qt's other alignment values are absent, so resolve(0x10) throws
         * here.
         */
        AlignLeft(0x1), AlignRight(0x2), AlignHCenter(0x4), AlignJustify(0x8), AlignTop(0x20), AlignBottom(0x40), AlignVCenter(0x80), AlignCenter(0x84);
        private final int value;
        AlignmentFlag(int value) { this.value = value; }
        public int value() { return value; }
        public static AlignmentFlag resolve(int value) { for (AlignmentFlag e : values()) if (e.value == value) return e; throw new IllegalArgumentException("AlignmentFlag " + value); }

        public static Alignment createQFlags(AlignmentFlag... flags) { return new Alignment(flags); }
    }

    public static final class Alignment extends QFlags<AlignmentFlag> {
        public Alignment(AlignmentFlag... flags) { super(flags); }

        public Alignment(int value) { super(value); }
    }

    public enum AspectRatioMode implements QtEnumerator {
        IgnoreAspectRatio(0), KeepAspectRatio(1), KeepAspectRatioByExpanding(2);
        private final int value;
        AspectRatioMode(int value) { this.value = value; }
        public int value() { return value; }
        public static AspectRatioMode resolve(int value) { for (AspectRatioMode e : values()) if (e.value == value) return e; throw new IllegalArgumentException("AspectRatioMode " + value); }
    }

    public enum BGMode implements QtEnumerator {
        TransparentMode(0), OpaqueMode(1);
        private final int value;
        BGMode(int value) { this.value = value; }
        public int value() { return value; }
        public static BGMode resolve(int value) { for (BGMode e : values()) if (e.value == value) return e; throw new IllegalArgumentException("BGMode " + value); }
    }

    public enum BrushStyle implements QtEnumerator {
        /**
         * Only two of Qt's brush styles are here; Dense1Pattern (2), the gradient styles and
         * TexturePattern are absent.
         */
        NoBrush(0), SolidPattern(1);
        private final int value;
        BrushStyle(int value) { this.value = value; }
        public int value() { return value; }
        public static BrushStyle resolve(int value) { for (BrushStyle e : values()) if (e.value == value) return e; throw new IllegalArgumentException("BrushStyle " + value); }
    }

    public enum FocusPolicy implements QtEnumerator {
        NoFocus(0), TabFocus(1), ClickFocus(2), StrongFocus(11), WheelFocus(15);
        private final int value;
        FocusPolicy(int value) { this.value = value; }
        public int value() { return value; }
        public static FocusPolicy resolve(int value) { for (FocusPolicy e : values()) if (e.value == value) return e; throw new IllegalArgumentException("FocusPolicy " + value); }
    }

    public enum ItemSelectionMode implements QtEnumerator {
        ContainsItemShape(0), IntersectsItemShape(1), ContainsItemBoundingRect(2), IntersectsItemBoundingRect(3);
        private final int value;
        ItemSelectionMode(int value) { this.value = value; }
        public int value() { return value; }
        public static ItemSelectionMode resolve(int value) { for (ItemSelectionMode e : values()) if (e.value == value) return e; throw new IllegalArgumentException("ItemSelectionMode " + value); }
    }

    public enum Key implements QtEnumerator {
        /**
         * Only these eleven keys exist, so Qt's Key_Backtab (0x01000002), letters, digits and all
         * other keys make resolve throw here.
         */
        Key_Escape(0x01000000), Key_Tab(0x01000001), Key_Backspace(0x01000003), Key_Return(0x01000004), Key_Enter(0x01000005), Key_Delete(0x01000007), Key_F1(0x01000030), Key_F2(0x01000031), Key_F3(0x01000032), Key_F4(0x01000033), Key_F5(0x01000034);
        private final int value;
        Key(int value) { this.value = value; }
        public int value() { return value; }
        public static Key resolve(int value) { for (Key e : values()) if (e.value == value) return e; throw new IllegalArgumentException("Key " + value); }
    }

    public enum MouseButton implements QtEnumerator {
        /**
         * Qt 4's XButton1 (0x08) and XButton2 (0x10) are absent.
         */
        NoButton(0), LeftButton(1), RightButton(2), MidButton(4);
        private final int value;
        MouseButton(int value) { this.value = value; }
        public int value() { return value; }
        public static MouseButton resolve(int value) { for (MouseButton e : values()) if (e.value == value) return e; throw new IllegalArgumentException("MouseButton " + value); }
    }

    public enum Orientation implements QtEnumerator {
        Horizontal(1), Vertical(2);
        private final int value;
        Orientation(int value) { this.value = value; }
        public int value() { return value; }
        public static Orientation resolve(int value) { for (Orientation e : values()) if (e.value == value) return e; throw new IllegalArgumentException("Orientation " + value); }
    }

    public enum PenCapStyle implements QtEnumerator {
        FlatCap(0), SquareCap(0x10), RoundCap(0x20);
        private final int value;
        PenCapStyle(int value) { this.value = value; }
        public int value() { return value; }
        public static PenCapStyle resolve(int value) { for (PenCapStyle e : values()) if (e.value == value) return e; throw new IllegalArgumentException("PenCapStyle " + value); }
    }

    public enum PenJoinStyle implements QtEnumerator {
        /**
         * SvgMiterJoin (0x100) from Qt is absent.
         */
        MiterJoin(0), BevelJoin(0x40), RoundJoin(0x80);
        private final int value;
        PenJoinStyle(int value) { this.value = value; }
        public int value() { return value; }
        public static PenJoinStyle resolve(int value) { for (PenJoinStyle e : values()) if (e.value == value) return e; throw new IllegalArgumentException("PenJoinStyle " + value); }
    }

    public enum PenStyle implements QtEnumerator {
        /**
         * DashDotLine (4), DashDotDotLine (5) and CustomDashLine (6) from Qt are absent.
         */
        NoPen(0), SolidLine(1), DashLine(2), DotLine(3);
        private final int value;
        PenStyle(int value) { this.value = value; }
        public int value() { return value; }
        public static PenStyle resolve(int value) { for (PenStyle e : values()) if (e.value == value) return e; throw new IllegalArgumentException("PenStyle " + value); }
    }

    public enum ScrollBarPolicy implements QtEnumerator {
        ScrollBarAsNeeded(0), ScrollBarAlwaysOff(1), ScrollBarAlwaysOn(2);
        private final int value;
        ScrollBarPolicy(int value) { this.value = value; }
        public int value() { return value; }
        public static ScrollBarPolicy resolve(int value) { for (ScrollBarPolicy e : values()) if (e.value == value) return e; throw new IllegalArgumentException("ScrollBarPolicy " + value); }
    }

    public enum ShortcutContext implements QtEnumerator {
        /**
         * WidgetWithChildrenShortcut (3) from Qt is absent.
         */
        WidgetShortcut(0), WindowShortcut(1), ApplicationShortcut(2);
        private final int value;
        ShortcutContext(int value) { this.value = value; }
        public int value() { return value; }
        public static ShortcutContext resolve(int value) { for (ShortcutContext e : values()) if (e.value == value) return e; throw new IllegalArgumentException("ShortcutContext " + value); }
    }

    public enum SortOrder implements QtEnumerator {
        AscendingOrder(0), DescendingOrder(1);
        private final int value;
        SortOrder(int value) { this.value = value; }
        public int value() { return value; }
        public static SortOrder resolve(int value) { for (SortOrder e : values()) if (e.value == value) return e; throw new IllegalArgumentException("SortOrder " + value); }
    }

    public enum WindowModality implements QtEnumerator {
        NonModal(0), WindowModal(1), ApplicationModal(2);
        private final int value;
        WindowModality(int value) { this.value = value; }
        public int value() { return value; }
        public static WindowModality resolve(int value) { for (WindowModality e : values()) if (e.value == value) return e; throw new IllegalArgumentException("WindowModality " + value); }
    }

    public enum WindowState implements QtEnumerator {
        WindowNoState(0), WindowMinimized(1), WindowMaximized(2), WindowFullScreen(4), WindowActive(8);
        private final int value;
        WindowState(int value) { this.value = value; }
        public int value() { return value; }
        public static WindowState resolve(int value) { for (WindowState e : values()) if (e.value == value) return e; throw new IllegalArgumentException("WindowState " + value); }

        public static WindowStates createQFlags(WindowState... flags) { return new WindowStates(flags); }
    }

    public static final class WindowStates extends QFlags<WindowState> {
        public WindowStates(WindowState... flags) { super(flags); }

        public WindowStates(int value) { super(value); }
    }

    public enum WindowType implements QtEnumerator {
        /**
         * Only some of Qt's window types and hints are here; Sheet (0x5), Tool (0xb), ToolTip
         * (0xd) and the single minimize and maximize button hints (0x4000, 0x8000) are absent, so
         * resolve on them throws.
         */
        Widget(0), Window(0x1), Dialog(0x3), Popup(0x9), SplashScreen(0xf), FramelessWindowHint(0x800), WindowTitleHint(0x1000), WindowSystemMenuHint(0x2000), WindowMinMaxButtonsHint(0xc000), WindowStaysOnTopHint(0x40000);
        private final int value;
        WindowType(int value) { this.value = value; }
        public int value() { return value; }
        public static WindowType resolve(int value) { for (WindowType e : values()) if (e.value == value) return e; throw new IllegalArgumentException("WindowType " + value); }

        public static WindowFlags createQFlags(WindowType... flags) { return new WindowFlags(flags); }
    }

    public static final class WindowFlags extends QFlags<WindowType> {
        public WindowFlags(WindowType... flags) { super(flags); }

        public WindowFlags(int value) { super(value); }
    }
}
