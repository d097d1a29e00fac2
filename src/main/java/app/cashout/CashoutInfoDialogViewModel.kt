/*
 * Builds the fixed content of the cashout info dialog: a sample bet with stake, potential
 * winnings, a cashout button label, odds, market and a pre-live football scoreboard. Every value
 * is read from string resources at construction. Numeric ones are parsed and passed through the
 * currency and odds formatters. The finished state goes to the ScopedViewModel base as its initial
 * state, and nothing in this class changes it afterwards. The nested provider interface is how
 * callers obtain instances, and the provider and factory classes implement it.
 */
package app.cashout

import android.content.Context
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.OddsFormatter
import app.layout.OddsTagViewState
import app.layout.SportIdMapper
import app.match2.Sport
import app.evtavio.viewstate.MarketViewState
import betting2.Visibility
import betting4.ofDouble
import com.jaldavex.architecture.ScopedViewModel
import ui.UiEvent
import icons.IconResources
import scoreboard.EvtaVioScoreboardViewState
import scoreboard3.ContestantSeparatorViewState
import scoreboard3.LogoViewState
import scoreboard3.ScoreboardContestantViewState
import scoreboard3.ScoreboardDateViewState
import scoreboard3.ScoreboardViewState
import translations.StringResources
import ui.style.BannerStyle
import ui.style.DimenResources
import ui.style.Orientation
import ui.style.TeamSide

class CashoutInfoDialogViewModel(
    appContext: Context,
    currencyFormatter: CurrencyFormatter,
    sportEnumConverter: SportIdMapper,
): ScopedViewModel<CashoutInfoDialogViewState, UiEvent>(
    appContext,
    CashoutInfoDialogViewState(
        titleText = appContext.getString(StringResources.mb_cashout),
        titleDrawable = IconResources.ic_cashout,
        secondTitleText = appContext.getString(StringResources.mb_cashout_info_subtitle),
        explanation = appContext.getString(StringResources.mb_cashout_info_explanation_first),
        stake = currencyFormatter.formatInteger(
            format = CurrencyFormatStyle.AUTO,
            amount = appContext.getString(StringResources.mb_cashout_info_stake).toInt(),
        ),
        winningsLabel = appContext.getString(StringResources.mb_Payout_potential),
        winningsValue = currencyFormatter.format(
            format = CurrencyFormatStyle.AUTO,
            amount = appContext.getString(StringResources.mb_cashout_info_winnings).toDouble()
        ),
        cashOutButtonText = "${appContext.getString(StringResources.mb_cashout)} ${
            currencyFormatter.format(
                format = CurrencyFormatStyle.AUTO,
                amount = appContext.getString(StringResources.mb_cashout_info_buton).toDouble()
            )
        }",
        thirdTitleText = appContext.getString(StringResources.mb_cashout_info_second_title),
        secondExplanation = appContext.getString(StringResources.mb_cashout_info_explanation_second),
        buttonText = appContext.getString(StringResources.mb_got_it),
        marketViewState = MarketViewState.EvtaVioViewState(
            odds = OddsTagViewState(
                value = OddsFormatter.formatOdds(appContext.getString(StringResources.mb_cashout_info_odd).toDouble()),
                odds = appContext.getString(StringResources.mb_cashout_info_odd).toDouble().ofDouble()
            ),
            isSingleBet = true,
            sportIcon = sportEnumConverter.toSportId(Sport.FOOTBALL),
            marketLabel = appContext.getString(StringResources.mb_cashout_info_market),
            selectionLabel = appContext.getString(StringResources.mb_cashout_info_team),
        ),
        scoreboardViewState = EvtaVioScoreboardViewState(
            scoreboardViewState = ScoreboardViewState.PreLiveState.PreLiveHorizontalState(
                homeContestantViewState = ScoreboardContestantViewState.PreLive(
                    name = appContext.getString(StringResources.mb_cashout_info_team),
                    type = TeamSide.Home,
                    style = Orientation.Horizontal,
                    logoViewState = LogoViewState.Available(
                        "https://images.example/offering/images/contestants/16.png",
                    DimenResources.secondDimenId
                    ),
                    scoreboardStyle = BannerStyle.LightAlt,
                ),
                awayContestantViewState = ScoreboardContestantViewState.PreLive(
                    name = appContext.getString(StringResources.mb_cashout_info_opponent),
                    type = TeamSide.Away,
                    style = Orientation.Horizontal,
                    logoViewState = LogoViewState.Available(
                        "https://images.example/offering/images/contestants/9.png",
                    DimenResources.secondDimenId
                    ),
                    scoreboardStyle = BannerStyle.LightAlt
                ),
                contestantSeparatorViewState = ContestantSeparatorViewState.DateSeparator(
                    matchTimeViewState = ScoreboardDateViewState(
                        hour = appContext.getString(StringResources.mb_cashout_info_hour),
                        date = Visibility.Visible(appContext.getString(StringResources.mb_cashout_info_date)),
                        firstLeg = Visibility.Gone,
                        scoreboardStyle = BannerStyle.LightAlt
                    )
                )
            )
        )
    )
) {
    // Extends UiEvent, so a provider object also has the event type that the ScopedViewModel base
    // is parameterized with.
    interface CashoutInfoDialogProvider : UiEvent {
        /**
         * Returns a dialog view model; the implementation shown asks the factory, which constructs
         * a new instance on each call.
         */
        fun getViewModel(): CashoutInfoDialogViewModel
    }
}
