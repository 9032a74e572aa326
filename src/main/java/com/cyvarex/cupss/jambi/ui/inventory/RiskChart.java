/*
 * Builds a Swing frame that shows a JFreeChart scatter plot of a project's assets over a
 * risk-matrix background image. Consequence of failure runs on the vertical axis and probability
 * of failure on the horizontal one. createPanel drives the work: createDataset loads the assets
 * through InventoryDAO and fills the static tooltip list and the current-asset fields. createChart
 * then reads those statics to attach per-point tooltips and a highlight box, and writes the chart
 * to a 500 by 500 PNG. Because that state is static, createDataset has to run before createChart
 * for each chart, and every chart shares it.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYBoxAnnotation;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.CustomXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.RefineryUtilities;

/**
 * Scatter plot of assets by consequence and probability of failure, drawn over
 * a risk matrix background and also saved as a PNG file.
 */
public class RiskChart extends ApplicationFrame {

	/**
	 * Tooltip text for each plotted point, in the same order as the series items;
	 * CustomXYToolTipGenerator looks a tooltip up by item index, so this list and the series must
	 * stay aligned.
	 */
	private static ArrayList<String> toolTips = new ArrayList<String>();
	/**
	 * Coordinates of the asset to highlight; -10 lies outside the -1 to 10.5 axis range, and these
	 * are not reset between charts, so the box is drawn only when currentAssetTooltip is
	 * non-empty.
	 */
	public static double currentAssetX = -10;
	public static double currentAssetY = -10;
	/**
	 * Non-empty only when createDataset found the requested current asset among the plotted
	 * points; createChart uses it as the flag for drawing the highlight box.
	 */
	public static String currentAssetTooltip = "";

	public RiskChart(Long projectId, String statusStr, boolean highROnly, boolean showItemLabel, String fileName, Long curAssetId) {
		super("Asset Risk Matrix");
		ChartPanel chartPanel = (ChartPanel) createPanel(projectId, statusStr, highROnly, showItemLabel,fileName,curAssetId);

		Dimension dim = new Dimension(500, 500);
		chartPanel.setPreferredSize(dim);
		
		setResizable(false);
		// Zooming is turned off on both axes, so the fixed -1 to 10.5 axis ranges set in
		// createChart stay in place.
		chartPanel.setMouseZoomable(false, false);
		setContentPane(chartPanel);
	}

	private static JFreeChart createChart(boolean showItemLabel, XYDataset dataset, String fileName){
				JFreeChart chart = ChartFactory.createScatterPlot("", "", "", dataset,
						PlotOrientation.HORIZONTAL, true, true, false);
				chart.setBackgroundPaint(Color.white);
				
				try {
					 // The image is painted behind the whole chart at 70% opacity; an IOException
					 // only skips the background and the chart is still built.
					 InputStream is = RiskChart.class.getResourceAsStream("/img/riskMatrixBkground.png");	            
					BufferedImage bkgd = ImageIO.read(is);
					is.close();
			
			        chart.setBackgroundImage(bkgd);
			        chart.setBackgroundImageAlpha((float) 0.7);
	       
			     } catch (IOException ie) {
					ie.printStackTrace();
				}
				
				// get a reference to the plot for further customisation...
				XYPlot plot = (XYPlot) chart.getPlot();
				// A fully transparent plot background lets the chart's background image show
				// through the data area.
				plot.setBackgroundAlpha(0.0F);
				plot.setDomainGridlinesVisible(false);
				plot.setRangeGridlinesVisible(false);
				plot.setAxisOffset(new RectangleInsets(0,0,0,0));
				
				plot.setDomainCrosshairVisible(true);
				plot.setRangeCrosshairVisible(true);
	   
				NumberAxis axisX = new NumberAxis();
				Font btFont = new Font("Dialog", Font.BOLD, 14);
				
				axisX = new NumberAxis("");
				axisX.setRange(-1, 10.5);
				axisX.setLabelFont(btFont);
				axisX.setDefaultAutoRange(new Range(-1, 10.5));
				axisX.setLabel("Probability of Failure");
				// The range axis, horizontal in this orientation, carries the item y values, i.e.
				// probability of failure.
				plot.setRangeAxis(0,axisX);
				
				NumberAxis axisY = new NumberAxis();
				axisY = new NumberAxis("");
				axisY.setRange(-1, 10.5);
				axisY.setLabelFont(btFont);
				axisY.setDefaultAutoRange(new Range(-1, 10.5));
				axisY.setLabel("Consequence of Failure");
				
				plot.setDomainAxis(0,axisY);
				
				// Annotation coordinates are (consequence, probability), so "Low Risk" sits at
				// consequence 4.5 and probability 1.0.
				XYTextAnnotation textLow = new XYTextAnnotation("Low Risk", 4.5 , 1.0);
				textLow.setFont(btFont);
				XYTextAnnotation textMedium1 = new XYTextAnnotation("Medium Risk", 4.5 , 6.3);
				textMedium1.setFont(btFont);
				XYTextAnnotation textMedium2 = new XYTextAnnotation("Medium Risk", 9.5 , 1.4);
				textMedium2.setFont(btFont);
				XYTextAnnotation textHigh = new XYTextAnnotation("High Risk", 9.5 , 6.0);
				textHigh.setFont(btFont);
				plot.addAnnotation(textLow);
				plot.addAnnotation(textMedium1);
				plot.addAnnotation(textMedium2);
				plot.addAnnotation(textHigh);
				
			   // get a reference to the renderer...
		        XYItemRenderer renderer = plot.getRenderer();
		        
		        renderer.setSeriesPaint(0, Color.DARK_GRAY);
		        renderer.setBaseItemLabelsVisible(true);
		        // Point numbers are drawn only when showItemLabel is set; RiskChartLabel numbers
		        // the points 1, 2, 3 in series order.
		        if(showItemLabel){
		        	RiskChartLabel lblGen  = new RiskChartLabel();
		        	renderer.setSeriesItemLabelGenerator(0,lblGen);
		        	
		        }
		        // tooltip generator for the first series
		        CustomXYToolTipGenerator ttGen1 = new CustomXYToolTipGenerator();
		        // The generator gets its own copy of the list, so a later createDataset that
		        // clears toolTips does not change this chart's tooltips.
		        ttGen1.addToolTipSeries(new ArrayList<String>(toolTips));
		        renderer.setBaseToolTipGenerator(ttGen1);
		        
		        // highlight the current asset with a small box
		        if(!currentAssetTooltip.equals("")){
		        	// The box spans 0.1 either side of the asset: an asset at consequence 5 and
		        	// probability 3 gets a filled square from (4.9, 2.9) to (5.1, 3.1), with no
		        	// outline.
		        	XYBoxAnnotation curAsset = new XYBoxAnnotation(currentAssetX - .1,
		        													currentAssetY - .1,
		        													currentAssetX + .1,
		        													currentAssetY + .1,
		        													null, null, new Color(255,215,0));
		        	curAsset.setToolTipText(currentAssetTooltip);
		        	plot.addAnnotation(curAsset);
		        }
		 
		        // The PNG is written at 500 by 500 pixels; a failure is reported through the error
		        // page, but the chart is still returned for display.
		        try {
		        	File matrixFile = new File(fileName);
		        	ChartUtilities.saveChartAsPNG(matrixFile, chart, 500, 500);	
		        } catch (Exception e) {
					e.printStackTrace();
					Navigation.showErrorPage(e);
				}
		        return chart;
	}
	
