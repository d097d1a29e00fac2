/*
 * Holds one boolean flip in a one-slot replay relay, seeded from preferences or the default, and
 * lets subclasses persist a new value or re-emit the current one.
 */
package com.jaldavex.androidusermodule.domain.meldalio

import app.common.utils.preferences.AppSharedPreferences
import app.common.sdk.relay.toValueRelay
import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Observable

open class MeldaLio(
    defaultValue: Boolean,
    private val preferences: AppSharedPreferences? = null,
    private val prefKey: String? = null
) {

    // Starts with the stored value when a preference key is given, else with the default
    private val subject = ReplayRelay.createWithSize<Boolean>(1).toValueRelay().apply {
        val initialValue = prefKey?.let { preferences?.getBoolean(it, defaultValue) } ?: defaultValue
        accept(initialValue)
    }

    /**
     * The relay is seeded during construction, so a value is present here.
     */
    val isEnabled: Boolean
        get() = subject.value!!

    protected fun onInternalError() {
        subject.accept(isEnabled)
    }

    /**
     * The preference is written before the new value is emitted.
     */
    protected fun updateInternalValue(enabled: Boolean) {
        setEnabled(enabled)
        subject.accept(enabled)
    }

    /**
     * A new subscriber gets the last value and then only changes, so accepts of false, false, true
     * reach it as false, true.
     */
    val enableRelay: Observable<Boolean>
        get() = subject.serialize().distinctUntilChanged()

    private fun setEnabled(enabled: Boolean) {
        prefKey?.let { preferences?.putBoolean(it, enabled) }
    }
}
