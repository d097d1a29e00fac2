package app.elvalix

import android.content.Context
import app.bet.BetOutcome
import app.bet.BetReport
import app.evtavio.viewstate.HeaderTagViewState
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import reg.jaldavex.sport.R

/**
 * The result tag shown in a settled bet's header: won, cashed out and refunded are positive,
 * lost is strong, canceled and voided are neutral. A running bet (NotSet) has no tag.
 */
class BetReportTagMapper(
    private val appContext: Context,
) {
    fun toTag(report: BetReport): HeaderTagViewState {
        val (text, variant) = when (report.result) {
            is BetOutcome.NotSet -> return HeaderTagViewState()
            is BetOutcome.Won -> R.string.betTagWon to TagVariant.POSITIVE
            is BetOutcome.Cashout -> R.string.betTagCashout to TagVariant.POSITIVE
            is BetOutcome.Refunded -> R.string.betTagRefunded to TagVariant.POSITIVE
            is BetOutcome.Lost -> R.string.betTagLost to TagVariant.STRONG
            is BetOutcome.Canceled -> R.string.betTagCanceled to TagVariant.NEUTRAL
            is BetOutcome.Voided -> R.string.betTagVoided to TagVariant.NEUTRAL
        }
        return HeaderTagViewState(
            isVisible = true,
            viewState = TagViewState(
                text = appContext.getString(text),
                specs = TagSpecs(type = variant),
            ),
        )
    }
}
