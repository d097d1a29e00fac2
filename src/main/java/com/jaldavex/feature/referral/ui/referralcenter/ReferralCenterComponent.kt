/*
 * Connects the referral center view model to a stateless Compose view. The entry composable
 * collects view states and passes view model methods down as callbacks. The inner view stacks a
 * title header, then either a full-size loader or the referral list, and shows a modal when the
 * state has one.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.loader.Loader
import com.jaldavex.tactics.loader.LoaderSize
import com.jaldavex.tactics.loader.LoaderSpecs
import com.jaldavex.tactics.loader.LoaderType
import com.jaldavex.toolbar.TitleHeaderComponent

@Composable
internal fun ReferralCenterComponent(
    viewModel: ReferralCenterViewModel,
) {
    // Delegating to the collected state makes this composable recompose each time the view model
    // emits a new view state.
    val state by viewModel.viewStatesAsState()

    ReferralCenterView(
        state = state,
        onCloseClicked = viewModel::navigateBack,
        onHelpButtonClicked = viewModel::shareReferral,
        onModalDismissed = viewModel::onBackPressed,
        onRefresh = viewModel::requestRefresh,
        onLastItemVisible = viewModel::loadMore,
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
        TitleHeaderComponent(
            onLeftButtonClick = onCloseClicked,
            onRightButtonClick = { onHelpButtonClicked() },
        )

        // While refreshing, the loader takes the list's place rather than drawing over it.
        if (state.isRefreshing) {
            Loader(LoaderSpecs(LoaderType.PRIMARY_SOLID, LoaderSize.Large), Modifier.fillMaxSize())
        } else {
            ReferralCenterReferralsView(state, onRefresh, onLastItemVisible)
        }

        // The modal is composed only while modalViewState is non-null. Its button and its dismiss
        // request both lead to onBackPressed.
        state.modalViewState?.let {
            ReferralCenterModal(
                state = it,
                onDismissed = onModalDismissed,
            )
        }
    }
}
