/*
 * Two stateless composables draw the promo code screen from PromoCodeViewState. The input view
 * reads the field's value, state and messages, plus the button's enabled and loading flags. The
 * success view reads its own visibility and the amount. Neither keeps state, so every edit leaves
 * through the callbacks and the view model owns the text. The test tags PromoCodeInput,
 * PromoCodeRedeem and PromoCodeSuccess let UI tests find each part.
 */
package com.jaldavex.feature.promocode.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.ValidationMessage
import compose.text.stringResource
import kotlinx.collections.immutable.toImmutableList
import reg.jaldavex.sport.R

/**
 * The code field, its validation messages and the redeem button (enabled by the view state).
 */
@Composable
internal fun promoCodeInputView(
    viewState: PromoCodeViewState,
    onPromoCodeChange: (TextFieldValue) -> Unit,
    onClearPromoCode: () -> Unit,
) {
    // The title, subtitle, field and button stack vertically at full width with medium padding.
    Column(modifier = Modifier.fillMaxWidth().padding(Spacing.Medium.size)) {
        Text(text = stringResource(R.string.promoTitle), style = MaterialTheme.typography.h6)
        Text(text = stringResource(R.string.promoSubtitle), style = MaterialTheme.typography.body2)
        // Validation messages hold text resources, which are resolved to strings on each
        // recomposition and then copied into the immutable list InputField takes. The field's look
        // comes from inputFieldState and its text from value.
        InputField(
            specs = InputFieldSpecs(state = viewState.inputFieldViewState.inputFieldState),
            value = viewState.inputFieldViewState.value,
            onValueChange = onPromoCodeChange,
            modifier = Modifier.fillMaxWidth().withTestTag("PromoCodeInput"),
            placeholder = stringResource(R.string.promoFieldLabel),
            validationMessages = viewState.inputFieldViewState.validationMessages
                .map { ValidationMessage(it.text.stringResource(), it.style) }
                .toImmutableList(),
        )
        // While isLoading is set, the button shows its loading state. enabled follows
        // isAddButtonEnabled, so the view model decides when a code can be sent.
        StyledButton(
            onClick = onClearPromoCode,
            modifier = Modifier.fillMaxWidth().withTestTag("PromoCodeRedeem"),
            text = AnnotatedString(stringResource(R.string.ok)),
            enabled = viewState.isAddButtonEnabled,
            loading = viewState.isLoading,
        )
    }
}

/**
 * Shown over the field once a code is redeemed: the credited amount and a button that closes the
 * screen.
 */
@Composable
internal fun promoCodeSuccessView(
    viewState: PromoCodeViewState.SuccessViewState,
    onClearPromoCode: () -> Unit,
) {
    // Returning early emits nothing, so a hidden success view takes no space.
    if (!viewState.isVisible) return
    Column(modifier = Modifier.fillMaxWidth().padding(Spacing.Medium.size).withTestTag("PromoCodeSuccess")) {
        Text(text = stringResource(R.string.promoCodeValid), style = MaterialTheme.typography.h6)
        // The amount arrives as ready text and is shown larger than the title.
        Text(text = viewState.amount, style = MaterialTheme.typography.h4)
        // This button's only job is the callback; it takes no enabled or loading flag.
        StyledButton(
            onClick = onClearPromoCode,
            modifier = Modifier.fillMaxWidth(),
            text = AnnotatedString(stringResource(R.string.close)),
        )
    }
}
