/*
 * Immutable screen state whose defaults describe an idle screen: not refreshing, no cards, hidden
 * CTA with an empty title, and no opt-in animation.
 */
package com.jaldavex.mission.ui.mastermission

import com.jaldavex.compose.extensions.AnnotatedStringState

data class MasterMissionViewState(
    val isRefreshing: Boolean = false,
    val cardViewStates: List<MasterCardViewState> = emptyList(),
    val showCta: Boolean = false,
    val ctaTitle: AnnotatedStringState = AnnotatedStringState(),
    val showOptinAnimation: Boolean = false,
)
