package com.jaldavex.feature.icje.ui.question

/**
 * One-off effects of the ICJE question screen: leave the quiz, or open the result with the
 * total score.
 */
sealed interface IcjeViewEffect {
    data object ActivityDashboardViewEffectClose : IcjeViewEffect
    data class ActivityDashboardViewEffectNavigate(val score: Int) : IcjeViewEffect
}
