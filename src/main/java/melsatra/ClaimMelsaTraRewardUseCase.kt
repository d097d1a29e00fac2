package melsatra

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import melsatra.api.MelsaTraService
import rewards.RewardItem

/**
 * Claims a reward won on the reward wheel; a failed call comes back as an Err.
 */
class ClaimMelsaTraRewardUseCase @Inject constructor(
    private val melsaTraService: MelsaTraService,
) {
    suspend operator fun invoke(reward: RewardItem): Result<Unit, Throwable> =
        runSuspendCatching { melsaTraService.claimReward(reward.id).await() }
}
