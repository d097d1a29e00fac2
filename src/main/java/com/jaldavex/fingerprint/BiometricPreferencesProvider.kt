/*
 * Dagger-style factory that produces BiometricPreferences from a provider of LocalPreferences.
 */
package com.jaldavex.fingerprint

import dagger.internal.Factory
import javax.inject.Provider
import app.settings.LocalPreferences

class BiometricPreferencesProvider(
    private val sharedPreferences: Provider<LocalPreferences>
) : Factory<BiometricPreferences> {
    /**
     * Each call resolves the provider and wraps the result in a new BiometricPreferences.
     */
    override fun get(): BiometricPreferences = newInstance(
        sharedPreferences.get()
    )

    companion object {
        // JvmStatic lets Java call create without the Companion qualifier, and newInstance does
        // not have it.
        @JvmStatic
        fun create(
            sharedPreferences: Provider<LocalPreferences>
        ): BiometricPreferencesProvider =
            BiometricPreferencesProvider(sharedPreferences)

        fun newInstance(
            sharedPreferences: LocalPreferences
        ): BiometricPreferences =
            BiometricPreferences(sharedPreferences)
    }
}
