/*
 * Renders a clickable money balance pill: a logo icon followed by the amount text, or nothing at
 * all when the view state is not visible. When a pulse is requested, the logo's scale follows
 * values that BalancePulse pushes into remembered state; otherwise the scale is reset to 1. Each
 * time the logo is positioned, its centre in root coordinates is reported to the caller. An
 * invisible shadow text sits under the amount in the same Box and is animated in and out
 * horizontally, so the pill's width can change gradually.
 */
package com.jaldavex.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import designsystem.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.themeColor113
import icons.IconResources

@Composable
fun MoneyBalance(
    viewState: BalanceViewState,
    onClick: () -> Unit,
    onTargetPositioned: (Offset) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before the remember calls means that when the balance is hidden and later shown
    // again, the remembered scale and interaction source start fresh.
    if (!viewState.visible) return

    // Starts at identity scale (1, 1). It holds whatever the pulse callback last wrote, and the
    // logo's scale modifier reads it.
    var size by remember { mutableStateOf(ToolbarScale(1f, 1f)) }
    if (viewState.animatePulse) {
        BalancePulse { size = it }
    } else {
        // Resetting here stops the logo from staying at the last scale the pulse set once pulsing
        // is turned off.
        size = ToolbarScale(1f, 1f)
    }
    // Remembered so that the same source survives recomposition. Together with indication = null
    // below, the click shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // clickable comes before background and padding, so the whole pill, including its end padding,
    // is the tap area. When enabled is false, the row is still drawn but ignores taps.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = viewState.enabled,
                onClick = onClick,
            )
            .background(
                viewState.headerType.moneyBackgroundColor,
                RoundedCornerShape(Radius.Large.value),
            )
            .padding(end = Spacing.Xsmall.value)
            .withTestTag("HeaderMoneyBalance"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(IconResources.moneyLogo),
            contentDescription = null,
            modifier = Modifier
                .withTestTag("money_logo")
                .align(Alignment.CenterVertically)
                .padding(vertical = 2.dp)
                .padding(start = 2.dp, end = Spacing.Xxsmall.value)
                .size(IconSize.Medium.value)
                .scale(size.scaleX, size.scaleY)
                .onGloballyPositioned { coordinates ->
                    // Reports the centre of the logo
                    val position = coordinates.positionInRoot()
                    // These are the layout size in pixels, before the scale is applied. For
                    // example, a logo at (100, 20) that is 48 by 48 px reports (124, 44).
                    val width = coordinates.size.width.toFloat()
                    val height = coordinates.size.height.toFloat()
                    val targetCenter = Offset(
                        x = position.x + width / 2,
                        y = position.y + height / 2,
                    )
                    // Scaling is about the centre by default, so pulsing does not move the
                    // reported point.
                    onTargetPositioned(targetCenter)
                },
            tint = Color.Unspecified,
        )
        // A Box is as wide as its widest child, and both children align CenterStart. So the wider
        // of the shadow and the amount sets the pill's width.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = 2.dp)
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // When displayShadow changes, the reserved width expands or shrinks with a default
                // tween instead of jumping.
                AnimatedVisibility(
                    visible = viewState.amountViewState.displayShadow,
                    enter = expandHorizontally(animationSpec = tween()),
                    exit = shrinkHorizontally(animationSpec = tween()),
                ) {
                    // Fully transparent: only the space it takes is visible
                    Text(
                        text = viewState.amountViewState.shadow,
                        style = TextStyles.textStyle14BbCached(),
                        modifier = Modifier.alpha(0f),
                    )
                }
            }
            // Drawn after the shadow row, so it sits on top. Its width only matters when it is
            // wider than the shadow.
            Text(
                text = viewState.amountViewState.amount,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("HeaderMoneyBalanceText"),
                style = TextStyles.textStyle14BbCached(),
                color = MaterialTheme.colors.themeColor113(),
            )
        }
    }
}
