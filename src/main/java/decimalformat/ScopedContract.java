/*
 * Marker interface that adds nothing beyond the ChartValueFormatter contract it extends.
 */
package decimalformat;

import chart.format.ChartValueFormatter;

public interface ScopedContract extends ChartValueFormatter {
}
