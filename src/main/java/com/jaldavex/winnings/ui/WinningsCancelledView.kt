/*
 * Renders a cancelled bet as a rounded card with a sport icon, date, event, competition, market
 * name and result, and an embedded WinningsAmountView. bindModel maps a WinningsCancelledModel
 * field by field onto the inflated children, looking each one up by id. It then builds a
 * WinningsAmountModel with isCancelled forced to true, so the amount block uses its cancelled
 * styling. Apart from that flag and a second plain-text market line, it matches
 * WinningsSimpleView.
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

class WinningsCancelledView : RoundedConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(WinningsLayouts.view_winnings_cancelled, this, true)
    }

    fun bindModel(model: WinningsCancelledModel) {
        // The numeric sport id is first resolved to a SportEnum, and the icon helper picks the
        // drawable from that.
        findViewById<ImageView>(WinningsViewIds.winnings_cancelled_sport_icon)
            .setImageDrawable(SportIconHelper.getSportIcon(context, SportEnum.getSportForId(model.sportId)))
        findViewById<TextView>(WinningsViewIds.winnings_cancelled_date).text = DateFormatting.formatDate(model.date)
        findViewById<TextView>(WinningsViewIds.winnings_cancelled_event_name).text = model.eventName
        findViewById<TextView>(WinningsViewIds.winnings_cancelled_competition).text = model.competition
        // The builder gets the name and the result as separate parts. The name, with " : "
        // appended, uses the medium style and typeface, and the result uses bold. For example,
        // name Winner and result Home give "Winner : Home".
        findViewById<TextView>(WinningsViewIds.winnings_cancelled_market_result).text =
            BetMarketTextBuilder.buildMarketText(
                context = context,
                marketName = "${model.marketName} : ",
                marketNameStyle = WinningsTextStyles.TitleMarket_Medium,
                marketFontTypeface = WinningsFonts.medium,
                marketResult = model.marketResult,
                marketResultStyle = WinningsTextStyles.TitleMarket_Bold,
                marketResultTypeface = WinningsFonts.bold
            )
        // The same name and result as unstyled text, joined with ": " rather than " : ", for
        // example "Winner: Home".
        findViewById<TextView>(WinningsViewIds.winnings_cancelled_market_result2).text =
            "${model.marketName}: ${model.marketResult}"
        // isCancelled is true here whatever the model holds, so the amount view hides its winnings
        // background and uses a grey title and black value.
        findViewById<WinningsAmountView>(WinningsViewIds.winnings_cancelled_amount_view).bindModel(
            WinningsAmountModel(
                odds = model.odds,
                stake = model.stake,
                winnings = model.winnings,
                isDradalor = model.dradalor,
                isCancelled = true
            )
        )
    }

    companion object
}
