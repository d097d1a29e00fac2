package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import footer.view.FooterComponent
import kotlin.math.ceil
import app.text.style.Spacing

/**
 * Pushes the footer down so it starts at heightRatio of the parent's height. Until that is
 * measured, topMargin is used.
 */
@Composable
fun TopMarginFooter(
    modifier: Modifier = Modifier,
    heightRatio: Double = 0.6,
    topMargin: Dp = Spacing.Xxxlarge.value
) {
    val density = LocalDensity.current
    val footerHeight = remember {
        mutableStateOf<Int?>(null)
    }
    // Holds whole dp, not px, since the stored value is already divided by density.
    val footerHeightDp = footerHeight.value
    // Stays at topMargin while nothing is stored, including when every measurement so far was
    // non-positive.
    val topPadding =
        footerHeightDp?.let { it.dp } ?: topMargin

    FooterComponent(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = topPadding)
            .onGloballyPositioned { coordinates ->
                /** Computes the top padding once, so that the footer starts at [heightRatio] of the
                 * parent container height: the parent height scaled by [heightRatio], minus the
                 * footer's y position in the root, converted from px to dp.
                 */
                val footerContainerSizePx = coordinates.parentLayoutCoordinates?.size?.height
                // With no parent coordinates, nothing is stored and topMargin remains.
                if (footerContainerSizePx != null) {
                    // remember has no keys, so the first stored value survives recomposition and
                    // later layout changes. Example: parent 2000px, ratio 0.6, y 800px, density 2
                    // gives (1200 - 800) / 2 = 200dp.
                    if (footerHeight.value == null) {
                        val footerContainerStartPoint = coordinates.positionInRoot().y.toInt()
                        val heightFooter = ((ceil(
                            footerContainerSizePx * heightRatio
                        ) - footerContainerStartPoint) / density.density).toInt()
                        if (heightFooter > 0) { // non-positive results are ignored and measured again later
                            footerHeight.value = heightFooter
                        }
                    }
                }
            }
    )
}
