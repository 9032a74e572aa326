/*
 * Computes and shows an eleven-year table of four financial ratios for the current project, each
 * with a red, yellow or green marker. When the form is shown, it reads the project id and any
 * finance report from the shared Navigation session and asks FinanceReportDetailTable for the
 * yearly report rows. It turns each row's numeric strings into BigDecimal arrays, derives the
 * ratios and their colour codes with the private static helpers, and packs them into
 * RatioTableYear objects. setRatioTableValues then copies the years, the two-decimal ratio text
 * and the matching pixmaps into the generated UI widgets. regenerateRatioTable runs the same path
 * for rows the caller already holds, without the session lookup.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.dto.RatioTableYear;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.math.BigDecimal;

/**
 * Keeps each year's ratios in column order: index 0 of every array built here fills the widgets
 * ending in Yr1, and index 10 fills those ending in Yr11.
 */
public class RatioTable extends BaseForm {

    /**
     * The UI holder is static, so every RatioTable instance shares one set of widgets; each
     * constructor calls setupUi on it again, binding them to the newest form.
     */
    public static Ui_RatioTable ui = new Ui_RatioTable();

    /**
     * Sets the length of every per-year array in this class and the number of widget columns
     * filled; setRatioTableValues reads indices 0 to 10, so it must stay in step with the eleven
     * Yr widgets.
     */
    private static final int NUM_RATIO_YEARS = 11;

    /**
     * Colour codes stored in each RatioTableYear by the threshold methods and mapped back to a
     * pixmap by getRatioImage, which compares them ignoring case.
     */
    public static final String COLOR_RED = "RED";
    public static final String COLOR_YELLOW = "YELLOW";
    public static final String COLOR_GREEN = "GREEN";
    
    /**
     * Loaded once when the class is initialised and reused for every cell, so each marker widget
     * of a given colour shows the same pixmap object.
     */
    private static final QPixmap PIXMAP_GREEN = new QPixmap("classpath:img/greensm_1.png");
    private static final QPixmap PIXMAP_RED = new QPixmap("classpath:img/redsm_1.png");
    private static final QPixmap PIXMAP_YELLOW = new QPixmap("classpath:img/yellowsm_1.png");

    private static final BigDecimal ONE = new BigDecimal( 1 );

    public RatioTable() {
        ui.setupUi( this );
    }

    public RatioTable( QWidget parent ) {
        super( parent );
        ui.setupUi( this );
    }

    /**
     * Rebuilds the table each time the form is shown, so the values reflect whatever the session
     * holds at that moment rather than at construction.
     */
    @Override
    protected void showEvent( QShowEvent ev ) {
        super.showEvent( ev );
        
        initializeRatioTable();
    }
    
    private void initializeRatioTable() {
        // The session must hold a Long under PROJECT_ID; the cast and unboxing to long throw
        // NullPointerException when the entry is absent.
        long projectId = (Long) Navigation.session.get("PROJECT_ID");

        // retainPreData is passed as true exactly when the session has no FINANCE_REPORT entry;
        // the report object itself is only checked for null here, not read.
        boolean retainPreData = false;
        FinanceReportData report = (FinanceReportData) Navigation.session.get(
                "FINANCE_REPORT");
        if (report == null) {
            retainPreData = true;
        }
        // The rows returned here feed generateRatioTable, which fills at most NUM_RATIO_YEARS
        // slots, one per row in the same order.
        CheckupFinanceReportYear[] reportYears = FinanceReportDetailTable
                .generateReportTable(projectId, retainPreData);
        
        RatioTableYear[] ratioTable = generateRatioTable( reportYears );
        setRatioTableValues(ratioTable);
    }
    
