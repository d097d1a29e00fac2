/*
 * Keeps two long values in local preferences for the notification onboarding: a display timestamp
 * and a display counter. Both read as 0 when they have never been written.
 */
package app.notification.prefs

import app.preferences.PreferenceKey
import app.settings.LocalPreferences
import javax.inject.Inject

class NotificationOnboardingPreferences @Inject constructor(
    private val preferences: LocalPreferences
) {
    fun getDisplayDate(): Long =
        preferences.getLongOrDefault(displayDateKey, defaultValue = 0L)

    fun getDisplayCount(): Long =
        preferences.getLongOrDefault(displayCountKey, defaultValue = 0L)

    fun setDisplayDate(timestamp: Long) {
        preferences.setLong(displayDateKey, timestamp)
    }

    fun incrementDisplayCount() {
        // Reads the stored count and writes it back plus one, so a missing count of 0 becomes 1.
        setDisplayCount(getDisplayCount() + 1)
    }

    private fun setDisplayCount(count: Long) {
        preferences.setLong(displayCountKey, count)
    }

    private companion object {
        /**
         * The key names are the storage identifiers, so renaming them loses values stored earlier.
         */
        val displayDateKey = object : PreferenceKey.LongPreferenceKey {
            override val keyName: String = "NotificationOnboardingDisplayDate"
        }
        val displayCountKey = object : PreferenceKey.LongPreferenceKey {
            override val keyName: String = "NotificationOnboardingDisplayCount"
        }
    }
}
