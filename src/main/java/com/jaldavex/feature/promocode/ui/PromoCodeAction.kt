package com.jaldavex.feature.promocode.ui

import androidx.compose.ui.text.input.TextFieldValue

/** What the promo code screen sends to its view model. */
sealed interface PromoCodeAction {
    data class PromoCodeChanged(val value: TextFieldValue) : PromoCodeAction
    data object RedeemClicked : PromoCodeAction
    data object CloseClicked : PromoCodeAction
}
