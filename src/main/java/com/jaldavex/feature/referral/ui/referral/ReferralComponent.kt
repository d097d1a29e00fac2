/*
 * Draws the referral screen from the view model's state. It collects the state and shows one of
 * three contents according to the state's type. Taps it handles go back to the view model as
 * ReferralAction objects through onAction, while freebets visibility changes are dropped. This
 * function holds no state of its own, and each new view state recomposes the content.
 */
package com.jaldavex.feature.referral.ui.referral

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.referral.detail.ReferralDetailView
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.loader.Loader
import com.jaldavex.tactics.loader.LoaderSize
import com.jaldavex.tactics.loader.LoaderSpecs
import com.jaldavex.tactics.loader.LoaderType
import com.jaldavex.toolbar.TitleHeaderComponent
import referral.eligibility.ReferralEligibilityView

/**
 * The referral screen: a loader, the requirements still to meet, or the user's code with its
 * actions; the title header (its back button closes the screen) lies over the content.
 */
@Composable
internal fun ReferralComponent(viewModel: ReferralViewModel) {
    // Delegated with by, so reading state inside the when makes this composable recompose on each
    // new view state.
    val state by viewModel.viewStatesAsState()

    // Fills the screen so the loader can be centred with align.
    Box(modifier = Modifier.fillMaxSize()) {
        // Binding state to a local val lets each branch smart cast it, since a delegated property
        // can't be smart cast.
        when (val viewState = state) {
            is ReferralViewState.LoadingViewState ->
                Loader(LoaderSpecs(LoaderType.PRIMARY_SOLID, LoaderSize.Large), Modifier.align(Alignment.Center))

            is ReferralViewState.ReferralEligibilityViewState ->
                ReferralEligibilityView(viewState, viewModel::onAction)

            is ReferralViewState.ReferralDetailViewState ->
                ReferralDetailView(
                    state = viewState,
                    onCopyCodeClicked = { viewModel.onAction(ReferralAction.CopyCode.INSTANCE) },
                    onQrCodeClicked = { viewModel.onAction(ReferralAction.DisplayQrCode.INSTANCE) },
                    onShareCodeClicked = { viewModel.onAction(ReferralAction.ShareCode.INSTANCE) },
                    onReferralCenterClicked = { viewModel.onAction(ReferralAction.GoToReferralCenter.INSTANCE) },
                    onFreebetsVisibilityChanged = {},
                )
        }
        TitleHeaderComponent(onLeftButtonClick = { viewModel.onAction(ReferralAction.Close.INSTANCE) })
    }
}
