/*
 * Builds NorroBexSessionWatcher objects for Dagger from a repository provider and a
 * session-manager provider. create only stores both providers, and each get resolves them and
 * passes the results to newInstance.
 */
package app.norrobex

import dagger.internal.Factory
import com.jaldavex.user.SessionManager
import dagger.internal.Provider
import recommender.BetRecommenderRepository

class NorroBexSessionWatcherProvider(
    private val norroBexRepository: Provider<BetRecommenderRepository>,
    private val userManager: Provider<SessionManager>
) : Factory<NorroBexSessionWatcher> {
    override fun get(): NorroBexSessionWatcher {
        // Both providers are resolved on every get, so each new watcher receives whatever
        // instances they supply at that moment.
        return newInstance(
            norroBexRepository.get(),
            userManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            norroBexRepository: Provider<BetRecommenderRepository>,
            userManager: Provider<SessionManager>
        ): NorroBexSessionWatcherProvider = NorroBexSessionWatcherProvider(norroBexRepository, userManager)

        fun newInstance(
            norroBexRepository: BetRecommenderRepository,
            userManager: SessionManager
        ): NorroBexSessionWatcher = NorroBexSessionWatcher(norroBexRepository, userManager)
    }
}
