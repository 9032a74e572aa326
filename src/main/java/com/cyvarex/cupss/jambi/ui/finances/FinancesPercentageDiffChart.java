/*
 * Plots yearly percentage differences between actual and budgeted amounts as a JFreeChart
 * time-series chart for the project whose id is in the navigation session. createDataset reads
 * budget rows through FinancesDAO. It turns each year that has both amounts into a point in a
 * revenue series or an expense series. createChart styles the plot, fixes yearly ticks and pads
 * the value axis. The frame, createPanel and createChartAsPNG each rebuild the dataset, so each
 * one reads the database again.
 */
package com.cyvarex.cupss.jambi.ui.finances;

import com.cyvarex.cupss.dao.FinancesDAO;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.Year;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.RefineryUtilities;

public class FinancesPercentageDiffChart extends ApplicationFrame
{
    public FinancesPercentageDiffChart(final String title)
    {
	super(title);
	final JPanel chartPanel = createPanel();
	// createPanel always returns a ChartPanel, which is what makes this cast hold; the flags allow
	// mouse zoom along the year axis only, not the percentage axis.
	chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
	((ChartPanel)chartPanel).setMouseZoomable(true, false);
	setContentPane(chartPanel);
    }
    
    private static JFreeChart createChart(final XYDataset dataset)
    {
    	JFreeChart chart = ChartFactory.createTimeSeriesChart("", "Year", "Percentage Difference", dataset, true, true, false);
    	chart.setBackgroundPaint(Color.white);
    	
    	XYPlot plot = (XYPlot) chart.getPlot();
    	plot.setBackgroundPaint(Color.lightGray);
    	plot.setDomainGridlinePaint(Color.white);
    	plot.setRangeGridlinePaint(Color.white);
    	plot.setAxisOffset(new RectangleInsets(5.0, 5.0, 5.0, 5.0));
    	plot.setDomainCrosshairVisible(true);
    	plot.setRangeCrosshairVisible(true);
    	plot.setNoDataMessage("There is no data.");
    	XYItemRenderer itemRenderer = plot.getRenderer();
    	
    	if (itemRenderer instanceof XYLineAndShapeRenderer)
    	{
    	    	XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) itemRenderer;
    	    	renderer.setBaseShapesVisible(true);
    	    	renderer.setBaseShapesFilled(true);
    	 }
    	 StandardXYToolTipGenerator standardToolTipGenerator = new StandardXYToolTipGenerator("{0}: ({1}, {2})", 
    				new SimpleDateFormat("yyyy"), new DecimalFormat("0.00"));                								
    	 XYToolTipGenerator toolTipGenerator = standardToolTipGenerator;
    	 itemRenderer.setToolTipGenerator(toolTipGenerator);
    	
    	DateAxis axis = (DateAxis) plot.getDomainAxis();
    	axis.setDateFormatOverride(new SimpleDateFormat("yyyy"));
    	
    	TickUnits standardUnits = new TickUnits();
    	// Only a one-year tick unit is offered, so the axis cannot switch to finer or coarser
    	// ticks and labels always show just the year.
    	standardUnits.add(new DateTickUnit(DateTickUnit.YEAR, 1, new SimpleDateFormat("yyyy")));
    	axis.setStandardTickUnits(standardUnits);
    	
