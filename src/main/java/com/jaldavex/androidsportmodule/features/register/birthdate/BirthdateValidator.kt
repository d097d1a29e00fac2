package com.jaldavex.androidsportmodule.features.register.birthdate

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A typed birth date (day/month/year) is valid when it is a real date of someone aged 18 to 115,
 * as the register's other birth date check has it.
 */
internal class BirthdateValidator {

    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { isLenient = false }

    fun isValid(text: String): Boolean {
        if (text.length != PATTERN_LENGTH) return false
        val birthdate = try {
            dateFormat.parse(text)
        } catch (e: ParseException) {
            null
        } ?: return false
        val birth = Calendar.getInstance().apply { time = birthdate }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
        ) age--
        return age in MIN_AGE..MAX_AGE
    }

    private companion object {
        const val PATTERN_LENGTH = 10
        const val MIN_AGE = 18
        const val MAX_AGE = 115
    }
}
