/*
 * Draws a clickable balance row, made of a scaled logo icon followed by an amount label, and draws
 * nothing when the view state is not visible. BalancePulse updates a remembered ToolbarScale for
 * the logo while a pulse is requested, and the scale is reset to 1 otherwise. The logo reports its
 * centre in root coordinates so that callers can aim at it. The amount sits in a Box over an
 * invisible shadow label, and the shadow's animated width sets the Box width.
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
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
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
import com.jaldavex.compose.extensions.withTestTag
import designsystem.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun DradalorBalance(
    viewState: BalanceViewState,
    onClick: () -> Unit,
    onTargetPositioned: (Offset) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before any remember means nothing is kept while hidden, so the logo scale starts
    // again at 1 when the row is shown.
    if (!viewState.visible) return
    var scale by remember { mutableStateOf(ToolbarScale(1f, 1f)) }
    if (viewState.animatePulse) {
        BalancePulse { scale = it }
    } else {
        // Resetting here drops any scale left over from a pulse that has stopped, so the logo
        // returns to its normal size.
        scale = ToolbarScale(1f, 1f)
    }
    // Clicks show no ripple because indication is null, and they are ignored while
    // viewState.enabled is false.
    Row(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = viewState.enabled,
            onClick = onClick
        )
    ) {
        Icon(
            painter = painterResource(viewState.headerType.dradalorIcon),
            contentDescription = null,
            modifier = Modifier.withTestTag("dradalor_logo")
                .align(Alignment.CenterVertically)
                .padding(end = Spacing.Xxsmall.value)
                .size(IconSize.Medium.value)
                .scale(scale.scaleX, scale.scaleY)
                .onGloballyPositioned {
                    // Reports the centre of the logo
                    val position = it.positionInRoot()
                    // For example, a logo at (100, 40) that is 24 by 24 reports (112, 52).
                    onTargetPositioned(position + Offset(it.size.width / 2f, it.size.height / 2f))
                },
            tint = Color.Unspecified
        )
        // The Box is as wide as its widest child, so while the shadow is shown the amount keeps
        // the shadow's width, and the shadow's expanding or shrinking animates that width.
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            Row {
                AnimatedVisibility(
                    visible = viewState.amountViewState.displayShadow,
                    enter = expandHorizontally(tween()),
                    exit = shrinkHorizontally(tween())
                ) {
                    // Invisible label that only reserves width behind the amount
                    Text(
                        text = viewState.amountViewState.shadow,
                        modifier = Modifier.alpha(0f),
                        style = TextStyles.small
                    )
                }
            }
            // This Text is drawn after the shadow row, so the amount lies on top of it at the
            // Box's top-start corner.
            Text(
                text = viewState.amountViewState.amount,
                modifier = Modifier.withTestTag("dradalor_amount"),
                color = viewState.headerType.dradalorTextColor,
                style = TextStyles.small
            )
        }
    }
}
