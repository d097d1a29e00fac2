/*
 * Shows the referral QR code screen. The component reads the view model's current view state and
 * passes it to a view that takes no view model, so the view can be rendered with any state. The
 * close button calls back into the view model.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.TitleHeaderComponent

@Composable
fun ReferralQrCodeComponent(
    viewModel: ReferralQrCodeViewModel
) {
    // Reading `.value` here makes this composable recompose each time the view model publishes a
    // new state.
    val state = viewModel.viewStatesAsState().value

    ReferralQrCodeView(
        state = state,
        onCloseClicked = viewModel::finishScreen
    )
}

@Composable
fun ReferralQrCodeView(
    state: ReferralQrCodeViewState,
    onCloseClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("ReferralQrCodeView")
    ) {
        // Only the left button is wired; tapping it ends the screen through the callback.
        TitleHeaderComponent(
            onLeftButtonClick = onCloseClicked,
        )
        ReferralQrCodeDisplayView(state = state)
    }
}
