package app.norrobex

import binding.InstanceFactory
import provision.ValueProvider
import recommender.BetRecommenderRepository

class BetRecommendationStreamProvider(
    private val norroBexRepository: ValueProvider<BetRecommenderRepository>
) : InstanceFactory<BetRecommendationStream> {
    /**
     * Each call resolves the repository again and wraps it in a new stream object.
     */
    override fun get(): BetRecommendationStream {
        return newInstance(norroBexRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(norroBexRepository: ValueProvider<BetRecommenderRepository>): BetRecommendationStreamProvider = BetRecommendationStreamProvider(norroBexRepository)

        /**
         * A public path to the internal constructor, so code outside the module can build the
         * wrapper from a repository instance.
         */
        fun newInstance(norroBexRepository: BetRecommenderRepository): BetRecommendationStream = BetRecommendationStream(norroBexRepository)
    }
}
