/*
 * Shows a tab row with the selected tab's content beneath it. The selected index is local
 * remembered state, seeded from initialPage only on first composition. A page selection updates
 * that index and also reports TabSelected through onAction. The index is then matched against
 * MatchStatus ordinals to pick the content composable.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.tabs.TabRow
import app.evtavio.viewstate.EvtaVioViewState
import status.MatchStatus
import theme.tabContentBackground
import theme.tabRowBackground

@Composable
fun EvtaVioTabComponent(
    viewState: EvtaVioViewState,
    onAction: (EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Index of the tab whose content is currently shown
    var selectedTabIndex by remember { mutableIntStateOf(viewState.tabRowViewState.initialPage) }
    TabRow(
        viewState.tabRowViewState,
        modifier
            .background(MaterialTheme.colors.tabRowBackground())
            .fillMaxWidth()
            .withTestTag("EvtaVioTab"),
        // The pages draw nothing: the selected tab's content is drawn below the row.
        { },
        onPageSelect = { tabRowPage ->
            selectedTabIndex = tabRowPage.index
            onAction(EvtaVioAction.TabSelected(tabRowPage.index))
        },
    )
    // Tab indices are compared with MatchStatus ordinals, so the tab order must follow the enum's
    // declaration order. An index matching none of Ongoing, Ended or Won draws no content.
    when (selectedTabIndex) {
        // Each branch is a separate call site, so switching tabs gives the newly shown content its
        // own fresh list state.
        MatchStatus.Ongoing.ordinal -> EvtaVioOngoingComponent(viewState, onAction, Modifier.background(MaterialTheme.colors.tabContentBackground()))
        MatchStatus.Ended.ordinal -> EvtaVioEndedComponent(viewState, onAction, Modifier.background(MaterialTheme.colors.tabContentBackground()))
        MatchStatus.Won.ordinal -> EvtaVioWinComponent(viewState, onAction, Modifier.background(MaterialTheme.colors.tabContentBackground()))
        else -> Unit
    }
}
