/*
 * Shows the financial check-up report for the project held in Navigation.session: an editable
 * finance grid and a ratio grid, each in a scroll form, plus a projection chart thumbnail. Edits
 * in the finance grid reach tableEdited through a signal, which keeps the edited years and
 * rebuilds the ratio grid. Each time the form is shown, that kept copy is dropped and the chart
 * PNG and thumbnail are redrawn. The save and generate buttons save the grid first and go on only
 * when the save succeeds. The expand links open modal dialogs that render either grid as HTML from
 * its current label text, or open a separate chart window.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.RatioTableYear;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.FinancialCheckupReport;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.io.File;
import java.util.ArrayList;

import org.jfree.ui.RefineryUtilities;

/**
 * Form for one project's check-up figures; the project id and name are read from
 * Navigation.session under PROJECT_ID and PROJECT_NAME.
 */
public class FinancesReportDetail extends BaseForm
{
    /**
     * Generated widget set. setupUi must run on it before initForm, because initForm reaches into
     * ui for the scroll forms.
     */
    Ui_FinancesReportDetail ui = new Ui_FinancesReportDetail();
    /**
     * Editable finance grid. Its edit signal drives tableEdited, saveReport gates the two save
     * buttons, and renderFinancesTable copies its ui label texts into the expanded dialog.
     */
    FinanceReportDetailTable reportTable = new FinanceReportDetailTable();
    /**
     * Ratio grid, rebuilt by regenerateRatioTable on each finance edit. renderRatioTable reads its
     * label texts through the static RatioTable.ui, not through this field.
     */
    RatioTable                 ratioTable            = new RatioTable();
    /**
     * Report years from the latest finance grid edit, the same values the ratio labels were built
     * from. Null until the grid reports an edit after the form is shown.
     */
    private CheckupFinanceReportYear[] editedReportYears;
    
    private static final int    NUM_REPORT_YEARS      = 11;
    /**
     * Image paths that renderRatioTable writes as img src values, chosen by getRatioImagePath. The
     * classpath: prefix lets Qt Jambi load them from the class path rather than from disk.
     */
    private static final String PIXMAP_GREEN_PATH     = "classpath:img/greensm_1.png";
    private static final String PIXMAP_RED_PATH       = "classpath:img/redsm_1.png";
    private static final String PIXMAP_YELLOW_PATH    = "classpath:img/yellowsm_1.png";

    
    /**
     * Builds the form with no parent. setupUi comes before initForm so that the scroll forms exist
     * when the grids are placed in them.
     */
    public FinancesReportDetail()
    {
        ui.setupUi(this);
        initForm();
    }

    /**
     * Same setup as the no-argument constructor, but with the form parented under the given widget
     * through BaseForm.
     */
    public FinancesReportDetail(QWidget parent)
    {
        super(parent);
        ui.setupUi(this);
        initForm();
    }

    /**
     * Wires the finance grid's change signal to this form and puts both grids into their scroll
     * forms; runs once, from either constructor.
     */
    private void initForm()
    {
        // Qt Jambi resolves the slot from this string at run time, so renaming tableEdited or
        // changing its parameter type means changing this signature string too.
        reportTable.financeReportDetailTableChanged
                .connect(this, "tableEdited(CheckupFinanceReportYear[])");     
        ui.baseScrollForm.setWidget(reportTable);   
        ui.ratioBaseScrollForm.setWidget(ratioTable);   
    }
    
    /**
     * Slot for the finance grid's change signal, so it must stay public. It stores the array
     * before regenerating, so showExpandedRatio later builds its colours from the same years as
     * the ratio labels.
     */
    public void tableEdited(CheckupFinanceReportYear[] reportYears)
    {
        editedReportYears = reportYears;
        ratioTable.regenerateRatioTable(reportYears);
    }

