package leaderboard3

import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankingDto
import io.reactivex.x_2
import retrofit2.Retrofit

/**
 * A thin pass-through that adds no caching, paging or error handling on top of the API.
 */
class LeaderboardClient(retrofit: Retrofit) {

    /**
     * The API implementation is created once per client and reused by both calls.
     */
    private val api = retrofit.create(LeaderboardApi::class.java)

    fun getDetails(identifier: String): x_2<LeaderboardDetailsDto> {
        return api.fetchDetails(identifier)
    }

    fun getRankings(identifier: String, page: Int): x_2<LeaderboardRankingDto> {
        return api.fetchRankings(identifier, page)
    }
}