    /**
     * Nothing is written when the table is null; otherwise the array needs at least eleven
     * non-null entries, which generateRatioTable always supplies.
     */
    private void setRatioTableValues(RatioTableYear[] ratioTable) {
        if (ratioTable != null) {
            // Years are shown as plain integers; a slot with no source row keeps the int default,
            // so its header shows 0.
            ui.yr1.setText( String.valueOf( ratioTable[0].getYear() ) );
            ui.yr2.setText( String.valueOf( ratioTable[1].getYear() ) );
            ui.yr3.setText( String.valueOf( ratioTable[2].getYear() ) );
            ui.yr4.setText( String.valueOf( ratioTable[3].getYear() ) );
            ui.yr5.setText( String.valueOf( ratioTable[4].getYear() ) );
            ui.yr6.setText( String.valueOf( ratioTable[5].getYear() ) );
            ui.yr7.setText( String.valueOf( ratioTable[6].getYear() ) );
            ui.yr8.setText( String.valueOf( ratioTable[7].getYear() ) );
            ui.yr9.setText( String.valueOf( ratioTable[8].getYear() ) );
            ui.yr10.setText( String.valueOf( ratioTable[9].getYear() ) );
            ui.yr11.setText( String.valueOf( ratioTable[10].getYear() ) );
            
            // The ratio getters return text already rounded to two decimals by
            // Util.roundTwoDecimals, so it goes straight into the labels.
            ui.operatingRatioYr1.setText( ratioTable[0].getOperatingRatio() );
            ui.operatingRatioYr2.setText( ratioTable[1].getOperatingRatio() );
            ui.operatingRatioYr3.setText( ratioTable[2].getOperatingRatio() );
            ui.operatingRatioYr4.setText( ratioTable[3].getOperatingRatio() );
            ui.operatingRatioYr5.setText( ratioTable[4].getOperatingRatio() );
            ui.operatingRatioYr6.setText( ratioTable[5].getOperatingRatio() );
            ui.operatingRatioYr7.setText( ratioTable[6].getOperatingRatio() );
            ui.operatingRatioYr8.setText( ratioTable[7].getOperatingRatio() );
            ui.operatingRatioYr9.setText( ratioTable[8].getOperatingRatio() );
            ui.operatingRatioYr10.setText( ratioTable[9].getOperatingRatio() );
            ui.operatingRatioYr11.setText( ratioTable[10].getOperatingRatio() );
            
            ui.debtRatioYr1.setText( ratioTable[0].getDebtRatio() );
            ui.debtRatioYr2.setText( ratioTable[1].getDebtRatio() );
            ui.debtRatioYr3.setText( ratioTable[2].getDebtRatio() );
            ui.debtRatioYr4.setText( ratioTable[3].getDebtRatio() );
            ui.debtRatioYr5.setText( ratioTable[4].getDebtRatio() );
            ui.debtRatioYr6.setText( ratioTable[5].getDebtRatio() );
            ui.debtRatioYr7.setText( ratioTable[6].getDebtRatio() );
            ui.debtRatioYr8.setText( ratioTable[7].getDebtRatio() );
            ui.debtRatioYr9.setText( ratioTable[8].getDebtRatio() );
            ui.debtRatioYr10.setText( ratioTable[9].getDebtRatio() );
            ui.debtRatioYr11.setText( ratioTable[10].getDebtRatio() );
            
            ui.salesRatioYr1.setText(ratioTable[0].getSalesRatio());
            ui.salesRatioYr2.setText(ratioTable[1].getSalesRatio());
            ui.salesRatioYr3.setText(ratioTable[2].getSalesRatio());
            ui.salesRatioYr4.setText(ratioTable[3].getSalesRatio());
            ui.salesRatioYr5.setText(ratioTable[4].getSalesRatio());
            ui.salesRatioYr6.setText(ratioTable[5].getSalesRatio());
            ui.salesRatioYr7.setText(ratioTable[6].getSalesRatio());
            ui.salesRatioYr8.setText(ratioTable[7].getSalesRatio());
            ui.salesRatioYr9.setText(ratioTable[8].getSalesRatio());
            ui.salesRatioYr10.setText(ratioTable[9].getSalesRatio());
            ui.salesRatioYr11.setText(ratioTable[10].getSalesRatio());
            
            ui.expenseRatioYr1.setText( ratioTable[0].getExpenseRatio() );
            ui.expenseRatioYr2.setText( ratioTable[1].getExpenseRatio() );
            ui.expenseRatioYr3.setText( ratioTable[2].getExpenseRatio() );
            ui.expenseRatioYr4.setText( ratioTable[3].getExpenseRatio() );
            ui.expenseRatioYr5.setText( ratioTable[4].getExpenseRatio() );
            ui.expenseRatioYr6.setText( ratioTable[5].getExpenseRatio() );
            ui.expenseRatioYr7.setText( ratioTable[6].getExpenseRatio() );
            ui.expenseRatioYr8.setText( ratioTable[7].getExpenseRatio() );
            ui.expenseRatioYr9.setText( ratioTable[8].getExpenseRatio() );
            ui.expenseRatioYr10.setText( ratioTable[9].getExpenseRatio() );
            ui.expenseRatioYr11.setText( ratioTable[10].getExpenseRatio() );
            
            // Each marker is looked up from the colour code stored for that year; a colour that is
            // null makes getRatioImage throw, and one that matches no code yields a null pixmap.
            ui.operateImgYr1.setPixmap( getRatioImage(ratioTable[0].getOperatingRatioColor()) );
            ui.operateImgYr2.setPixmap( getRatioImage(ratioTable[1].getOperatingRatioColor()) );
            ui.operateImgYr3.setPixmap( getRatioImage(ratioTable[2].getOperatingRatioColor()) );
            ui.operateImgYr4.setPixmap( getRatioImage(ratioTable[3].getOperatingRatioColor()) );
            ui.operateImgYr5.setPixmap( getRatioImage(ratioTable[4].getOperatingRatioColor()) );
            ui.operateImgYr6.setPixmap( getRatioImage(ratioTable[5].getOperatingRatioColor()) );
            ui.operateImgYr7.setPixmap( getRatioImage(ratioTable[6].getOperatingRatioColor()) );
            ui.operateImgYr8.setPixmap( getRatioImage(ratioTable[7].getOperatingRatioColor()) );
            ui.operateImgYr9.setPixmap( getRatioImage(ratioTable[8].getOperatingRatioColor()) );
            ui.operateImgYr10.setPixmap( getRatioImage(ratioTable[9].getOperatingRatioColor()) );
            ui.operateImgYr11.setPixmap( getRatioImage(ratioTable[10].getOperatingRatioColor()) );
            
            ui.debtImgYr1.setPixmap( getRatioImage(ratioTable[0].getDebtRatioColor()) );
            ui.debtImgYr2.setPixmap( getRatioImage(ratioTable[1].getDebtRatioColor()) );
            ui.debtImgYr3.setPixmap( getRatioImage(ratioTable[2].getDebtRatioColor()) );
            ui.debtImgYr4.setPixmap( getRatioImage(ratioTable[3].getDebtRatioColor()) );
            ui.debtImgYr5.setPixmap( getRatioImage(ratioTable[4].getDebtRatioColor()) );
            ui.debtImgYr6.setPixmap( getRatioImage(ratioTable[5].getDebtRatioColor()) );
            ui.debtImgYr7.setPixmap( getRatioImage(ratioTable[6].getDebtRatioColor()) );
            ui.debtImgYr8.setPixmap( getRatioImage(ratioTable[7].getDebtRatioColor()) );
            ui.debtImgYr9.setPixmap( getRatioImage(ratioTable[8].getDebtRatioColor()) );
            ui.debtImgYr10.setPixmap( getRatioImage(ratioTable[9].getDebtRatioColor()) );
            ui.debtImgYr11.setPixmap( getRatioImage(ratioTable[10].getDebtRatioColor()) );
            
            ui.salesImgYr1.setPixmap( getRatioImage(ratioTable[0].getSalesRatioColor()) );
            ui.salesImgYr2.setPixmap( getRatioImage(ratioTable[1].getSalesRatioColor()) );
            ui.salesImgYr3.setPixmap( getRatioImage(ratioTable[2].getSalesRatioColor()) );
            ui.salesImgYr4.setPixmap( getRatioImage(ratioTable[3].getSalesRatioColor()) );
            ui.salesImgYr5.setPixmap( getRatioImage(ratioTable[4].getSalesRatioColor()) );
            ui.salesImgYr6.setPixmap( getRatioImage(ratioTable[5].getSalesRatioColor()) );
            ui.salesImgYr7.setPixmap( getRatioImage(ratioTable[6].getSalesRatioColor()) );
            ui.salesImgYr8.setPixmap( getRatioImage(ratioTable[7].getSalesRatioColor()) );
            ui.salesImgYr9.setPixmap( getRatioImage(ratioTable[8].getSalesRatioColor()) );
            ui.salesImgYr10.setPixmap( getRatioImage(ratioTable[9].getSalesRatioColor()) );
            ui.salesImgYr11.setPixmap( getRatioImage(ratioTable[10].getSalesRatioColor()) );
            
            ui.expenseImgYr1.setPixmap( getRatioImage(ratioTable[0].getExpenseRatioColor()) );
            ui.expenseImgYr2.setPixmap( getRatioImage(ratioTable[1].getExpenseRatioColor()) );
            ui.expenseImgYr3.setPixmap( getRatioImage(ratioTable[2].getExpenseRatioColor()) );
            ui.expenseImgYr4.setPixmap( getRatioImage(ratioTable[3].getExpenseRatioColor()) );
            ui.expenseImgYr5.setPixmap( getRatioImage(ratioTable[4].getExpenseRatioColor()) );
            ui.expenseImgYr6.setPixmap( getRatioImage(ratioTable[5].getExpenseRatioColor()) );
            ui.expenseImgYr7.setPixmap( getRatioImage(ratioTable[6].getExpenseRatioColor()) );
            ui.expenseImgYr8.setPixmap( getRatioImage(ratioTable[7].getExpenseRatioColor()) );
            ui.expenseImgYr9.setPixmap( getRatioImage(ratioTable[8].getExpenseRatioColor()) );
            ui.expenseImgYr10.setPixmap( getRatioImage(ratioTable[9].getExpenseRatioColor()) );
            ui.expenseImgYr11.setPixmap( getRatioImage(ratioTable[10].getExpenseRatioColor()) );
        }
    }

