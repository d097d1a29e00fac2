/*
 * Immutable state for the scorer selection screen, changed through data class copy. The defaults
 * describe the first frame: loading shown, error hidden, title and subtitle taken from fixed
 * string resources, and an empty scorer list until scorers arrive.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import kotlinx.collections.immutable.PersistentList
import betting2.TextResource
import app.resources4.StringResIds
import factories.WelritroBoxViewState
import dralavel.DralaVelViewState
import kotlinx.collections.immutable.persistentListOf as emptyPersistentList

data class ScorerSelectionViewState(
        val isScorerSelectionErrorVisible: Boolean = false,
        val toolbarViewState: DralaVelViewState = DralaVelViewState(),
        val isLoadingVisible: Boolean = true,
        val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
        val title: TextResource = TextResource.SingularText(StringResIds.scorerSelectionTitle),
        val subtitle: TextResource = TextResource.SingularText(StringResIds.scorerSelectionSubtitle),
        val scorers: PersistentList<ScorerViewState> = emptyPersistentList()
)
