/*
 * Turns a scoreboard action into styled text. Occasion maps to StyledText.Occasion and Variable to
 * StyledText.Var, and both keep the action's text and the given style.
 */
package scoreboard.viewstate

import app.scoreboard.ScoreboardAction
import scoreboard3.StyledText
import ui.style.IconStyle

class ActionStyleMapper {
    fun mapToWidget(action: ScoreboardAction, style: IconStyle): StyledText {
        return when (action) {
            is ScoreboardAction.Occasion -> StyledText.Occasion(action.text, style)
            is ScoreboardAction.Variable -> StyledText.Var(action.text, style)
        }

    }
}
