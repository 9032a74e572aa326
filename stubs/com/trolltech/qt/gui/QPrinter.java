/*
 * Stand-in for Qt Jambi 4 (headless): a printer that writes a file. Painting goes into a US Letter page
 * image (96 dpi) that is written as PNG to the output file name when the painter ends.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class QPrinter extends QPaintDevice {
    public enum Orientation implements QtEnumerator {
        Portrait(0), Landscape(1);
        private final int value;
        Orientation(int value) { this.value = value; }
        public int value() { return value; }
        public static Orientation resolve(int value) { for (Orientation e : values()) if (e.value == value) return e; throw new IllegalArgumentException("Orientation " + value); }
    }

    private Orientation orientation = Orientation.Portrait;
    private String outputFileName = "";
    private BufferedImage page;

    public QPrinter() { }

    public final void setOrientation(Orientation o) { orientation = o; }

    public final void setOutputFileName(String name) { outputFileName = name == null ? "" : name; }

    /**
     * A fixed US Letter page at 96 dpi, while Qt derives the size from the paper size and the
     * printer resolution.
     */
    @Override
    public final int width() { return orientation == Orientation.Landscape ? 1056 : 816; }

    @Override
    public final int height() { return orientation == Orientation.Landscape ? 816 : 1056; }

    @Override
    final BufferedImage canvas() {
        if (page == null) {
            page = new BufferedImage(width(), height(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = page.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, width(), height());
            g.dispose();
        }
        return page;
    }

    /** Writes the printed page. */
    @Override
    final void painterEnded() {
        // With no output file name nothing is written, whereas Qt then prints to the system
        // printer.
        if (page == null || outputFileName.isEmpty()) return;
        try {
            ImageIO.write(page, "png", new File(outputFileName));
        } catch (IOException e) {
            System.out.println("[error] cannot print to " + outputFileName + ": " + e.getMessage());
        }
        page = null;
    }
}
