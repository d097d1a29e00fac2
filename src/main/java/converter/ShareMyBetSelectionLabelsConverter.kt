package converter

import android.content.Context
import app.format.formatOddsWithEightDecimalsRoundingUpLimit
import betting4.Selection
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings

/**
 * Builds the text sent when placed bets are shared as a link: the selections' labels, the odds
 * and the deep link that opens the shared slip.
 */
class ShareMyBetSelectionLabelsConverter(private val context: Context) {

    /**
     * At most four labels are listed, then the localized "more selections" text. The odds suffix
     * is added only when [odds] is given (one bet shared).
     */
    fun buildShareMessage(selections: List<Selection>, odds: Double?, token: String): String {
        val othersText = context.getString(GalsaVexStrings.shareMoreSelections)
        val selectionsText = selections.take(MAX_LABELS)
            .joinToString { it.selectionName }
            .plus(if (selections.size > MAX_LABELS) ", $othersText" else "")
        val oddsText = odds?.let { " @${it.formatOddsWithEightDecimalsRoundingUpLimit()}" }.orEmpty()
        val deepLink = "${context.getString(GalsaVexStrings.deeplinkScheme)}://" +
            "${context.getString(GalsaVexStrings.deeplinkHost)}/" +
            "${context.getString(GalsaVexStrings.deeplinkPath)}/$token"
        return context.getString(GalsaVexStrings.shareBetMessage, selectionsText, oddsText, deepLink)
    }

    private companion object {
        const val MAX_LABELS = 4
    }
}
