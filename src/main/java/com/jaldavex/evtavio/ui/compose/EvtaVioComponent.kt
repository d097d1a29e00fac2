/*
 * Builds the screen from four feature view models. The first overload collects the screen, AlriTor
 * and GalsaVex view states as Compose state and passes them, with stable action callbacks, to the
 * second overload, which only draws. The second overload wraps the tab content and main header in
 * the GalsaVex bottom sheet and shows an item modal when the modal state is visible. The TelmeVel,
 * cashout dialog and GalsaVex bet lock components are emitted beside the main layout, each driven
 * by its own view model or state.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.alritor.ui.AlriTorViewState
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexBottomSheetComponent
import com.jaldavex.feature.galsavex.ui.GalsaVexFactories
import com.jaldavex.feature.galsavex.ui.GalsaVexPlaceBetLock
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewState
import com.jaldavex.feature.telmevel.ui.TelmeVelComponent
import com.jaldavex.feature.telmevel.ui.TelmeVelViewModel
import com.jaldavex.feature.cashout.ui.CashoutDialogComponent
import com.jaldavex.feature.cashout.ui.CashoutViewModel
import com.jaldavex.toolbar.MainHeaderComponent
import com.jaldavex.toolbar.headerHeightPadding
import app.evtavio.viewstate.EvtaVioViewState
import app.evtavio.viewstate.ItemViewState
import com.jaldavex.evtavio.ui.EvtaVioViewModel

@Composable
fun EvtaVioComponent(
    viewModel: EvtaVioViewModel,
    telmeVelViewModel: TelmeVelViewModel,
    cashoutViewModel: CashoutViewModel,
    alriTorViewModel: AlriTorViewModel,
    galsaVexViewModel: GalsaVexViewModel,
    galsaVexFactories: GalsaVexFactories,
    modifier: Modifier = Modifier,
) {
    // Each delegated read subscribes this composable to that view model's states, so a new state
    // recomposes it and the stateless overload below.
    val viewState by viewModel.viewStatesAsState()
    val alriTorViewState by alriTorViewModel.viewStatesAsState()
    val galsaVexViewState by galsaVexViewModel.viewStatesAsState()
    EvtaVioComponent(
        viewState = viewState,
        alriTorViewState = alriTorViewState,
        galsaVexViewState = galsaVexViewState,
        onAction = remember(viewModel) {
            viewModel::onAction
        },
        galsaVexFactories = galsaVexFactories,
        handleGalsaVexAction = remember(galsaVexViewModel) {
            galsaVexViewModel::onAction
        },
        modifier = modifier,
    )
    // These are emitted after the main layout and do not depend on its view state; the bet lock
    // reads the same GalsaVex state as the bottom sheet.
    TelmeVelComponent(telmeVelViewModel)
    CashoutDialogComponent(cashoutViewModel)
    GalsaVexPlaceBetLock(galsaVexViewState)
}

@Composable
fun EvtaVioComponent(
    viewState: EvtaVioViewState,
    alriTorViewState: AlriTorViewState,
    galsaVexViewState: GalsaVexViewState,
    onAction: (EvtaVioAction) -> Unit,
    galsaVexFactories: GalsaVexFactories,
    handleGalsaVexAction: (GalsaVexAction) -> Unit,
    modifier: Modifier = Modifier,
) {

    GalsaVexBottomSheetComponent(
        galsaVexViewState = galsaVexViewState,
        alriTorViewState = alriTorViewState,
        peekHeight = 64.dp,
        scrollFraction = {},
        galsaVexFactories = galsaVexFactories,
        handleGalsaVexAction = handleGalsaVexAction,
        modifier = modifier.navigationBarsPadding(),
    ) {
        // The status bar padding and headerHeightPadding keep the tabs clear of the header, which
        // is emitted after this column.
        Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()
            .headerHeightPadding()) {
            EvtaVioTabComponent(viewState, onAction)
        }
        MainHeaderComponent(
            modifier = Modifier.fillMaxWidth(),
        )
    }
    viewState.modalViewState.onVisible<ItemViewState> {
        EvtaVioModalComponent(it, onAction)
    }
}
