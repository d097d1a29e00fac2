/*
 * Renders a single-choice row of segmented buttons, built from either icons or text labels
 * depending on which view state subtype is passed in. The row keeps its own selected index, seeded
 * from the view state and reset whenever the view state's selectedIndex changes, so a tap moves
 * the highlight at once and then reports the index to the caller. Both branches use the same
 * sizing rule: a 36 dp tall row that either fills the width with equally weighted segments or
 * wraps fixed-width segments. Colors come from theme tokens, except the unselected background,
 * which the view state's type supplies.
 */
package com.jaldavex.tactics.segmentedbutton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState.SegmentedIconButtonViewState
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState.SegmentedTextButtonViewState
import app.text.style.ColorTokens
import designsystem.IconSize
import app.text.style.TextStyles

/**
 * Opts into the experimental Material 3 segmented button API; onClick receives the zero-based
 * index of the tapped segment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentedButtonRow(
    viewState: SegmentedButtonViewState,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on viewState.selectedIndex, so a new incoming index discards the local selection.
    // Example: selectedIndex is 0 and the user taps segment 2, so local state becomes 2; if the
    // caller then passes 1, the state resets to 1, but if the caller keeps passing 0, the local 2
    // stays shown.
    var selectedIndex by remember(viewState.selectedIndex) { mutableIntStateOf(viewState.selectedIndex) }

    // Height is fixed at 36 dp; the width either fills the parent or wraps to the sum of the fixed
    // segment widths.
    val modifierPadding = modifier
        .height(36.dp)
        .then(if (viewState.isFillMaxWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())

    // The row gives its content a RowScope, which is what makes Modifier.weight available on the
    // segments below.
    SingleChoiceSegmentedButtonRow(modifier = modifierPadding) {
        when (viewState) {
            is SegmentedIconButtonViewState -> {
                // Each icon is a drawable resource id passed to painterResource, and its list
                // index is the value compared against selectedIndex.
                viewState.icons.forEachIndexed { index, icon ->
                    val isSelected = selectedIndex == index
                    // A tap updates the local selection before calling onClick, so the highlight
                    // moves even if the caller never updates the view state. Shapes are sized from
                    // the icon count so only the outer ends are rounded. Weight 1f splits the row
                    // evenly when filling; otherwise each segment is 54 dp wide. icon = {}
                    // replaces the default selection checkmark with nothing, and the disabled
                    // colors copy the enabled ones.
                    SegmentedButton(
                        selected = isSelected,
                        onClick = {
                            selectedIndex = index
                            onClick(index)
                        },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = viewState.icons.size),
                        modifier = Modifier.then(if (viewState.isFillMaxWidth) Modifier.weight(1f) else Modifier.width(54.dp)),
                        label = {
                            Icon(
                                painter = painterResource(icon),
                                tint = if (isSelected) ColorTokens.segmentSelectedContent(MaterialTheme.colors) else ColorTokens.segmentUnselectedContent(MaterialTheme.colors),
                                modifier = Modifier.size(IconSize.Medium.size),
                                contentDescription = null
                            )
                        },
                        icon = {},
                        colors = SegmentedButtonColors(
                            activeContainerColor = ColorTokens.iconSegmentSelectedBackground(MaterialTheme.colors),
                            activeContentColor = ColorTokens.segmentSelectedContent(MaterialTheme.colors),
                            activeBorderColor = ColorTokens.segmentBorder(MaterialTheme.colors),

                            inactiveContainerColor = viewState.type.unselectedColorBackground,
                            inactiveContentColor = ColorTokens.segmentUnselectedContent(MaterialTheme.colors),
                            inactiveBorderColor = ColorTokens.segmentBorder(MaterialTheme.colors),

                            disabledActiveContainerColor = ColorTokens.iconSegmentSelectedBackground(MaterialTheme.colors),
                            disabledActiveContentColor = ColorTokens.segmentSelectedContent(MaterialTheme.colors),
                            disabledActiveBorderColor = ColorTokens.segmentBorder(MaterialTheme.colors),

                            disabledInactiveContainerColor = viewState.type.unselectedColorBackground,
                            disabledInactiveContentColor = ColorTokens.segmentUnselectedContent(MaterialTheme.colors),
                            disabledInactiveBorderColor = ColorTokens.segmentBorder(MaterialTheme.colors)
                        )
                    )
                }
            }
            is SegmentedTextButtonViewState -> {
                // Text segments follow the same selection and sizing scheme as icon segments, but
                // use a 107 dp fixed width when not filling.
                viewState.texts.forEachIndexed { index, text ->
                    val isSelected = selectedIndex == index
                    // The selected label switches both color and style (textStyle14BbCached
                    // against textStyle14FbCached for the others), and the selected container uses
                    // the text-specific background rather than the icon one.
                    SegmentedButton(
                        selected = isSelected,
                        onClick = {
                            selectedIndex = index
                            onClick(index)
                        },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = viewState.texts.size),
                        modifier = Modifier.then(if (viewState.isFillMaxWidth) Modifier.weight(1f) else Modifier.width(107.dp)),
                        label = {
                            Text(
                                text = text,
                                color = if (isSelected) ColorTokens.segmentSelectedText(MaterialTheme.colors) else ColorTokens.segmentUnselectedText(MaterialTheme.colors),
                                style = if (isSelected) TextStyles.textStyle14BbCached() else TextStyles.textStyle14FbCached(),
                            )
                        },
                        icon = {},
                        colors = SegmentedButtonColors(
                            activeContainerColor = ColorTokens.textSegmentSelectedBackground(MaterialTheme.colors),
                            activeContentColor = ColorTokens.segmentSelectedContent(MaterialTheme.colors),
                            activeBorderColor = ColorTokens.segmentBorder(MaterialTheme.colors),

                            inactiveContainerColor = viewState.type.unselectedColorBackground,
                            inactiveContentColor = ColorTokens.segmentUnselectedContent(MaterialTheme.colors),
                            inactiveBorderColor = ColorTokens.segmentBorder(MaterialTheme.colors),

                            disabledActiveContainerColor = ColorTokens.textSegmentSelectedBackground(MaterialTheme.colors),
                            disabledActiveContentColor = ColorTokens.segmentSelectedContent(MaterialTheme.colors),
                            disabledActiveBorderColor = ColorTokens.segmentBorder(MaterialTheme.colors),

                            disabledInactiveContainerColor = viewState.type.unselectedColorBackground,
                            disabledInactiveContentColor = ColorTokens.segmentUnselectedContent(MaterialTheme.colors),
                            disabledInactiveBorderColor = ColorTokens.segmentBorder(MaterialTheme.colors)
                        )
                    )
                }
            }
        }
    }
}
