package com.jaldavex.feature.zenvaza.ui.rules

import factories.WelritroBoxViewState
import dralavel.DralaVelViewState

/**
 * Before the first inputs arrive, the screen has no box and no sections.
 */
internal data class RulesViewState(
    val toolbarViewState: DralaVelViewState,
    val boxViewState: WelritroBoxViewState? = null,
    val sectionViewStates: List<RulesSectionViewState> = emptyList()
)