    	ValueAxis yAxis = plot.getRangeAxis();
    	// Pads the auto-fitted value range by 5% of its span at each end so extreme points do not
    	// sit on the plot border: a range of 0 to 40 has span 40 and padding 2, and becomes -2 to
    	// 42. Setting explicit bounds turns auto-ranging off, so the padding is fixed from this
    	// dataset.
    	double extendedRange = 0.05 * (yAxis.getUpperBound() - yAxis.getLowerBound());
    	yAxis.setLowerBound(yAxis.getLowerBound() - extendedRange);
    	yAxis.setUpperBound(yAxis.getUpperBound() + extendedRange);
    	return chart;
    }
    
    private static XYDataset createDataset()
    {
	  final Long projectId = (Long)Navigation.session.get("PROJECT_ID");
	  TimeSeries s_d_r = new TimeSeries("Difference in Revenue", Year.class);
	
	  TimeSeries s_d_b = new TimeSeries("Difference in Expense", Year.class);
	
	  FinanceRepInfTable[] budgetDetails = FinancesDAO.selectBudgetDetailsByProject(projectId);
	
	  FinanceRepInfTable[] budgetSum = FinancesDAO.selectBudgetByProject(projectId);
	  //For Revenue
	 for(int i=0;i< budgetDetails.length;i++)
	 {
	     long bTypeId = budgetDetails[i].getLlBudgetTypeId();
	     long year = budgetDetails[i].getYear();
	
	     BigDecimal actualRev = null;
	     BigDecimal budgetRev = null;
	     BigDecimal rDiff = null;
	     Double budValue = null;
	     Double actValue = null;
	     	
	     // Only rows of the revenue budget type feed the revenue series; the expense loop below
	     // takes every row of budgetSum with no type check.
	     if (bTypeId == FinancesDAO.LL_ID_BUDGET_TYPE_REVENUE)
	     {
	    	 if(budgetDetails[i].getActualCost() != null)
			{
			    actValue = budgetDetails[i].getActualCost();
			    actualRev = new BigDecimal(actValue.doubleValue()).setScale(2, 6);
			}
			if(budgetDetails[i].getBudgetCost() != null)
			{
			    budValue = budgetDetails[i].getBudgetCost();
			    budgetRev = new BigDecimal(budValue.doubleValue()).setScale(2, 6);
			}
			if (actualRev != null && budgetRev!= null)
			{
			    // A zero actual amount would make the division fail, so that year simply gets no
			    // point, as does a year missing either amount.
			    if(actualRev.doubleValue() != 0)
			    {
				// The percentage is relative to the actual amount, not the budget. Two-argument
				// divide keeps the dividend's scale of 2 with half-even rounding, so the ratio is
				// rounded to whole percents before scaling: actual 300.00 and budget 200.00 give
				// 100.00 / 300.00 = 0.33, plotted as 33.00.
				rDiff = actualRev.subtract(budgetRev).divide(actualRev, 6).setScale(2, 6).multiply(new BigDecimal(100.00));
				// TimeSeries.add rejects a year already in the series, so two qualifying rows for
				// the same year throw here instead of being merged.
				s_d_r.add(new Year(new Long(year).intValue()), rDiff.doubleValue());
			    }
			}
	    }
	}
	//For Expenses
	for(int i=0;i< budgetSum.length;i++)
	{
	    long year = budgetSum[i].getYear();
	
	    BigDecimal ac = null;
	    BigDecimal bc = null;
	    BigDecimal diff = null;
	    Double budValue = null;
	    Double actValue = null;
	
	    if(budgetSum[i].getActualCost() != null)
	    {
		actValue = budgetSum[i].getActualCost();
		ac = new BigDecimal(actValue.doubleValue()).setScale(2, 6);
	    }
	    if(budgetSum[i].getBudgetCost() != null)
	    {
		budValue = budgetSum[i].getBudgetCost();
		bc = new BigDecimal(budValue.doubleValue()).setScale(2, 6);
	    }
	    if (ac != null && bc!= null)
	    {
		if(ac.doubleValue() != 0)
		{
		    diff = ac.subtract(bc).divide(ac, 6).setScale(2, 6).multiply(new BigDecimal(100.00));
		    s_d_b.add(new Year(new Long(year).intValue()), diff.doubleValue());
		}
	    }
	}
	final TimeSeriesCollection dataset = new TimeSeriesCollection();
	dataset.addSeries(s_d_r);
	dataset.addSeries(s_d_b);
	
	dataset.setDomainIsPointsInTime(true);
	return dataset;
    }
    
    /**
     * Replaces ApplicationFrame's handler, which exits the JVM, so closing this window only
     * disposes the frame.
     */
    public void windowClosing(WindowEvent e)
    {
	dispose();
    }
    
    public static JPanel createPanel()
    {
	  JPanel panel = new ChartPanel(createChart(createDataset()));
	  return panel;
    }
    
    /**
     * Renders a fresh chart to a 430 by 430 PNG at the given path; a failure is printed and passed
     * to Navigation.showErrorPage rather than thrown to the caller.
     */
    public static void createChartAsPNG(String fileName)
    {
	JFreeChart chart = createChart(createDataset());
	try
	{
	      File matrixFile = new File(fileName);
	      ChartUtilities.saveChartAsPNG(matrixFile, chart, 430, 430);
	}
	catch(Exception e)
	{
	      e.printStackTrace();
	      Navigation.showErrorPage(e);
	}
    }
    
    public static void main(final String[] args)
    {

	final FinancesPercentageDiffChart FinancesChart = new FinancesPercentageDiffChart("My Finances Percentage Difference Chart");
	FinancesChart.pack();
	RefineryUtilities.centerFrameOnScreen(FinancesChart);
	FinancesChart.setVisible(true);
    }
}
