package com.cyvarex.jambi.widgets;

import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMouseEvent;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;

/**
 * Label showing an image with named rectangles; a left click inside a rectangle emits its name,
 * with rectangles given in image pixel coordinates.
 */
public class ImageMapLabel extends QLabel{
	public Signal1<String> areaClicked = new Signal1<String>();
	private int imageWidth = -1;
	private int imageHeight = -1;
    private ArrayList<QRect> clickableArea;
    private ArrayList<String> clickableAreaName;
    
    public ImageMapLabel(QWidget parent, QPixmap image){
    	super(parent);
    	this.setPixmap(image);
    	imageWidth = image.width();
    	imageHeight = image.height();
    	setScaledContents(true);	// image will automatically scaled according to label size
    	clickableArea = new ArrayList<QRect>();
    	clickableAreaName = new ArrayList<String>();
    }
    
	public ImageMapLabel(QWidget parent){
		super(parent);
		clickableArea = new ArrayList<QRect>();
		clickableAreaName = new ArrayList<String>();
	}
	
	public void addClickableArea(int left, int top, int width, int height,
				String name){
		clickableArea.add(new QRect(left, top, width, height));
		clickableAreaName.add(name);
	}
	
	public void mousePressEvent(QMouseEvent e) {
		// The first click after the pixmap-less constructor takes the pixmap size; while no image
		// size is known, the label size is used, so scaling is then 1:1.
		if(imageWidth == -1 && this.pixmap() != null){
			imageWidth = this.pixmap().width();
			imageHeight = this.pixmap().height();
			setScaledContents(true);	// image will automatically scaled according to label size
		}else if(imageWidth == -1){
			imageWidth = this.width();
	    	imageHeight = this.height();
	    	setScaledContents(true);	// image will automatically scaled according to label size
		}
		
        if (e.button() == Qt.MouseButton.LeftButton) {
            if(clickableArea != null){
            	if(!clickableArea.isEmpty()){
            		for(int i=0; i < clickableArea.size(); i++){
            			// Strict comparisons, so a click exactly on a rectangle edge does not
            			// match; overlapping rectangles each emit.
            			if( scaleX(e.x()) > clickableArea.get(i).left() && 
            				scaleX(e.x()) < (clickableArea.get(i).left() + clickableArea.get(i).width()) &&
            				scaleY(e.y()) > clickableArea.get(i).top() && 
            				scaleY(e.y()) < (clickableArea.get(i).top() + clickableArea.get(i).height())){
            				areaClicked.emit(clickableAreaName.get(i));
            			}
					}
            	}
            }
        }
    }
	
	private int scaleX(int x){
		int retour = 0;
		// Maps a label x to an image x, e.g. image width 800 in a 400-wide label turns x=100 into
		// 200; a zero-width label would divide by zero.
		retour = imageWidth * x / (this.size().width());
		return retour;
	}
	
	private int scaleY(int y){
		int retour = 0;
		retour = imageHeight * y / (this.size().height());
		return retour;
	}

}
