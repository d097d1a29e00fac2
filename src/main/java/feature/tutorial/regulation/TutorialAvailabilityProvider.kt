/*
 * Dagger factory for TutorialAvailability: it holds a Provider of the regulation image urls, and
 * on each get it fetches them and wraps them in a new TutorialAvailability.
 */
package feature.tutorial.regulation

import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import dagger.internal.Factory
import javax.inject.Provider

class TutorialAvailabilityProvider(
    private val regulationImageUrls: Provider<RegulationImageUrls>,
) : Factory<TutorialAvailability> {
    /**
     * Builds a new instance on every call; nothing is cached here.
     */
    override fun get(): TutorialAvailability = newInstance(regulationImageUrls.get())

    companion object {
        @JvmStatic
        fun create(regulationImageUrls: Provider<RegulationImageUrls>): TutorialAvailabilityProvider =
            TutorialAvailabilityProvider(regulationImageUrls)

        @JvmStatic
        fun newInstance(regulationImageUrls: RegulationImageUrls): TutorialAvailability =
            TutorialAvailability(regulationImageUrls)
    }
}
