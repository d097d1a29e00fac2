package app.tactics.di

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.formatOdds
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.feature.galsavex.ui.footer.BetButtonViewState
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState
import com.jaldavex.feature.galsavex.ui.footer.WinningsViewState
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleCardViewState
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.tactics.odds.BettingTagViewState
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Builds the betting slip card and footer that the first-bet tutorial shows for its sample
 * selection. stake is the amount the card shows as its winnings; the bet button is enabled once it
 * is above zero.
 */
class GalsaVexTutorialConverter @Inject constructor(
    private val currencyFormatter: CurrencyFormatter,
) {

    fun toSingleCardViewState(
        stakeLabel: String,
        totalLabel: String,
        oddsLabel: String,
        stake: BigDecimal,
        odds: Double,
        stakeState: StakeFieldViewState,
    ) = GalsaVexSingleCardViewState(
        eventName = totalLabel,
        selectionName = stakeLabel,
        marketName = oddsLabel,
        bettingTagViewState = BettingTagViewState(odds = odds.formatOdds()),
        stakeState = stakeState,
        winnings = currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, stake),
    )

    fun toFooterViewState(
        potentialWinLabel: String,
        stake: BigDecimal,
    ) = GalsaVexFooterViewState(
        winnings = WinningsViewState(text = potentialWinLabel),
        betButtonViewState = BetButtonViewState(
            text = AnnotatedStringState(currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, stake)),
            enabled = stake.signum() > 0,
        ),
    )
}
