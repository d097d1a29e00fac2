package com.jaldavex.feature.zenvaza.ui.matchended

/** What the match-ended screen does next: its close effect opens the rules screen. */
sealed interface MatchEndedViewEffect {
    data object ActivityDashboardViewEffectClose : MatchEndedViewEffect
}
