/*
 * Builds a fixed 450 by 70 splash widget. A label covering the whole area shows an image loaded
 * from the classpath, and a bold progress bar starting at 0 sits on top of it. setupUi creates
 * both into public fields and then calls retranslateUi for the window title. progressBar is public
 * so other code can set its value.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QProgressBar;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QWidget;

public class Ui_SplashScreen implements com.trolltech.qt.QUiForm<QWidget>
{
    public QLabel label;
    public QProgressBar progressBar;

    public Ui_SplashScreen() { super(); }

    public void setupUi(QWidget SplashScreen)
    {
        SplashScreen.setObjectName("SplashScreen");
        // The widget starts at 450x70 unless its minimum size hint is larger. The equal minimum
        // and maximum below fix it at that size.
        SplashScreen.resize(new QSize(450, 70).expandedTo(SplashScreen.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(SplashScreen.sizePolicy().hasHeightForWidth());
        SplashScreen.setSizePolicy(sizePolicy);
        SplashScreen.setMinimumSize(new QSize(450, 70));
        SplashScreen.setMaximumSize(new QSize(450, 70));
        
        label = new QLabel(SplashScreen);
        label.setObjectName("label");
        label.setGeometry(new QRect(0, 0, 450, 70));
        // The classpath: prefix makes Qt Jambi look the file up as a resource on the Java
        // classpath. If it is not found, the pixmap is null and the label shows no image.
        label.setPixmap(new QPixmap("classpath:img/splash.PNG"));
        // Parented to the label rather than the widget, so its geometry is relative to the label.
        // Because the label sits at 0,0, the bar ends up at x 100 to 415 and y 34 to 57 of the 450
        // by 70 area, over the image.
        progressBar = new QProgressBar(label);
        progressBar.setObjectName("progressBar");
        progressBar.setGeometry(new QRect(100, 34, 315, 23));
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(progressBar.sizePolicy().hasHeightForWidth());
        progressBar.setSizePolicy(sizePolicy1);
        QFont font = new QFont();
        font.setBold(true);
        // Both setBold and this call set the font weight, and this one runs second, so its
        // explicit weight is the one the font keeps.
        font.setWeight(75);
        progressBar.setFont(font);
        progressBar.setValue(0);
        progressBar.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignBottom, com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight));
        progressBar.setOrientation(com.trolltech.qt.core.Qt.Orientation.Horizontal);
        progressBar.setInvertedAppearance(false);
        progressBar.setTextDirection(QProgressBar.Direction.TopToBottom);

        retranslateUi(SplashScreen);

        SplashScreen.connectSlotsByName();
    } // setupUi

    void retranslateUi(QWidget SplashScreen)
    {
        SplashScreen.setWindowTitle(QCoreApplication.translate("SplashScreen", "Form", null));
        label.setText("");
    } // retranslateUi

}
