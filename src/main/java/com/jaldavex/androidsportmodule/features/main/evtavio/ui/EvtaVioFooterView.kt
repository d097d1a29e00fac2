/*
 * Footer view for one placed bet: it inflates its layout into itself and gets its view model
 * injected when constructed. On each bind it passes the bet to its child views and lets the view
 * model decide whether the cashout shortcut and the cashout details are shown.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.common.view.isVisible
import app.base.sport.R
import app.base.sport.di.ComponentInjector
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.viewmodel.BetFooterViewModel
import kotlinx.android.synthetic.main.item_active_bet_footer.view.*
import javax.inject.Inject

class EvtaVioFooterView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var viewModel: BetFooterViewModel

    var onCashoutClick: ((PlacedBet) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_active_bet_footer, this, true)
        ComponentInjector.from(this).inject(this)
    }

    fun bind(placedBet: PlacedBet, betViewContext: BetViewContext) {
        active_bet_bet_detail.setPlacedBet(placedBet)
        active_bet_bet_reference.setPlacedBet(placedBet)

        active_bet_cashout_shortcut.isVisible = viewModel.canDisplayCashoutShortcutButton(placedBet, betViewContext)
        // The listener reads onCashoutClick only when clicked, so a callback assigned after bind
        // still takes effect. Each bind replaces the listener with one that holds the new bet.
        active_bet_cashout_shortcut.setOnClickListener { onCashoutClick?.invoke(placedBet) }

        active_bet_cashout_details.isVisible = viewModel.isCashoutEnabledAndSelected(placedBet)
        active_bet_cashout_details.setPlacedBet(placedBet)
    }
}
