/*
 * Stand-in for Qt Jambi 4 (headless): an image read from a PNG/JPG file ("classpath:img/x.png" is the
 * class path resource /img/x.png, other names are files relative to the working directory). A missing
 * or unreadable file gives a null pixmap (0x0) without an exception. Painting goes into the image;
 * save() writes it.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QSize;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class QPixmap extends QPaintDevice {
    private static final Map<String, BufferedImage> resources = new HashMap<>();

    private BufferedImage image;
    private boolean shared;

    public QPixmap() { }

    public QPixmap(String fileName) { load(fileName); }

    public QPixmap(int w, int h) { if (w > 0 && h > 0) image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB); }

    public final boolean load(String fileName) {
        image = read(fileName);
        shared = image != null && fileName.startsWith("classpath:");
        return image != null;
    }

    /** Class path images are read once and shared until painted on. */
    static synchronized BufferedImage read(String name) {
        if (name == null) return null;
        try {
            if (!name.startsWith("classpath:")) {
                File f = new File(name);
                return f.isFile() ? ImageIO.read(f) : null;
            }
            String res = name.substring("classpath:".length()).replaceFirst("^/+", "");
            if (resources.containsKey(res)) return resources.get(res);
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            URL url = cl == null ? null : cl.getResource(res);
            if (url == null) url = QPixmap.class.getClassLoader().getResource(res);
            BufferedImage img = url == null ? null : ImageIO.read(url);
            resources.put(res, img);
            return img;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the image; the format comes from the file name (PNG when it has none). False on failure. */
    public final boolean save(String fileName) {
        if (image == null) return false;
        String fmt = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "png";
        BufferedImage out = image;
        if (fmt.equalsIgnoreCase("jpg") || fmt.equalsIgnoreCase("jpeg") || fmt.equalsIgnoreCase("bmp")) {
            out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(image, 0, 0, java.awt.Color.WHITE, null);
            g.dispose();
        }
        try {
            return ImageIO.write(out, fmt.toLowerCase(), new File(fileName));
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean isNull() { return image == null; }

    @Override
    public final int width() { return image == null ? 0 : image.getWidth(); }

    @Override
    public final int height() { return image == null ? 0 : image.getHeight(); }

    public final QSize size() { return new QSize(width(), height()); }

    /** The image, for drawing it elsewhere. */
    final BufferedImage image() { return image; }

    @Override
    final BufferedImage canvas() {
        if (shared && image != null) {
            BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = copy.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            image = copy;
            shared = false;
        }
        return image;
    }
}
