/*
 * Checks the relative date on a match card: dateOf places a match some days from now and runs it
 * through the converter, and the test expects the tomorrow string for one day ahead and a
 * capitalised short weekday for three.
 */
package scoreboard.viewstate

import app.format.DateFormatter
import app.scoreboard.EventScoreboard
import betting2.Visibility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.style.BannerStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The match cards of the offer lists date a match by today, tomorrow, or its weekday. */
@RunWith(RobolectricTestRunner::class)
class MatchCardDateTest {

    private val context = RuntimeEnvironment.getApplication()
    private val converter = MatchTimeViewStateConverter(context, DateFormatter(), RelativeDateFormatter(context, DateFormatter()))

    private fun dateOf(daysAhead: Int): Visibility {
        // Offsets are whole multiples of 86,400,000 ms (24 hours) from the current time.
        val match = EventScoreboard(eventId = 42, date = Date(System.currentTimeMillis() + daysAhead * 86_400_000L))
        return converter.convert(match, BannerStyle.Light, hideFirstLeg = false).date
    }

    @Test
    fun aMatchLaterThisWeekShowsItsWeekday() {
        val inThreeDays = Date(System.currentTimeMillis() + 3 * 86_400_000L)
        // The expected text is built independently: the default locale's abbreviated weekday, with
        // its first letter upper-cased.
        val weekday = SimpleDateFormat("EEE", Locale.getDefault()).format(inThreeDays).replaceFirstChar { it.uppercase() }

        assertEquals(Visibility.Visible(context.getString(reg.jaldavex.sport.R.string.tomorrow)), dateOf(1))
        val later = (dateOf(3) as Visibility.Visible<*>).data as String
        assertTrue(later, later.startsWith(weekday))
    }
}
