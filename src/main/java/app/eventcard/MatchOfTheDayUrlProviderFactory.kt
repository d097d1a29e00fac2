/*
 * Dagger-style factory for MatchOfTheDayUrlProvider: get() reads the base URL and regulation from
 * their providers and passes them to createUrlProvider, which calls the constructor. create builds
 * the factory from the two providers, and each get() returns a new URL provider.
 */
package app.eventcard

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class MatchOfTheDayUrlProviderFactory(
    private val damUrl: Provider<String>,
    private val appRegulation: Provider<AppRegulation>,
) : Factory<MatchOfTheDayUrlProvider> {
    /**
     * Both providers are read on every call, so a new base URL or regulation from a provider takes
     * effect in the next instance.
     */
    override fun get(): MatchOfTheDayUrlProvider {
        val damUrlValue = damUrl.get()
        val appRegulationValue = appRegulation.get()

        return MatchOfTheDayUrlProviderFactory.createUrlProvider(
            damUrl = damUrlValue,
            appRegulation = appRegulationValue,
        )
    }

    companion object {
        @JvmStatic
        fun create(
            damUrl: Provider<String>,
            appRegulation: Provider<AppRegulation>,
        ): MatchOfTheDayUrlProviderFactory =
            MatchOfTheDayUrlProviderFactory(
                damUrl = damUrl,
                appRegulation = appRegulation,
            )

        fun createUrlProvider(
            damUrl: String,
            appRegulation: AppRegulation,
        ): MatchOfTheDayUrlProvider =
            MatchOfTheDayUrlProvider(
                damUrl = damUrl,
                appRegulation = appRegulation,
            )
    }
}
