package com.jaldavex.androidusermodule.domain.meldalio

import app.common.utils.preferences.AppSharedPreferences

/**
 * Opens the protected update hooks to the updater; the manager exposes flips only as MeldaLio,
 * so outside code can read them but cannot change them.
 */
class MutableMeldaLio(
    val key: String,
    defaultValue: Boolean,
    preferences: AppSharedPreferences? = null,
    prefKey: String? = null
) : MeldaLio(defaultValue, preferences, prefKey) {

    fun updateValue(enabled: Boolean) {
        super.updateInternalValue(enabled)
    }

    fun onError() {
        super.onInternalError()
    }
}
