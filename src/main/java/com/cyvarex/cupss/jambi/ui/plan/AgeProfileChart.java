/*
 * Builds an age-profile chart for one project's assets. createDataset reads the asset details
 * through CheckupDAO and sorts each asset into a five-year age band, keeping a replacement-cost
 * total and an asset count for each band. createChart draws the totals as bars on the left axis
 * and the running percentage of assets as a line on a second axis. The window constructor (through
 * createPanel) and createChartAsPNG both run createDataset and then createChart: one shows the
 * chart in a frame, the other writes it to a 500x250 PNG file.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.ApplicationFrame;

public class AgeProfileChart extends ApplicationFrame{

	public AgeProfileChart(long projectId) {
		super("Age Profile Chart");

		ChartPanel chartPanel = (ChartPanel)createPanel(projectId);
		chartPanel.setPreferredSize(new Dimension(500, 350));
		chartPanel.setMouseZoomable(false, false);
		setContentPane(chartPanel);
	}

	public static void createChartAsPNG(String fileName, long projectId) {
		JFreeChart  chart = createChart(createDataset(projectId));
        try {  
            File matrixFile = new File(fileName);       
            ChartUtilities.saveChartAsPNG(matrixFile, chart, 500, 250);  
        } catch (Exception e) {  
            e.printStackTrace(); Navigation.showErrorPage(e);  
        }  
	}
	
	/**
	 * Expects datasets[0] to hold the cost bars and datasets[1] the percentage line. Index 0 ties
	 * together the bar renderer, the cost dataset and the thousands axis; index 1 does the same
	 * for the line renderer, the percentage dataset and the "% of total" axis, so the arrays must
	 * keep this order.
	 */
	private static JFreeChart createChart(CategoryDataset[] datasets) {
		
		CategoryPlot plot = new CategoryPlot();
		plot.setBackgroundPaint(Color.white);

        plot.setDomainAxisLocation(AxisLocation.BOTTOM_OR_RIGHT);
        CategoryAxis domainAxis = new CategoryAxis("Age (Years)");
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_45);
        plot.setDomainAxis(domainAxis);
        
        ValueAxis axis1 = new NumberAxis("Value - PRV   (Thousands)");
        plot.setRangeAxis(0,axis1);
        
        ValueAxis axis2 = new NumberAxis("% of total");
        plot.setRangeAxis(1,axis2);        
        
        BarRenderer renderer1 = new BarRenderer();
        plot.setRenderer(0,renderer1);
        
		LineAndShapeRenderer renderer2 = new LineAndShapeRenderer();
        plot.setRenderer(1,renderer2);
		
      
        // FORWARD draws dataset 0 first and dataset 1 after it, so the percentage line is painted
        // on top of the bars instead of being hidden behind them.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        
        plot.setDataset(0, datasets[0]);
        plot.setDataset(1, datasets[1]);

       
        // Maps each dataset to its own range axis, so the 0 to 100 percentages get their own scale
        // and are not plotted against the thousands axis.
        plot.mapDatasetToRangeAxis(0,0);
        plot.mapDatasetToRangeAxis(1,1);
        
        JFreeChart chart = new JFreeChart("Age Profile", JFreeChart.DEFAULT_TITLE_FONT,plot, true);
        
        chart.setBackgroundPaint(Color.white);

        
        return chart;
    }

	    
	private static CategoryDataset[] createDataset(long projectId) {
     
        CategoryDataset datasets[]=new CategoryDataset[2];
        
        AssetDetails[] assetDetails = CheckupDAO.getAssetDetailsByProjectId(projectId, "", "");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        // Age uses whole calendar years only: the current year minus the install year. An asset
        // installed in the last month of the previous year therefore counts as 1 year old.
        int currYear = Integer.parseInt(sdf.format(new Date()));
        
        int catCnt   = 16;
        double[] sumRpValues = new double[catCnt];
        int age=0;
        long repValue=0L;
        int[] assetCnts = new int[catCnt];       
        // Band upper bounds, exclusive, in step with the category labels below. The inner loop
        // picks the first bound greater than the age: age 7 is not below 5 but is below 10, so it
        // goes to band "10"; ages 0 to 4 go to "5". The last bound catches every age of 75 or
        // more.
        int[] delimiter = new int[]{5,10,15,20,25,30,35,40,45,50,55,60,65,70,75,9999999};
        
        for (int i=0;i<assetDetails.length;i++) {
        	
        	if (assetDetails[i].getInstallDate()!=null) {
        		age = currYear - Integer.parseInt(sdf.format(assetDetails[i].getInstallDate()));
        	} else {
           		// -1 marks a missing install date. The band loop skips it, so the asset adds to no
           		// band but still counts in the percentage denominator below.
           		age = -1;	
        	}
        	
        	if (assetDetails[i].getReplCost()!=null) {
        		repValue = assetDetails[i].getReplCost();
        	} else {
        		// A null replacement cost adds 0 to its band, but the asset is still counted in
        		// that band.
        		repValue = 0;
        	}
        	
        	for (int j=0;j<catCnt;j++) {
        		if (age != -1 && age < delimiter[j]) {
        			sumRpValues[j] += repValue;
        			assetCnts[j]++;
        			break;
        		}
        	}
        }
        
        
        final String series1 = "Value";
          
        final String[] categories = {"5","10","15","20","25","30","35","40","45","50","55","60","65","70","75","more than 75"};

        final DefaultCategoryDataset dataset = new DefaultCategoryDataset( );
        
        for (int i=0; i<categories.length;i++) {
        	// Divided by 1000 to match the "Thousands" axis label, so a band total of 250000 plots
        	// as 250.
        	dataset.addValue(sumRpValues[i]/1000, series1 , categories[i]);
        }
        
        datasets[0] = dataset;        
        
        final String series2 = "Percentage";
        final DefaultCategoryDataset dataset2 = new DefaultCategoryDataset( );
        // The running count makes the line cumulative. It is divided by all assets, including
        // those without an install date, so with 8 of 10 assets dated the last point is 80, not
        // 100. With no assets at all the double division is 0.0/0.0, which gives NaN.
        int accumCnt = 0;

        for (int i=0; i<categories.length;i++) {
        	accumCnt += assetCnts[i];
        	dataset2.addValue((double)accumCnt/(double)assetDetails.length * 100, series2 , categories[i]);
        }
        
        datasets[1] = dataset2;
        
        return datasets;
    }
	
	/**
	 * Disposes of the frame when its window is closed.
	 */
	public void windowClosing(WindowEvent e) {

		dispose();
	}

	/**
	 * Rebuilds the dataset from the DAO on every call. The constructor casts the result to
	 * ChartPanel, so this must keep returning a ChartPanel.
	 */
	public JPanel createPanel(long projectId) {

		CategoryDataset[] datasets = createDataset(projectId);
		JFreeChart chart = createChart(datasets);
		return new ChartPanel(chart);
	}

}
