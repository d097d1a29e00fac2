/*
 * Turns the error on a single bet's first selection into either a hidden message or a visible
 * error message with localized text. Only the suspended, closed and odds-too-low statuses produce
 * text, and each maps to its own string. The odds-too-low text also includes the minimum odds
 * limit from the bet settings.
 */
package com.jaldavex.feature.galsavex.ui.fastbet

import android.content.Context
import app.format.OddsFormatter
import betting2.Visibility
import betting4.BetSettings
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import app.pelsatro.SelectionErrorStatus.CLOSED
import app.pelsatro.SelectionErrorStatus.ODDS_TOO_LOW
import app.pelsatro.SelectionErrorStatus.SUSPENDED
import app.pelsatro.SingleState

class FastBetMessageMapper(private val appContext: Context) {
    fun mapToMessage(state: SingleState, betSettings: BetSettings): Visibility {
        // Only the first selection is checked. An empty selection list gives null here, and so
        // does a selection with no error.
        val selection = state.selections.firstOrNull()
        val availableErrors = listOf(SUSPENDED, CLOSED, ODDS_TOO_LOW)

        // A null error is not in the list, so a missing selection or error hides the message here.
        return if (selection?.error !in availableErrors) {
            Visibility.Gone
        } else {
            when (selection?.error) {
                SUSPENDED -> Visibility.visibilityOf(
                    FastBetErrorMessage(appContext.getString(GalsaVexStrings.selectionSuspendedMessage))
                )
                CLOSED -> Visibility.visibilityOf(
                    FastBetErrorMessage(appContext.getString(GalsaVexStrings.selectionClosedMessage))
                )
                ODDS_TOO_LOW -> Visibility.visibilityOf(
                    FastBetErrorMessage(
                        appContext.getString(
                            GalsaVexStrings.oddsTooLowMessage,
                            OddsFormatter.formatOdds(betSettings.minimumOddsLimit.toDouble())
                        )
                    )
                )

                else -> Visibility.Gone
            }
        }
    }

}
