/*
 * Converts a bet report into the multiple-bet variant of the report view state. The odds text,
 * odds label, the two multi-boost rows and the boost arrow are worked out here from the report.
 * Stake, winnings, button states, badges and result come from the item built by the injected
 * BetReportMapper, and their fields are copied across unchanged. A null bonus, total win or
 * percent counts as zero, which hides the row that depends on it.
 */
package app.elvalix

import android.content.Context
import app.bet.BetOutcome
import app.bet.BetReport
import app.extensions.BooleanUtils.isTrue
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.OddsFormatter
import app.evtavio.viewstate.EvtavioReportViewState
import betting2.Visibility
import strings.StringResources

/**
 * Holds no state of its own beyond its three injected collaborators, so one instance can convert
 * any number of reports.
 */
class BaseReportViewStateConverter(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val evtaVioBaseReportViewStateConverter: BetReportMapper,
) {
    /**
     * id, showCashout, settled and zonedDateTimeUtils are only forwarded to createReportItem, and
     * iconMissionVisible is copied straight into the result.
     */
    fun toViewState(
        report: BetReport,
        id: String,
        showCashout: Boolean,
        iconMissionVisible: Boolean,
        zonedDateTimeUtils: Long,
        settled: Boolean = false,
        showPelmeVoButton: Boolean = false,
        showShareBetButton: Boolean = false,
        showCopyBetButton: Boolean = false
    ): EvtavioReportViewState {
        // Defaulting to 0.0 means a missing amount fails the > 0 checks below and hides the row.
        val multiBoostBonus = report.multiplusBonus ?: 0.0
        val totalWin = report.totalWin ?: 0.0
        val multiBoostPercent = report.multiBoostPercent ?: 0.0
        val isNotSet = report.result is BetOutcome.NotSet
        // isWinned holds for pending (NotSet) and Won outcomes only, so any other outcome hides
        // both bonus rows.
        val isWinned = isNotSet || report.result is BetOutcome.Won


        // The bonus row shows only for a positive boost on a won or pending bet. With dradalor
        // winnings it shows the bonus alone; otherwise it shows the total win.
        val multiBoostBonusViewState = if (multiBoostBonus > 0 && isWinned) {
            val multiBoostBonusStr = if (report.isWinningsWithFreebets) {
                String.format("%s", currencyFormatter.format(CurrencyFormatStyle.AUTO, multiBoostBonus))
            } else {
                currencyFormatter.format(CurrencyFormatStyle.AUTO, totalWin)
            }
            Visibility.Visible(multiBoostBonusStr)
        } else Visibility.Gone

        // toInt truncates, so a percent of 12.7 shows as "12%", and a percent of 0.5 passes the
        // check but shows "0%".
        val multiBoostBonusPercentViewState = if(multiBoostPercent > 0 && isWinned){
            val multiBoostPercentStr = "${multiBoostPercent.toInt()}%"
            Visibility.Visible(multiBoostPercentStr)
        } else Visibility.Gone

        // Canceled and voided reports show a dash, while every other outcome formats
        // report.result.odds.
        val oddsStr = when (report.result) {
            is BetOutcome.Canceled,
            is BetOutcome.Voided -> "-"

            else -> OddsFormatter.formatOdds(report.result.odds)
        }

        // An insured report gets its own odds label, and every other report gets the plain
        // total-odds label.
        val totalOddsLabel = if (report.isInsured)
            appContext.getString(StringResources.insuredOddsLabel)
        else
            appContext.getString(StringResources.totalOddsLabel)

        val initialOdd = report.result.initialOdds

        // The bet items pass the pending-selection flag as showShareBetButton, which shows the copy
        // button, and the canceled-or-voided-selection flag as showCopyBetButton, which shows the
        // info button of an insured won bet. Stake, winnings and button states come from this item.
        val baseReportItem = evtaVioBaseReportViewStateConverter.createReportItem(report, id, false, showCashout, settled, zonedDateTimeUtils, isEvtavioHistory = showShareBetButton, overrideDisableCashout = showCopyBetButton)

        // The arrow shows only when initialOdds is present and below the current odds, as with an
        // initial 2.50 against a current 3.10. With no initialOdds, the let gives null and isTrue
        // decides the flag.
        val multiBoostAvailable: Boolean = isTrue(initialOdd?.let { it < report.result.odds })

        // The dradalor icon flag below reads report.isWinningsWithFreebets directly, the same flag
        // that chose between the bonus and the total win text above.
        return EvtavioReportViewState.MultipleBetReportViewState(
            totalOdds = oddsStr,
            totalOddsLabel = totalOddsLabel,
            iconMissionVisible = iconMissionVisible,
            multiBoostBonusViewState = multiBoostBonusViewState,
            multiBoostBonusPercentViewState = multiBoostBonusPercentViewState,
            multiBoostIconDradalorVisible = report.isWinningsWithFreebets,
            multiBoostArrowOnOddsVisible = multiBoostAvailable,
            stake = baseReportItem.stake,
            winningsLabel = baseReportItem.winningsLabel,
            winningsValue = baseReportItem.winningsValue,
            isDradalor = baseReportItem.isDradalor,
            isDradalorForWinnings = baseReportItem.isDradalorForWinnings,
            isLive = baseReportItem.isLive,
            cashoutButtonViewState = baseReportItem.cashoutButtonViewState,
            pelmeVoButtonViewState = baseReportItem.pelmeVoButtonViewState,
            shareButtonViewState = baseReportItem.shareButtonViewState,
            lorviLiaButtonViewState = baseReportItem.lorviLiaButtonViewState,
            isAwaitingPayment = baseReportItem.isAwaitingPayment,
            result = baseReportItem.result,
            infoButtonVisible = baseReportItem.infoButtonVisible,
            isEvreTix = baseReportItem.isEvreTix,
            noTaxBonusViewState = baseReportItem.noTaxBonusViewState,
            superSubBadgeVisible = baseReportItem.superSubBadgeVisible,
            superSubInProgress = baseReportItem.superSubInProgress,
            superSubWon = baseReportItem.superSubWon
        )
    }
}
