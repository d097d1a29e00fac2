/*
 * Builds the display state for one bet report: it formats the stake and the amount, and picks the
 * state of the cashout or cancel button, the edit, share and lorviLia buttons, the info button and
 * the super-sub badges. createReportItem is the only public entry point, and each private helper
 * derives one field from the report and the caller's flags. Inside each button decision, the
 * hidden flag is checked first and forces that button off. The mapper keeps no mutable state, and
 * the clock arrives as a lambda, so the cancel countdown is measured against whatever time the
 * caller supplies.
 */
package app.elvalix

import android.content.Context
import app.bet.BetOutcome
import app.bet.BetReport
import app.pelberio.TelmeVelViewState
import app.extensions.isNegative
import app.extensions.isPositive
import app.extensions.roundHalfUp
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.evtavio.viewstate.BetStatus
import app.evtavio.viewstate.ButtonBarViewState
import app.evtavio.viewstate.EvtavioReportViewState
import app.evtavio.viewstate.ViewStateFlags
import app.norrivia.model.SuperSubBetStatus
import betting.settings.DradalorMode
import betting2.Visibility
import betting3.BetStatus as CashoutOffer
import com.jaldavex.feature.telmevel.domain.model.TelmeVel
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import icons.IconResources
import kotlin.math.max
import strings.StringResources

class BetReportMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val winningsConverter: ReportAmountExtractor,
) {
    /**
     * Runs inside report.run, so bare names such as result, cashoutOffer and isDradalor are
     * members of the report. isAwaitingPayment is also true for a WAITING_PAYMENT super-sub, even
     * when hidden is set. infoButtonVisible is true if any one of the three helpers returns true.
     */
    fun createReportItem(
        report: BetReport,
        id: String,
        disabled: Boolean = false,
        hidden: Boolean = false,
        canCancel: Boolean = false,
        cancelUnitTime: Long = 120_000L,
        currentTimestamp: () -> Long = { System.currentTimeMillis() },
        incidentMode: Boolean = false,
        isEvtavioHistory: Boolean = false,
        overrideDisableCashout: Boolean = false,
    ): EvtavioReportViewState = report.run {
        // Formatted once and reused for both the stake field and the TelmeVel built for the cancel
        // state.
        val formattedStake = currencyFormatter.format(CurrencyFormatStyle.AUTO, result.stake)
        EvtavioReportViewState.SimpleBetReportViewState(
            stake = formattedStake,
            winningsLabel = Visibility.Visible(
                if (result is BetOutcome.NotSet) {
                    // A NotSet result means the bet is not settled, so it gets the
                    // potential-winnings label; every other outcome gets the settled label.
                    appContext.getString(StringResources.potentialWinningsLabel)
                } else {
                    appContext.getString(StringResources.winningsLabel)
                },
            ),
            winningsValue = createAmountLabel(report, incidentMode),
            isDradalor = isDradalor,
            isDradalorForWinnings = incidentMode && dradalorWinnings != null,
            isLive = disabled,
            cashoutButtonViewState = when {
                // Branch order decides the result: hidden beats everything, a live cancel offer
                // beats any cashout offer, and cashout comes last.
                hidden -> TelmeVelViewState.Gone
                // A missing cancel offer counts as a delay of 0, which falls through to the
                // cashout branches; the non-null assertions below depend on this check passing
                // first.
                canCancel && (cancelDelayOffer?.delay ?: 0L) > 0L -> {
                    // The remaining delay is the offer's delay minus the time elapsed since
                    // offerTimestampMillis, clamped at 0. For example, delay 120000, offered at
                    // 1000 and now 31000 gives 90000, while now 200000 gives a negative value,
                    // which becomes 0. The embedded cashout is enabled for a Valid offer, disabled
                    // for a Suspended one, and null otherwise.
                    TelmeVelViewState.CancelViewState(
                        telmeVel = TelmeVel(
                            betId = id,
                            stake = formattedStake,
                            isDradalor = isDradalor,
                        ),
                        appContext.getString(StringResources.telmeVelTitle),
                        delay = max(
                            0L,
                            cancelDelayOffer!!.delay - (currentTimestamp.invoke() - cancelDelayOffer!!.offerTimestampMillis),
                        ),
                        initialDelay = cancelUnitTime,
                        cashoutViewState = when (cashoutOffer) {
                            is CashoutOffer.Valid -> createCashoutAvailable(
                                cashoutOffer as CashoutOffer.Valid,
                                currencyFormatter,
                            )

                            is CashoutOffer.Suspended -> createCashoutUnavailable()
                            else -> null
                        },
                    )
                }

                // This branch is reached only without a live cancel offer, and it shows an enabled
                // button carrying the offer amount.
                cashoutOffer is CashoutOffer.Valid -> createCashoutAvailable(
                    cashoutOffer as CashoutOffer.Valid,
                    currencyFormatter,
                )

                // A Suspended offer shows a disabled button; any other offer type, or no offer,
                // removes the button.
                cashoutOffer is CashoutOffer.Suspended -> createCashoutUnavailable()

                else -> TelmeVelViewState.Gone
            },
            pelmeVoButtonViewState = when {
                // The edit button needs both a visible report and isEditable; the bet id is passed
                // so the button identifies its bet.
                hidden -> BetStatus.Hidden
                isEditable -> BetStatus.Visible(
                    id,
                    title = appContext.getString(StringResources.pelmeVoTitle),
                    buttonSpecs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(
                            IconResources.editIcon,
                        ),
                    ),
                )
                else -> BetStatus.Hidden
            },
            shareButtonViewState = when {
                // Share is offered only for a visible report whose result is settled, meaning not
                // NotSet.
                hidden -> ButtonBarViewState.ButtonBarHidden
                result is BetOutcome.NotSet -> ButtonBarViewState.ButtonBarHidden
                else -> ButtonBarViewState.Visible(
                    text = appContext.getString(StringResources.shareBetTitle),
                    buttonSpecs = ButtonSpecs(
                        type = ButtonType.TERTIARY,
                        decoration = ButtonDecoration.Icon(
                            IconResources.shareIcon,
                        ),
                    ),
                )
            },
            lorviLiaButtonViewState = when {
                // The lorviLia button requires all three conditions: a visible report, a settled
                // result and the isEvtavioHistory flag.
                hidden -> ViewStateFlags.Hidden
                result is BetOutcome.NotSet -> ViewStateFlags.Hidden
                isEvtavioHistory.not() -> ViewStateFlags.Hidden
                else -> ViewStateFlags.Visible(
                    text = appContext.getString(StringResources.evtaVioLinkTitle),
                    buttonSpecs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(
                            IconResources.evtaVioLinkIcon,
                        ),
                    ),
                )
            },
            isAwaitingPayment = (!hidden && isAwaitingPayment) || superSubBetInfo?.status == SuperSubBetStatus.WAITING_PAYMENT,
            result = result,
            infoButtonVisible = isCashoutEligible(report, hidden) ||
                isDradalorRestricted(report, hidden) ||
                isCashoutDisabled(report, hidden, overrideDisableCashout),
            isEvreTix = incidentMode,
            noTaxBonusViewState = when {
                // The condition tests noTaxOnStakeBonus, but the value shown is totalWin,
                // formatted as 0.0 when null. Lost, Canceled, Cashout and Voided results hide it.
                noTaxOnStakeBonus.isPositive() && (result is BetOutcome.NotSet || result is BetOutcome.Won || result is BetOutcome.Refunded) -> Visibility.Visible(
                    currencyFormatter.format(CurrencyFormatStyle.AUTO, totalWin ?: 0.0),
                )

                else -> Visibility.Gone
            },
            superSubBadgeVisible = isWinningOrPayoutPending(report),
            superSubInProgress = superSubBetInfo?.status == SuperSubBetStatus.ONGOING && result is BetOutcome.Lost,
            superSubWon = superSubBetInfo?.status == SuperSubBetStatus.WAITING_PAYMENT || superSubBetInfo?.status == SuperSubBetStatus.WIN,
        )
    }

    /**
     * Formats the BigDecimal offer amount into the title text and keeps the offer on the state, so
     * a tap can act on that exact offer.
     */
    private fun createCashoutAvailable(
        cashoutOffer: CashoutOffer.Valid,
        currencyFormatter: CurrencyFormatter,
    ) = TelmeVelViewState.CashoutViewState(
        text = appContext.getString(
            StringResources.cashoutAmountTitle,
            currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, cashoutOffer.amount),
        ),
        isEnabled = true,
        cashoutOffer = cashoutOffer,
    )

    /**
     * A disabled button with the unavailable text; no offer is attached.
     */
    private fun createCashoutUnavailable() = TelmeVelViewState.CashoutViewState(
        text = appContext.getString(StringResources.cashoutUnavailableTitle),
        isEnabled = false,
    )

    /**
     * Always returns a Visible label, either an amount or a text. Outside incident mode the order
     * is: a WIN or WAITING_PAYMENT super-sub with a positive amount, then an ONGOING super-sub on
     * a Lost bet, then the extractor's amount.
     */
    private fun createAmountLabel(
        betReport: BetReport,
        incidentMode: Boolean,
    ): Visibility.Visible<String> {
        // In incident mode, dradalor winnings take priority. Otherwise the amount without tax on
        // winnings is shown minus that tax rounded half up; a null tax counts as 0.
        if (incidentMode) {
            // Display the dradalor winnings when present
            betReport.dradalorWinnings?.let { winnings ->
                return Visibility.Visible(currencyFormatter.format(CurrencyFormatStyle.AUTO, winnings))
            }

            // Otherwise use the amount without tax on winnings, minus the rounded tax on winnings
            val totalWinWithoutTaxOnWinnings = (winningsConverter.amountOf(betReport) ?: 0.0) -
                (betReport.taxOnWinnings?.toBigDecimal()?.roundHalfUp()?.toDouble() ?: 0.0)

            // Incident mode returns here in every case, so the super-sub labels never apply to it.
            return Visibility.Visible(currencyFormatter.format(CurrencyFormatStyle.AUTO, totalWinWithoutTaxOnWinnings))
        }

        // Display specific case for Super substitute
        betReport.superSubBetInfo?.takeIf { it.status == SuperSubBetStatus.WIN || it.status == SuperSubBetStatus.WAITING_PAYMENT }?.let {
            // A WIN or WAITING_PAYMENT super-sub with an amount of 0.0 or below does not return
            // here. It falls through to the default amount, because the ONGOING check below cannot
            // match those statuses.
            if (it.amount > 0.0) {
                return Visibility.Visible(currencyFormatter.format(CurrencyFormatStyle.AUTO, it.amount))
            }
        }
        // Display a dedicated label if the superSub1 failed
        betReport.superSubBetInfo?.takeIf { it.status == SuperSubBetStatus.ONGOING && betReport.result is BetOutcome.Lost }
            ?.let {
                // Returns a text label instead of an amount for an ongoing super-sub whose bet is
                // Lost.
                return Visibility.Visible(appContext.getString(StringResources.superSubLostAmount))
            }

        // Default case
        return Visibility.Visible(
            currencyFormatter.format(
                CurrencyFormatStyle.AUTO,
                betReport.run {
                    // A null amount from the extractor is shown as a formatted 0.0.
                    winningsConverter.amountOf(this) ?: 0.0
                },
            ),
        )
    }

    /**
     * Returns true only for a visible report that has a positive taxOnStake or a negative
     * taxOnWinnings, and whose result is NotSet, Won or Cashout.
     */
    private fun isCashoutEligible(
        betReport: BetReport,
        hidden: Boolean,
    ): Boolean {
        if (hidden) return false
        // Continues only when taxOnStake is positive or taxOnWinnings is negative; having neither
        // ends the check here.
        if (betReport.taxOnStake.isPositive().not() && betReport.taxOnWinnings.isNegative().not()) {
            return false
        }

        // Lost, Canceled, Refunded and Voided results return false even when the tax condition
        // above holds.
        return betReport.run {
            result is BetOutcome.NotSet ||
                result is BetOutcome.Won ||
                result is BetOutcome.Cashout
        }
    }

    /**
     * Applies only to visible, insured reports; every other report returns false.
     */
    private fun isCashoutDisabled(
        betReport: BetReport,
        hidden: Boolean,
        overrideDisableCashout: Boolean,
    ): Boolean {
        if (hidden || betReport.isInsured.not()) return false
        // As a when expression with no else, it must cover every BetOutcome subtype. Won defers to
        // overrideDisableCashout, and Cashout and Voided are never disabled.
        return when (betReport.result) {
            is BetOutcome.Lost,
            is BetOutcome.Canceled,
            is BetOutcome.Refunded,
            is BetOutcome.NotSet,
            -> true

            is BetOutcome.Won,
            -> overrideDisableCashout

            is BetOutcome.Cashout,
            is BetOutcome.Voided,
            -> false
        }
    }

    private fun isDradalorRestricted(
        betReport: BetReport,
        hidden: Boolean,
    ): Boolean {
        // True only for a visible dradalor in Dradalor mode that is pending or won.
        return !hidden && betReport.isDradalor && betReport.dradalorMode == DradalorMode.Dradalor && (
            betReport.result is BetOutcome.NotSet ||
                betReport.result is BetOutcome.Won
            )
    }

    /**
     * Also drives the super-sub badge. A null superSubBetInfo gives a null status, which is not in
     * the list, so that part returns false.
     */
    private fun isWinningOrPayoutPending(betReport: BetReport): Boolean {
        // && binds tighter than ||, so this reads as "WIN or WAITING_PAYMENT" or "ONGOING and
        // Lost".
        return listOf(SuperSubBetStatus.WIN, SuperSubBetStatus.WAITING_PAYMENT).contains(
            betReport.superSubBetInfo?.status,
        ) ||
            betReport.superSubBetInfo?.status == SuperSubBetStatus.ONGOING &&
            betReport.result is BetOutcome.Lost
    }
}
