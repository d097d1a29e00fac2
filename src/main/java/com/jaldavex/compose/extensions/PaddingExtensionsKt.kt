/*
 * Adds two PaddingValues edge by edge, so each side of the result is the sum of both.
 */
package com.jaldavex.compose.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Resolving with Ltr keeps relative start and end as they are and reads absolute left and
    // right as start and end. Example: start 8 plus start 4 gives start 12.
    return PaddingValues(
        start = calculateStartPadding(
            LayoutDirection.Ltr,
        )
            .plus(
                other.calculateStartPadding(
                    LayoutDirection.Ltr,
                ),
            ),
        top = calculateTopPadding()
            .plus(other.calculateTopPadding()),
        end = calculateEndPadding(
            LayoutDirection.Ltr,
        )
            .plus(
                other.calculateEndPadding(
                    LayoutDirection.Ltr,
                ),
            ),
        bottom = calculateBottomPadding()
            .plus(other.calculateBottomPadding()),
    )
}
