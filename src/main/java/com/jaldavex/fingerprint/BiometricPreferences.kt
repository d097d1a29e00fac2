/*
 * Exposes the user's manual opt-out from biometrics, read from local preferences.
 */
package com.jaldavex.fingerprint

import app.preferences.PreferenceKey
import app.settings.LocalPreferences

class BiometricPreferences(
    private val sharedPreferences: LocalPreferences
) {

    val isManuallyDisabled: Boolean
        get() = sharedPreferences.getBooleanOrDefault(MANUAL_DISABLE_KEY, false)

    companion object {
        private val MANUAL_DISABLE_KEY = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName = "isBiometricCapabilityManuallyDisabled"
        }
    }

}
