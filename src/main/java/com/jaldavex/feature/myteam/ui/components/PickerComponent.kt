/*
 * Draws a fixed-height wheel picker: a LazyColumn with a spacer at each end scrolls over a
 * highlight box, snaps the nearest row's centre to the viewport centre, and reports the row under
 * the highlight through a callback. The highlight and every row write their root bounds into
 * state. Each row derives a focus fraction from the distance between the two centres and uses it
 * to blend padding, text styles, badge alpha and colour. Gradient boxes at top and bottom are
 * drawn above the list so rows fade out as they leave.
 */
package com.jaldavex.feature.myteam.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.zIndex
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.feature.myteam.ui.MyTeamEntry
import com.jaldavex.feature.myteam.ui.MyTeamEligibleSelectionsViewState
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.pickerBackground
import designsystem.pickerBadgeBackground
import designsystem.pickerBadgeText
import designsystem.pickerBorder
import designsystem.pickerHighlight
import designsystem.pickerText
import kotlin.math.abs

/**
 * Shows viewState.selections and calls onChangedSelected whenever a different row becomes the
 * first visible item; the row at viewState.defaultSelectionIndex starts centred.
 */
@Composable
internal fun Picker(
    viewState: MyTeamEligibleSelectionsViewState,
    onChangedSelected: (selection: MyTeamEntry) -> Unit,
) {
    val boxHeightDp = 164.dp
    val itemHeight = 64.dp
    val pickerPadding = 15.dp
    // The end spacers are shorter than a row by pickerPadding. With a 164dp box, 64dp rows and
    // 15dp padding, the spacer is 49dp and the first row spans 49 to 113dp, so its centre at 81dp
    // sits close to the box centre at 82dp.
    val spacerHeight = itemHeight - pickerPadding
    val pickerPaddingPx = pickerPadding.toPx()

    // Root-coordinate bounds of the highlight box, all zero until its first layout pass; rows
    // compare against it, so focus stays 0 until both are placed.
    var backgroundBoxBounds by remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }

    val backgroundCenterPosition by remember {
        derivedStateOf {
            (backgroundBoxBounds.bottom - backgroundBoxBounds.top) / 2 + backgroundBoxBounds.top
        }
    }

    // Starting at list index d scrolled by pickerPadding puts that item's top at -15dp and its
    // bottom at 49dp, where the leading spacer would end, so selections[d], the next list item,
    // lands in the highlight. When d is 0 the spacer itself comes first and needs no offset.
    val listState = rememberLazyListState(
        viewState.defaultSelectionIndex,
        if (viewState.defaultSelectionIndex == 0) {
            0
        } else {
            pickerPaddingPx
        },
    )

    // SnapPosition.Center makes a fling settle with an item's centre on the viewport centre, the
    // same place as the highlight box.
    val flingBehaviour = rememberSnapFlingBehavior(
        remember(listState) { SnapLayoutInfoProvider(listState, SnapPosition.Center) },
    )

    // The effect outlives recompositions, so it reads the latest selections and callback.
    val selections by rememberUpdatedState(viewState.selections)
    val onSelected by rememberUpdatedState(onChangedSelected)
    // Keyed on listState, so it starts once and keeps running across recompositions. snapshotFlow
    // emits the current index at start and then only on change, so the callback also fires once
    // for the initial selection.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect {
                // Because the leading spacer shifts list indices by one, the first visible index
                // equals the selection index of the row just below it, the one in the highlight;
                // the empty check avoids indexing into an empty list.
                if (selections.isEmpty().not()) {
                    onSelected(selections[it])
                }
            }
    }
    Box(
        modifier = Modifier
            .height(boxHeightDp)
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.pickerBackground)
            .border(1.dp, MaterialTheme.colors.pickerBorder, RoundedCornerShape(Radius.Large.value))
            .padding(horizontal = Spacing.Small.value)
            .fillMaxWidth(),
    ) {
        // zIndex 1 draws both fades above the LazyColumn, which is composed later; this top fade
        // runs from opaque to clear over 30dp.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(30.dp)
                .zIndex(1f)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            MaterialTheme.colors.pickerBackground.copy(alpha = 1f),
                            MaterialTheme.colors.pickerBackground.copy(alpha = 0f),
                        ),
                        startY = 0f,
                        endY = Float.POSITIVE_INFINITY,
                    ),
                ),
        )
        // The bottom fade is mirrored, clear to opaque over 40dp; an endY of infinity stretches
        // either gradient over its box's full height.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(40.dp)
                .zIndex(1f)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            MaterialTheme.colors.pickerBackground.copy(alpha = 0f),
                            MaterialTheme.colors.pickerBackground.copy(alpha = 1f),
                        ),
                        startY = 0f,
                        endY = Float.POSITIVE_INFINITY,
                    ),
                ),
        )
        // Highlight row, centred in the box and one itemHeight tall; it is composed before the
        // list so rows draw on top of it, and its measured bounds feed backgroundCenterPosition.
        Box(
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    backgroundBoxBounds = layoutCoordinates.boundsInRoot()
                }
                .align(Alignment.Center)
                .clip(RoundedCornerShape(Radius.Large.value))
                .background(MaterialTheme.colors.pickerHighlight)
                .height(itemHeight)
                .fillMaxWidth(),
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehaviour,
        ) {
            // Spacers at both ends let the first and last selections scroll up to the centre.
            item { Spacer(Modifier.height(spacerHeight)) }
            items(viewState.selections) { selection ->
                var itemBounds by remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }

                // Each row keeps its own bounds and derives its centre from them, so its focus is
                // recomputed whenever scrolling moves it.
                val itemCenterPosition by remember {
                    derivedStateOf {
                        (itemBounds.bottom - itemBounds.top) / 2 + itemBounds.top
                    }
                }

                // The range is half the highlight height, 32dp in pixels. A row whose centre sits
                // 16dp from the highlight centre gets 1 - 16/32 = 0.5, and one 32dp or more away
                // gets 0.
                val focusFraction by remember {
                    derivedStateOf {
                        calculateFocusFraction(
                            itemCenterPosition,
                            backgroundCenterPosition,
                            backgroundCenterPosition - backgroundBoxBounds.top,
                        )
                    }
                }

                // Horizontal padding shrinks from Xxlarge to Small as focus rises, widening the
                // focused row; the vertical padding and wrapContentHeight keep content inside the
                // fixed itemHeight.
                Row(
                    modifier = Modifier
                        .onGloballyPositioned { layoutCoordinates ->
                            itemBounds = layoutCoordinates.boundsInRoot()
                        }
                        .height(itemHeight)
                        .padding(
                            horizontal = lerp(Spacing.Xxlarge.value, Spacing.Small.value, focusFraction),
                            vertical = Spacing.Small.value,
                        )
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = selection.title,
                        color = MaterialTheme.colors.pickerText,
                        style = lerp(TextStyles.pickerTitle, TextStyles.pickerFocused, focusFraction),
                    )

                    // The badge background alpha equals focusFraction, so the badge shows only
                    // near the highlight; the minimum size keeps it at least 48 by 40dp.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(Radius.Medium.value))
                            .fillMaxHeight()
                            .defaultMinSize(minWidth = 48.dp, minHeight = 40.dp)
                            .background(MaterialTheme.colors.pickerBadgeBackground.copy(alpha = focusFraction))
                            .padding(horizontal = Spacing.Xsmall.value),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Subtitle colour and style blend toward the badge text colour and the
                        // focused style as focus approaches 1.
                        Text(
                            text = selection.subtitle,
                            color = lerp(
                                MaterialTheme.colors.pickerText,
                                MaterialTheme.colors.pickerBadgeText,
                                focusFraction,
                            ),
                            style = lerp(TextStyles.pickerSubtitle, TextStyles.pickerFocused, focusFraction),
                        )
                    }
                }
            }
            item { Spacer(Modifier.height(spacerHeight)) }
        }
    }
}

// 1 when the item is centred on the highlight box, falling to 0 at a distance of [range].
private fun calculateFocusFraction(itemCenter: Float, backgroundCenter: Float, range: Float): Float {
    // Before layout all bounds are zero, giving 1 - 0/0, which is NaN and passes through coerceIn
    // unchanged. A zero range with a nonzero distance gives negative infinity, which is coerced to
    // 0.
    val fraction = (1 - abs(itemCenter - backgroundCenter) / range).coerceIn(0f, 1f)
    // Mapping NaN to 0 makes rows that are not yet placed draw unfocused.
    return if (fraction.isNaN()) 0f else fraction
}
