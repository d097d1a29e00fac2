/*
 * Holds composable lambdas built only from fixed data. One tab slot draws nothing. The other shows
 * a tab component fed a hard-coded view state with three tabs, whose actions are ignored.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.tabs.TabItem
import com.jaldavex.tactics.tabs.TabRowViewState
import kotlinx.collections.immutable.persistentListOf
import compose.text.stringResourceWithPreview
import strings.StringResources
import app.evtavio.viewstate.EvtaVioViewState

internal object EvtaVioTabsComposables {

    // Renders nothing for the given tab.
    val tabsPlaceholderLambda: @Composable (TabItem) -> Unit = { }

    /**
     * Tab indices run 0 to 2 in order. Only the first title goes through
     * stringResourceWithPreview, with "Ongoing" passed alongside, and it gets a fixed " (0)"
     * suffix. "Ended" and "Won" are literals.
     */
    private val tabsContentLambda: @Composable () -> Unit = {
        EvtaVioTabComponent(
            viewState = EvtaVioViewState(
                tabRowViewState = TabRowViewState(
                    pages = persistentListOf(
                        TabItem.RawTab(
                            index = 0,
                            title = stringResourceWithPreview(StringResources.ongoing, "Ongoing") + " (0)",
                        ),
                        TabItem.RawTab(
                            index = 1,
                            title = "Ended",
                        ),
                        TabItem.RawTab(
                            index = 2,
                            title = "Won",
                        ),
                    ),
                ),
            ),
            onAction = { },
        )
    }
}