    /**
     * Static and free of widget access, so it can run without a form; it returns a new array of
     * exactly NUM_RATIO_YEARS RatioTableYear objects whatever the input length.
     */
    public static RatioTableYear[] generateRatioTable(
            CheckupFinanceReportYear[] reportYears) {

        // Finance Report Values
        RatioTableYear[] ratioTable = new RatioTableYear[NUM_RATIO_YEARS];
        // One array per report field, indexed by year position; every calc helper below walks all
        // NUM_RATIO_YEARS slots, so all of them must be filled before those calls.
        int[] year = new int[NUM_RATIO_YEARS];
        BigDecimal[] revenueFromFees = new BigDecimal[NUM_RATIO_YEARS];
        BigDecimal[] revenueFromGrants = new BigDecimal[NUM_RATIO_YEARS];
        BigDecimal[] revenueFromLoans = new BigDecimal[NUM_RATIO_YEARS];
        BigDecimal[] otherRevenue = new BigDecimal[NUM_RATIO_YEARS];
        BigDecimal[] operatingExpense = new BigDecimal[NUM_RATIO_YEARS];
        BigDecimal[] savingsWithdraw = new BigDecimal[NUM_RATIO_YEARS];
        BigDecimal[] totalExpense = new BigDecimal[NUM_RATIO_YEARS];
        BigDecimal[] annualDebtPayment = new BigDecimal[NUM_RATIO_YEARS];

        // Because the calc helpers read every slot, reportYears is expected to be non-null with
        // eleven entries; a longer array throws ArrayIndexOutOfBoundsException on the twelfth row.
        if (reportYears != null) {
            for (int i = 0; i < reportYears.length; i++) {
                year[i] = reportYears[i].getYear();
                // Each field passes through Util.removeNullFromNumericString before the
                // BigDecimal(String) constructor, which throws NumberFormatException for text that
                // isn't a decimal number.
                revenueFromFees[i] = new BigDecimal(Util
                        .removeNullFromNumericString(reportYears[i]
                                .getRevenueFromFees()));
                revenueFromGrants[i] = new BigDecimal(Util
                        .removeNullFromNumericString(reportYears[i]
                                .getRevenueFromGrants()));
                revenueFromLoans[i] = new BigDecimal(Util
                        .removeNullFromNumericString(reportYears[i]
                                .getRevenueFromLoans()));
                otherRevenue[i] = new BigDecimal(Util
                        .removeNullFromNumericString(reportYears[i]
                                .getOtherRevenue()));
                operatingExpense[i] = new BigDecimal(Util
                        .removeNullFromNumericString(reportYears[i]
                                .getAnnualOperatingExpense()));
                savingsWithdraw[i] = new BigDecimal(Util
                        .removeNullFromNumericString(reportYears[i].getSavingsWithdraw()));
                totalExpense[i] = new BigDecimal(Util
                        .removeNullFromNumericString(reportYears[i]
                                .getTotalAnnualCost()));
                annualDebtPayment[i] = new BigDecimal(Util
                        .removeNullFromNumericString(reportYears[i]
                                .getAnnualDebtPaymnt()));
            }
        }

        // Operating revenue sums fees, grants, loans and other revenue, but not savings
        // withdrawals; for example 90000 + 10000 + 0 + 8000 gives 108000.
        BigDecimal[] operatingRevenue = calcOperatingRevenue(
                revenueFromFees, revenueFromGrants, revenueFromLoans,
                otherRevenue);

        // Operating ratio is operating revenue over operating expense; with the 108000 above and
        // an expense of 100000 it comes to 1.08.
        BigDecimal[] operatingRatio = calcOperatingRatio(operatingRevenue,
                operatingExpense);
        BigDecimal[] totalAssets = calcTotalAssets(revenueFromFees,
                revenueFromGrants, savingsWithdraw);

        // The lease/mortgage figure is a single value read from a static field of
        // FinanceReportDetailTable and added to the debt payment of every year alike.
        BigDecimal[] debtRatio = calcDebtRatio(revenueFromFees,
                operatingExpense, annualDebtPayment, FinanceReportDetailTable.leaseMortgage);
        // Sales count only fees and other revenue, so grants, loans and savings withdrawals lower
        // the sales ratio by enlarging its denominator alone.
        BigDecimal[] sales = calcSales(revenueFromFees, otherRevenue);
        BigDecimal[] totalRevenue = calcTotalRevenue(revenueFromFees,
                revenueFromGrants, revenueFromLoans, savingsWithdraw,
                otherRevenue);

        // Sales ratio is sales over total revenue; for fees 80, other 20, grants 50, loans 30 and
        // savings 20 it is 100 / 200 = 0.5.
        BigDecimal[] salesRatio = calcSaleRatio(sales, totalRevenue);
        // Expense ratio is operating expense over total annual cost; for example 30000 over 120000
        // gives 0.25.
        BigDecimal[] expenseRatio = calcExpenseRatio(operatingExpense,
                totalExpense);

        // Each threshold method returns one colour code per year, at the same index as the ratio
        // it was derived from.
        String[] operatingRatioColor = calcOpRatioThreshold(operatingRatio);
        String[] salesRatioColor = calcSalesRatioThreshold(salesRatio);
        String[] debtRatioColor = calcDebtRatioThreshold(debtRatio);
        String[] expenseRatioColor = calcExpenseRatioThreshold(expenseRatio);

        // Slots with no source row still get a RatioTableYear here, built from whatever the calc
        // helpers produced for that index.
        for (int i = 0; i < ratioTable.length; i++) {
            ratioTable[i] = new RatioTableYear();
            ratioTable[i].setYear(year[i]);
            // Ratios are stored as rounded text while the colours come from the unrounded
            // BigDecimal values, so a value just under a threshold can display as the threshold
            // itself yet carry the lower colour.
            ratioTable[i]
                    .setOperatingRatio(Util.roundTwoDecimals(operatingRatio[i]));
            ratioTable[i].setDebtRatio(Util.roundTwoDecimals(debtRatio[i]));
            ratioTable[i].setExpenseRatio(Util.roundTwoDecimals(expenseRatio[i]));
            ratioTable[i].setSalesRatio(Util.roundTwoDecimals(salesRatio[i]));
            ratioTable[i].setOperatingRatioColor(operatingRatioColor[i]);
            ratioTable[i].setDebtRatioColor(debtRatioColor[i]);
            ratioTable[i].setExpenseRatioColor(expenseRatioColor[i]);
            ratioTable[i].setSalesRatioColor(salesRatioColor[i]);
        }
        return ratioTable;
    }

