package leaderboard3

import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankingDto
import io.reactivex.x_2
import vt0.f_2
import vt0.s_2
import vt0.t_2

internal interface LeaderboardApi {

    /**
     * Details are on the v1 path and rankings on v2, so each path has its own version.
     */
    @f_2("v1/me/leaderboards/{identifier}")
    fun fetchDetails(@s_2("identifier") identifier: String): x_2<LeaderboardDetailsDto>

    /**
     * Page is passed through unchanged from the client.
     */
    @f_2("v2/me/leaderboards/{identifier}/rankings")
    fun fetchRankings(
        @s_2("identifier") identifier: String,
        @t_2("page") page: Int,
    ): x_2<LeaderboardRankingDto>
}
