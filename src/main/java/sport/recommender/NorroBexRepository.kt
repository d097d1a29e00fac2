/*
 * Adapts a UserIdStore to BetRecommenderRepository. Setting a user id stores it as the last id,
 * and the recommendations are simply the store's stream of id changes.
 */
package sport.recommender

import io.reactivex.Observable
import recommender.BetRecommenderRepository
import userid.UserIdStore

class NorroBexRepository(private val norroBexLocalStorage: UserIdStore) : BetRecommenderRepository {
    override fun setUserId(userId: String) = norroBexLocalStorage.setLastUserId(userId)

    override fun getRecommendations(): Observable<String> = norroBexLocalStorage.userIdChanges
}
