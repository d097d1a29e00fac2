/*
 * Wraps LeaderboardApi behind public methods. The Retrofit implementation is created once per
 * client, and each call passes its arguments straight through and returns the endpoint's Single.
 */
package leaderboard3

import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankingDto
import io.reactivex.Single
import retrofit2.Retrofit

class LeaderboardClient(retrofit: Retrofit) {

    private val api = retrofit.create(LeaderboardApi::class.java)

    fun getDetails(identifier: String): Single<LeaderboardDetailsDto> {
        return api.fetchDetails(identifier)
    }

    fun getRankings(identifier: String, page: Int): Single<LeaderboardRankingDto> {
        return api.fetchRankings(identifier, page)
    }
}
