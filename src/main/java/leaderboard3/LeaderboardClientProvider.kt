package leaderboard3

import mo0.c_2
import retrofit2.Retrofit
import vq0.a_2

class LeaderboardClientProvider(
    private val retrofit: a_2<Retrofit>,
) : c_2<LeaderboardClient> {

    /**
     * Each get() builds a new LeaderboardClient, so the API implementation is created again.
     */
    override fun get() =
        newInstance(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: a_2<Retrofit>): LeaderboardClientProvider =
            LeaderboardClientProvider(retrofit)

        fun newInstance(retrofit: Retrofit): LeaderboardClient =
            LeaderboardClient(retrofit)
    }
}
