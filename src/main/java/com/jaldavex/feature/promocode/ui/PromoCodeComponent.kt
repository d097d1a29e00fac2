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
import com.jaldavex.toolbar.TitleHeader

@Composable
fun PromoCodeComponent(viewModel: PromoCodeViewModel) {
    val viewState by viewModel.viewStatesAsState()
    // State flows down, and user input goes back only as PromoCodeViewAction values through
    // onAction.
    PromoCodeView(viewState, viewModel::onAction)
}

@Composable
private fun PromoCodeView(
    promoCodeState: PromoCodeViewState,
    dispatch: (PromoCodeViewAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("PromocodeView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleHeader(
            onLeftButtonClick = { dispatch(PromoCodeViewAction.CloseClicked) },
        )
        // Both children are stacked in this centered Box. The success view is drawn last, so it
        // sits on top where they overlap.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            promoCodeInputView(
                viewState = promoCodeState,
                onPromoCodeChange = { dispatch(PromoCodeViewAction.PromoCodeChanged(it)) },
                onClearPromoCode = { dispatch(PromoCodeViewAction.RedeemClicked) },
            )
            // Clearing here dispatches CloseClicked, the same action as the toolbar's back button.
            promoCodeSuccessView(
                viewState = promoCodeState.successViewState,
                onClearPromoCode = { dispatch(PromoCodeViewAction.CloseClicked) }
            )
        }
    }
}
