/*
 * Reads and writes the onboarding-shown flag in LocalPreferences under a single boolean key.
 */
package onboarding

import app.preferences.PreferenceKey
import app.settings.LocalPreferences

class OnboardingPreferences(private val sharedPreferences: LocalPreferences) {

    /**
     * A key that was never written reads as false, so onboarding counts as not yet shown.
     */
    fun isOnboardingDisplayed(): Boolean = sharedPreferences.getBooleanOrDefault(onboardingDisplayedKey, false)

    fun setOnboardingDisplayed(value: Boolean) = sharedPreferences.setBoolean(onboardingDisplayedKey, value)

    companion object {
        private val onboardingDisplayedKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "onboardingDisplayed"
        }
    }

}
