/*
 * Checks, on the Robolectric runner, that LineHeightTrimSpan.chooseHeight stretches a one-line
 * span's font metrics to a 31 px target, splitting the added height between ascent and descent.
 */
package textspans

import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LineHeightTrimSpanTest {

    @Test
    fun `single line grows to the target height, split by the ratio`() {
        // Ascent is negative (above the baseline), so this line starts 25 px tall.
        val fm = Paint.FontMetricsInt().apply { ascent = -20; descent = 5 }
        val span = LineHeightTrimSpan(31f, 0, 10, false, false, 0.8f)

        span.chooseHeight("0123456789", 0, 10, 0, 0, fm)

        // 25 px grows by 6: ceil(6 * 0.2) = 2 below the baseline, the other 4 above.
        assertEquals(-24, fm.ascent)
        assertEquals(7, fm.descent)
        assertEquals(31, fm.descent - fm.ascent)
    }
}
