package myteam

import com.github.michaelbull.result.Result
import com.jaldavex.feature.myteam.data.api.MyTeamDto

/**
 * Loads a "my team" (a user's set of players) by its id.
 */
interface MyTeamRepository {
    suspend fun loadMyTeam(myTeamId: Long): Result<MyTeamDto, Throwable>
}
