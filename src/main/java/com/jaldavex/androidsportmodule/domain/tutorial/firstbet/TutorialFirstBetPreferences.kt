/*
 * Persists the first-bet tutorial state as two shared-preference entries: when the popin was last
 * shown, in epoch milliseconds, and whether the tutorial was completed.
 */
package com.jaldavex.androidsportmodule.domain.tutorial.firstbet

import app.common.utils.preferences.AppSharedPreferences
import java.util.Date
import javax.inject.Inject

class TutorialFirstBetPreferences @Inject constructor(private val jaldavexSharedPreferences: AppSharedPreferences) {

    /**
     * This returns 0 until notifyDisplayed first runs, so a user who has never seen the popin
     * always passes the delay check.
     */
    fun displayedDate(): Long =
            jaldavexSharedPreferences.getLong(FIRST_BET_TUTORIAL_DISPLAYED_DATE, 0L)

    val isTutoCompleted: Boolean
        get() = jaldavexSharedPreferences.getBoolean(FIRST_BET_TUTO_COMPLETED, false)

    fun notifyCompleted() {
        jaldavexSharedPreferences.putBoolean(FIRST_BET_TUTO_COMPLETED, true)
    }

    fun notifyDisplayed() {
        // This overwrites the previous value, so only the latest display time is kept.
        jaldavexSharedPreferences.putLong(FIRST_BET_TUTORIAL_DISPLAYED_DATE, Date().getTime())
    }

    companion object {

        private const val FIRST_BET_TUTORIAL_DISPLAYED_DATE = "firstBetTutorialDisplayedDate"
        private const val FIRST_BET_TUTO_COMPLETED = "firstBetTutorialCompleted"
    }
}
