/*
 * Dagger factory for LeaderboardClient: get() asks the Retrofit provider for an instance and
 * builds a new client on every call, so the factory does no caching itself.
 */
package leaderboard3

import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider

class LeaderboardClientProvider(
    private val retrofit: Provider<Retrofit>,
) : Factory<LeaderboardClient> {

    override fun get() =
        newInstance(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): LeaderboardClientProvider =
            LeaderboardClientProvider(retrofit)

        fun newInstance(retrofit: Retrofit): LeaderboardClient =
            LeaderboardClient(retrofit)
    }
}
