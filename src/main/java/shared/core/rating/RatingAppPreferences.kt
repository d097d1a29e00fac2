package shared.core.rating

import app.common.utils.preferences.AppSharedPreferences
import javax.inject.Inject

/** What the app-rating prompt counts, stored in the app's preferences: [count] is the number of bets placed. */
class RatingAppPreferences @Inject constructor(private val preferences: AppSharedPreferences) {

    var count: Int
        get() = preferences.getLong(KEY_COUNT, 0L).toInt()
        set(value) = preferences.putLong(KEY_COUNT, value.toLong())

    private companion object {
        const val KEY_COUNT = "rating:placedBetCount"
    }
}
