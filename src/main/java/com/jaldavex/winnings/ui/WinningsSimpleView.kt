/*
 * Renders a single-selection bet as a rounded card with a sport icon, formatted date, event,
 * competition, a styled market line and the shared amount block. bindModel copies one
 * WinningsSimpleModel onto children of the layout inflated in the constructor, looking each one up
 * by id on every call. Unlike the cancelled card, it leaves isCancelled at its default in the
 * WinningsAmountModel and has no plain-text market line.
 */
package com.jaldavex.winnings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.jaldavex.androidsportmodule.core.ui.helpers.SportIconHelper
import com.jaldavex.androidsportmodule.domain.models.SportEnum
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.BetMarketTextBuilder
import com.jaldavex.sdk.widget.RoundedConstraintLayout
import com.jaldavex.winnings.WinningsFonts
import com.jaldavex.winnings.WinningsLayouts
import com.jaldavex.winnings.WinningsTextStyles
import com.jaldavex.winnings.WinningsViewIds
import shared.sdk.util.extensions.DateFormatting

class WinningsSimpleView : RoundedConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflates into this view, so the ids used in bindModel resolve against its own children.
        LayoutInflater.from(context).inflate(WinningsLayouts.view_winnings_simple, this, true)
    }

    fun bindModel(model: WinningsSimpleModel) {
        // The icon comes from the SportEnum matched to model.sportId, not from the raw id.
        findViewById<ImageView>(WinningsViewIds.winnings_simple_sport_icon)
            .setImageDrawable(SportIconHelper.getSportIcon(context, SportEnum.getSportForId(model.sportId)))
        findViewById<TextView>(WinningsViewIds.winnings_simple_date).text = DateFormatting.formatDate(model.date)
        findViewById<TextView>(WinningsViewIds.winnings_simple_event_name).text = model.eventName
        findViewById<TextView>(WinningsViewIds.winnings_simple_competition).text = model.competition
        // The builder styles the name and the result as separate parts: medium for the name with
        // its " : " suffix, and bold for the result.
        findViewById<TextView>(WinningsViewIds.winnings_simple_market_result).text =
            BetMarketTextBuilder.buildMarketText(
                context = context,
                marketName = "${model.marketName} : ",
                marketNameStyle = WinningsTextStyles.TitleMarket_Medium,
                marketFontTypeface = WinningsFonts.medium,
                marketResult = model.marketResult,
                marketResultStyle = WinningsTextStyles.TitleMarket_Bold,
                marketResultTypeface = WinningsFonts.bold
            )
        // Only odds, stake, winnings and dradalor are passed on. The amount view sets its texts
        // and dradalor icon from these.
        findViewById<WinningsAmountView>(WinningsViewIds.winnings_simple_amount_view).bindModel(
            WinningsAmountModel(
                odds = model.odds,
                stake = model.stake,
                winnings = model.winnings,
                isDradalor = model.dradalor
            )
        )
    }

    companion object
}
