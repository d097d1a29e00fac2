package app.melsatra

import io.reactivex.x_2
import javax.inject.Inject
import melsatra.EmbeddedTag
import rewardgamedata.MelsaTraResponse

class MelsaTraDeeplinkResolver @Inject constructor(
    private val userMelsaTraUseCase: EmbeddedTag,
) {
    /**
     * Maps a deeplink to a LinkResult stream, calling the reward-game use case only for
     * reward-game links.
     */
    fun resolve(deeplink: String): x_2<LinkResult> = when {
        // Substring match, so "reward-game" anywhere in the link, not just as a prefix, routes
        // here.
        deeplink.contains("reward-game") ->
            userMelsaTraUseCase()
                .w {response ->
                    when (response) {
                        // None is the only response handled and yields Idle.
                        MelsaTraResponse.None -> LinkResult.Idle
                    }
                }
        else -> x_2.v(LinkResult.Success(deeplink))
    }
}
