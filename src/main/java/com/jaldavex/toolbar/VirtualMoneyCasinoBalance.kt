/*
 * Draws a clickable balance widget made of a visibility icon and the amount text, and can pulse
 * the icon's scale. Whether the balance is visible is read from balanceVisibleLocal, and that
 * choice sets both the icon and the text color. After each layout the icon's center in root
 * coordinates goes to the caller. An invisible shadow text is stacked under the amount and
 * animates the width that the amount area reserves.
 */
package com.jaldavex.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import designsystem.IconSize
import app.text.style.Spacing
import designsystem.textStyle14BbCached
import designsystem.themeColor121
import designsystem.themeColor136
import icons.IconResources

@Composable
internal fun VirtualMoneyCasinoBalance(
    viewState: BalanceViewState,
    onClick: () -> Unit,
    onTargetPositioned: (Offset) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When hidden, nothing is composed, so there is no click area and no position report.
    if (!viewState.visible) return

    // Scale applied to the icon, starting at 1 on both axes, which means unscaled.
    var size by remember { mutableStateOf(ToolbarScale(1f, 1f)) }

    // BalancePulse pushes each new scale through the callback; with the pulse off the scale is set
    // back to 1, so a stopped pulse leaves no leftover scale.
    if (viewState.animatePulse) {
        BalancePulse { size = it }
    } else {
        size = ToolbarScale(1f, 1f)
    }

    val interactionSource = remember { MutableInteractionSource() }

    // Clicks show no ripple and are ignored while viewState.enabled is false.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = viewState.enabled,
                onClick = onClick,
            ),
    ) {
        val balanceVisible = balanceVisibleLocal.current
        // The onGloballyPositioned callback runs after layout and again when the icon moves,
        // feeding reportCenterOffset.
        Icon(
            painter = painterResource(
                if (balanceVisible) IconResources.balanceShown else IconResources.balanceHidden
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = Spacing.Xxsmall.value)
                .height(IconSize.Medium.value)
                .scale(
                    scaleX = size.scaleX,
                    scaleY = size.scaleY
                )
                .onGloballyPositioned { coordinates ->
                    reportCenterOffset(onTargetPositioned, coordinates)
                },
            tint = Color.Unspecified
        )

        // The Box stacks the shadow row and the amount text at the same spot, so its width is the
        // wider of the two.
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            Row {
                // As displayShadow flips, the width reserved by the shadow expands or shrinks with
                // a default tween.
                AnimatedVisibility(
                    visible = viewState.amountViewState.displayShadow,
                    enter = expandHorizontally(tween()),
                    exit = shrinkHorizontally(tween()),
                ) {
                    // Invisible text that only reserves the width of the shadow amount
                    Text(
                        text = viewState.amountViewState.shadow,
                        style = textStyle14BbCached,
                        modifier = Modifier.alpha(0f),
                    )
                }
            }

            Text(
                text = viewState.amountViewState.amount,
                style = textStyle14BbCached,
                color = if (balanceVisible) {
                    // The color switches on the same balanceVisible flag that picks the icon.
                    MaterialTheme.colors.themeColor121
                } else {
                    MaterialTheme.colors.themeColor136
                }
            )
        }
    }
}

/** Reports the center of the positioned element. */
private fun reportCenterOffset(
    onTargetPositioned: (Offset) -> Unit,
    coordinates: LayoutCoordinates
) {
    val pos = coordinates.positionInRoot()
    val w = coordinates.size.width.toFloat()
    val h = coordinates.size.height.toFloat()
    // positionInRoot gives the top-left corner, and adding half the size moves it to the center;
    // for example, position (10, 20) with size 40x30 reports (30, 35).
    onTargetPositioned(pos + Offset(w / 2f, h / 2f))
}
