/*
 * Row view for one selection of a multiple bet. bind derives a single scoreboard flag and hands
 * it, with the labels and odds, to private helpers that pick the background, the text styles, the
 * odds text and a status icon. The market row and the odds row both go through the same styling
 * extension, which builds one span from a title part and a content part.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.format.OddsFormatter
import com.jaldavex.sdk.extension.getDrawableCompat
import app.base.sport.R
import kotlinx.android.synthetic.main.layout_multiple_bets_selection_odd_view.view.*

class MultipleBetsSelectionOddView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // These hold drawable resource ids, which bindStatusIcon passes to setImageResource.
    private val drawableStatusWaiting by lazy { R.drawable.ic_status_waiting }
    private val drawableStatusWin by lazy { R.drawable.ic_status_win }
    private val drawableStatusCancel by lazy { R.drawable.ic_status_cancelled }
    private val drawableStatusLose by lazy { R.drawable.ic_status_lost }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_multiple_bets_selection_odd_view, this, true)
    }

    fun bind(marketLabel: String,
             selectionLabel: String,
             odds: Double,
             isWinning: Boolean,
             isCanceled: Boolean,
             isLosing: Boolean,
             isProfilePrivate: Boolean,
             isMultiplus: Boolean,
             isContainedInScoreboard: Boolean) {

        // The flag is true only when isProfilePrivate and isContainedInScoreboard are both true.
        // It switches the background and chooses white text styles over the grey and default ones,
        // while the status icon depends only on isWinning, isCanceled and isLosing.
        val pendingAndContainedInScoreboard = isProfilePrivate && isContainedInScoreboard

        bindBackground(pendingAndContainedInScoreboard)
        bindMarket(marketLabel, selectionLabel, pendingAndContainedInScoreboard)
        bindOdds(odds, isCanceled, pendingAndContainedInScoreboard)
        bindStatusIcon(isWinning, isCanceled, isLosing)

        multiple_bets_selection_odd_multiplus.isVisible = isMultiplus
    }

    private fun bindBackground(pendingAndContainedInScoreboard: Boolean) {
        val backgroundRes = when {
            pendingAndContainedInScoreboard -> R.drawable.background_scoreboard_item_multiple_bet_odd
            else -> R.drawable.background_item_multiple_active_bet_odd
        }
        background = context.getDrawableCompat(backgroundRes)
    }

    private fun bindMarket(
            marketName: String,
            selectionName: String,
            pendingAndContainedInScoreboard: Boolean
    ) {
        // Example: market "Winner" gives the title "Winner : ", which is followed by the selection
        // label in the content style.
        val marketTitle = "$marketName : "
        multiple_bets_selection_odd_market.applyStyledText(marketTitle, selectionName, pendingAndContainedInScoreboard)
    }

    private fun bindOdds(odds: Double, isCanceled: Boolean, pendingAndContainedInScoreboard: Boolean) {
        val oddsTitle = context.getString(R.string.evtavio_cashout_odds) + " : "
        // A canceled selection shows odds formatted from 1.0, followed by the canceled title in
        // parentheses, whatever odds were passed in.
        val oddsValue: String = if (isCanceled) {
            OddsFormatter.formatOdds(1.0)+ " (${context.getString(R.string.evtavio_ended_canceled_title)})"
        } else {
            OddsFormatter.formatOdds(odds)
        }
        multiple_bets_selection_odd.applyStyledText(oddsTitle, oddsValue, pendingAndContainedInScoreboard)
    }

    private fun bindStatusIcon(isWinning: Boolean, isCanceled: Boolean, isLosing: Boolean) {
        // The order sets precedence when several flags are true: winning beats canceled, and
        // canceled beats losing. With none set, the waiting icon is shown.
        val statusIcon = when {
            isWinning -> drawableStatusWin
            isCanceled -> drawableStatusCancel
            isLosing -> drawableStatusLose
            else -> drawableStatusWaiting
        }
        multiple_bets_selection_odd_status.setImageResource(statusIcon)
    }

    // The title gets a regular style with the medium font and the content a bold style with the
    // bold font. The flag chooses between the white styles and the grey or default ones.
    private fun TextView.applyStyledText(title: String, content: String, pendingAndContainedInScoreboard: Boolean) {
        this.text = BetSpanFormatter.getSpanFromBet(
                this@MultipleBetsSelectionOddView.context,
                title,
                if (pendingAndContainedInScoreboard) R.style.RegularSmallWhite else R.style.RegularSmallGrey,
                R.font.medium,
                content,
                if (pendingAndContainedInScoreboard) R.style.BoldSmallWhite else R.style.BoldSmall,
                R.font.bold
        )
    }
}
