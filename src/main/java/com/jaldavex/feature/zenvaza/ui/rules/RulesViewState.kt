/*
 * Holds the rules screen state: toolbar and box states plus the section list, defaulting to
 * no-argument instances and an empty list.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import factories.WelritroBoxViewState
import dralavel.DralaVelViewState

data class RulesViewState(
    val toolbarViewState: DralaVelViewState = DralaVelViewState(),
    val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
    val sectionViewStates: List<RulesSectionViewState> = emptyList()
)
