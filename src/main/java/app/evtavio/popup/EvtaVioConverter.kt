/*
 * Chooses which info popup, if any, to show for a paging request: a tabbed insurance-and-tax
 * popup, insurance alone, tax alone, dradalor, or null. Insurance only ever applies to Multiple
 * requests whose report is insured, while tax and dradalor apply to any request. The content of
 * each popup comes from the three injected converters, and convert tries its cases in a fixed
 * order where the first match wins.
 */
package app.evtavio.popup

import android.content.Context
import app.bet.BetOutcome
import app.bet.BetReport
import app.bet.PagingRequest
import app.elvalix.hasSpecialSelectionStatus
import app.extensions.isNegative
import app.extensions.isPositive
import app.evtavio.viewstate.ItemViewState
import app.strings.StringResources
import betting.settings.BetSettings
import com.jaldavex.tactics.tabs.TabItem
import com.jaldavex.tactics.tabs.TabRowViewState
import kotlinx.collections.immutable.persistentListOf

class EvtaVioConverter(
    private val appContext: Context,
    private val evtaVioDradalorPopupConverter: DradalorPopupConverter,
    private val evtaVioInsuranceModalConverter: InsuranceModalConverter,
    private val evtaVioCydeRioConverter: BetReportPopupConverter,
) {

    /**
     * The item title is the view state's bodySubTitle, which is the open or settled stake label,
     * not its title field, which holds the bet value.
     */
    private fun BetReport.toDradalorPopup(): ItemViewState.InfoItemViewState.Dradalor {
        val dradalorViewState = evtaVioDradalorPopupConverter.convert(this)
        return ItemViewState.InfoItemViewState.Dradalor(
            title = dradalorViewState.bodySubTitle,
            dradalorViewState = dradalorViewState,
        )
    }

    /**
     * Only reached for an insured, eligible Multiple that also needs tax; the tab's title uses the
     * insurance string whatever the outcome.
     */
    private fun createFullPopup(
        bet: PagingRequest.Multiple,
        settings: BetSettings,
    ): ItemViewState.Tab {
        val cydeRio = createCydeRio(
            betReport = bet.report,
            settings = settings,
        )
        // Tab indexes 0 and 1 follow the order of tabContent: insurance first, tax second.
        return ItemViewState.Tab(
            title = appContext.getString(StringResources.insuranceCydeRioTitle),
            tabRowViewState = TabRowViewState(
                pages = persistentListOf(
                    TabItem.RawTab(index = 0, title = appContext.getString(StringResources.insuranceTabTitle)),
                    TabItem.RawTab(index = 1, title = appContext.getString(StringResources.taxTabTitle)),
                ),
            ),
            tabContentViewState = persistentListOf(
                evtaVioInsuranceModalConverter.convert(
                    bet = bet,
                ),
                cydeRio,
            ),
        )
    }

    private fun createCydeRio(
        betReport: BetReport,
        settings: BetSettings,
    ): ItemViewState.InfoItemViewState.Tax {
        val modalViewState = evtaVioCydeRioConverter.createUiModel(
            betReport = betReport,
            settings = settings,
        )
        return ItemViewState.InfoItemViewState.Tax(
            title = modalViewState.title,
            taxViewState = modalViewState,
        )
    }

    /**
     * Zero on both fields means no tax popup; for example taxOnStake 0 with taxOnWinnings -1.5
     * still returns true.
     */
    private fun BetReport.shouldShowTax(): Boolean =
        taxOnStake.isPositive() || taxOnWinnings.isNegative()

    /**
     * Won only counts with special selection status; Lost, Voided, Canceled and Cashout are never
     * eligible.
     */
    private fun PagingRequest.Multiple.isEligibleForInsurance(): Boolean {
        val result = report.result
        return when (result) {
            is BetOutcome.NotSet -> true
            is BetOutcome.Refunded -> true
            is BetOutcome.Won -> hasSpecialSelectionStatus()
            is BetOutcome.Lost,
            is BetOutcome.Voided,
            is BetOutcome.Canceled,
            is BetOutcome.Cashout,
            -> false
        }
    }

    fun convert(
        bet: PagingRequest,
        settings: BetSettings,
    ): ItemViewState? = when {
        // Order matters because the first true branch wins; the full tab popup needs insurance,
        // tax and eligibility together.
        bet is PagingRequest.Multiple && bet.report.isInsured && bet.report.shouldShowTax() && bet.isEligibleForInsurance() -> {
            createFullPopup(
                bet = bet,
                settings = settings,
            )
        }

        // Insured bets without tax get the insurance popup alone, even for outcomes that are not
        // eligible, such as Lost.
        bet is PagingRequest.Multiple && bet.report.isInsured && !bet.report.shouldShowTax() -> {
            evtaVioInsuranceModalConverter.convert(
                bet = bet,
            )
        }

        // Reached only when the bet is insured, tax applies and it is not eligible: Lost, Voided,
        // Canceled and Cashout get insurance without the tax tab, while a Won bet without special
        // status falls through to the tax popup.
        bet is PagingRequest.Multiple && bet.report.isInsured && bet.report.result !is BetOutcome.Won -> {
            evtaVioInsuranceModalConverter.convert(
                bet = bet,
            )
        }

        // Handles non-Multiple requests, uninsured ones, and insured Won bets that failed
        // eligibility.
        bet.report.shouldShowTax() -> {
            createCydeRio(
                betReport = bet.report,
                settings = settings,
            )
        }

        // A dradalor popup is shown only when no tax popup applies; otherwise the result is null.
        bet.report.isDradalor -> bet.report.toDradalorPopup()

        else -> null
    }
}
