/*
 * Renders a multiple bet as a rounded card with a title that counts its selections, one status
 * item per selection, the shared amount block and a boost icon. bindModel turns the model's list
 * of BetStatus values into status items for the StatusSelectionView. It forwards odds, stake,
 * winnings and dradalor to an embedded WinningsAmountView and leaves isCancelled at its default.
 */
package com.jaldavex.winnings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.jaldavex.sdk.widget.RoundedConstraintLayout
import com.jaldavex.sdk.widget.statusselection.StatusSelectionView
import com.jaldavex.winnings.WinningsLayouts
import com.jaldavex.winnings.WinningsStrings
import com.jaldavex.winnings.WinningsViewIds
import com.jaldavex.winnings.domain.BetStatus
import shared.sdk.util.extensions.ViewUtils

class WinningsMultipleView : RoundedConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(WinningsLayouts.view_winnings_multiple, this, true)
    }

    fun bindModel(model: WinningsMultipleModel) {
        // The number of statuses fills the format argument of the title string; an empty list
        // gives 0.
        findViewById<TextView>(WinningsViewIds.winnings_multiple_title).text =
            context.getString(
                WinningsStrings.evtavio_multiple_header_title,
                model.statuses.size
            )
        // The whole list is replaced on each bind, in the same order as model.statuses.
        findViewById<StatusSelectionView>(WinningsViewIds.winnings_multiple_status)
            .selectionStatusList = (
                model.statuses.map {
                    // The flags are positional. The first is set for WIN and the second for
                    // CANCELLED, and the last two are always false. Any other status yields four
                    // false flags.
                    StatusSelectionItem(
                        it == BetStatus.WIN,
                        it == BetStatus.CANCELLED,
                        false,
                        false
                    )
                }
            )
        findViewById<WinningsAmountView>(WinningsViewIds.winnings_multiple_amount_view)
            .bindModel(
                WinningsAmountModel(
                    odds = model.odds,
                    stake = model.stake,
                    winnings = model.winnings,
                    isDradalor = model.dradalor
                )
            )
        // Boost icon visibility comes only from isBoosted.
        ViewUtils.setVisible(
            findViewById<ImageView>(WinningsViewIds.winnings_multiple_boost_icon),
            model.isBoosted
        )
    }
}
