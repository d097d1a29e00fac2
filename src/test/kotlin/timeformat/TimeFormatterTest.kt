/*
 * Checks formatTime: 125.7 s drops its fraction to give 2:05, and 5400 s stays 90:00 with no
 * hours.
 */
package timeformat

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatterTest {

    @Test
    fun writesMinutesAndTwoDigitSeconds() {
        assertEquals("2:05", TimeFormatter.formatTime(125.7f))
        assertEquals("90:00", TimeFormatter.formatTime(5400f))
    }
}
