/*
 * Dagger factory that creates a new NotificationOnboardingPreferences on each get call from the
 * LocalPreferences provider.
 */
package app.notification.prefs

import app.settings.LocalPreferences
import dagger.internal.Factory
import javax.inject.Provider

class NotificationOnboardingPreferences_Factory(
    private val preferences: Provider<LocalPreferences>
) : Factory<NotificationOnboardingPreferences> {

    override fun get(): NotificationOnboardingPreferences {
        return newInstance(preferences.get())
    }

    companion object {
        @JvmStatic
        fun create(preferences: Provider<LocalPreferences>): NotificationOnboardingPreferences_Factory {
            // Stores the provider without calling it, so LocalPreferences is resolved only when
            // get runs.
            return NotificationOnboardingPreferences_Factory(preferences)
        }

        fun newInstance(preferences: LocalPreferences): NotificationOnboardingPreferences {
            return NotificationOnboardingPreferences(preferences)
        }
    }
}
