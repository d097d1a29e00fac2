/*
 * Shows anchored content with a persistent plain tooltip whose visibility follows
 * viewState.visible. Tooltip wraps the content in a TooltipBox and runs two effects: one pushes
 * the view state's visibility into the tooltip state, the other watches the tooltip's own
 * visibility to report dismissals and to close Small tooltips on a timer. TooltipContent draws the
 * text, capped at the size's slotCount lines, and adds a close button for Large. User input on the
 * anchor is disabled, so long-press or hover does not open the tooltip.
 */
package com.jaldavex.tactics.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.IconResources
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor010
import theme.themeColor126
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Tooltip(
    viewState: TooltipViewState,
    modifier: Modifier = Modifier,
    tooltipPopupModifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // rememberUpdatedState lets the long-running collector keyed on tooltipState call the newest
    // onDismiss without restarting when the caller passes a new lambda.
    val onDismissCallback by rememberUpdatedState(onDismiss)
    // isPersistent = true stops the tooltip from hiding itself after the default short timeout, so
    // the Small timer below sets when it closes.
    val tooltipState = rememberTooltipState(isPersistent = true)

    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            PlainTooltip(
                modifier = tooltipPopupModifier,
                caretShape = TooltipDefaults.caretShape(DpSize(16.dp, 8.dp)),
                shape = RoundedCornerShape(Radius.Medium.value),
                contentColor = MaterialTheme.colors.themeColor126,
                containerColor = MaterialTheme.colors.themeColor010,
            ) {
                // The close button dismisses the state directly, and the collector below then
                // reports it through onDismiss. viewState.visible is not changed here, so the
                // tooltip shows again only after the caller sets visible to false and back to
                // true.
                TooltipContent(
                    viewState = viewState,
                    onCloseClick = {
                        tooltipState.dismiss()
                    },
                )
            }
        },
        state = tooltipState,
        modifier = modifier,
        focusable = false,
        enableUserInput = false,
    ) {
        content()
    }

    // Mirror the view state's visibility onto the tooltip.
    LaunchedEffect(viewState.visible) {
        if (viewState.visible) {
            tooltipState.show()
        } else {
            tooltipState.dismiss()
        }
    }

    // Skip an initial hidden value; a hidden tooltip reports the dismissal and a
    // small tooltip closes itself after five seconds.
    LaunchedEffect(tooltipState) {
        // dropWhile skips the initial hidden value, so onDismiss fires only on a real transition.
        // collectLatest cancels a pending five-second wait if visibility changes first.
        snapshotFlow { tooltipState.isVisible }
            .dropWhile { !it }
            .collectLatest { visible ->
                if (!visible) {
                    onDismissCallback()
                } else if (viewState.size == TooltipSize.Small) {
                    delay(5.seconds)
                    // This emits false to the same collector, so an automatic close also reaches
                    // onDismiss.
                    tooltipState.dismiss()
                }
            }
    }
}

/**
 * Lays out the tooltip text and, for Large only, a trailing close button in one vertically centred
 * row.
 */
@Composable
private fun TooltipContent(
    viewState: TooltipViewState,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(
            vertical = Spacing.Xxsmall.value,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // maxLines comes from slotCount, so Small text ends in an ellipsis after 1 line and Large
        // text after 3.
        Text(
            text = viewState.text,
            modifier = if (viewState.size == TooltipSize.Large) {
                Modifier.weight(1f)
            } else {
                Modifier
            },
            color = MaterialTheme.colors.themeColor126,
            overflow = TextOverflow.Ellipsis,
            maxLines = viewState.size.slotCount,
            style = TextStyles.tooltip(),
        )

        // Small has no close button, so it closes through the view state or the five-second timer.
        if (viewState.size == TooltipSize.Large) {
            IconButton(
                viewState = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.close,
                        type = IconButtonType.GHOST_TERTIARY,
                        size = IconButtonSize.XSMALL,
                    ),
                ),
                onClick = onCloseClick,
                modifier = Modifier.padding(start = Spacing.Medium.value),
            )
        }
    }
}