    /**
     * Runs on every show of the form, not just the first, so the title and chart always follow the
     * project currently in the session.
     */
    @Override
    protected void showEvent(QShowEvent ev)
    {
        // Lets the base class handle the event before this form does its own work.
        super.showEvent(ev);
     
        String firstname = (String) Navigation.session.get("FIRSTNAME");
        String projectName = (String) Navigation.session.get("PROJECT_NAME");
        
        // If PROJECT_NAME is absent, string concatenation puts the word null before ", Financial
        // Check Up Report".
        ui.reportGroupBox.setTitle(projectName + ", Financial Check Up Report");
        
        // The chart is rebuilt on every show, because the data may have changed while this form
        // was hidden. The ratio grid reloads too, so earlier edits no longer stand for it.
        editedReportYears = null;
        // The chart is rebuilt from the project's reloaded years, not from editedReportYears.
        updateChart();
    }
    
    /**
     * Recomputes the project's years, writes them as a chart PNG, then loads that PNG into the
     * thumbnail label. A project's file name stays the same, so each call overwrites the last
     * image.
     */
    private void updateChart()
    {
        // The cast and the later longValue() need PROJECT_ID to be a non-null Long; otherwise this
        // throws before any chart is written.
        Long projectId = (Long)Navigation.session.get("PROJECT_ID");
        
        // Generate Chart
        String fileName = "output/images/checkupProjection" + projectId.longValue() + ".png";
        
        // This local array is separate from the reportTable grid field it shares a name with; it
        // is only passed to the chart writer.
        CheckupFinanceReportYear[] reportTable 
                                   = FinanceReportDetailTable.generateReportTable(projectId, true);
        FinancialProjectionChart.createChartAsPNG(fileName, reportTable);
        
        // Generate thumb nail
        File projectionFile = new File(fileName);
        
        // If no file was written, the old thumbnail stays on screen.
        if (projectionFile.exists())
        {
            // The old pixmap is disposed before it is replaced, so its native image is freed
            // rather than left until garbage collection.
            if (ui.financialProjectionThumb.pixmap() != null)
            {
                ui.financialProjectionThumb.pixmap().dispose();
            }
            // Reads the image from disk again, so the thumbnail shows what createChartAsPNG just
            // wrote.
            ui.financialProjectionThumb.setPixmap(new QPixmap(fileName));
            
        }
    }
    
    /**
     * Goes back through Navigation to page 402.
     */
    public void on_previous_clicked()
    {
        Navigation.navigateToPage(402);
    }

    /**
     * Saves the grid, redraws the chart, builds the report files and lists them in a popup. If
     * saveReport returns false, none of the later steps run.
     */
    public void on_generateReport_clicked()
    {
        if (reportTable.saveReport())
        {
            // The chart is redrawn after the save and before generateReport, so it is rebuilt once
            // the save has succeeded.
            updateChart();
            
            Long projectId = (Long) Navigation.session.get("PROJECT_ID");

            // generateReport returns the file names that FinanceReportPopup then offers to the
            // user.
            ArrayList<String> fileList = FinancialCheckupReport.generateReport(projectId);
            
    		FinanceReportPopup frp = new FinanceReportPopup();
            frp.popupFinanceReports(fileList);
        }
    }

    /**
     * Saves the grid and, only if that succeeds, redraws the thumbnail and tells the user.
     */
    public void on_saveReport_clicked()
    {
        if (reportTable.saveReport())
        {
            updateChart();

            // The success notice goes through BaseForm's createWarningMessageBox helper.
            createWarningMessageBox(this, "The report has been saved successfully.");
        }
    }

    /**
     * Opens the projection chart full size in its own window, built from freshly reloaded years
     * rather than from the thumbnail file.
     */
    public void on_lblExpandFinancialProjection_linkActivated()
    {
        Long projectId = (Long) Navigation.session.get("PROJECT_ID");

        // Generate Chart
        String fileName = "output/images/checkupProjection" + projectId.longValue() + ".png";

        // Reloads the years with the same arguments updateChart uses, so this window and the
        // thumbnail are drawn from one source.
        CheckupFinanceReportYear[] reportTable = FinanceReportDetailTable
                .generateReportTable(projectId, true);

        FinancialProjectionChart pChart = new FinancialProjectionChart(reportTable);
        pChart.pack();
        // JFreeChart's RefineryUtilities centres the packed frame on screen; pack must come first
        // so the frame has its final size.
        RefineryUtilities.centerFrameOnScreen(pChart);
        pChart.setVisible(true);
        // Always-on-top is set after the frame becomes visible, so it stays above other windows.
        pChart.setAlwaysOnTop(true);
        
    }

