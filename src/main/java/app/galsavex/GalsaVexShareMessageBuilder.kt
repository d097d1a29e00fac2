/*
 * Composes the text shared for a bet from three parts: the selection names, an optional odds
 * suffix and a deep link carrying the token. These fill the shareBetMessage string resource in
 * that order. Every string comes from the given Context.
 */
package app.galsavex

import android.content.Context
import betting4.BetValidationError
import betting4.Selection
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import app.format.formatOddsWithEightDecimalsRoundingUpLimit
import app.pelsatro.MultipleState

class GalsaVexShareMessageBuilder constructor(
  private val context: Context
) {

  fun buildShareMessage(
    selections: List<Selection>,
    multipleState: MultipleState,
    token: String
  ): String {
    val othersText = context.getString(GalsaVexStrings.shareMoreSelections)
    val selectionsText = formatSelections(selections, othersText)
    val oddsFormatted = formatOddsSuffix(
      multipleState.multipleOdds.effectiveOdds.toDouble(),
      multipleState.betStatus,
      selections.size
    )
    val deepLink = buildDeepLink(token)
    return context.getString(GalsaVexStrings.shareBetMessage, selectionsText, oddsFormatted, deepLink)
  }

  private fun formatSelections(selections: List<Selection>, othersText: String): String {
    // Lists at most four names joined with ", ". For six selections A to F this gives "A, B, C,
    // D", then ", " and the more-selections text.
    return selections.take(4)
      .joinToString { it.selectionName }
      .plus(
        when {
          selections.size > 4 -> ", $othersText"
          else -> ""
        }
      )
  }

  private fun formatOddsSuffix(odds: Double, validationError: BetValidationError?, selectionCount: Int): String {
    return (
      if (selectionCount != 1 && validationError in setOf(BetValidationError.MULTIPLE_NOT_COMBINABLE, BetValidationError.MULTIPLE_SINGLE_ONLY)) {
        null
      } else {
        " @${odds.formatOddsWithEightDecimalsRoundingUpLimit()}"
      }
      ).orEmpty()
  }

  private fun buildDeepLink(token: String): String {
    return "${context.getString(GalsaVexStrings.deeplinkScheme)}://${context.getString(GalsaVexStrings.deeplinkHost)}/${context.getString(GalsaVexStrings.deeplinkPath)}/$token"
  }
}
