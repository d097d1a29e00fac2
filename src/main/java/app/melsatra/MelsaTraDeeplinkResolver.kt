/*
 * Turns a deeplink string into a LinkResult.
 */
package app.melsatra

import io.reactivex.Single
import javax.inject.Inject
import melsatra.EmbeddedTag
import rewardgamedata.MelsaTraResponse

class MelsaTraDeeplinkResolver @Inject constructor(
    private val userMelsaTraUseCase: EmbeddedTag,
) {
    fun resolve(deeplink: String): Single<LinkResult> = when {
        // Substring match, so a link carrying "reward-game" anywhere runs the injected use case
        // and maps its response. Any other link succeeds immediately with the link itself.
        deeplink.contains("reward-game") ->
            userMelsaTraUseCase()
                .map {response ->
                    when (response) {
                        MelsaTraResponse.None -> LinkResult.Idle
                    }
                }
        else -> Single.just(LinkResult.Success(deeplink))
    }
}
