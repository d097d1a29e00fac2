/*
 * Forwards the user id of each logged-in session to the recommender repository.
 * observeBetRecommendations maps every session state to Unit and calls setUserId only for
 * LoggedInSession, and this runs only while something subscribes.
 */
package app.norrobex

import account.LoggedInSession
import account.SessionState
import com.jaldavex.user.SessionManager
import io.reactivex.Observable
import recommender.BetRecommenderRepository

class NorroBexSessionWatcher(
    private val norroBexRepository: BetRecommenderRepository,
    private val userManager: SessionManager
) {
    fun observeBetRecommendations(): Observable<Unit> {
        return userManager.getSessionStream().map { state -> onSessionChanged(state) }
    }

    // Passes the user id of a logged-in session on to the repository
    private fun onSessionChanged(state: SessionState) {
        if (state is LoggedInSession) {
            norroBexRepository.setUserId(state.user.userId.toString())
        }
    }
}
