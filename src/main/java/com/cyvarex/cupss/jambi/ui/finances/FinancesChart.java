/*
 * Plots a project's yearly revenue and expenses, actual and budgeted, as a four-line time-series
 * chart drawn with JFreeChart. createDataset reads the budget records for the project id held in
 * the navigation session, and createChart styles the chart. createPanel and createChartAsPNG
 * combine the two to give either a Swing panel or a PNG file. Every entry point rereads the data,
 * so the session's project id must be set before any of them runs.
 */
package com.cyvarex.cupss.jambi.ui.finances;

import com.cyvarex.cupss.dao.FinancesDAO;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.File;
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

public class FinancesChart extends ApplicationFrame {
    /**
     * Constructs the chart frame.
     *
     * @param title  the frame title.
     */
    public FinancesChart(final String title) {
        super(title);
        // The cast back to ChartPanel holds because createPanel always returns one; mouse zoom is
        // on, with an outlined rather than filled zoom rectangle.
        JPanel chartPanel = (JPanel)createPanel();
        chartPanel.setPreferredSize(new java.awt.Dimension(600, 550));
        ((ChartPanel)chartPanel).setMouseZoomable(true, false);
        setContentPane(chartPanel);

    }

    /**
     * Creates a chart.
     *
     * @param dataset  the dataset.
     *
     * @return A chart.
     */
    private static JFreeChart createChart(final XYDataset dataset) {

        // create the chart...
        final JFreeChart chart = ChartFactory.createTimeSeriesChart(
            "My Finance Revenue and Expense Costs",  // chart title
            "Year",                     // x axis label
            "Cost ($millions)",                   // y axis label
            dataset,                    // data
            true,                       // include legend
            true,                       // tooltips
            false                       // urls
        );

        chart.setBackgroundPaint(Color.white);

        final XYPlot plot = (XYPlot) chart.getPlot();
        plot.setBackgroundPaint(Color.lightGray);
        plot.setDomainGridlinePaint(Color.white);
        plot.setRangeGridlinePaint(Color.white);
        plot.setAxisOffset(new RectangleInsets(5.0, 5.0, 5.0, 5.0));
        // Both crosshairs are shown, marking the year and value of the point that was clicked.
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        plot.setNoDataMessage("There is no data.");
        XYItemRenderer r = plot.getRenderer();
        // Point shapes are turned on only when the default renderer is the line-and-shape kind.
        if (r instanceof XYLineAndShapeRenderer) {
            XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) r;
            renderer.setBaseShapesVisible(true);
            renderer.setBaseShapesFilled(true);
        }

        // Tooltips read as the series name, then the four-digit year, then the value in millions
        // to two decimals.
        StandardXYToolTipGenerator g = new StandardXYToolTipGenerator("{0}: ({1}, {2})", new SimpleDateFormat("yyyy"), new DecimalFormat("0.00"));
        XYToolTipGenerator t = (XYToolTipGenerator)g;
        r.setToolTipGenerator(t);

        // Time-series charts use a date axis for x, so this cast holds; its labels show only the
        // year.
        final DateAxis axis = (DateAxis) plot.getDomainAxis();
        axis.setDateFormatOverride(new SimpleDateFormat("yyyy"));


        // Only a one-year tick unit is offered to the axis, so ticks are never placed closer than
        // a whole year apart.
        TickUnits standardUnits = new TickUnits();
            standardUnits.add(new DateTickUnit(DateTickUnit.YEAR, 1, new SimpleDateFormat("yyyy")));
            axis.setStandardTickUnits(standardUnits);

        return chart;
    }

    /**
     * Creates the dataset from the project's budget details, in millions.
     *
     * @return The dataset.
     */
    @SuppressWarnings("deprecation")
    private static XYDataset createDataset() {

        Long projectId = (Long)Navigation.session.get("PROJECT_ID");

        TimeSeries s_r_a = new TimeSeries("Actual Revenue",   Year.class);
        TimeSeries s_r_b = new TimeSeries("Budgeted Revenue", Year.class);

        TimeSeries s_e_a = new TimeSeries("Actual Expenses",   Year.class);
        TimeSeries s_e_b = new TimeSeries("Budgeted Expenses", Year.class);

        FinanceRepInfTable[] budgetDetails = FinancesDAO.selectBudgetDetailsByProject(projectId);

        for (int i=0; i<budgetDetails.length; i++) {
             long bTypeId = budgetDetails[i].getLlBudgetTypeId();
             long year  = budgetDetails[i].getYear();

             // Only the revenue budget type feeds the revenue series; every other type id goes to
             // the expense series.
             if (bTypeId == FinancesDAO.LL_ID_BUDGET_TYPE_REVENUE) {
                 // A null cost is skipped, leaving that year out of the line instead of plotting
                 // zero; costs are divided into millions to match the axis label, so 3,000,000
                 // plots as 3.
                 if (budgetDetails[i].getActualCost() != null)
                      s_r_a.add(new Year(new Long(year).intValue()), budgetDetails[i].getActualCost()/1000000);
                 if (budgetDetails[i].getBudgetCost() != null)
                      s_r_b.add(new Year(new Long(year).intValue()), budgetDetails[i].getBudgetCost()/1000000);
             }
             else {
                 // A series holds one value per year, so a second record of the same group and
                 // year with a cost makes add fail.
                 if (budgetDetails[i].getActualCost() != null)
                      s_e_a.add(new Year(new Long(year).intValue()), budgetDetails[i].getActualCost()/1000000);
                 if (budgetDetails[i].getBudgetCost() != null)
                      s_e_b.add(new Year(new Long(year).intValue()), budgetDetails[i].getBudgetCost()/1000000);
             }
        }

        final TimeSeriesCollection dataset = new TimeSeriesCollection();
        // The order in which series are added sets their order in the legend and the colours they
        // receive.
        dataset.addSeries(s_r_a);
        dataset.addSeries(s_r_b);
        dataset.addSeries(s_e_a);
        dataset.addSeries(s_e_b);
        dataset.setDomainIsPointsInTime(true);

        return dataset;

    }

    /**
     * Replaces the library frame's close handler, which exits the JVM, so closing this window only
     * disposes of it.
     */
    public void windowClosing(WindowEvent e) {
      this.dispose();
    }

    /**
     * Each call builds a new chart from freshly read data.
     */
    public static JPanel createPanel() {
        JFreeChart chart = createChart(createDataset());
        return new ChartPanel(chart);
    }

  /**
   * Saves a graphic of the charts
   */
    public static void createChartAsPNG(String fileName) {

        // The image is 430 by 430 pixels; any failure, such as an unwritable path, is printed and
        // shown on the error page instead of being thrown to the caller.
        JFreeChart chart = createChart(createDataset());
        try {
            //saves the chart as a .PNG file
            final File matrixFile = new File(fileName);
              ChartUtilities.saveChartAsPNG(matrixFile, chart, 430, 430);
        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        }
    }

    /**
     * Starting point for the standalone chart application.
     *
     * @param args  ignored.
     */
    public static void main(final String[] args) {

        // Runs as a standalone window, yet it still needs the session's project id to be set
        // first, since the dataset reads it.
        final FinancesChart FinancesChart1 = new FinancesChart("My Finances Time Series Chart");
        FinancesChart1.pack();
        RefineryUtilities.centerFrameOnScreen(FinancesChart1);
        FinancesChart1.setVisible(true);

    }

}
