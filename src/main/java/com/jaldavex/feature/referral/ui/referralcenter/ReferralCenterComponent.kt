package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.TitleHeader
import loading.LoadingIndicator

/**
 * Binds the view model's state and callbacks to the stateless ReferralCenterView.
 */
@Composable
internal fun ReferralCenterComponent(
    viewModel: ReferralCenterViewModel,
) {
    // Collected as Compose state, so each new view state recomposes the screen.
    val state by viewModel.viewStatesAsState()

    ReferralCenterView(
        state = state,
        onCloseClicked = viewModel::onCloseClicked,
        onHelpButtonClicked = viewModel::onHelpButtonClicked,
        onModalDismissed = viewModel::onModalDismissed,
        onRefresh = viewModel::onRefresh,
        onLastItemVisible = viewModel::onLastItemVisible,
    )
}

@Composable
private fun ReferralCenterView(
    state: ReferralCenterViewState,
    onCloseClicked: () -> Unit,
    onHelpButtonClicked: () -> Unit,
    onModalDismissed: () -> Unit,
    onRefresh: () -> Unit,
    onLastItemVisible: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .withTestTag("ReferralCenterView"),
    ) {
        TitleHeader(
            onCloseClicked = onCloseClicked,
            onHelpButtonClicked = { onHelpButtonClicked() },
        )

        // While refreshing, a full-size loading indicator replaces the list rather than overlaying
        // it.
        if (state.isRefreshing) {
            LoadingIndicator(Modifier.fillMaxSize())
        } else {
            ReferralsView(state, onRefresh, onLastItemVisible)
        }

        // The modal is composed only while a modal state is present.
        state.modalViewState?.let {
            ReferralCenterModal(
                state = it,
                onDismissed = onModalDismissed,
            )
        }
    }
}
