/*
 * Dagger-style factory that builds a BiometricAuthManager from providers of its two dependencies.
 */
package com.jaldavex.fingerprint

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class BiometricManagerProvider(
    private val context: Provider<Context>,
    private val preferences: Provider<BiometricPreferences>
) : Factory<BiometricAuthManager> {
    /**
     * Resolves both providers and builds a new manager on every call, so this factory never shares
     * an instance.
     */
    override fun get(): BiometricAuthManager = newInstance(
        context.get(), preferences.get()
    )

    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            preferences: Provider<BiometricPreferences>
        ): BiometricManagerProvider =
            BiometricManagerProvider(context, preferences)

        fun newInstance(
            context: Context, preferences: BiometricPreferences
        ): BiometricAuthManager =
            BiometricAuthManager(context, preferences)
    }
}
