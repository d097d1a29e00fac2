package recommender

import io.reactivex.Observable

/**
 * The id of the last logged-in user, which the popular offer asks recommendations for. The
 * session watcher writes it; the popular selections read it as a stream.
 */
interface BetRecommenderRepository {
    /** Keeps [userId] as the last user; an unchanged id is not stored again. */
    fun setUserId(userId: String)

    /** The last user id, then every change of it; "" while no user has logged in. */
    fun getRecommendations(): Observable<String>
}
