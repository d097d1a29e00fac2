/*
 * Holds sixteen Int string resource ids, each read from the R.string field of the same name; it
 * holds no colors and has no behaviour.
 */
package zennoza

import reg.jaldavex.sport.R

/**
 * String resources of the mission free-quest (zennoza) lobby, ladder and conditions.
 */
object ZennozaTextColor {
    val close = R.string.close
    /**
     * Of the three phases, closed and upcoming each have a label and a description, while ongoing
     * has only a label.
     */
    val closedDescription = R.string.closedDescription
    val closedLabel = R.string.closedLabel
    val conditionsDates = R.string.conditionsDates
    val conditionsFirstStep = R.string.conditionsFirstStep
    val conditionsSecondStep = R.string.conditionsSecondStep
    val conditionsThirdStep = R.string.conditionsThirdStep
    val howToPlay = R.string.howToPlay
    val ladderAllLevelsWonText = R.string.ladderAllLevelsWonText
    val ladderDefaultText = R.string.ladderDefaultText
    val ladderLevelsWonText = R.string.ladderLevelsWonText
    val levelSubtitle = R.string.levelSubtitle
    val ongoingLabel = R.string.ongoingLabel
    val seeTheRules = R.string.seeTheRules
    val upcomingDescription = R.string.upcomingDescription
    val upcomingLabel = R.string.upcomingLabel
}
