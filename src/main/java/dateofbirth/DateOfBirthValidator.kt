/*
 * Checks a typed date of birth against a format pattern taken from a string resource, and returns
 * the parsed date with an age verdict. validate rejects text shorter than the pattern, parses the
 * rest strictly in UTC through one shared SimpleDateFormat, and classifies the age computed by
 * calculateAge.
 */
package dateofbirth

import android.content.Context
import birthdate.BirthdateResult
import birthdate.BirthdateValidationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ui.R

class DateOfBirthValidator(
    appContext: Context
) {
    private val pattern = appContext.getString(R.string.date_of_birth_format)
    /**
     * Non-lenient parsing makes out-of-range fields, such as a thirteenth month, fail instead of
     * rolling over into the next year.
     */
    private val dateFormat = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        isLenient = false
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Calculates the age in years from the birthdate to the current date.
     * @param date The birthdate to calculate the age from.
     * @return The calculated age in years.
     */
    @Suppress("kotlin:S109")
    private fun calculateAge(date: Date): Int {
        val birthCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = date }
        val currentCalendar = Calendar.getInstance()
        val age = currentCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
        // Subtracts a year when this year's birthday has not yet come. For example, a year
        // difference of 24 with birth month 6 day 15 and current month 6 day 14 gives 23.
        return if (
            (currentCalendar[Calendar.MONTH] < birthCalendar[Calendar.MONTH])
            ||
            (
                currentCalendar[Calendar.MONTH] == birthCalendar[Calendar.MONTH]
                    && currentCalendar[Calendar.DAY_OF_MONTH] < birthCalendar[Calendar.DAY_OF_MONTH]
                )
        ) {
            age - 1
        } else {
            age
        }
    }

    private fun parseDate(dateText: String): Date? {
        return try {
            dateFormat.parse(dateText)
        } catch (e: ParseException) {
            // A parse failure becomes null, which validate reports as INVALID_AGE.
            null
        }
    }

    /**
     * Validates the provided date text.
     * @param dateText The date text to validate.
     * @return [BirthdateResult] containing the birthdate and the validation result.
     */
    fun validate(dateText: String): BirthdateResult {
        var birthdate: Date?
        val validationResult: Result<Unit, BirthdateValidationError>

        if (dateText.length < pattern.length) {
            return BirthdateResult(date = null, validationResult = Err(BirthdateValidationError.TOO_SHORT))
        }
        birthdate = parseDate(dateText)
        val age = birthdate?.let { calculateAge(it) }

        when {
            // An age of 18 matches this branch first, so UNDERAGE below in practice covers 0 to
            // 17. Negative ages, ages over 115 and unparsed text all reach the else.
            age != null && age in 18..115 -> {
                validationResult = Ok(Unit)
            }
            age != null && age in 0..18 -> {
                validationResult = Err(BirthdateValidationError.UNDERAGE)
                // The date is cleared so that only an Ok result carries a birthdate.
                birthdate = null
            }
            else -> {
                validationResult = Err(BirthdateValidationError.INVALID_AGE)
                birthdate = null
            }
        }

        return BirthdateResult(birthdate, validationResult)
    }

    private companion object
}
