/*
 * A card that shows one placed multiple bet. bindBet passes the bet to the header, the selections
 * list and the footer child views, then routes selection clicks and cashout clicks to
 * betsListener. Each bindBet call replaces the click handlers, so a recycled card reports clicks
 * for its latest bet.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import app.shared.sport.R
import app.shared.sport.injection.ComponentInjector
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet
import com.jaldavex.androidsportmodule.features.main.evtavio.EvtaVioNavigator
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.model.MultipleBetViewModel
import javax.inject.Inject

class MultipleBetView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: MultipleBetViewModel

    // This listener is read when a click happens, so it can be set after bindBet; while it is
    // null, clicks are ignored.
    var betsListener: EvtaVioNavigator? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_multiple_bet, this, true)
        ComponentInjector.fromView(this)
            .inject(this)
    }


    fun bindBet(placedBet: PlacedBet, betViewContext: BetViewContext) {
        requireViewById<MultipleBetHeaderView>(R.id.multiple_bet_header)
            .setPlacedBet(placedBet)

        requireViewById<MultipleBetsDetailsView>(R.id.multiple_bet_list)
            .setBet(placedBet, betViewContext)

        requireViewById<MultipleBetsDetailsView>(R.id.multiple_bet_list)
            .setListener { position -> betsListener?.onBetSelectionClick(position) }

        requireViewById<EvtaVioFooterView>(R.id.multiple_bet_footer_view)
            .bind(placedBet, betViewContext)

        findViewById<EvtaVioFooterView>(R.id.multiple_bet_footer_view)
            .setOnCashoutClick {
                // A bet without an identifier does not trigger the cashout callback.
                placedBet.identifier?.let { betsListener?.onCashoutClick(it) }
            }
    }
}
