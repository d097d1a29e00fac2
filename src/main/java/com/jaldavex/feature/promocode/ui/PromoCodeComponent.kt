/*
 * Draws the promo code screen from the view model's state and turns UI callbacks into
 * PromoCodeAction values passed to handleAction. A column puts the title header above a centered
 * box that holds the input view and the success view.
 */
package com.jaldavex.feature.promocode.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.TitleHeaderComponent

@Composable
fun PromoCodeComponent(viewModel: PromoCodeViewModel) {
    // Delegated state, so this composable recomposes whenever the view model publishes a new
    // PromoCodeViewState.
    val viewState by viewModel.viewStatesAsState()
    // State flows down, and user input goes back only as PromoCodeAction values through
    // onAction.
    PromoCodeView(viewState, viewModel::handleAction)
}

@Composable
private fun PromoCodeView(
    promoCodeState: PromoCodeViewState,
    dispatch: (PromoCodeAction) -> Unit,
) {
    // The test tag lets UI tests find the screen root as "PromocodeView".
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("PromocodeView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header's left button is configured as BACK in the activity, and a tap on it is sent
        // as CloseClicked.
        TitleHeaderComponent(
            onLeftButtonClick = { dispatch(PromoCodeAction.CloseClicked) },
        )
        // Box stacks its children in the same area, so both views below are drawn centered on top
        // of each other.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            promoCodeInputView(
                viewState = promoCodeState,
                onPromoCodeChange = { dispatch(PromoCodeAction.PromoCodeChanged(it)) },
                onClearPromoCode = { dispatch(PromoCodeAction.RedeemClicked) },
            )
            promoCodeSuccessView(
                viewState = promoCodeState.successViewState,
                onClearPromoCode = { dispatch(PromoCodeAction.CloseClicked) }
            )
        }
    }
}
