/*
 * Draws one snackbar from Material SnackbarData as a single rounded row: an optional drawable
 * icon, a one-line message and, when the data has an action label, a button whose click calls
 * performAction on that same data. The public Snackbar lays out the row and sizes each piece,
 * while the three private helpers only style their piece with the snackbar tokens.
 */
package com.jaldavex.tactics.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import tokens.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import tokens.snackbarBackground
import tokens.snackbarIconTint
import tokens.snackbarMessageStyle
import tokens.snackbarText

/**
 * icon is a drawable resource id handed to painterResource; null leaves out the icon and its end
 * padding, so the message starts right at the row's padding.
 */
@Composable
fun Snackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    icon: Int? = null,
) {
    val iconSize = IconSize.Medium.value

    // The message gets weight with fill = false, so it shrinks and ellipsizes only when the button
    // needs the room; otherwise it keeps its natural width and the button sits just after the text
    // rather than at the far end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.snackbarBackground, RoundedCornerShape(Radius.Radius200.value))
            .padding(
                horizontal = Spacing.Small.value,
                vertical = Spacing.Xsmall.value,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            SnackbarIcon(
                icon = icon,
                modifier = Modifier.padding(end = Spacing.Xxsmall.value).size(iconSize),
            )
        }
        // The message is at least as tall as the icon so both stay vertically centered.
        SnackbarMessage(
            text = snackbarData.message,
            modifier = Modifier.weight(1f, fill = false).heightIn(min = iconSize),
        )

        // Reading actionLabel into a local lets the null check smart-cast it to String for the
        // button.
        val buttonLabel = snackbarData.actionLabel
        if (buttonLabel != null) {
            SnackbarActionButton(
                label = buttonLabel,
                modifier = Modifier.padding(start = Spacing.Xsmall.value),
                onClick = { snackbarData.performAction() },
            )
        }
    }
}

/**
 * Every snackbar action uses a medium tertiary-alt button; only the label and the click handler
 * change.
 */
@Composable
private fun SnackbarActionButton(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ButtonFromState(
        onClick = onClick,
        modifier = modifier,
        viewState = ButtonViewState(
            label,
            specs = ButtonSpecs(
                size = ButtonSize.MEDIUM,
                type = ButtonType.TERTIARY_ALT,
            ),
        ),
    )
}

@Composable
private fun SnackbarIcon(
    icon: Int,
    modifier: Modifier = Modifier,
) {
    // A null contentDescription makes accessibility services skip the icon, leaving the message
    // text to describe the snackbar.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colors.snackbarIconTint,
    )
}

@Composable
private fun SnackbarMessage(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The Box carries the caller's weight and minimum height, so the text can sit vertically
    // centered within that icon-tall area while staying aligned to the start.
    Box(modifier) {
        // One line with Ellipsis cuts a long message short with an ellipsis once the weighted
        // width runs out.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterStart),
            color = MaterialTheme.colors.snackbarText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = snackbarMessageStyle,
        )
    }
}
