package myteam

import com.github.michaelbull.result.Result

/**
 * Loads a "my team" (a user's set of players) by its id.
 */
interface MyTeamRepository {
    suspend fun loadMyTeam(myTeamId: Long): Result<Nothing, Throwable>
}
