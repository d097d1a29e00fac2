/*
 * Runs DateOfBirthValidator on dd/MM/yyyy strings built relative to today, checking both the
 * validation result and whether a parsed date comes back with it.
 */
package dateofbirth

import birthdate.BirthdateValidationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DateOfBirthValidatorTest {

    private val validator = DateOfBirthValidator(RuntimeEnvironment.getApplication())

    private fun yearsAgo(years: Int): String {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -years)
            // Going 10 more days back keeps the date clear of the birthday itself, so 17 years ago
            // stays under 18 and 30 years ago stays over, whatever today is.
            add(Calendar.DAY_OF_MONTH, -10)
        }
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)
    }

    @Test
    fun adultIsAcceptedWithItsDate() {
        val result = validator.validate(yearsAgo(30))

        assertEquals(Ok(Unit), result.validationResult)
        assertNotNull(result.date)
    }

    @Test
    fun refusalsDropTheDate() {
        val underage = validator.validate(yearsAgo(17))
        assertEquals(Err(BirthdateValidationError.UNDERAGE), underage.validationResult)
        assertNull(underage.date)

        // Five characters fall short of a full date and give TOO_SHORT; a complete date that does
        // not exist, 31 February, gives INVALID_AGE instead.
        assertEquals(Err(BirthdateValidationError.TOO_SHORT), validator.validate("01/02").validationResult)
        assertEquals(Err(BirthdateValidationError.INVALID_AGE), validator.validate("31/02/1990").validationResult)
    }

    @Test
    fun westOfUtcTheDayBeforeTheEighteenthBirthdayIsUnderage() {
        val zone = TimeZone.getDefault()
        // The default zone is changed for the whole JVM, which is why the finally block puts the
        // old one back for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val calendar = Calendar.getInstance().apply {
                add(Calendar.YEAR, -18)
                // One day after the date 18 years ago: the user turns 18 tomorrow, so in a zone
                // behind UTC they must still be refused.
                add(Calendar.DAY_OF_MONTH, 1)
            }
            val result = validator.validate(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time))

            assertEquals(Err(BirthdateValidationError.UNDERAGE), result.validationResult)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
