/*
 * Labels each scatter point with its one-based position in the series, so item 0 shows "1".
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

public class RiskChartLabel  implements XYItemLabelGenerator{
	public String generateLabel(XYDataset dataset, int series, int item) {
		String label = String.valueOf(item + 1);
		return label;
	}

}
