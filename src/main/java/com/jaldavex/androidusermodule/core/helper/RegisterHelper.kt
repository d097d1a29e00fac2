/*
 * Keeps a single shared-preference flag that records whether a login was ever saved. The flag is
 * only set to true and reads as false until then.
 */
package com.jaldavex.androidusermodule.core.helper

import app.common.utils.preferences.AppSharedPreferences
import javax.inject.Inject

class RegisterHelper @Inject constructor(
    private val sharedPreferences: AppSharedPreferences
) {

    fun saveLoginAction() {
        sharedPreferences.putBoolean(KEY_PREFERENCES_REGISTER, true)
    }

    /**
     * Negation of the stored flag, so it is true before the first saveLoginAction.
     */
    fun userNeverBeenLoggedIn(): Boolean = !userLoggedAtLeastOneTime()

    fun userLoggedAtLeastOneTime(): Boolean {
        return sharedPreferences.getBoolean(KEY_PREFERENCES_REGISTER, false)
    }

    companion object {
        const val KEY_PREFERENCES_REGISTER = "alreadyLogged"
    }
}
