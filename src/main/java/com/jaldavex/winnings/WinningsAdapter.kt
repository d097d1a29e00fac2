/*
 * Feeds a RecyclerView a list whose row 0 is a fixed header and whose later rows are the bets
 * given to setData, offset by one. getItemViewType picks a card kind for each bet,
 * onCreateViewHolder builds the matching custom view, and onBindViewHolder looks the bet up again
 * and converts it into that view's model. The name, the amount and the click callback are fixed at
 * construction; only the bet list changes.
 */
package com.jaldavex.winnings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.betting.model2.BetType
import com.jaldavex.winnings.domain.BetStatus
import com.jaldavex.winnings.domain.WinningBet
import com.jaldavex.winnings.ui.WinningsCancelledModel
import com.jaldavex.winnings.ui.WinningsCancelledView
import com.jaldavex.winnings.ui.WinningsHeaderModel
import com.jaldavex.winnings.ui.WinningsHeaderView
import com.jaldavex.winnings.ui.WinningsMultipleModel
import com.jaldavex.winnings.ui.WinningsMultipleView
import com.jaldavex.winnings.ui.WinningsSimpleModel
import com.jaldavex.winnings.ui.WinningsSimpleView

/**
 * The header (the user's name and the total won) and then one card per winning bet: a single bet
 * shows its selection (the cancelled card when that selection was cancelled), a combined bet the
 * status of each selection. A tap on a card calls [onItemClicked].
 */
class WinningsAdapter(
    private val username: String?,
    private val amount: Double,
    private val onItemClicked: () -> Unit,
) : RecyclerView.Adapter<WinningsAdapter.ViewHolder>() {

    /**
     * Starts empty, so before setData the list shows the header alone.
     */
    private var bets: List<WinningBet> = emptyList()

    fun setData(bets: List<WinningBet>) {
        this.bets = bets
        // Every row is redrawn, header included, since old and new lists are not compared.
        notifyDataSetChanged()
    }

    /**
     * The extra row is the header: three bets give four rows.
     */
    override fun getItemCount(): Int = bets.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_HEADER
        val bet = bets[position - 1]
        return when {
            // A bet is treated as combined unless it is SINGLE with exactly one selection, so a
            // SINGLE with zero or two selections still gets the multiple card, and the simple and
            // cancelled mappers can read selections[0] safely.
            bet.betType != BetType.SINGLE || bet.selections.size != 1 -> TYPE_MULTIPLE
            bet.selections[0].betStatus == BetStatus.CANCELLED -> TYPE_CANCELLED
            else -> TYPE_SIMPLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = when (viewType) {
            TYPE_HEADER -> WinningsHeaderView(parent.context)
            TYPE_SIMPLE -> WinningsSimpleView(parent.context)
            TYPE_CANCELLED -> WinningsCancelledView(parent.context)
            else -> WinningsMultipleView(parent.context)
        }
        // Views built in code have no layout params, so each row is given full width and the
        // height of its content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        if (position == 0) {
            (view as WinningsHeaderView).bindModel(WinningsHeaderModel(username.orEmpty(), amount))
            return
        }
        val bet = bets[position - 1]
        // The view's class, fixed by its view type when it was created, selects the mapper; the
        // header never gets here because row 0 returned above.
        when (view) {
            is WinningsSimpleView -> view.bindModel(bet.toSimpleModel())
            is WinningsCancelledView -> view.bindModel(bet.toCancelledModel())
            is WinningsMultipleView -> view.bindModel(bet.toMultipleModel())
        }
        // Only cards get the listener, not the header, and the callback is not told which bet was
        // tapped.
        view.setOnClickListener { onItemClicked() }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Simple and cancelled cards take the event details from the one selection and the odds, stake
     * and winnings from the bet.
     */
    private fun WinningBet.toSimpleModel(): WinningsSimpleModel = selections[0].let {
        WinningsSimpleModel(
            sportId = it.sportId,
            date = it.eventDate,
            eventName = it.eventName,
            competition = it.competitionName,
            marketName = it.marketName,
            marketResult = it.selectionName,
            odds = odds,
            stake = stake,
            winnings = winnings,
            dradalor = isDradalor,
        )
    }

    private fun WinningBet.toCancelledModel(): WinningsCancelledModel = selections[0].let {
        WinningsCancelledModel(
            sportId = it.sportId,
            date = it.eventDate,
            eventName = it.eventName,
            competition = it.competitionName,
            marketName = it.marketName,
            marketResult = it.selectionName,
            odds = odds,
            stake = stake,
            winnings = winnings,
            dradalor = isDradalor,
        )
    }

    /**
     * A combined card shows each selection's status in selection order, plus the bet's totals and
     * boost flag.
     */
    private fun WinningBet.toMultipleModel() = WinningsMultipleModel(
        statuses = selections.map { it.betStatus },
        odds = odds,
        stake = stake,
        winnings = winnings,
        dradalor = isDradalor,
        isBoosted = isMultiboost,
    )

    companion object {
        /** The header's view type, which the screenshot code prepares apart. */
        const val TYPE_HEADER = 1
        // Any type other than the header, simple and cancelled values falls through to the
        // multiple view in onCreateViewHolder.
        const val TYPE_SIMPLE = 2
        const val TYPE_MULTIPLE = 3
        const val TYPE_CANCELLED = 4
    }
}
