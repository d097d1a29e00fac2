/*
 * Holds composable lambdas for the address verification screen: one shared label renderer and
 * three fixed preview states. Each preview builds AddressVerificationView from a single
 * AddressVerificationViewState with no-op action and event handlers, so the state passed in is the
 * only thing that varies between them.
 */
package com.jaldavex.documents.ui.addressverification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import text.TextValue
import app.text.style.Spacing
import theme.labelColor
import theme.labelTextStyle

internal object AddressVerificationSingletons {
    /**
     * Draws the given string full width, below a small top gap, in the theme's label colour and
     * style.
     */
    val stringLabel: @Composable (String) -> Unit = {
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xsmall.value),
            color = MaterialTheme.colors.labelColor,
            style = labelTextStyle,
        )
    }

    /**
     * Sets only isLoading, leaving every other state field at its default.
     */
    private val defaultPreview: @Composable () -> Unit = {
        AddressVerificationView(
            state = AddressVerificationViewState(
                isLoading = true,
            ),
            onAction = {},
            onEvent = {},
        )
    }

    /**
     * The first extra address line must be wrapped in TextValue, while the second is passed as a
     * plain String.
     */
    private val filledPreview: @Composable () -> Unit = {
        AddressVerificationView(
            state = AddressVerificationViewState(
                isAddressFilled = true,
                name = "DOE John",
                address = "10 rue des Lilas",
                addressInfoLine1 = TextValue.from("3\u00e8me \u00e9tage"),
                addressInfoLine2 = "Exampleville",
            ),
            onAction = {},
            onEvent = {},
        )
    }

    /**
     * Sets only isEmpty, leaving the name and address fields at their defaults.
     */
    private val emptyPreview: @Composable () -> Unit = {
        AddressVerificationView(
            state = AddressVerificationViewState(
                isEmpty = true,
            ),
            onAction = {},
            onEvent = {},
        )
    }
}
