/*
 * Factory that wraps the LocalPreferences resolved from its Provider in a fresh
 * OnboardingPreferences on each get() call.
 */
package onboarding

import app.settings.LocalPreferences
import dagger.internal.Factory
import javax.inject.Provider

class OnboardingPreferencesProvider(
    private val sharedPreferences: Provider<LocalPreferences>
) : Factory<OnboardingPreferences> {
    override fun get(): OnboardingPreferences {
        return createPreferences(sharedPreferences = sharedPreferences.get())
    }

    companion object {
        /**
         * Stores the Provider unresolved, so its get() runs only when this factory's get() is
         * called.
         */
        @JvmStatic
        fun create(
            sharedPreferences: Provider<LocalPreferences>
        ): OnboardingPreferencesProvider {
            return OnboardingPreferencesProvider(
                sharedPreferences = sharedPreferences
            )
        }

        /**
         * Direct construction path used by get(), also callable with preferences already in hand
         * and no Provider.
         */
        fun createPreferences(
            sharedPreferences: LocalPreferences
        ): OnboardingPreferences {
            return OnboardingPreferences(
                sharedPreferences = sharedPreferences
            )
        }
    }
}
