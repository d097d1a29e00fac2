package melsatra

import io.reactivex.Single
import javax.inject.Inject
import rewardgamedata.MelsaTraResponse

/**
 * The user's reward game, read when a reward game is opened without a page URL (the reward
 * wheel, a reward-game deeplink). Its callers handle a single answer, MelsaTraResponse.None.
 */
class EmbeddedTag @Inject constructor() {
    operator fun invoke(): Single<MelsaTraResponse> = Single.just(MelsaTraResponse.None)
}
