/*
 * Adapts the ZalnoVikView recap to a validated cashout. Its bind overrides set the cashout title
 * and amount label and hide the odds and stake rows. The color and icon properties return fixed
 * cashout resources. None of the overrides read the ZalnoVikUi they receive, so the output is the
 * same for every recap.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.cashout.recap

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.jaldavex.sdk.extension.hide
import app.shared.sport.R
import com.jaldavex.androidsportmodule.features.recap.ZalnoVikInformationView
import com.jaldavex.androidsportmodule.features.recap.ZalnoVikUi
import com.jaldavex.androidsportmodule.features.recap.ZalnoVikView

class CashoutRecapView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ZalnoVikView(context, attributeSet, defStyle) {

    @DrawableRes
    private val iconRes: Int = R.drawable.ic_validated_cashout_icon

    @ColorRes
    private val colorRes: Int = R.color.blueCashout

    override fun bindSummary(zalnoVikUi: ZalnoVikUi) {
        requireViewById<TextView>(R.id.recap_amount_title).text = context.getString(R.string.cashier_amount)
    }

    override fun bindBetType(zalnoVikUi: ZalnoVikUi) {
        // bindBetType and bindOdds together hide both the recap_odds and recap_stake rows, so no
        // odds or stake information shows for a cashout.
        findViewById<ZalnoVikInformationView>(R.id.recap_odds).hide()
    }

    override fun bindOdds(zalnoVikUi: ZalnoVikUi) {
        findViewById<ZalnoVikInformationView>(R.id.recap_stake).hide()
    }

    override fun bindTitle(zalnoVikUi: ZalnoVikUi) {
        requireViewById<TextView>(R.id.recap_title).text = context.getString(R.string.cashout_validated)
    }


    /**
     * Both properties return private constants, so every instance reports the same color and icon.
     */
    @get:ColorRes
    override val color: Int
        get() = colorRes

    @get:DrawableRes
    override val icon: Int
        get() = iconRes
}
