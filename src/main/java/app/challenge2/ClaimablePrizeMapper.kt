/*
 * Turns the prizes of the first game claimable into prize rules, each holding a single reward.
 * Prizes without a probability or with an unsupported money type are dropped, and every other
 * claimable kind is ignored.
 */
package app.challenge2

import app.bet.moneytype.BetMoneyType
import app.extensions.orZero
import com.jaldavex.core.challenge.domain.model.ChallengeReward
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import challenge.PrizeRule

class ClaimablePrizeMapper  {

    fun mapGamePrizes(claimables: List<Claimable>): List<PrizeRule> {
        // An empty list, no Game claimable, or null allPrizes all yield an empty list.
        return claimables
            .filterIsInstance<Claimable.Game>()
            .firstOrNull()
            ?.allPrizes
            ?.mapNotNull { gameAtomGridPrize ->
                val probability = gameAtomGridPrize.probability ?: return@mapNotNull null

                val challengeReward =
                        when (gameAtomGridPrize.type) {
                            BetMoneyType.DRADALOR, BetMoneyType.DRADALOR_SPORT -> ChallengeReward.Dradalor(amount = gameAtomGridPrize.amount)
                            BetMoneyType.LOSE -> ChallengeReward.Lose
                            // The images are left blank, and a missing gift name becomes empty.
                            BetMoneyType.GIFT -> ChallengeReward.Gift(label = gameAtomGridPrize.giftName.orEmpty(), imageUrl = "", explanationImageUrl = "")
                            else -> null
                        }

                // A null reward from the else branch drops the prize.
                return@mapNotNull challengeReward?.let {
                    PrizeRule(probability = probability.orZero(), rewardsList = listOf(it))
                }
            } ?: emptyList()
    }
}
