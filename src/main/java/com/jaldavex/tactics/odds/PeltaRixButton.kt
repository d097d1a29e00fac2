/*
 * Builds a two-part boosted odds button from a PeltaRixButtonViewState: the left box holds
 * previousOdds and the right box holds the optional arrow and peltaRix, with each side's shape
 * drawn by drawLeftSide or drawRightSide. The row's layout coordinates are stored in remembered
 * state on every placement and read only on click, to compute the offset passed to onClick. Text
 * style comes from the specs' size, and colours come from theme extension properties, switched by
 * isSelected on the right side only.
 */
package com.jaldavex.tactics.odds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.withTestTag
import style.oddsDefaultSelectedTextState
import style.oddsDefaultState
import style.oddsDefaultTextState
import style.oddsSelectedState
import style.oddsSelectedTextState
import tokens.oddsBorder
import kotlin.math.roundToInt

/**
 * The boosted odds of a selection: the odds before the boost on the left part (struck through
 * when the specs say so) and the boosted odds with the trend arrow on the right part, which is
 * outlined while the selection is in the slip. A tap reports the button's position on screen
 * (horizontal centre, half its height above its top), as the odds button does.
 */
@Composable
fun PeltaRixButton(
    viewState: PeltaRixButtonViewState,
    onClick: (IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null until the row is first placed, so a click before that reports IntOffset.Zero; remember
    // keeps the latest value across recompositions.
    var coordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    val specs = viewState.specs
    // Both halves use this one style, so the old and boosted odds always match in size.
    val textStyle = when (specs.size) {
        OddsTextSize.LARGE -> TextStyles.textStyle16BbCached
        OddsTextSize.SMALL -> TextStyles.textStyle12BbCached()
    }
    // onGloballyPositioned follows the height modifier, so the stored coordinates and size are
    // those of the whole row, which is what the click offset is measured from.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .onGloballyPositioned { coordinates = it }
            .clickable(role = Role.Button) {
                // Example: a row at window position (100.4, 300.6) sized 80 by 40 gives x = 100 +
                // 40 = 140 and y = 301 - 20 = 281, half a height above its top; an odd width or
                // height loses the remainder to integer division.
                val position = coordinates?.let {
                    val inWindow = it.positionInWindow()
                    IntOffset(
                        inWindow.x.roundToInt() + it.size.width / 2,
                        inWindow.y.roundToInt() - it.size.height / 2,
                    )
                } ?: IntOffset.Zero
                onClick(position)
            }
            .withTestTag("PeltaRixButton"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left side uses the default background whatever the selection; only the promotional
        // version flag changes how it is drawn.
        Box(
            modifier = Modifier
                .drawLeftSide(
                    backgroundColor = MaterialTheme.colors.oddsDefaultState,
                    isPromotional = specs.version is OddsBackground.Promotion,
                )
                .padding(horizontal = Spacing.Small.value, vertical = Spacing.Xsmall.value),
            contentAlignment = Alignment.Center,
        ) {
            // Its colour is fixed; only the strike-through depends on the specs.
            Text(
                text = viewState.previousOdds,
                style = textStyle,
                color = MaterialTheme.colors.oddsDefaultSelectedTextState,
                textDecoration = if (specs.strikeThroughOldOdds) TextDecoration.LineThrough else null,
            )
        }
        // Selection switches both the fill and, through isSelected, the border drawing; the
        // horizontal padding is wider than on the left side.
        Box(
            modifier = Modifier
                .drawRightSide(
                    backgroundColor = if (viewState.isSelected) {
                        MaterialTheme.colors.oddsSelectedState
                    } else {
                        MaterialTheme.colors.oddsDefaultState
                    },
                    borderColor = MaterialTheme.colors.oddsBorder,
                    isSelected = viewState.isSelected,
                )
                .padding(horizontal = Spacing.Medium.value, vertical = Spacing.Xsmall.value),
            contentAlignment = specs.alignment,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No arrow is drawn when the specs give no icon; its size and tint also come from
                // the specs.
                specs.arrowIcon?.let { icon ->
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(specs.iconSize),
                        tint = specs.iconColor,
                    )
                }
                Text(
                    text = viewState.peltaRix,
                    style = textStyle,
                    color = if (viewState.isSelected) {
                        MaterialTheme.colors.oddsSelectedTextState
                    } else {
                        MaterialTheme.colors.oddsDefaultTextState
                    },
                )
            }
        }
    }
}
