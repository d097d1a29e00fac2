/*
 * Pairs a raw animation resource with a list of tap counts, which is empty by default.
 */
package com.jaldavex.feature.winnings.ui.crack

import androidx.annotation.RawRes

internal data class WinningsCrackLottie(
    @RawRes val resourceIdentifier: Int,
    val excludedTapCounts: List<Int> = emptyList(),
)
