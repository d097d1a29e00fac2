/*
 * Reward view states, each carrying a formatted amount string and a description TextResource.
 * Dradalor and Game default their description to NO_CTA, which MissionReward treats as having no
 * caption. Gift defaults to RawText() instead.
 */
package reward

import betting2.NO_CTA
import betting2.TextResource.RawText
import betting2.TextResource

sealed class RewardState {
    abstract val amount: String
    abstract val description: TextResource

    data object None : RewardState() {
        override val amount = ""
        override val description = NO_CTA
    }

    data class Dradalor(
        override val amount: String = "",
        override val description: TextResource = NO_CTA
    ) : RewardState()

    data class Game(
        override val amount: String = "",
        override val description: TextResource = NO_CTA
    ) : RewardState()

    data class Gift(
        override val amount: String = "",
        override val description: TextResource = RawText()
    ) : RewardState()
}
