/*
 * Turns domain challenge rewards into a sorted MissionRewards list. Amount-only rewards become
 * Dradalor items with a formatted amount, gifts become Gift items, and any other reward kind is
 * dropped.
 */
package app.challenge.rewards

import app.challenge.amount.CurrencyAmountFormatter
import com.jaldavex.core.challenge.domain.model.ChallengeReward

class RewardListMapper(
    private val amountConverter: CurrencyAmountFormatter
) {

    /**
     * sortedWith is stable, so equal types keep their input order: gifts A and B with amount C
     * between them come out as A, B, C.
     */
    fun mapRewards(rewards: List<ChallengeReward>): MissionRewards =
        rewards.mapNotNull { reward ->
            when (reward) {
                is ChallengeReward.AmountOnlyReward ->
                    RewardItem.Dradalor(amountConverter.formatAmount(reward.amount))
                is ChallengeReward.Gift ->
                    RewardItem.Gift(reward.imageUrl, reward.label, reward.explanationImageUrl)
                else -> null
            }
        }.sortedWith(SortOrderComparator()).let { MissionRewards(it) }

    // Orders rewards by ascending type value.
    class SortOrderComparator : Comparator<RewardItem> {

        override fun compare(o1: RewardItem, o2: RewardItem): Int =
            compareValues(o1.type, o2.type)
    }
}
