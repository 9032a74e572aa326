package com.cyvarex.cupss.util;

import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.Project;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.QTime;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * @(#) Util.java
 *
 * This class contains utility methods.
 *
 */

public class Util {

	private static Properties prop = null;
	private static Properties mysqlProp = null;

	private static final String DATE_FORMAT_NOW = "MM/dd/yyyy HH:mm:ss";

	public static final String HELP_PUSHBUTTON_STYLE = "QPushButton { background: #eeeeee; border: 0px; } QPushButton:pressed {padding: 2px; }";


	/**
	 * Method to get and load properties from cupss.properties
	 *
	 * @return prop
	 */
	public static synchronized Properties getProp() {
		if (prop == null) {
			prop = new Properties();
			try {
				InputStream in = Util.class.getResourceAsStream("/cupss.properties");
				prop.load(in);
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return prop;
	}
	
	/**
	 * Method to get and load properties from mysql.properties
	 *
	 * @return mysqlProp
	 */
	public static synchronized Properties getMySQLProp() {
		if (mysqlProp == null) {
			mysqlProp = new Properties();
			try {
				InputStream in = Util.class.getResourceAsStream("/mysql.properties");
				mysqlProp.load(in);
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return mysqlProp;
	}

	/**
	 * Method to read lines from db.ini file
	 *
	 * @return map
	 */
	public static synchronized TreeMap<String,String> readDatabases() {
		TreeMap<String,String> map = new TreeMap<String,String>();
		try {
			BufferedReader input =  new BufferedReader(new FileReader("db.ini"));
			try {
				String line = null;
				while (( line = input.readLine()) != null) {
					int idx = line.indexOf('|');
					// Lines without '|', or starting with it, are skipped; duplicate names keep
					// the last line read.
					if (idx > 0)
						map.put(line.substring(0, idx), line.substring(idx+1));
				}
			}
			finally {
				input.close();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Method to write lines to db.ini file (using db.ini.bak)
	 *
	 * @param map
	 * @return boolean
	 */
	public static synchronized boolean writeDatabases(TreeMap<String,String> map) {
		boolean success = true;
		try {
			// Keep backup
			File dbIni = new File("db.ini");
			File dbIniBak = new File("db.ini.bak");
			// The old file is renamed to a backup before writing and the backup is deleted once
			// every line is written; if writing fails, the backup remains.
			dbIni.renameTo(dbIniBak);

			// Write db.ini
			BufferedWriter output =  new BufferedWriter(new FileWriter("db.ini"));
			try {
				for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext();) {
					Map.Entry<String,String> entry = it.next();
					output.write(entry.getKey() + "|" + entry.getValue());
					// No newline after the last entry, so the file has no trailing blank line.
					if (it.hasNext())
						output.write("\n");
				}

				// Delete backup
				dbIniBak.delete();
			}
			finally {
				output.close();
			}
		}
		catch (Exception e) {
			success = false;
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * Method to read content of resources/qss/style.qss and return as string
	 *
	 * @return style.toString()
	 */
	public static String getBaseStyle() {
		StringBuffer style = new StringBuffer();
		String line = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(Util.class.getResourceAsStream("/qss/style.qss")));
			while ((line = in.readLine()) != null) {
				style.append(line);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return style.toString();
	}

	/**
	 * Method to read content of resources/qss/styleDialog.qss and return as string
	 *
	 * @return style.toString()
	 */
	public static String getDialogStyle() {
		StringBuffer style = new StringBuffer();
		String line = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(Util.class.getResourceAsStream("/qss/styleDialog.qss")));
			while ((line = in.readLine()) != null) {
				style.append(line);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return style.toString();
	}
	
	/**
	 * Method to check planned maintenance tasks for a given Item/Position
	 * 
	 * @param iId
	 * @param pId
	 * @return plannedTask
	 */
	public static boolean isPlannedTask(long iId, long pId) {
		boolean plannedTask = false;
		// Lookup ids 212 to 218 map to Sunday through Saturday; any other id gives -1.
		if(pId != CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_OTHER) {
			for(int i = 0; i < BaseDAO.LL_ID_PLANNED_TASKS.length; i++) {
				if(iId == BaseDAO.LL_ID_PLANNED_TASKS[i]) {
					plannedTask = true;
					break;
				}
			}
		} else {
			plannedTask = true;
		}
		return plannedTask;
	}

	/**
	 * Method to validate integer
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateInteger(String value) {
		boolean isValid = true;
		try {
			Long.parseLong(value);
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate if a string is numeric or not
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateIsNumeric(String value) {
		boolean isValid = false;
		String expression = "\\d+";
		CharSequence inputStr = value;

		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		if(matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Method to validate positive integer
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validatePositiveInteger(String value) {
		boolean isValid = true;
		try {
			Long test = Long.parseLong(value);
			if (test > 0) {
				isValid = true;
			} else {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Method to validate positive long
	 * 
	 * @param value
	 * @return isValid
	 */
	public static boolean validatePositiveLong(long value) {
		boolean isValid = true;
		try {
			Long test = new Long(value);
			if (test > 0) {
				isValid = true;
			} else {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Method to validate positive integer inclusive 0
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validatePositiveIntegerInclZero(String value) {
		boolean isValid = true;
		try {
			Long test = Long.parseLong(value);
			if (test >= 0) {
				isValid = true;
			} else {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate positive decimal
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validatePositiveDecimal(String value) {
		boolean isValid = true;
		try {
			// Blank input becomes "0" and commas and '$' are removed, so "" and "$1,000" both
			// pass.
			value = removeNullFromNumericString(value);
			double dbl = Double.parseDouble(value);
			if (dbl < 0.0) {
				return false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate decimal
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateDecimal(String value) {
		boolean isValid = true;
		try {
			value = removeNullFromString(value);
			Double.parseDouble(value);
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate positive decimal with max 2 decimal places
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validatePositiveDecimalMax2Decimals(String value) {
		boolean isValid = true;
		double max = 99999999999.99;
		try {
			value = removeNullFromString(value);
			double dbl = Double.parseDouble(value);
			if (dbl < 0.0 || dbl > max) {
				return false;
			} else {
				int pos = value.indexOf(".");
				// Counts the characters after the first point; "1.234" fails and "1.23" passes.
				// Parsing has already rejected most bad text.
				if(pos != -1 && value.substring(pos + 1, value.length()).length() > 2) {
					return false;
				}
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate positive decimal with max 1 decimal place
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validatePositiveDecimalMax1Decimal(String value) {
		boolean isValid = true;
		double max = 99999999999.9;
		try {
			value = removeNullFromString(value);
			double dbl = Double.parseDouble(value);
			if (dbl < 0.0 || dbl > max) {
				return false;
			} else {
				int pos = value.indexOf(".");
				if(pos != -1 && value.substring(pos + 1, value.length()).length() > 1) {
					return false;
				}
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate non blank value
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateString(String value) {
		boolean isValid = true;

		try {
			if (value == null || value.trim().length() == 0) {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate phone number
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validatePhoneNum(String value) {
		boolean isValid = false;

		String expression = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{4})$";
		CharSequence inputStr = value;

		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		if(matcher.matches()) {
			isValid = true;
		}

		return isValid;
	}

	/**
	 * Method to validate email address
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateEmail(String value) {
		boolean isValid = false;

		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = value;

		Pattern pattern = Pattern.compile(expression,Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if(matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Method to validate zipcode
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateZipcode(String value) {
		boolean isValid = false;

		String expression = "\\d{5}(-\\d{4})?";
		CharSequence inputStr = value;

		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		if(matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Convert lookuvalue id to GregorianCalendar Day
	 *
	 * @param llID
	 * @return day
	 */
	public static int lookupItemToGregorianCalendarDay(int llID) {
		int day = -1;

		switch(llID) {
		case 212: 	day = Calendar.SUNDAY;
		break;
		case 213: 	day = Calendar.MONDAY;
		break;
		case 214: 	day = Calendar.TUESDAY;
		break;
		case 215: 	day = Calendar.WEDNESDAY;
		break;
		case 216: 	day = Calendar.THURSDAY;
		break;
		case 217: 	day = Calendar.FRIDAY;
		break;
		case 218: 	day = Calendar.SATURDAY;
		break;
		default:
		}

		return day;
	}

	/**
	 * Convert lookuvalue id to count
	 *
	 * @param llID
	 * @return cnt
	 */
	public static int lookupItemToDayCount(int llID) {
		int cnt = -1;

		switch(llID) {
		case 295: 	cnt = 1;
		break;
		case 296: 	cnt = 2;
		break;
		case 297: 	cnt = 3;
		break;
		case 298: 	cnt = 4;
		break;
		// Id 299 gives 0, which getXthYDayOfMonth reads as the last occurrence in the month.
		case 299: 	cnt = 0;
		break;
		default:
		}

		return cnt;
	}

	/**
	 * Method to get the Xth occurrence of a weekday in a month (count 0 = last occurrence)
	 *
	 * @param year
	 * @param month
	 * @param dayOfWeek
	 * @param count
	 * @return gc
	 */
	public static GregorianCalendar getXthYDayOfMonth(int year, int month,
			int dayOfWeek, int count) {

		GregorianCalendar gc = new GregorianCalendar();
		// Five slots are enough, since no weekday occurs more than five times in a month.
		GregorianCalendar[] dates = new GregorianCalendar[5];
		int idx = 0;

		// The day is set to 1 while the time fields keep the current time; the loop stops at the
		// first day that falls in the next month.
		gc.set(year, month, 1);
		while(true) {
			if (gc.get(Calendar.MONTH) == month) {
				if (gc.get(Calendar.DAY_OF_WEEK) == dayOfWeek) {
					dates[idx++] = (GregorianCalendar)gc.clone();
				}
			} else {
				break;
			}
			gc.add(Calendar.DAY_OF_MONTH, 1);
		}

		switch (count) {
		// Count 0 takes the last match; a month has four or five of any weekday, so idx is 4 or 5
		// and dates[idx-1] is always filled.
		case 0: gc = dates[idx-1];
		break;
		case 1: gc = dates[0];
		break;
		case 2: gc = dates[1];
		break;
		case 3: gc = dates[2];
		break;
		case 4: gc = dates[3];
		break;
		// A count outside 0 to 4 returns the calendar as it stands after the loop, which is the
		// first day of the next month.
		default:
		}

		return gc;
	}

	/**
	 * Convert lookuvalue id to GregorianCalendar Month
	 * 
	 * @param llID
	 * @return month
	 */
	public static int lookupItemToGregorianCalendarMonth(int llID) {
		int month = -1;

		switch(llID) {
		// Calendar months start at 0, so id 159 gives 0 for January; unknown ids give -1.
		case 159: 	month = Calendar.JANUARY;
		break;
		case 160: 	month = Calendar.FEBRUARY;
		break;
		case 161: 	month = Calendar.MARCH;
		break;
		case 162: 	month = Calendar.APRIL;
		break;
		case 163: 	month = Calendar.MAY;
		break;
		case 164: 	month = Calendar.JUNE;
		break;
		case 165: 	month = Calendar.JULY;
		break;
		case 166: 	month = Calendar.AUGUST;
		break;
		case 167: 	month = Calendar.SEPTEMBER;
		break;
		case 168: 	month = Calendar.OCTOBER;
		break;
		case 169: 	month = Calendar.NOVEMBER;
		break;
		case 170: 	month = Calendar.DECEMBER;
		break;
		default:
		}

		return month;
	}

	/**
	 * Method to get the current date and time
	 *
	 * @return date
	 */
	public static Date getCurrentDateTime() {
		Date date = null;
		GregorianCalendar cal = new GregorianCalendar();

		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);

		try {
			// Formatting to the pattern and parsing back drops the milliseconds, leaving a date
			// accurate to the second.
			date = (Date)sdf.parse(sdf.format(cal.getTime()));
		} catch (ParseException pe) {
			date = null;
		}

		return date;
	}

	/**
	 * Method to get the current date + count years
	 * 
	 * @param count
	 * @return date
	 */
	public static Date addYear(int count) {
		Date date = null;
		GregorianCalendar cal = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);

		try {
			cal.add(Calendar.YEAR,count);
			date = (Date)sdf.parse(sdf.format(cal.getTime()));
		} catch (ParseException pe) {
			date = null;
		}

		return date;
	}

	/**
	 * Method to convert date to QDate
	 *
	 * @param dt
	 * @return qdt
	 */
	public static QDate dateToQDate(Date dt) {
		QDate qdt = null;

		if(dt != null) {
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(dt);
			qdt = new QDate();
			// Calendar months start at 0 and QDate months at 1, so one is added here;
			// qDateToGregorianCalendar subtracts it again.
			qdt.setDate(gc.get(Calendar.YEAR), (gc.get(Calendar.MONTH)+1), gc.get(Calendar.DAY_OF_MONTH));
		}

		return qdt;
	}

	/**
	 * Method to convert date to QTime
	 *
	 * @param dt
	 * @return qtime
	 */
	public static QTime dateToQTime(Date dt) {
		QTime qtime = null;

		if(dt != null) {
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(dt);
			qtime = new QTime(gc.get(Calendar.HOUR_OF_DAY), gc.get(Calendar.MINUTE));
		}

		return qtime;
	}

	/**
	 * Method to convert QDate to GregorianCalendar
	 *
	 * @param dt
	 * @return cal
	 */
	public static GregorianCalendar qDateToGregorianCalendar(QDate dt) {
		GregorianCalendar cal = null;

		if(dt != null) {
			cal = new GregorianCalendar();
			// Only year, month and day are set; the time fields keep the current time.
			cal.set(dt.year(),(dt.month()-1),dt.day());
		}

		return cal;
	}

	/**
	 * Method to remove "null" text from a string; returns "None" for blank input
	 *
	 * @param instr
	 * @return instr
	 */
	public static String replaceNull(String instr) {
		if(instr != null && !(instr.trim().equals("")) ) {
			if(instr.indexOf("null") >= 0) {
				// Recurses until no "null" text is left, since removing one can join letters into
				// a new one; "nunullll" becomes "null", then "". A string that was only "null"
				// ends up empty, not "None".
				return replaceNull(instr.replaceAll("null", ""));
			}
		} else {
			return "None";
		}

		return instr;
	}

	/**
	 * Formatting for double quotes for Excel export
	 * 
	 * @param instr
	 * @return instr
	 */
	public static String formatDoubleQuotesForExcel(String instr) {

		if (instr != null && !(instr.trim().equals(""))) {
			if (instr.indexOf("\"") >= 0) {
				// Quotes are doubled so Excel reads them as literal quotes inside a quoted field;
				// the result then passes through replaceNull, which also strips "null" text.
				return replaceNull(instr.replaceAll("\"", "\"\""));
			}
		}
		return instr;
	}
	
	/**
	 * Method to validate max integer value
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateMaxInteger(long value) {
		boolean isValid = true;
		// This is 2^32 - 1, the largest unsigned 32-bit value.
		long max = 4294967295L;
		try {
			if (value > max) {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}


	/**
	 * Method to validate cost numbers.
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateMaxDouble(String value) {
		boolean isValid = true;
		// Just under 100 billion, so values that round to 99999999999.99 pass and larger ones
		// fail.
		double max = 99999999999.99998;
		try {
			if (Math.abs(new Double(value)) > max) {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}
	

	/**
	 * Method to validate absolute values of cost numbers.
	 * 
	 * @param value
	 * @return isValid
	 */
	public static boolean validateMaxAbsDouble(String value) {
		boolean isValid = true;
		double max = 99999999999.99998;
		try {
			if (Math.abs(new Double(value)) > max) {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to repeat a string n number of times
	 *
	 * @param str
	 * @param no
	 * @return res
	 */
	public static String getRepeatString(String str, int no) {
		StringBuffer res = new StringBuffer("");
		for (int i = 0; i < no; i++) {
			res.append(str);
		}
		return res.toString();
	}

	/**
	 * Method to validate max decimal places
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateMaxDecimalPlaces(String value) {
		boolean isValid = true;
		double maxDigits = 5;
		try {
			int pos = value.indexOf(".");
			if(pos != -1 && value.substring(pos + 1, value.length()).length() > maxDigits) {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to remove null
	 *
	 * @param object
	 * @return string
	 */
	public static String removeNull(Object object) {
		if(object == null) {
			return "";
		}
		return object.toString();
	}

	/**
	 * Method to validate max decimal places for finance report
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateFinanceReportMaxDecimalPlaces(String value) {
		boolean isValid = true;
		double maxDigits = 2;
		try {
			int pos = value.indexOf(".");
			// Unlike validateMaxDecimalPlaces, a leading point is not checked, so ".123" passes.
			if(pos > 0 && value.substring(pos + 1, value.length()).length() > maxDigits) {
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to convert a decimal into US Currency Format
	 *
	 * @param amount
	 * @return formatedAmount
	 */
	public static String getUSCurrencyFormat(BigDecimal amount) {
		String formatedAmount = "";
		boolean negative = false;

		// The sign is taken off before formatting and put back as a leading "-", because the US
		// currency format may show negatives another way, such as in parentheses.
		if (amount!=null && amount.signum() == -1) {
			negative = true;
			amount = amount.negate();
		}

		if (amount != null) {
			NumberFormat formatter = NumberFormat.getCurrencyInstance(java.util.Locale.US);
			String temp = formatter.format(amount);
			// Thousands separators and the dollar sign are stripped so the result can be parsed
			// back as a number; 1234.5 becomes "1234.50".
			temp = temp.replace(",", "");
			formatedAmount = temp.replace("$", "");
		}

		if (negative) {
			formatedAmount = "-" + formatedAmount;
		}

		return formatedAmount;
	}

	public static String roundTwoDecimals(BigDecimal amount) {
		String formatedAmount = "";

		if (amount != null) {
			NumberFormat formatter = NumberFormat.getCurrencyInstance(java.util.Locale.US);
			String text = formatter.format(amount);
			text = text.replace(",", "");
			text = text.replace("$", "");
			formatedAmount = text;
		}

		return formatedAmount;
	}

	/**
	 * Method to round one decimal
	 * 
	 * @param amount
	 * @return formatedAmount
	 */
	public static String roundOneDecimal(String amount) {
		String formatedAmount = "";

		if (amount != null) {
			NumberFormat formatter = NumberFormat.getInstance();
			formatter.setMaximumFractionDigits(1);
			formatedAmount = formatter.format(new Double(amount));
		}
		return formatedAmount;
	}
	
	/**
	 * Method to round to integer
	 * 
	 * @param amount
	 * @return formatedAmount
	 */
	public static String roundToInteger(String amount) {
		String formatedAmount = "";
		
		if (amount != null) {
			String text = amount;
			text = text.replace(",", "");
			text = text.replace("$", "");

			NumberFormat formatter = NumberFormat.getIntegerInstance();
			formatedAmount = formatter.format(new Double(text));
			formatedAmount = formatedAmount.replace(",", "");
		}
		return formatedAmount;
	}

	/**
	 * Method to divide 2 decimals
	 *
	 * @param dividend
	 * @param divisor
	 * @return result
	 */
	public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor){
		BigDecimal result = new BigDecimal(0);
		if (dividend!=null && divisor!=null && divisor.compareTo(CUPSSConstants.ZERO)!=0) {
			// Eight decimal places with banker's rounding; a null or zero divisor gives 0 instead
			// of an exception.
			result = dividend.divide(divisor, 8, BigDecimal.ROUND_HALF_EVEN);
		}
		return result;
	}

	/**
	 * Method to add 2 decimals
	 *
	 * @param val_1
	 * @param val_2
	 * @return val_1.add(val_2)
	 */
	public static BigDecimal add(BigDecimal val_1, BigDecimal val_2){
		if (val_1==null) {
			val_1 = new BigDecimal(0);
		}
		if (val_2==null) {
			val_2 = new BigDecimal(0);
		}
		return val_1.add(val_2);
	}

	/**
	 * Method to subtract 2 decimals
	 *
	 * @param val_1
	 * @param val_2
	 * @return val_1.subtract(val_2)
	 */
	public static BigDecimal subtract(BigDecimal val_1, BigDecimal val_2){
		if (val_1==null) {
			val_1 = new BigDecimal(0);
		}
		if (val_2==null) {
			val_2 = new BigDecimal(0);
		}
		return val_1.subtract(val_2);
	}

	/**
	 * Method to multiply 2 decimals
	 *
	 * @param val_1
	 * @param val_2
	 * @return result
	 */
	public static BigDecimal multiply(BigDecimal val_1, BigDecimal val_2){
		BigDecimal result;
		if (val_1==null || val_2==null) {
			result = new BigDecimal(0);
		} else {
			result = val_1.multiply(val_2);
		}
		return result;
	}

	/**
	 * Method use pow on 2 decimals
	 *
	 * @param val_1
	 * @param val_2
	 * @return result
	 */
	public static BigDecimal pow(BigDecimal val_1, BigDecimal val_2){
		BigDecimal result;
		// A null or zero base gives 0 before the exponent is checked, so 0 to the power 0 gives 0
		// here; a null or zero exponent otherwise gives 1.
		if (val_1==null || val_1.compareTo(CUPSSConstants.ZERO)==0) {
			result = new BigDecimal(0);
		} else if (val_2==null || val_2.compareTo(CUPSSConstants.ZERO)==0) {
			result = new BigDecimal(1);
		} else {
			// Computed in double precision, so large or very precise values lose digits.
			result = new BigDecimal(Math.pow(val_1.doubleValue(), val_2.doubleValue()));
		}
		return result;
	}

	/**
	 * Method to remove null from decimal
	 *
	 * @param value
	 * @return result
	 */
	public static String removeNullFromNumericString(String value) {
		String result;
		if(value == null || value.trim().equals("")) {
			result = "0";
		} else {
			value = value.replace(",", "");
			result = value.replace("$", "");
		}
		return result;
	}

	/**
	 * Method to remove null from string
	 *
	 * @param value
	 * @return result
	 */
	public static String removeNullFromString(String value) {
		String result;
		if(value == null || value.trim().equals("")) {
			result = "0";
		} else {
			result = value;
		}
		return result;
	}


	/**
	 * Method to initialize array with BigDecimal
	 *
	 * @param length
	 * @return array
	 */
	public static BigDecimal[] getArray(int length) {
		BigDecimal[] array = new BigDecimal[length];
		for (int i=0; i<array.length; i++) {
			array[i] = new BigDecimal(0);
		}
		return array;
	}

	/**
	 * Method to convert a decimal into US Currency Format used for reports
	 *
	 * @param value
	 * @return formatedAmount
	 */
	public static String getUSCurrencyFormatForReport(String value) {
		String formatedAmount = "";
		boolean negative = false;

		if (value != null && value.length() > 0) {
			if ((value.indexOf("%")) >= 0)
				return value;
			// Throws NumberFormatException on text that is not a plain decimal, such as text with
			// commas or a dollar sign.
			BigDecimal amount = new BigDecimal(value);
			if (amount.signum() == -1) {
				negative = true;
				amount = amount.negate();
			}
			if (amount != null) {
				NumberFormat formatter = NumberFormat.getCurrencyInstance(java.util.Locale.US);
				// No decimal places are shown, so the amount is rounded to whole dollars: 1234.56
				// becomes "$1,235".
				formatter.setMaximumFractionDigits(0);
				formatedAmount = formatter.format(amount);
			}
			if (negative) {
				formatedAmount = "-" + formatedAmount;
			}
		}
		return formatedAmount;
	}

	/**
	 * Method to convert a decimal into US Currency Format used for reports with
	 * 2 decimal places.
	 * 
	 * @param value
	 * @return formatedAmount
	 */
	public static String getUSCurrencyFormatForReportWithDecimals(String value) {
		String formatedAmount = "";
		boolean negative = false;

		if (value != null && value.length() > 0) {
			if ((value.indexOf("%")) >= 0)
				return value;
			BigDecimal amount = new BigDecimal(value);
			if (amount.signum() == -1) {
				negative = true;
				amount = amount.negate();
			}
			if (amount != null) {
				NumberFormat formatter = NumberFormat.getCurrencyInstance(java.util.Locale.US);
				formatter.setMaximumFractionDigits(2);
				formatedAmount = formatter.format(amount);
			}
			if (negative) {
				formatedAmount = "-" + formatedAmount;
			}
		}
		return formatedAmount;
	}

	/**
	 * Method to convert inflation rate format to ###.##%
	 *
	 * @param value
	 * @return formatedAmount
	 */
	public static String getInflationFormatForReport(String value) {
		String formatedAmount = "";

		if (value != null && value.length() > 0) {
			if ((value.indexOf("%")) >= 0) {
				// Drops a trailing "%" before parsing, so "3.5%" and "3.5" both give "3.50%".
				value = value.substring(0, value.indexOf("%"));
			}

			BigDecimal amount = new BigDecimal(value);
			formatedAmount = roundTwoDecimals(amount) + "%";
		}
		return formatedAmount;
	}


	/**
	 * Method to zip all files/sub-folder in folder
	 *
	 * @param srcFolder
	 * @param destZipFile
	 * @return boolean
	 * @throws IOException
	 */
	public static boolean zipFolder(String srcFolder, String destZipFile) throws IOException {
		File cpFile = new File(srcFolder);		//Source Directory
		if(!cpFile.isFile() && !cpFile.isDirectory()) {
			return false;
		}

		ZipOutputStream cpZipOutputStream = null;
		try
		{
			FileOutputStream fos = new FileOutputStream(destZipFile);
			cpZipOutputStream = new ZipOutputStream(fos);
			// Level 9 gives the strongest Deflater compression.
			cpZipOutputStream.setLevel(9);

			zipFiles(cpFile, cpZipOutputStream, srcFolder, cpFile.getName());			//recurse all subdirectories
		}
		finally
		{
			//Close the zip file
			if (cpZipOutputStream != null) {
				cpZipOutputStream.finish();
				cpZipOutputStream.close();
			}
		}
		return true;
	}

	/**
	 * Method to process zip
	 *
	 * @param cpFile
	 * @param cpZipOutputStream
	 * @param srcFolder
	 * @param prefix
	 * @throws IOException
	 */
	private static void zipFiles(File cpFile, ZipOutputStream cpZipOutputStream, String srcFolder, String prefix) throws IOException {
		final int DATA_BLOCK_SIZE = 2048;
		//Check for folder
		if (cpFile.isDirectory()) {
			//recurse to get all files from sub-directory recursively
			File[] fList = cpFile.listFiles();
			for (int i=0; i < fList.length; i++) {
				zipFiles(fList[i], cpZipOutputStream, srcFolder, prefix);
			}
			return;
		}
		else {
			String strAbsPath = cpFile.getPath();
			// Entry names are built relative to the source folder and start with the folder's own
			// name, so the archive unpacks into one folder.
			String strZipEntryName = prefix + "/" + strAbsPath.substring(srcFolder.length(), strAbsPath.length());

			//open the file
			FileInputStream cpFileInputStream = new FileInputStream(cpFile);
			//add an entry to zip file for given file
			ZipEntry cpZipEntry = new ZipEntry(strZipEntryName);
			cpZipOutputStream.putNextEntry(cpZipEntry);
			//read the file contents and write to zip output stream
			byte[] buffer = new byte[DATA_BLOCK_SIZE];
			int byteCount;
			while ((byteCount = cpFileInputStream.read(buffer, 0, DATA_BLOCK_SIZE)) != -1) {
				cpZipOutputStream.write(buffer, 0, byteCount);
			}
			//close the current zip entry
			cpZipOutputStream.closeEntry();
			//close the file
			cpFileInputStream.close();
		}
	}

	/**
	 * Method to calculate recurrence for tasks
	 *
	 * @param frequencyId
	 * @param dayWeekMonthRecur
	 * @param monthRecurMonth
	 * @param timesMultiply
	 * @param count
	 * @param weekday
	 * @param month
	 * @return res
	 */
	public static String calculateRecurrence(long frequencyId, int dayWeekMonthRecur, int monthRecurMonth, int timesMultiply, String count, String weekday, String month){
		String res = null;

		if(frequencyId > 0) {
			if(frequencyId == CUPSSConstants.LL_ID_RECUR_FREQ_DAILY) {
				res = "Every " + dayWeekMonthRecur + " day(s) " + timesMultiply + " time(s) per day";
			} else if(frequencyId == CUPSSConstants.LL_ID_RECUR_FREQ_WEEKLY) {
				res = "Every " + dayWeekMonthRecur + " week(s) on " + weekday;
			} else if(frequencyId == CUPSSConstants.LL_ID_RECUR_FREQ_MONTHLY) {
				if(count == null) {
					res = "Day " + dayWeekMonthRecur + " of every " + monthRecurMonth + " month(s)";
				} else {
					res = "The " + count + " " + weekday + " every " + dayWeekMonthRecur + " month(s)";
				}
			} else if(frequencyId == CUPSSConstants.LL_ID_RECUR_FREQ_ANNUALLY) {
				if(count == null) {
					res = "Every " + month + " " + dayWeekMonthRecur;
				} else {
					res = "The " + count + " " +  weekday + " of " + month;
				}
			}
		}
		return res;
	}

	/**
	 * Method to calculate recurrence for asset
	 *
	 * @param frequency
	 * @return res
	 */
	public static String calculateRecurrenceForAsset(String frequency) {
		String res = null;

		if(frequency.indexOf("year") >= 0) {
			res = "Every once a year";
		} else if(frequency.indexOf("month") >= 0) {
			res = "Every once a month";
		} else if(frequency.indexOf("week") >= 0) {
			res = "Every once a week";
		} else if(frequency.indexOf("day") >= 0) {
			res = "Every once a day";
		} else if(frequency.indexOf("lifetime") >= 0) {
			res = "Once in Lifetime";
		}

		return res;
	}

	/**
	 * Method to calculate annual cost for asset
	 *
	 * @param frequency
	 * @param yrs
	 * @param cost
	 * @return res
	 */
	public static Double calculateAnnualCostForAsset(String frequency, Integer yrs, Double cost) {
		Double res = null;

		if(frequency.indexOf("year") >= 0) {
			res = cost;
		} else if(frequency.indexOf("month") >= 0) {
			// Monthly, weekly and daily costs are scaled to a year by 12, 52 and 365; "year" is
			// tested first, so any text containing it is treated as yearly.
			res = cost*12;
		} else if(frequency.indexOf("week") >= 0) {
			res = cost*52;
		} else if(frequency.indexOf("day") >= 0) {
			res = cost*365;
		} else if(frequency.indexOf("lifetime") >= 0) {
			// Lifetime cost is spread evenly over yrs; a zero yrs gives 0 through divide.
			res = Util.divide(new BigDecimal(cost), new BigDecimal(yrs)).doubleValue();
		}

		return res;
	}

	/**
	 * Method to validate Latitude value from +90 to -90
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateLatitude(String value) {
		boolean isValid = true;
		try {
			//Need to remove any null or '$' in the String before parsing it to Double
			value = removeNullFromNumericString(value);
			double val = Double.parseDouble(value);
			if(val < -90 || val > 90){
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate Longitude value from +180 to -180
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateLongitude(String value) {
		boolean isValid = true;
		try {
			//Need to remove any null or '$' in the String before parsing it to Double
			value = removeNullFromNumericString(value);
			double val = Double.parseDouble(value);
			if(val < -180 || val > 180){
				isValid = false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Method to validate max 14 decimals
	 *
	 * @param value
	 * @return isValid
	 */
	public static boolean validateMax14Decimals(String value) {
		boolean isValid = true;
		try {
			value = removeNullFromNumericString(value);
			Double.parseDouble(value);
			int pos = value.indexOf(".");
			if(pos != -1 && value.substring(pos + 1, value.length()).length() > 14) {
				return false;
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Method to replace placeholders with values for Textresources
	 * 
	 * @param input
	 * @param ampId
	 * @return output
	 */
	public static String replaceTextPlaceHolders(String input, Long ampId) {
		
		String output = input;
		
		// Fails with a NullPointerException if the plan or its first project is not found; nothing
		// here guards against that.
		Amp amp = PlanDAO.getAmp(ampId);
		Long projectId = amp.getProjectId();
		Long secProjectId = amp.getSecProjectId();
		
		Project project1 = SetupDAO.getProject(projectId);
		Project project2 = null;
		
		// Get Utility Name#1 & #2 
		String projectName = project1.getProjectName();
		if (secProjectId != null) {
			project2 = SetupDAO.getProject(secProjectId);
			projectName += " & " + project2.getProjectName();
		}
		output = output.replaceAll("\\{#Utility Names#\\}", projectName);
		
		// Get # of Connections or Peak Flow
		if(project1.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_DRINKING_WATER) {
			output = output.replaceAll("\\{#number of connection#\\}", String.valueOf(project1.getNumberOfConnection().longValue()));
		} else {
			output = output.replaceAll("\\{#flow#\\}", String.valueOf(project1.getFlow().doubleValue()));
			output = output.replaceAll("\\{#NPDES number#\\}", project1.getNpdesNum());
		}
		
		if (project2 != null) {
			if(project2.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				output = output.replaceAll("\\{#number of connection#\\}", String.valueOf(project2.getNumberOfConnection().longValue()));
			} else {
				output = output.replaceAll("\\{#flow#\\}", String.valueOf(project2.getFlow().doubleValue()));
				output = output.replaceAll("\\{#NPDES number#\\}", project2.getNpdesNum());
			}
		}

		// Get current year
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		// Previous years are derived from the current year; in 2024 the placeholders become 2024,
		// 2023 and 2022.
		int currYear = Integer.parseInt(sdf.format(new Date()));
		output = output.replaceAll("\\{#current year#\\}", String.valueOf(currYear));
		output = output.replaceAll("\\{#previous year#\\}", String.valueOf(currYear - 1));
		output = output.replaceAll("\\{#previous year-1#\\}", String.valueOf(currYear - 2));
		
		// Get Deferred Maintenance - Current System
		if (output.contains("{#Total Deferred Maintenance#}")) {
			double totalDeferred = PlanDAO.getTotalDeferredMaintenanceByAmpId(ampId);
			DecimalFormat df = new DecimalFormat("#0.00");
			// The "\\$" escapes the dollar sign, which replaceAll would otherwise read as a group
			// reference in the replacement text.
			output = output.replaceAll("\\{#Total Deferred Maintenance#\\}", "\\$" + df.format(totalDeferred));
		}
		
		// Get Date From AMP 
		SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy");
		output = output.replaceAll("\\{#Date from AMP#\\}", sdfDate.format(new Date()));
		
		output = replaceTextByUtilType(output, project1, project2);
		// Line endings are normalised to "\n" after all replacements, so text brought in by a
		// replacement is normalised too.
		output = output.replace("\r\n", "\n");
		
		return output;
	}
	
	/**
	 * Method to replace text by drinking water or wastewater
	 * 
	 * @param input
	 * @param project1
	 * @param project2
	 * @return output
	 */
	public static String replaceTextByUtilType(String input, Project project1, Project project2) {
		
		// Each block is located in the plain string but edited in the buffer, so input is
		// refreshed from the buffer after each block to keep indexes in step.
		StringBuffer outputBuff = new StringBuffer(input);
		
		// Counts utilities by facility type: 203 feeds the drinking water block, 202 the waste
		// water block; any other type counts toward neither.
		int dwCnt = 0;
		int wwCnt = 0;
		
		if(project1.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_DRINKING_WATER) {
			dwCnt++;
		} else if(project1.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_WASTE_WATER) {
			wwCnt++;
		}
		
		// Handle Utility 2
		if(project2 != null && project2.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_DRINKING_WATER) {
			dwCnt++;
		} else if(project2 != null && project2.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_WASTE_WATER) {
			wwCnt++;
		}
		
		
		// {if drinking water selected}{Only Show if drinking water is selected.}
		int idx = input.indexOf("{{if drinking water selected}");
		// The search for the closing brace starts 30 chars past idx, one char beyond the 29-char
		// marker "{{if drinking water selected}", so the marker's own braces are never taken as
		// the end of the block.
		int endIdx = input.indexOf("}", idx + 30);
		
		// A '}' preceded by '#' closes a placeholder such as {#Utility Name#} inside the block, so
		// the scan skips it and keeps looking for the brace that closes the block itself.
		while(endIdx >= 0 && "#".equals(input.substring(endIdx - 1, endIdx))) {
			endIdx = input.indexOf("}", endIdx + 1);
		}
		
		if (idx >=0 && endIdx >= 0) {
			if(dwCnt > 0) {
				// The closing brace is removed before the opening marker because it sits later in
				// the buffer; removing the marker first would shift endIdx by 29 and cut the wrong
				// character.
				outputBuff = outputBuff.replace(endIdx, endIdx + 1, "");
				// 29 is the length of "{{if drinking water selected}"; only the marker goes and
				// the block's text stays.
				outputBuff = outputBuff.replace(idx, idx + 29, "");
				
			} else {
				// With no drinking water utility, the whole block from marker to closing brace is
				// dropped.
				outputBuff = outputBuff.replace(idx, endIdx + 1, "");
			}
		}
		
		input = outputBuff.toString();
		// Runs after the drinking water block is resolved, so {#Utility Name#} inside a kept block
		// is filled with the first utility's name, and one inside a dropped block is already gone.
		input = input.replaceAll("\\{#Utility Name#\\}", project1.getProjectName());
		
		// {if waste water selected}
		outputBuff = new StringBuffer(input);
		idx = input.indexOf("{{if waste water selected}");
		// 27 is one past the 26-char marker "{{if waste water selected}"; the same rule as the
		// drinking water block applies.
		endIdx = input.indexOf("}", idx + 27);
		
		while(endIdx >= 0 && "#".equals(input.substring(endIdx - 1, endIdx))) {
			endIdx = input.indexOf("}", endIdx + 1);
		}
		
		if (idx >=0 && endIdx >= 0) {
			if(wwCnt > 0) {
				outputBuff = outputBuff.replace(endIdx, endIdx + 1, "");
				// 26 is the length of "{{if waste water selected}".
				outputBuff = outputBuff.replace(idx, idx + 26, "");

			} else {
				outputBuff = outputBuff.replace(idx, endIdx + 1, "");
			}
		}
		
		input = outputBuff.toString();
		
		// {if both selected}
		idx = input.indexOf("{{if both selected}");
		// 20 is one past the 19-char marker "{{if both selected}".
		endIdx = input.indexOf("}", idx + 20);
		
		while(endIdx >= 0 && "#".equals(input.substring(endIdx - 1, endIdx))) {
			endIdx = input.indexOf("}", endIdx + 1);
		}
		
		if (idx >=0 && endIdx >= 0) {
			// The block is kept only when one utility is of type 203 and the other of type 202;
			// two utilities of the same type do not count.
			if(wwCnt > 0 && dwCnt > 0) {
				outputBuff = outputBuff.replace(endIdx, endIdx + 1, "");
				outputBuff = outputBuff.replace(idx, idx + 19, "");

			} else {
				outputBuff = outputBuff.replace(idx, endIdx + 1, "");
			}
		}
		
		return outputBuff.toString();
	}
	
	/**
	 * Parses MM/dd/yyyy text into an SQL date; returns null if the text is invalid
	 * 
	 * @param text
	 * @return parsedDate
	 */
	public static java.sql.Date parseTextToDate(String text) {
		
		java.sql.Date parsedDate = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy"); 
			// Strict parsing rejects dates like 02/30/2024 instead of rolling them forward; any
			// failure, null included, gives null.
			sdf.setLenient(false);
			Date theDate = sdf.parse(text);
			parsedDate = new java.sql.Date(theDate.getTime());
		} catch (Exception ex) { }
		return parsedDate;
	}
	
}
