package textspans;

import android.graphics.Paint;

/**
 * Font metrics helpers for the line height spans.
 */
final class FontMetricsUtils {

    private FontMetricsUtils() {
    }

    /** The height of a line: from the ascent (negative, above the baseline) to the descent. */
    static int getLineHeight(Paint.FontMetricsInt fm) {
        return fm.descent - fm.ascent;
    }
}
