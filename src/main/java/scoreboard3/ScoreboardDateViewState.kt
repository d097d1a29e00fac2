/*
 * Holds a match's start hour, plus date and first-leg visibility, for one banner style.
 */
package scoreboard3

import betting2.Visibility
import ui.style.BannerStyle

data class ScoreboardDateViewState(
    val hour: String,
    val date: Visibility,
    val firstLeg: Visibility,
    val scoreboardStyle: BannerStyle,
)
