/*
 * Card showing a single placed bet, built from the bet's first selection: a scoreboard in a
 * container, an optional market line and a footer. With the injected view model, bind decides
 * whether the scoreboard already in the container can be kept or a new one must be built, then
 * binds the bet to it, to the market view and to the footer. createScoreboard owns the container:
 * it clears it, adds the new scoreboard and sets the container's colour and padding. Clicks on the
 * container and on the footer's cashout button are forwarded to betsListener when it is set.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.base.common.view.isVisible
import app.base.sport.R
import app.base.sport.di.ComponentInjector
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.MyBetScoreboardView
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardFactory
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
import com.jaldavex.androidsportmodule.domain.models.SportEnum
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet
import com.jaldavex.androidsportmodule.domain.evtavio.model.SelectionInfo
import com.jaldavex.androidsportmodule.features.main.evtavio.EvtaVioNavigator
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.viewmodel.BetViewModel
import kotlinx.android.synthetic.main.view_single_bet.view.*
import javax.inject.Inject

open class SingleBetView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    @Inject lateinit var viewModel: BetViewModel

    // Receives event clicks and cashout requests; while it is null, both clicks do nothing.
    var betsListener: EvtaVioNavigator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_single_bet, this, true)
        ComponentInjector.from(this).inject(this)
    }

    fun bind(placedBet: PlacedBet, betViewContext: BetViewContext) {
        // A bet without selections leaves the view as it was last bound, since nothing below runs.
        if (placedBet.betSelections.isEmpty()) return
        val selectionInfo = placedBet.betSelections.first().selectionInfo

        val sportEnum = SportEnum.getSportForId(selectionInfo.sportId)
        val isLiveEvent = selectionInfo.isEventLive
        val isLiveBet = viewModel.isLive(placedBet)
        // Only the MY_BETS and TUTORIAL contexts count as contained. Together with a live bet,
        // this selects the factory-built scoreboard in createScoreboard.
        val isScoreBoardContained = betViewContext in listOf(BetViewContext.MY_BETS, BetViewContext.TUTORIAL)

        val scoreboardContainer = single_bet_scoreboard_container
        // An existing scoreboard is reused unless it is not a scoreboard or the view model asks for a new one
        var scoreboardView: ScoreboardView
        if (scoreboardContainer.childCount > 0) {
            val childView = single_bet_scoreboard_container.getChildAt(0)
            // A first child that is not a ScoreboardView is replaced. The replacement's class is
            // then still checked by shouldRecreateScoreboard, which can build the scoreboard a
            // second time.
            scoreboardView = childView as? ScoreboardView
                    ?: createScoreboard(isLiveBet, sportEnum, isLiveEvent, isScoreBoardContained)
            if (viewModel.shouldRecreateScoreboard(scoreboardView::class, isLiveBet)) {
                scoreboardView = createScoreboard(isLiveBet, sportEnum, isLiveEvent, isScoreBoardContained)
            }
        } else {
            scoreboardView = createScoreboard(isLiveBet, sportEnum, isLiveEvent, isScoreBoardContained)
        }

        // createScoreboard builds a MyBetScoreboardView in every case except a live bet in a
        // contained context, and that type takes setBet. Every other scoreboard type is bound
        // through bindPlacedBet, with the score hidden and match stats interaction blocked.
        when (scoreboardView) {
            is MyBetScoreboardView -> {
                scoreboardView.setBet(placedBet, isScoreBoardContained)
            }
            else -> {
                scoreboardView.bindPlacedBet(placedBet, 0, showScore = false, isUserHidden = false, matchStatsInterractionBlocked = true)
            }
        }

        // The listener is set again on each bind, so a click uses the selection of the current
        // bet.
        setScoreboardClickListener(selectionInfo)

        val shouldDisplayMarket = viewModel.shouldDisplayMarket(placedBet)
        single_bet_market_view.isVisible = shouldDisplayMarket
        single_bet_market_separator.isVisible = shouldDisplayMarket
        // The labels are set whether or not the market view is visible.
        single_bet_market_view.bindLabels(selectionInfo.marketLabel, selectionInfo.selectionLabel)

        single_bet_footer_view.bind(placedBet, betViewContext)
        // This is assigned after the footer's bind, which works because the footer reads the
        // callback only at click time. For a bet without an identifier, the cashout click does
        // nothing.
        single_bet_footer_view.onCashoutClick = {
            placedBet.identifier?.let { identifier -> betsListener?.onCashout(identifier) }
        }
    }

    private fun createScoreboard(
            isLiveBet: Boolean,
            sport: SportEnum,
            isLiveEvent: Boolean,
            isScoreBoardContained: Boolean
    ): ScoreboardView {
        val scoreboardView: ScoreboardView = when {
            isLiveBet && isScoreBoardContained -> ScoreboardFactory.create(context, sport, isLiveEvent, false, true)
            else -> MyBetScoreboardView(context)
        }
        scoreboardView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        // A live bet in a contained context gets a dark grey background and the live margin as top
        // and bottom padding. All other cases get white and no padding.
        val scoreboardBackgroundColor = when {
            isLiveBet && isScoreBoardContained -> R.color.greyDark
            else -> R.color.white
        }

        val scoreboardMargins = when {
            isLiveBet && isScoreBoardContained -> context.resources.getDimensionPixelSize(R.dimen.scoreboardLiveMargin)
            else -> 0
        }

        // Removing all views first keeps the container at a single child, which bind relies on
        // when it reads child 0.
        single_bet_scoreboard_container.removeAllViews()
        single_bet_scoreboard_container.addView(scoreboardView)
        single_bet_scoreboard_container.setBackgroundColor(ContextCompat.getColor(single_bet_scoreboard_container.context, scoreboardBackgroundColor))
        single_bet_scoreboard_container.setPadding(0, scoreboardMargins, 0, scoreboardMargins)
        return scoreboardView
    }

    private fun setScoreboardClickListener(selectionInfo: SelectionInfo) {
        single_bet_scoreboard_container.setOnClickListener {
            val eventId = selectionInfo.eventId
            // A click is forwarded only for a positive event id on an event that has not ended.
            if (eventId > 0 && !selectionInfo.isEventEnded) {
                betsListener?.onEventClicked(eventId)
            }
        }
    }
}
