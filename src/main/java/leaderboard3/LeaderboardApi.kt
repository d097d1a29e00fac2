/*
 * Retrofit declaration of the leaderboard endpoints: details come from the v1 path, and rankings
 * come one page at a time from the v2 path.
 */
package leaderboard3

import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankingDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LeaderboardApi {

    @GET("v1/me/leaderboards/{identifier}")
    fun fetchDetails(@Path("identifier") identifier: String): Single<LeaderboardDetailsDto>

    /**
     * For example, identifier "weekly" with page 2 requests
     * v2/me/leaderboards/weekly/rankings?page=2.
     */
    @GET("v2/me/leaderboards/{identifier}/rankings")
    fun fetchRankings(
        @Path("identifier") identifier: String,
        @Query("page") page: Int,
    ): Single<LeaderboardRankingDto>
}