    /**
     * For callers that already hold report rows: skips the session lookup of initializeRatioTable
     * and writes straight into the shared widgets.
     */
    public void regenerateRatioTable(
            CheckupFinanceReportYear[] reportYears) {

        RatioTableYear[] ratioTable = generateRatioTable( reportYears );
        setRatioTableValues(ratioTable);
    }

    /**
     * Adds the four revenue arrays slot by slot; every slot of every argument must be non-null,
     * since add is called on and with each one.
     */
    private static BigDecimal[] calcOperatingRevenue(
            BigDecimal[] revenueFromFees, BigDecimal[] revenueFromGrants,
            BigDecimal[] revenueFromLoans, BigDecimal[] otherRevenue) {
        BigDecimal[] operatingRevenue = new BigDecimal[NUM_RATIO_YEARS];
        for (int i = 0; i < operatingRevenue.length; i++) {
            operatingRevenue[i] = revenueFromFees[i].add(revenueFromGrants[i])
                    .add(revenueFromLoans[i]).add(otherRevenue[i]);
        }
        return operatingRevenue;
    }

    /**
     * Divides slot by slot through Util.divide, which decides rounding and how a zero operating
     * expense is handled.
     */
    private static BigDecimal[] calcOperatingRatio(
            BigDecimal[] operatingRevenue, BigDecimal[] operatingExpense) {
        BigDecimal[] operatingRatio = new BigDecimal[NUM_RATIO_YEARS];
        for (int i = 0; i < operatingRatio.length; i++) {
            operatingRatio[i] = Util.divide( operatingRevenue[i],
                    operatingExpense[i]);
        }
        return operatingRatio;
    }

