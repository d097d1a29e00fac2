/*
 * Turns a list of claimables and an optional caption into the RewardState that MissionReward
 * draws. A Dradalor yields a formatted amount, and a Game with a gift prize yields a Gift. Any
 * other Game yields a formatted range from the minimum to the maximum prize. A non-null caption
 * becomes a RawText description in every branch.
 */
package reward

import app.bet.moneytype.BetMoneyType
import app.challenge.amount.CurrencyAmountFormatter
import app.mission.R
import betting2.NO_CTA
import betting2.TextResource.RawText
import betting2.TextResource.SingularText
import com.jaldavex.core.challenge.domain.model.claimable.Claimable

class RewardStateMapper(private val amountConverter: CurrencyAmountFormatter) {
    private companion object {
        /**
         * Returned for an empty list or when nothing matches.
         */
        private val NONE_STATE = RewardState.None
    }

    fun mapToState(
        claimables: List<Claimable>,
        caption: String? = null
    ): RewardState {

        // Only the first Dradalor or Game in the list counts, and other claimable types are
        // skipped. An empty list or no match gives None.
        return when (val claimable =
            claimables.firstOrNull { it is Claimable.Dradalor || it is Claimable.Game }) {

            is Claimable.Dradalor -> {
                val amount: String = amountConverter.formatAmount(claimable.amount)
                // A null caption leaves NO_CTA, which makes MissionReward show the amount badge.
                val description = caption?.let { RawText(it) } ?: NO_CTA
                RewardState.Dradalor(amount = amount, description = description)
            }

            is Claimable.Game -> {
                // A game holding at least one gift prize is shown as a gift
                if (claimable.allPrizes?.any { it.type == BetMoneyType.GIFT } == true) {
                    // Without a caption, the description is a string resource filled with the
                    // formatted maximum prize amount.
                    val description = caption?.let { RawText(it) } ?: SingularText(
                        R.string.mission_challenge_inyou_challenge_count_triggered, listOf(
                            amountConverter.formatAmount(
                                claimable.maximumPrize.amount
                            )
                        )
                    )
                    RewardState.Gift(description = description)
                } else {
                    // The minimum and maximum are passed in that order, and the formatter sets the
                    // text.
                    val amount = amountConverter.formatRange(
                        claimable.minimumPrize.amount,
                        claimable.maximumPrize.amount,
                    )
                    val description = caption?.let { RawText(it) } ?: NO_CTA
                    RewardState.Game(amount = amount, description = description)
                }
            }

            else -> NONE_STATE
        }
    }
}
