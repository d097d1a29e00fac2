/*
 * Holds the crack screen's UI settings: the number of taps required, one by default. It also has
 * raw crack animation and drawable tooltip resource lists, each starting with a single default
 * entry, and flags for automatic cracking, extra information and tooltip visibility.
 */
package com.jaldavex.feature.winnings.ui.crack

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.jaldavex.feature.winnings.ui.WinningsCrackLottieResources
import com.jaldavex.feature.winnings.ui.WinningsTapTooltipResources

data class WinningsCrackScreenViewState(
    val requiredTapCount: Int = 1,
    @RawRes val crackLottieResIds: List<Int> = listOf(WinningsCrackLottieResources.DEFAULT_CRACK_LOTTIE),
    @DrawableRes val tapTooltipResIds: List<Int> = listOf(WinningsTapTooltipResources.DEFAULT_TAP_TOOLTIP),
    val isTapToCrackAutomatic: Boolean = false,
    val isAdditionalInformationVisible: Boolean = true,
    val isTapTooltipVisible: Boolean = true,
)