    /**
     * Sums fees, grants and savings withdrawals per year; generateRatioTable computes this but
     * feeds it into none of the four ratios.
     */
    private static BigDecimal[] calcTotalAssets(BigDecimal[] revenueFromFees,
            BigDecimal[] revenueFromGrants, BigDecimal[] savingsWithdrawal) {
        BigDecimal[] totalAssets = new BigDecimal[NUM_RATIO_YEARS];
        
        for (int i = 0; i < totalAssets.length; i++) {
            totalAssets[i] = revenueFromFees[i].add(revenueFromGrants[i].add(
                    savingsWithdrawal[i]));
            
        }
        return totalAssets;
    }

    /**
     * Debt ratio is (fees minus operating expense) over (debt payment plus lease/mortgage); for
     * fees 100000, expense 40000, debt payment 45000 and lease 5000 it is 60000 / 50000 = 1.2.
     */
    private static BigDecimal[] calcDebtRatio(BigDecimal[] RevFromFees,
            BigDecimal[] annualOpExp, BigDecimal[] annualDebtPayment,
            BigDecimal expLeaseMortgageData) {
        BigDecimal[] debtRatio = new BigDecimal[NUM_RATIO_YEARS];
        BigDecimal temp = null;

        for (int i = 0; i < debtRatio.length; i++) {
            // The numerator can be negative when operating expense exceeds fees, which gives a
            // negative ratio.
            debtRatio[i] = RevFromFees[i].subtract(annualOpExp[i]);
            temp = annualDebtPayment[i].add(expLeaseMortgageData);
            // A zero denominator is tested through floatValue, so it also catches sums that round
            // to zero in float; such years get the fixed value instead of a division.
            if (temp.floatValue() == 0) {
                // The double constructor keeps the binary form of 1.35, which is a long decimal
                // just above 1.35; it only shows as 1.35 after the two-decimal rounding.
                debtRatio[i] = new BigDecimal(1.35);
            } else {
                debtRatio[i] = Util.divide( debtRatio[i], temp );
            }
        }
        return debtRatio;
    }

