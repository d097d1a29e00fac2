/*
 * Passes on the recommender repository's string stream unchanged; the internal constructor limits
 * construction to this module, such as BetRecommendationStreamProvider.
 */
package app.norrobex

import io.reactivex.Observable
import recommender.BetRecommenderRepository

class BetRecommendationStream internal constructor(
    private val norroBexRepository: BetRecommenderRepository
) {

    /**
     * Returns the repository's stream of bet recommendations.
     */
    fun observeRecommendations(): Observable<String> {
        return norroBexRepository.getRecommendations()
    }
}
