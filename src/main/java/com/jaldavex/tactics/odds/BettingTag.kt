/*
 * Renders an odds tag from a BettingTagViewState: the specs give background, text colour, text
 * style, decoration and arrow flags, while the state gives the odds string, opacity and whether
 * the wheel animation may run. The alias composable at the end passes its arguments straight to
 * BettingOdds.
 */
package com.jaldavex.tactics.odds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import app.text.style.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import com.jaldavex.tactics.text.TextWheelAnimation
import icons.IconResources

/**
 * The odds of a selection as a small coloured tag. A large tag shows the trend arrow; a new value
 * rolls in with the wheel animation when the state allows it.
 */
@Composable
fun BettingTag(state: BettingTagViewState, modifier: Modifier = Modifier) {
    val specs = state.specs
    // Alpha comes first in the chain, so the fade covers the background too; padding comes after
    // background, so the coloured shape includes the padding.
    Row(
        modifier = modifier
            .alpha(state.opacity)
            .background(specs.backgroundColor, RoundedCornerShape(Radius.Small.value))
            .padding(horizontal = Spacing.Xsmall.value, vertical = Spacing.Xxsmall.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The up flag is checked first, so if both flags are set the up arrow wins; with neither
        // set no icon is drawn.
        val arrow = when {
            specs.isLargeTrendUpArrow -> IconResources.trendUp
            specs.isLargeTrendDownArrow -> IconResources.trendDown
            else -> null
        }
        arrow?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Xsmall.value),
                tint = specs.textColor,
            )
        }
        // When animation is allowed the start value is the empty string, otherwise it equals the
        // target, so start and target differ only in the first case.
        TextWheelAnimation(
            targetValue = state.odds,
            initialValue = if (state.allowWheelAnimation) "" else state.odds,
            textStyle = specs.size.textStyle,
            textColor = specs.textColor,
            textDecoration = specs.type.textDecoration,
        )
    }
}

/** Another name of the odds button (see BettingOdds). */
@Composable
fun OddsButton(
    viewState: BettingOddsViewState,
    onClick: (IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) = BettingOdds(viewState, onClick, modifier)