    /**
     * Adds fees and other revenue per year; the result is the numerator of the sales ratio.
     */
    private static BigDecimal[] calcSales(BigDecimal[] revenueFromFees,
            BigDecimal[] otherRevenue) {
        BigDecimal[] sales = new BigDecimal[NUM_RATIO_YEARS];
        for (int i = 0; i < sales.length; i++) {
            sales[i] = revenueFromFees[i].add(otherRevenue[i]);
        }
        return sales;
    }

    /**
     * Total revenue differs from operating revenue by also including savings withdrawals, so it is
     * never smaller when withdrawals are zero or positive.
     */
    private static BigDecimal[] calcTotalRevenue(
            BigDecimal[] revenueFromFees, BigDecimal[] revenueFromGrants,
            BigDecimal[] revenueFromLoans, BigDecimal[] savingsWithdraw,
            BigDecimal[] otherRevenue) {
        BigDecimal[] totalRevenue = new BigDecimal[NUM_RATIO_YEARS];
        for (int i = 0; i < totalRevenue.length; i++) {
            totalRevenue[i] = revenueFromFees[i].add(revenueFromGrants[i])
                    .add(revenueFromLoans[i]).add(savingsWithdraw[i])
                    .add(otherRevenue[i]);
        }
        return totalRevenue;
    }

