/*
 * Stores in shared preferences whether the top-bar onboarding has already been shown, as a single
 * boolean that is never reset here.
 */
package com.jaldavex.androidsportmodule.domain.tutorial.mybetstopbar

import app.common.utils.preferences.AppSharedPreferences
import javax.inject.Inject

class EvtaVioToTopBarPreferences @Inject constructor(private val sharedPreferences: AppSharedPreferences) {

    fun notifyDisplayed() {
        sharedPreferences.putBoolean(ONBOARDING_DISPLAYED, true)
    }

    /**
     * This returns false until notifyDisplayed has run once; after that it returns true for as
     * long as the preference remains.
     */
    fun hasAlreadyBeenDisplay() =
            sharedPreferences.getBoolean(ONBOARDING_DISPLAYED, false)

    companion object {
        private const val ONBOARDING_DISPLAYED = "onboarding:evtaVioToTopBarDisplayed"
    }

}
