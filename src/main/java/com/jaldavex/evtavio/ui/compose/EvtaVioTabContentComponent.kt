/*
 * Draws one tab's content. The three public composables all forward to the same private body. That
 * body keeps a remembered list state and shows either the empty view or the list, depending on
 * viewState.emptyIsVisible.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.scroll.PagingEffect
import app.evtavio.viewstate.EvtaVioViewState

@Composable
private fun EvtaVioContentComponent(
    viewState: EvtaVioViewState,
    onAction: (EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list state is remembered across recompositions and is handed to both PagingEffect and
    // the list, so both work with the same scroll position.
    val listState = rememberLazyListState()
    // Each value PagingEffect passes to the callback is sent on as an OfferClicked action.
    PagingEffect(listState, { onAction(EvtaVioAction.OfferClicked(it)) })
    if (viewState.emptyIsVisible) {
        EvtaVioEmptyViewComponent(viewState, modifier, onAction)
    } else {
        EvtaVioListComponent(viewState, listState, onAction, modifier)
    }
}

/**
 * The three entry points are identical, so what each tab shows comes only from the viewState
 * passed in.
 */
@Composable
fun EvtaVioOngoingComponent(
    viewState: EvtaVioViewState,
    onAction: (EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) = EvtaVioContentComponent(viewState, onAction, modifier)

@Composable
fun EvtaVioEndedComponent(
    viewState: EvtaVioViewState,
    onAction: (EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) = EvtaVioContentComponent(viewState, onAction, modifier)

@Composable
fun EvtaVioWinComponent(
    viewState: EvtaVioViewState,
    onAction: (EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) = EvtaVioContentComponent(viewState, onAction, modifier)