    /**
     * Divides sales by total revenue per year through Util.divide, which decides how a zero total
     * is handled.
     */
    private static BigDecimal[] calcSaleRatio(BigDecimal[] sales,
            BigDecimal[] totalRevenue) {
        BigDecimal[] saleRatio = new BigDecimal[NUM_RATIO_YEARS];
        for (int i = 0; i < saleRatio.length; i++) {
            saleRatio[i] = Util.divide( sales[i], totalRevenue[i]);
        }
        return saleRatio;
    }

    /**
     * Divides operating expense by total annual cost per year; a higher result means operating
     * costs take a larger share.
     */
    private static BigDecimal[] calcExpenseRatio(
            BigDecimal[] operatingExpense, BigDecimal[] totalExpense) {
        BigDecimal[] expenseRatio = new BigDecimal[NUM_RATIO_YEARS];
        
        for (int i = 0; i < expenseRatio.length; i++) {
            expenseRatio[i] = Util.divide( operatingExpense[i],
                    totalExpense[i]);
            
        }
        return expenseRatio;
    }

    /**
     * At or below CUPSSConstants.ONE is red, strictly between ONE and ONE_POINT_ONE_EIGHT is
     * yellow, and at or above ONE_POINT_ONE_EIGHT is green, so higher is better.
     */
    private static String[] calcOpRatioThreshold(BigDecimal[] operatingRatio) {
        String[] opRatioColor = new String[NUM_RATIO_YEARS];
        for (int i = 0; i < opRatioColor.length; i++) {
            // compareTo ignores scale, so 1.00 and 1 compare equal and land in the red branch; the
            // three branches cover every value only while ONE is below ONE_POINT_ONE_EIGHT,
            // otherwise a slot stays null.
            if (operatingRatio[i].compareTo(CUPSSConstants.ONE) <= 0) {
                opRatioColor[i] = COLOR_RED;
            } else if (operatingRatio[i].compareTo(CUPSSConstants.ONE) > 0 &&
                    operatingRatio[i].compareTo(CUPSSConstants.ONE_POINT_ONE_EIGHT) < 0) {
                opRatioColor[i] = COLOR_YELLOW;
            } else if (operatingRatio[i].compareTo(CUPSSConstants.ONE_POINT_ONE_EIGHT) >= 0) {
                opRatioColor[i] = COLOR_GREEN;
            }
        }
        return opRatioColor;
    }

