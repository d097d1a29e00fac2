package core.challenge.reward

import app.challenge.amount.CurrencyAmountFormatter
import com.jaldavex.core.challenge.domain.model.ChallengeReward
import rewards.Reward
import rewards.Rewards

/**
 * Turns the rewards of a challenge prize (a probability or a ranking row) into the rows' view state:
 * amount rewards become formatted amounts, gifts the gift item; rewards of other kinds are skipped.
 */
class RewardsConverter(private val amountConverter: CurrencyAmountFormatter) {

    /** [giftsFirst] puts the gifts before the amounts (as the leaderboards do), each keeping its order. */
    fun convert(rewards: List<ChallengeReward>, giftsFirst: Boolean = false): Rewards =
        rewards.mapNotNull { reward ->
            when (reward) {
                is ChallengeReward.AmountOnlyReward -> Reward.Amount(amountConverter.formatAmount(reward.amount))
                is ChallengeReward.Gift -> Reward.Item()
                else -> null
            }
        }.let { list -> if (giftsFirst) list.sortedBy { it !is Reward.Item } else list }
            .let(::Rewards)
}
