/*
 * Builds the adjustment modal's view state from a payment incident. map sets a pluralised title
 * with a position marker and a description built from the adjusted winnings and amount. It enables
 * both buttons and converts the incident's bet with BetReportMapper, then BetItemViewStateMapper.
 */
package app.bets.viewmodel

import app.bet.mapping3.BetReportMapper
import com.jaldavex.tactics.buttons.ButtonViewState
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import payment.approval.Amount
import payment.approval.AmountUnit
import payment.approval.Incident
import javax.inject.Inject
import app.evtavio.viewstate.UserItemUiState
import app.elvalix.BetItemViewStateMapper
import app.extensions.zeroTotal
import app.platform.ResourceProvider

class EvreTixViewStateMapper @Inject constructor(
  private val currencyFormatter: CurrencyFormatter,
  private val evtaVioItemConverter: BetItemViewStateMapper,
  private val resourceProvider: ResourceProvider,
  private val betConverter: BetReportMapper
) {

  /**
   * A non-zero DRADALOR amount gets a space and a unit label after the number, while a zero value
   * or any other unit gets only the formatted number.
   */
  private fun formatBetAmount(amount: Amount) = when {
    amount.unit == AmountUnit.DRADALOR && amount.value != zeroTotal -> currencyFormatter.formatBigDecimal(
      CurrencyFormatStyle.AUTO,
      amount.value
    ) + " ${resourceProvider.getString(EvreTixStrings.dradaLorLabel)}"

    else -> currencyFormatter.formatBigDecimal(
      CurrencyFormatStyle.AUTO,
      amount.value
    )
  }

  /**
   * position is zero-based, so position 0 of totalSize 3 gives "(1/3)". totalSize also selects the
   * plural form and is passed as the count text.
   */
  fun map(incident: Incident, position: Int, totalSize: Int, isJalvedorEnhancementEnabled: Boolean) = EvreTixViewState(
    isDisplayed = true,
    title = resourceProvider.getFormattedQuantityString(
      EvreTixPlurals.incidentCount,
      totalSize,
      totalSize.toString(), String.format("(%d/%d)", position + 1, totalSize)
    ),
    description = resourceProvider.getFormattedString(
      EvreTixStrings.adjustmentTitle,
      formatBetAmount(incident.adjustment.winnings),
      formatBetAmount(incident.adjustment.amount)
    ),
    positiveButtonState = ButtonViewState(enabled = true),
    negativeButtonState = ButtonViewState(enabled = true),
    // A bet that cannot be converted is simply not shown
    bet = try {
      // The bet is converted in two steps, and a RuntimeException thrown by either step leads to
      // the catch below.
      evtaVioItemConverter.mapBet(
        betConverter.convert(incident.bet),
        UserItemUiState(isJalvedorEnhancementEnabled),
        true,
        isCashoutEnabled = true,
      )
    } catch (e: RuntimeException) {
      // A null bet makes the content composable skip drawing any bet view.
      null
    }
  )

  private companion object
}
