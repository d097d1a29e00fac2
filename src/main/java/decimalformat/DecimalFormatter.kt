/*
 * Formats numbers through DecimalFormatValueFormatter. The no-argument constructor shows at most
 * two decimals and puts a minus sign before negatives, and rounding defaults to HALF_UP.
 */
package decimalformat

import chart.format.DecimalFormatValueFormatter
import java.math.RoundingMode
import java.text.DecimalFormat

class DecimalFormatter(decimalFormat: DecimalFormat) : DecimalFormatValueFormatter(decimalFormat),
    ScopedContract {

    constructor() : this("#.##;−#.##")

    constructor(
        pattern: String,
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ) : this(createDecimalFormat(pattern, roundingMode))
}
