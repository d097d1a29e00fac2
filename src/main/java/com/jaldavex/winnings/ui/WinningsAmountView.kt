/*
 * Shows the odds, stake and winnings of one bet inside an inflated layout, filled by bindModel
 * from a WinningsAmountModel. The other winnings cards in this package embed it and pass their own
 * odds, stake, winnings and dradalor flag. The cancelled card also sets isCancelled, which hides
 * the winnings background and switches the title and value text colors. The constructor must
 * inflate the layout before bindModel looks views up by id.
 */
package com.jaldavex.winnings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.winnings.WinningsColors
import com.jaldavex.winnings.WinningsLayouts
import com.jaldavex.winnings.WinningsViewIds
import shared.sdk.util.extensions.ContextColors
import shared.sdk.util.extensions.ViewUtils
import shared.sdk.util.format.AmountFormatter
import shared.sdk.util.format.OddsFormatter

class WinningsAmountView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Attaches the inflated children directly to this layout (attachToRoot true), so the
        // findViewById calls in bindModel resolve against this view.
        LayoutInflater.from(context).inflate(WinningsLayouts.view_winnings_amount, this, true)
    }

    /**
     * Each call sets every text, color and visibility it touches, so binding a new model replaces
     * all of them.
     */
    fun bindModel(model: WinningsAmountModel) {
        findViewById<TextView>(WinningsViewIds.winnings_amount_odds_value).text = OddsFormatter.formatOdds(model.odds)
        findViewById<TextView>(WinningsViewIds.winnings_amount_stake_value).text = AmountFormatter.formatAmount(model.stake)
        findViewById<TextView>(WinningsViewIds.winnings_amount_winnings_value).text = AmountFormatter.formatAmount(model.winnings)
        // The winnings background shows only when the bet is not cancelled. The title and value
        // colors below depend on the same flag: a grey title and black value when cancelled, white
        // for both otherwise.
        ViewUtils.setVisible(
            findViewById<View>(WinningsViewIds.winnings_amount_winnings_background),
            !model.isCancelled
        )
        findViewById<TextView>(WinningsViewIds.winnings_amount_winnings_title)
            .setTextColor(
                ContextColors.getColorCompat(
                    context,
                    if (model.isCancelled) WinningsColors.grey else WinningsColors.white
                )
            )

        findViewById<TextView>(WinningsViewIds.winnings_amount_winnings_value)
            .setTextColor(
                ContextColors.getColorCompat(
                    context,
                    if (model.isCancelled) WinningsColors.black else WinningsColors.white
                )
            )
        // The icon's visibility follows isDradalor alone, whatever isCancelled is.
        ViewUtils.setVisible(
            findViewById<ImageView>(WinningsViewIds.winnings_amount_stake_dradalor_icon),
            model.isDradalor
        )
    }
}
