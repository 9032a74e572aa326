/*
 * Plots a yearly financial projection with JFreeChart, either in its own Swing frame or saved as a
 * PNG file. createDataset turns each year's surplus or deficit and total annual cost into three
 * yearly series: revenue, negated cost, and surplus or deficit. createChart draws the first two as
 * lines and the third as bars, all on a shared year axis. The constructor (through createPanel)
 * and createChartAsPNG both run the same dataset-then-chart sequence. The static tooltip lists are
 * refilled on every dataset build and are therefore shared by all instances.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.CustomXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.DefaultXYItemRenderer;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.Year;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RectangleInsets;

/**
 * Chart of revenue, cost and surplus / deficit per year of the financial projection.
 */
public class FinancialProjectionChart extends ApplicationFrame {

  /**
   * Holds the formatted surplus or deficit values, one per year in input order. toolTips2 holds
   * the negated costs and toolTips3 the revenues, in the same order.
   */
  private static ArrayList<String> toolTips1 = new ArrayList<String>();
  private static ArrayList<String> toolTips2 = new ArrayList<String>();
  private static ArrayList<String> toolTips3 = new ArrayList<String>();
  
  public FinancialProjectionChart(CheckupFinanceReportYear[] dTable) {
    super("Financial Projection Summary Chart");

    ChartPanel chartPanel = (ChartPanel)createPanel(dTable);
    chartPanel.setPreferredSize(new Dimension(500, 350));
    // Mouse zooming is turned off in both directions for the window view.
    chartPanel.setMouseZoomable(false, false);
    setContentPane(chartPanel);
  }
  
  public static void createChartAsPNG(String fileName, CheckupFinanceReportYear[] dTable) {
      JFreeChart chart = createChart(createDataset(dTable));
      try {
          File matrixFile = new File(fileName);
          // The file is always a 500 by 250 image. Any failure is printed and sent to the
          // application's error page instead of being thrown.
          ChartUtilities.saveChartAsPNG(matrixFile, chart, 500, 250);
      } catch (Exception e) {
          e.printStackTrace();
          Navigation.showErrorPage(e);
      }
  }

  /**
   * Builds the chart: revenue and cost as lines, surplus / deficit as bars.
   * 
   * @return The chart.
   */
  private static JFreeChart createChart(XYDataset[] datasets) {
      
      DateAxis date = new DateAxis("Year");
      
      NumberAxis range = new NumberAxis("");
      range.setAutoRange(true);
      
      
      XYItemRenderer renderer = new DefaultXYItemRenderer();
      // Series 0 of the line dataset is revenue and series 1 is cost, matching the order in which
      // createDataset adds them.
      renderer.setSeriesPaint(0, new Color(0,0,128));
      renderer.setSeriesPaint(1, Color.red);
      CustomXYToolTipGenerator ttGen1 = new CustomXYToolTipGenerator();
      renderer.setBaseToolTipGenerator(ttGen1);
      XYPlot plot = new XYPlot(datasets[0], date, range, renderer);
      plot.setBackgroundPaint(Color.lightGray);
      plot.setDomainGridlinePaint(Color.white);
      plot.setRangeGridlinePaint(Color.white);
      plot.setDomainCrosshairVisible(true);
      plot.setRangeCrosshairVisible(true);
      plot.setAxisOffset(new RectangleInsets(0d, 0d, 0d, 0d));
      plot.setDomainCrosshairVisible(true);
      plot.setRangeCrosshairVisible(true);
      
      
      plot.mapDatasetToRangeAxis(0, 0);
      
      XYItemRenderer rendererBar = new XYBarRenderer(0.2);
      rendererBar.setSeriesPaint(0, new Color(132,112,255));
      rendererBar.setBaseToolTipGenerator(ttGen1);
      // The bar dataset is registered at index 2 and mapped to range axis 1, which is the same
      // NumberAxis object as axis 0.
      plot.setRangeAxis(1, range);
      plot.setDataset(2, datasets[1]);
      plot.setRenderer(2, rendererBar);
      plot.mapDatasetToRangeAxis(2, 1);

      JFreeChart chart = new JFreeChart("Financial Projection Summary",
              JFreeChart.DEFAULT_TITLE_FONT, plot, true);
      chart.setBackgroundPaint(Color.white);     

      return chart;

  }

  /**
   * Creates the line dataset (revenue, cost) and the bar dataset (surplus / deficit), one point per year.
   * 
   * @return The datasets.
   */
  private static XYDataset[] createDataset(CheckupFinanceReportYear[] checkupFinanceReportYears) {
    /* set projectId */
    Long projectId = (Long)Navigation.session.get("PROJECT_ID");
    TimeSeries sdT    = new TimeSeries("Surplus / Deficit", Year.class);
    TimeSeries costT = new TimeSeries("Cost of Doing Business", Year.class);
    TimeSeries revT1  = new TimeSeries("Revenue", Year.class);
    Year curYear=null;
    Double sd = null;
    Double cost = null;
    double rev = 0;
    toolTips1.clear();
    toolTips2.clear();
    toolTips3.clear();
    // A DecimalFormat built with the default locale groups thousands; for example, 1234.5 formats
    // as "1,234.5" in an English locale.
    DecimalFormat df = new DecimalFormat();
    
    for (int i=0; i < checkupFinanceReportYears.length; i++) {
        // The year value is cast to int to build the Year period. TimeSeries.add throws if two
        // input entries have the same year.
        curYear =  new Year((int)checkupFinanceReportYears[i].getYear());
        sd = new Double(checkupFinanceReportYears[i].getRevenueSurplusDeficit());
        sdT.add(curYear, sd);
        toolTips1.add(df.format(sd.doubleValue()));
        cost = new Double(checkupFinanceReportYears[i].getTotalAnnualCost());
        // Cost is plotted as a negative value, so its line falls below zero.
        costT.add(curYear, 0-cost);
        toolTips2.add(df.format(0-cost.doubleValue()));
        // Revenue is derived as cost plus surplus or deficit. A year with cost 100 and surplus 20
        // plots revenue 120, cost -100 and a bar of 20. With the same cost and a deficit of -30,
        // revenue is 70.
        rev = cost+sd;
        revT1.add(curYear, rev);
        toolTips3.add(df.format(rev));
    }
    TimeSeriesCollection[] datasets = new TimeSeriesCollection[2];

    datasets[0] = new TimeSeriesCollection();
    datasets[1] = new TimeSeriesCollection();
    datasets[0].addSeries(revT1);
    datasets[0].addSeries(costT);
    datasets[1].addSeries(sdT);
    
    return datasets;
  }


  /**
   * Handles a window closing event for the window.
   * 
   * @param e
   *          the window event.
   */
  public void windowClosing(WindowEvent e) {
    // Disposes only this frame when its window is closed.
    dispose();
  }
 

  /**
   * Creates a panel holding the chart.
   * 
   * @return The chart panel.
   */
  public JPanel createPanel(CheckupFinanceReportYear[] dTable) {
     // Builds a fresh dataset, which also refills the static tooltip lists.
     XYDataset[] datasets = createDataset(dTable);
      JFreeChart chart = createChart(datasets);
      ChartPanel panel = new ChartPanel(chart);
      return panel;
  }
  

}
