/*
 * Builds BetRecommendationStream objects for Dagger. create wraps a repository provider. Each get
 * pulls a repository from that provider and passes it to newInstance, so every get returns a new
 * stream wrapper.
 */
package app.norrobex

import dagger.internal.Factory
import dagger.internal.Provider
import recommender.BetRecommenderRepository

class BetRecommendationStreamProvider(
    private val norroBexRepository: Provider<BetRecommenderRepository>
) : Factory<BetRecommendationStream> {
    override fun get(): BetRecommendationStream {
        return newInstance(norroBexRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(norroBexRepository: Provider<BetRecommenderRepository>): BetRecommendationStreamProvider = BetRecommendationStreamProvider(norroBexRepository)

        fun newInstance(norroBexRepository: BetRecommenderRepository): BetRecommendationStream = BetRecommendationStream(norroBexRepository)
    }
}
