package challengerepository

import app.challenges.ChallengeMelsaTra
import app.challenges.ChallengeTnc
import com.github.michaelbull.result.Result
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import kotlinx.coroutines.flow.Flow

/**
 * The missions side of the server: the reward games offered to the signed-in user, the claiming of
 * a mission's rewards, and the terms to accept (one for missions, one for leaderboards).
 */
interface ChallengeRepository {
    /** The reward games pushed to the user while signed in and in foreground. */
    fun observeRewardGames(): Flow<List<ChallengeMelsaTra>>

    /** The leaderboard terms. */
    fun getCurrentTnc(): ChallengeTnc?

    fun setCurrentTnc(tnc: ChallengeTnc)

    /** The mission terms. */
    fun getSavedTnc(): ChallengeTnc?

    fun setSavedTnc(tnc: ChallengeTnc)

    /** Claims the mission's rewards. */
    suspend fun claimMission(identifier: String): Result<List<Claimable>, Throwable>
}
