/*
 * Draws the simple limits screen inside a parent Column: a scrollable rounded card holding
 * FrBasicLimitsComponent and a submit button. The button's enabled and loading looks both come
 * from viewState.submitButtonViewState. A tap sends LimitAction.ClickUpdateLimits through
 * onAction. The function keeps no state beyond the scroll position.
 */
package com.jaldavex.feature.limits.ui.universe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.text.style.Radius
import app.text.style.Spacing
import theme.cardBackground
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.feature.limits.ui.profile.fr.FrBasicLimitsComponent
import com.jaldavex.tactics.buttons.TextButton
import resources.IconResIds
import compose.text.stringResourceWithPreview

@Composable
internal fun ColumnScope.SimpleLimitsView(viewState: LimitsViewState, onAction: (LimitAction) -> Unit) {
    // This may be null when no keyboard controller is available, hence the safe call on hide.
    val keyboardController = LocalSoftwareKeyboardController.current

    // weight(1f, fill = false) needs the ColumnScope receiver. It lets this column take up to the
    // parent's remaining height without stretching to fill it, and verticalScroll scrolls any
    // content taller than that.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = false)
            .verticalScroll(rememberScrollState())
    ) {
        // Modifier order matters here. The first padding sets the outer margin, the rounded
        // background is painted inside it, and the last padding insets the content within the
        // card.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.dp,
                    top = Spacing.Medium.dp,
                    end = Spacing.Small.dp
                )
                .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Radius.Large.dp))
                .padding(Spacing.Small.dp)
        ) {
            // No viewState is passed in, so this component's content does not come from
            // LimitsViewState.
            FrBasicLimitsComponent()
            // ENABLED makes the button clickable. LOADING shows the loading look with enabled
            // false. DISABLED shows neither.
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Medium.dp)
                    .testTag("LimitsButtonSubmit"),
                text = stringResourceWithPreview(
                    id = IconResIds.Save,
                    preview = "Enregistrer"
                ),
                onClick = {
                    // Submits only when the button is enabled, then hides the keyboard.
                    if (viewState.submitButtonViewState == FeatureState.ENABLED) {
                        onAction(LimitAction.ClickUpdateLimits)
                        keyboardController?.hide()
                    }
                },
                enabled = viewState.submitButtonViewState == FeatureState.ENABLED,
                loading = viewState.submitButtonViewState == FeatureState.LOADING
            )
        }
    }
}