	/**
	 * Assets missing either calculated value are left off the chart and get no tooltip, which
	 * keeps tooltip index i matched to series item i.
	 */
	private XYDataset createDataset(Long projectId, String statusStr, boolean highRiskOnly, boolean showItemLabel, Long curAssetId) {
		 Asset[] assetList = (Asset[]) null;
		  
			assetList =  InventoryDAO.getAssetsByProjectIdNStatus(projectId,statusStr,highRiskOnly,showItemLabel);
		  
		  // autoSort false keeps items in insertion order, so they match toolTips and the item
		  // numbers; the key appears as the legend text.
		  XYSeries series = new XYSeries("Mouse over to view asset name.",false);
		  
		  if(showItemLabel){
			  series.setKey("Asset");
		  }
		  
		  DecimalFormat dformat = new DecimalFormat();
		  // Resets the shared statics so data from a previous chart does not leak in;
		  // currentAssetX and currentAssetY keep their old values but are ignored while the
		  // tooltip is empty.
		  toolTips.clear();
		  currentAssetTooltip = "";
		  for(int i=0;i<assetList.length;i++){
				if(assetList[i].getCalcPOF() == null){
					continue;
				}else if(assetList[i].getCalcCOF() == null){
					continue;
				}
				XYDataItem item =  new XYDataItem(assetList[i].getCalcCOF(),assetList[i].getCalcPOF());
				
				if(assetList[i].getAssetLocation() != null){
					toolTips.add(assetList[i].getAssetName()+" - "+assetList[i].getAssetLocation());
				}else{
					toolTips.add(assetList[i].getAssetName()+" - ");
				}
				series.add(item);
				// Asset ids are compared as long values, so distinct Long objects with equal
				// values still match.
				if(curAssetId!= null && assetList[i].getAssetId().longValue() == curAssetId.longValue()){
					currentAssetX = assetList[i].getCalcCOF().doubleValue(); 
					currentAssetY = assetList[i].getCalcPOF().doubleValue();
					if(assetList[i].getAssetLocation() != null){
						currentAssetTooltip = assetList[i].getAssetName()+" - "+assetList[i].getAssetLocation();
					}else{
						currentAssetTooltip = assetList[i].getAssetName()+" - ";
					}
				}
		  }

				XYSeriesCollection dataset = new XYSeriesCollection();
				dataset.addSeries(series);
				
	        return dataset;
		  
	        }
			
			
	/**
	 * Only disposes this frame, replacing ApplicationFrame's handler, which exits the JVM, so
	 * closing the chart leaves the application running.
	 */
	public void windowClosing(WindowEvent e) {
		this.dispose();
	}

	public JPanel createPanel(Long projectId, String statusStr, boolean highROnly,boolean showItemLabel, String fileName,Long curAssetId) {
		XYDataset dataset = createDataset(projectId,statusStr,highROnly,showItemLabel,curAssetId);
		JFreeChart chart = createChart(showItemLabel,dataset,fileName);
		ChartPanel panel = new ChartPanel(chart);
		// Scans the registered mouse listeners for one whose class is named ChartPanel, i.e. the
		// panel listening to itself, and removes at most one listener before stopping.
		for(int i=0;i<panel.getMouseListeners().length;i++){
			if(panel.getMouseListeners()[i].getClass().getSimpleName().equals("ChartPanel")){
				panel.removeMouseListener(panel.getMouseListeners()[1]);
				break;
			}
		}
		return panel;
	}


	public static void main(String[] args) {

		// Runs for project 1 with an empty status string, highlighting asset 1 and writing
		// test.png to the working directory.
		RiskChart riskChart = new RiskChart(new Long(1),"",false,false,"test.png",new Long(1));
		riskChart.pack();
		RefineryUtilities.centerFrameOnScreen(riskChart);
		riskChart.setVisible(true);

	}
}