    /**
     * Same three-band scheme as the operating ratio with POINT_ONE and POINT_FIVE as bounds: at or
     * below the lower bound red, at or above the upper bound green.
     */
    private static String[] calcSalesRatioThreshold(BigDecimal[] salesRatio) {
        String[] salesRatioColor = new String[NUM_RATIO_YEARS];
        for (int i = 0; i < salesRatioColor.length; i++) {
            if (salesRatio[i].compareTo(CUPSSConstants.POINT_ONE) <= 0) {
                salesRatioColor[i] = COLOR_RED;
            } else if (salesRatio[i].compareTo(CUPSSConstants.POINT_ONE) > 0 &&
                    salesRatio[i].compareTo(CUPSSConstants.POINT_FIVE) < 0) {
                salesRatioColor[i] = COLOR_YELLOW;
            } else if (salesRatio[i].compareTo(CUPSSConstants.POINT_FIVE) >= 0) {
                salesRatioColor[i] = COLOR_GREEN;
            }
        }
        return salesRatioColor;
    }

    /**
     * Tests from the top down: at or above ONE_POINT_TWO green, strictly between ONE_POINT_ONE and
     * ONE_POINT_TWO yellow, at or below ONE_POINT_ONE red, so higher is better.
     */
    private static String[] calcDebtRatioThreshold(
            BigDecimal[] debtRatio) {
        String[] debtRatioColor = new String[NUM_RATIO_YEARS];
        for (int i = 0; i < debtRatioColor.length; i++) {
            // The 1.2 from the worked example in calcDebtRatio compares equal to a constant of
            // value 1.2 regardless of scale and would take this green branch.
            if (debtRatio[i].compareTo(CUPSSConstants.ONE_POINT_TWO) >= 0) {
                debtRatioColor[i] = COLOR_GREEN;
            } else if (debtRatio[i].compareTo(CUPSSConstants.ONE_POINT_ONE) > 0 &&
                    debtRatio[i].compareTo(CUPSSConstants.ONE_POINT_TWO) < 0) {
                debtRatioColor[i] = COLOR_YELLOW;
            } else if (debtRatio[i].compareTo(CUPSSConstants.ONE_POINT_ONE) <= 0) {
                debtRatioColor[i] = COLOR_RED;
            }
        }
        return debtRatioColor;
    }

    /**
     * Reversed scale compared with the other ratios: a low share of operating expense is good, so
     * small values are green and large ones red.
     */
    private static String[] calcExpenseRatioThreshold(
            BigDecimal[] expenseRatio) {
        String[] expenseRatioColor = new String[NUM_RATIO_YEARS];
        for (int i = 0; i < expenseRatioColor.length; i++) {
            // At or below POINT_THREE_THREE is green, strictly between it and POINT_SIX_SIX is
            // yellow, and at or above POINT_SIX_SIX is red; the 0.25 example above would be green
            // if POINT_THREE_THREE is above 0.25.
            if (expenseRatio[i].compareTo(CUPSSConstants.POINT_THREE_THREE) <= 0) {
                expenseRatioColor[i] = COLOR_GREEN;
            } else if (expenseRatio[i].compareTo(CUPSSConstants.POINT_THREE_THREE) > 0 &&
                    expenseRatio[i].compareTo(CUPSSConstants.POINT_SIX_SIX) < 0) {
                expenseRatioColor[i] = COLOR_YELLOW;
            } else if (expenseRatio[i].compareTo(CUPSSConstants.POINT_SIX_SIX) >= 0) {
                expenseRatioColor[i] = COLOR_RED;
            }
        }
        return expenseRatioColor;
    }

    /**
     * Matches the colour code ignoring case against the three COLOR_ constants; a null code throws
     * NullPointerException because equalsIgnoreCase is called on it.
     */
    private QPixmap getRatioImage(String color) {
        if (color.equalsIgnoreCase(COLOR_RED)) {
            return PIXMAP_RED;
        } else if (color.equalsIgnoreCase(COLOR_YELLOW)) {
            return PIXMAP_YELLOW;
        } else if (color.equalsIgnoreCase(COLOR_GREEN)) {
            return PIXMAP_GREEN;
        }
        // Reached for any code other than the three known colours, leaving the caller's setPixmap
        // with a null pixmap.
        return null;
    }
}
