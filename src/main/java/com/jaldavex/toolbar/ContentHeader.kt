/*
 * Draws a full-width header bar whose height comes from a dimension resource and whose colour
 * follows the view state's background type. Caller content is centred in a Row. Optional left and
 * right buttons sit over the start and end edges of the same Box and are wired to leftAction and
 * rightAction. The right slot can hold an icon button or a text button built from its state, while
 * the left slot only takes an icon button.
 */
package com.jaldavex.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.text.style.ColorTokens
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.IconButton

@Composable
fun ContentHeader(
    viewState: ContentHeaderViewState,
    modifier: Modifier = Modifier,
    leftAction: () -> Unit = {},
    rightAction: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The when covers every ToolbarBackgroundStyle, so adding a style won't compile until it gets
    // a colour here; Transparent lets whatever lies behind the Box show through.
    val backgroundColor = when (viewState.backgroundType) {
        ToolbarBackgroundStyle.Solid -> ColorTokens.themeColor143(MaterialTheme.colors)
        ToolbarBackgroundStyle.Transparent -> Color.Transparent
        ToolbarBackgroundStyle.Default -> ColorTokens.themeColor133(MaterialTheme.colors)
    }

    // Box stacks its children, so the buttons declared after the centred Row are drawn on top of
    // the content and can overlap it when the content is wide.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(ToolbarDimens.iconSizeSmall))
            .background(backgroundColor)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
        ) {
            content()
        }
        viewState.apply {
            when (leftButtonViewState) {
                is ButtonContent.ButtonContentWrapper -> {
                    IconButton(
                        viewState = leftButtonViewState.value,
                        onClick = leftAction,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = Spacing.Small.size)
                            .withTestTag("ToolbarLeftButton")
                    )
                }
                // Empty here and None below draw nothing and leave that edge free, so the matching
                // action lambda is never attached to a button.
                ButtonContent.Empty -> Unit
            }
            when (rightButtonViewState) {
                is ButtonSlot.ButtonIconSlot -> {
                    IconButton(
                        viewState = rightButtonViewState.value,
                        onClick = rightAction,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = Spacing.Small.size)
                            .withTestTag("ToolbarRightButton")
                    )
                }
                is ButtonSlot.ButtonTextSlot -> {
                    ButtonFromState(
                        viewState = rightButtonViewState.value,
                        onClick = rightAction,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = Spacing.Small.size)
                            .withTestTag("ToolbarRightButton")
                    )
                }
                ButtonSlot.None -> Unit
            }
        }
    }
}
