/*
 * Factory that builds a new OnboardingDisplayedUseCase on each get(), resolving
 * OnboardingPreferences from its Provider at that moment.
 */
package onboarding

import dagger.internal.Factory
import javax.inject.Provider

class OnboardingDisplayedUseCaseProvider(
    private val preferences: Provider<OnboardingPreferences>

) : Factory<OnboardingDisplayedUseCase> {
    override fun get(): OnboardingDisplayedUseCase {
        return createUseCase(
            preferences = preferences.get()
        )
    }

    companion object {
        /**
         * Stores the Provider without resolving it, so resolution waits until get().
         */
        @JvmStatic
        fun create(
            preferences: Provider<OnboardingPreferences>
        ): OnboardingDisplayedUseCaseProvider {
            return OnboardingDisplayedUseCaseProvider(
                preferences = preferences
            )
        }

        /**
         * Builds the use case from ready preferences without any Provider, and get() delegates
         * here.
         */
        fun createUseCase(
            preferences: OnboardingPreferences
        ): OnboardingDisplayedUseCase {
            return OnboardingDisplayedUseCase(
                preferences = preferences
            )
        }
    }
}