    /**
     * Link handler for the ratio expand label.
     */
    private void on_lblExpandRatio_linkActivated() 
    {
        // signalSender gives the object whose signal called this handler. The label step is
        // skipped when that is not a QLabel.
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel) 
        {
            QLabel label = (QLabel) sender;
            String origHtml = label.text();
            // The label is cleared and then given back its own text, so its visible content ends
            // up unchanged.
            label.clear();
            label.setText(origHtml);
        } 

        // The ratio dialog is opened whether or not the sender was a label.
        showExpandedRatio();
    }

    /**
     * Builds the ratio view from the report years of the latest grid edit, or from years reloaded
     * for the project when nothing has been edited. Its text labels come from RatioTable.ui.
     */
    private void showExpandedRatio()
    {
        // A new dialog is made on each click, so every expand shows its own window built from the
        // values of that moment.
        ExpandedRatioDialog rd = new ExpandedRatioDialog();

        // Unboxing needs PROJECT_ID to be a non-null Long, even when editedReportYears will be
        // used and the id is not needed.
        long projectId = (Long) Navigation.session.get("PROJECT_ID");

        // Edited years take precedence. showEvent resets them to null, so after the form is shown
        // again the years are reloaded until the next grid edit.
        CheckupFinanceReportYear[] reportYears = editedReportYears != null ? editedReportYears
                : FinanceReportDetailTable.generateReportTable(projectId, true);

        // Gives one RatioTableYear per year, in year order. renderRatioTable reads indexes 0 to
        // 10, so this array needs at least 11 entries.
        RatioTableYear[] ratioTableInfo = RatioTable.generateRatioTable(reportYears);

        String fInfoHtml = renderRatioTable(ratioTableInfo);

        // The HTML goes into the dialog's ratioTable widget, which belongs to the dialog and is
        // separate from the RatioTable grid on this form.
        rd.ui.ratioTable.setHtml(fInfoHtml);

        // Only the title-bar and system-menu hints are ORed into the flags, so the dialog gets a
        // title bar and system menu and no other window hints.
        rd.setWindowFlags(new Qt.WindowFlags(Qt.WindowType.WindowTitleHint.value()
                | Qt.WindowType.WindowSystemMenuHint.value()));
        // ApplicationModal blocks input to every other window of the application while the dialog
        // is open. show() itself returns at once.
        rd.setWindowModality(Qt.WindowModality.ApplicationModal);
        rd.show();
    }

    /**
     * Builds an 11-row HTML table, one row per year. Each cell takes its colour from
     * ratioTableInfo, which is index 0 for year 1, and its text from the matching RatioTable.ui
     * label, for example yr1 and operatingRatioYr1.
     */
    private String renderRatioTable(RatioTableYear[] ratioTableInfo)
    {
        // The table is built by plain string concatenation and returned whole; nothing is escaped,
        // so label text is inserted as markup.
        String html = "";

        html += "<table border=1 cellspacing=2 cellpadding=2 width=100%>";

        // The header columns run Year, Operate, Debt, Sales, Expense, and each data row below
        // gives its cells in that same order.
        html += "<tr style='background-color:#52718F;font-weight:bold;font-size:11px;color:white' align='center'>";
        html += "<td align='center'>Year</td><td align='center'>Operate</td>"
                + "<td align='center'>Debt</td>" + "<td align='center'>Sales</td>" +
                    "<td align='center'>Expense</td>";
        html += "</tr>";

        // Year 1 row. Every year row has the same shape: a shaded year label, then four cells,
        // each an image above that ratio's label text.
        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr1.text() + "</td>";
        // An image path that getRatioImagePath cannot map comes back as null, which concatenation
        // writes as the text null in src.
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[0].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr1.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[0].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr1.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[0].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr1.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[0].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr1.text() + "</td>";

        html += "</tr>";

        // Year 2 row, using ratioTableInfo[1] and the Yr2 labels; the rows that follow keep this
        // one-off pairing between index and year number.
        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr2.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[1].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr2.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[1].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr2.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[1].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr2.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[1].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr2.text() + "</td>";

        html += "</tr>";

        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr3.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[2].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr3.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[2].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr3.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[2].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr3.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[2].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr3.text() + "</td>";

        html += "</tr>";

        // Year 4 row. Array index and label suffix differ by one throughout, for example index 3
        // with the Yr4 labels.
        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr4.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[3].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr4.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[3].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr4.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[3].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr4.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[3].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr4.text() + "</td>";

        html += "</tr>";

        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr5.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[4].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr5.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[4].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr5.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[4].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr5.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[4].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr5.text() + "</td>";

        html += "</tr>";

        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr6.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[5].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr6.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[5].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr6.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[5].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr6.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[5].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr6.text() + "</td>";

        html += "</tr>";

        // Year 7 row, pairing ratioTableInfo[6] with the Yr7 labels.
        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr7.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[6].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr7.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[6].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr7.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[6].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr7.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[6].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr7.text() + "</td>";

        html += "</tr>";

        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr8.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[7].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr8.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[7].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr8.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[7].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr8.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[7].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr8.text() + "</td>";

        html += "</tr>";

        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr9.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[8].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr9.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[8].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr9.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[8].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr9.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[8].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr9.text() + "</td>";

        html += "</tr>";

        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr10.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[9].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr10.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[9].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr10.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[9].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr10.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[9].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr10.text() + "</td>";

        html += "</tr>";

        // Last row, year 11, using index 10. A ratio array shorter than 11 entries throws
        // ArrayIndexOutOfBoundsException here or earlier.
        html += "<tr style='font-weight:bold;font-size:11px'>";

        html += "<td style='background-color:#52718F; color:white' align='center'>"
                + RatioTable.ui.yr11.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[10].getOperatingRatioColor()) + "' /> <br>"
                + RatioTable.ui.operatingRatioYr11.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[10].getDebtRatioColor()) + "' /> <br>"
                + RatioTable.ui.debtRatioYr11.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[10].getSalesRatioColor()) + "' /> <br>"
                + RatioTable.ui.salesRatioYr11.text() + "</td>";
        html += "<td align='center'><img src='"
                + getRatioImagePath(ratioTableInfo[10].getExpenseRatioColor()) + "' /> <br>"
                + RatioTable.ui.expenseRatioYr11.text() + "</td>";

        html += "</tr>";

        // Closes the table after exactly 11 year rows plus the header; the 11-year length is fixed
        // into the code.
        html += "</table>";

        return html;
    }

    /**
     * Link handler for the projection expand label; it uses the same label clear-and-restore step
     * as the ratio handler.
     */
    private void on_lblExpandPrj_linkActivated()
    {
        // Same sender check as the ratio handler; the dialog opens even when the sender is not a
        // QLabel.
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel) 
        {
            QLabel label = (QLabel) sender;
            String origHtml = label.text();
            label.clear();
            label.setText(origHtml);
        } 

        showExpandedProjection();
    }
    
    /**
     * Unlike the ratio view, this reloads nothing: it copies whatever text the finance grid's
     * widgets currently hold.
     */
    private void showExpandedProjection()
    {
        ExpandedPrjDialog pd = new ExpandedPrjDialog();
        
        // All cell text comes from reportTable.ui at the moment of the click.
        String fInfoHtml = renderFinancesTable();

        pd.ui.financeTable.setHtml(fInfoHtml);
        
        // Same two window hints and application-wide modality as the ratio dialog.
        pd.setWindowFlags(new Qt.WindowFlags(Qt.WindowType.WindowTitleHint.value()
                | Qt.WindowType.WindowSystemMenuHint.value()));
        pd.setWindowModality(Qt.WindowModality.ApplicationModal);
        pd.show();
    }

    /**
     * Builds a 12-column HTML table: a row-label column plus one column for each of years 1 to 11.
     * Each row copies the grid's labels for one line item, with the row colour marking its group.
     */
    private String renderFinancesTable()
    {
        String html = "";

        // As in renderRatioTable, label text is concatenated straight into the markup.
        html += "<table border=1 cellspacing=2 cellpadding=2 width=100%>";
        html += "<tr style='background-color:#52718F;font-weight:bold;font-size:11px; color:white'>";
        // Empty corner cell above the row-label column, so the year headers start in the second
        // column.
        html += "<td> </td>";
        html += "<td>" + reportTable.ui.yr1.text() + "</td>";
        html += "<td>" + reportTable.ui.yr2.text() + "</td>";
        html += "<td>" + reportTable.ui.yr3.text() + "</td>";
        html += "<td>" + reportTable.ui.yr4.text() + "</td>";
        html += "<td>" + reportTable.ui.yr5.text() + "</td>";
        html += "<td>" + reportTable.ui.yr6.text() + "</td>";
        html += "<td>" + reportTable.ui.yr7.text() + "</td>";
        html += "<td>" + reportTable.ui.yr8.text() + "</td>";
        html += "<td>" + reportTable.ui.yr9.text() + "</td>";
        html += "<td>" + reportTable.ui.yr10.text() + "</td>";
        html += "<td>" + reportTable.ui.yr11.text() + "</td>";
        html += "</tr>";

        // Rows in #CCFF00 are the assumption lines: inflation, growth, and cash on hand.
        html += "<tr style='background-color:#CCFF00;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>Inflation</td>";
        html += "<td>" + reportTable.ui.infYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.infYr11.text() + "</td>";
        html += "</tr>";

        html += "<tr style='background-color:#CCFF00;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>Growth</td>";
        html += "<td>" + reportTable.ui.grwthYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.grwthYr11.text() + "</td>";
        html += "</tr>";

        html += "<tr style='background-color:#CCFF00;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Cash on Hand & Reserve Fund" + "</td>";
        html += "<td>" + reportTable.ui.cashYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.cashYr11.text() + "</td>";
        html += "</tr>";

        // Rows in #FFFF99 are the cost items that come before the total cost row.
        html += "<tr style='background-color:#FFFF99;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Annual Operating Expenses" + "</td>";
        html += "<td>" + reportTable.ui.opExpYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.opExpYr11.text() + "</td>";
        html += "</tr>";

        html += "<tr style='background-color:#FFFF99;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Capital Improvements" + "</td>";
        html += "<td>" + reportTable.ui.capImpYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.capImpYr11.text() + "</td>";
        html += "</tr>";

        html += "<tr style='background-color:#FFFF99;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Annual Debt Payment" + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.annDebtYr11.text() + "</td>";
        html += "</tr>";

        html += "<tr style='background-color:#FFFF99;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Capital Reserve" + "</td>";
        html += "<td>" + reportTable.ui.capResYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.capResYr11.text() + "</td>";
        html += "</tr>";

        html += "<tr style='background-color:#FFFF99;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Emergency Reserve" + "</td>";
        html += "<td>" + reportTable.ui.emergResYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.emergResYr11.text() + "</td>";
        html += "</tr>";

        // Rows in #FF9900 are the two summary rows, total cost here and surplus or deficit at the
        // end.
        html += "<tr style='background-color:#FF9900;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Total Annual Cost of Doing Business" + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.totAnnCostYr11.text() + "</td>";
        html += "</tr>";

        // Rows in #CCCCCC are the revenue sources, including the four-row loan block.
        html += "<tr style='background-color:#CCCCCC;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Revenue from fees" + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.revFeeYr11.text() + "</td>";
        html += "</tr>";

        html += "<tr style='background-color:#CCCCCC;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Revenue from Grants" + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.revGrantYr11.text() + "</td>";
        html += "</tr>";

        // Loan block of four rows. The name and the year-1 amount each span all four rows, so each
        // of the next three rows needs only 10 cells to fill 12 columns, for example 1 + 1 + 10 =
        // 12 on the first row.
        html += "<tr style='background-color:#CCCCCC;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td rowSpan='4'>" + "Revenue from Loans" + "</td>";
        // Year 1's loan value spans the whole block, so year 1 has no Amount or Term/Rate
        // subheading and no term or rate is shown for it.
        html += "<td rowSpan='4'>" + reportTable.ui.revLoanYr1.text() + "</td>";
        // Ten Amount subheadings, one for each of years 2 to 11.
        for (int i = 0; i < 10; i++)
        {
            html += "<td>" + "Amount" + "</td>";
        }

        // Closes the first loan row and opens the second, which holds the loan amounts for years 2
        // to 11.
        html += "</tr><tr style='background-color:#CCCCCC;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + reportTable.ui.revLoanYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.revLoanYr11.text() + "</td>";

        // Third loan row: ten Term/Rate subheadings above the values in the row below.
        html += "</tr><tr style='background-color:#CCCCCC;font-weight:bold;font-size:11px;' valign='middle'>";
        for (int i = 0; i < 10; i++)
        {
            html += "<td>" + "Term/Rate" + "</td>";
        }

        // Fourth loan row. Each cell joins that year's term and rate text with one space, years 2
        // to 11.
        html += "</tr><tr style='background-color:#CCCCCC;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + reportTable.ui.termYr2.text() + " " + reportTable.ui.rateYr2.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr3.text() + " " + reportTable.ui.rateYr3.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr4.text() + " " + reportTable.ui.rateYr4.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr5.text() + " " + reportTable.ui.rateYr5.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr6.text() + " " + reportTable.ui.rateYr6.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr7.text() + " " + reportTable.ui.rateYr7.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr8.text() + " " + reportTable.ui.rateYr8.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr9.text() + " " + reportTable.ui.rateYr9.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr10.text() + " " + reportTable.ui.rateYr10.text()
                + "</td>";
        html += "<td>" + reportTable.ui.termYr11.text() + " " + reportTable.ui.rateYr11.text()
                + "</td>";
        html += "</tr>";

        // Back to normal 12-cell rows once the four-row span has ended.
        html += "<tr style='background-color:#CCCCCC;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Savings Withdraw" + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.savWithdrawYr11.text() + "</td>";
        html += "</tr>";

        html += "<tr style='background-color:#CCCCCC;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Other Revenues" + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.otherRevYr11.text() + "</td>";
        html += "</tr>";

        // Final summary row with each year's surplus or deficit label text.
        html += "<tr style='background-color:#FF9900;font-weight:bold;font-size:11px;' valign='middle'>";
        html += "<td>" + "Revenue/Surplus Deficit" + "</td>";
        html += "<td>" + reportTable.ui.revenueYr1.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr2.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr3.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr4.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr5.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr6.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr7.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr8.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr9.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr10.text() + "</td>";
        html += "<td>" + reportTable.ui.revenueYr11.text() + "</td>";
        html += "</tr>";

        // The returned table has one header row, seven single rows above the loan block, four loan
        // rows, then three more rows.
        html += "</table>";

        return html;
    }
    
    /**
     * Maps a ratio colour name to one of the three image paths, ignoring case, so "Green" and
     * "GREEN" both give the green image. Any other value returns null, and a null colour throws
     * NullPointerException at the first comparison.
     */
    public static String getRatioImagePath(String color)
    {
        if (color.equalsIgnoreCase("RED"))
        {
            return PIXMAP_RED_PATH;
        }

        if (color.equalsIgnoreCase("YELLOW"))
        {
            return PIXMAP_YELLOW_PATH;
        }

        if (color.equalsIgnoreCase("GREEN"))
        {
            return PIXMAP_GREEN_PATH;
        }

        // Reached for any name other than red, yellow or green.
        return null;
    }
}
