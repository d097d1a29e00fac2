/*
 * Holds everything the recap screen renders. title, potentialWinningsTitle and stakeTitle have no
 * defaults, and the previews pass R.string ids to them. Optional parts start hidden: Visibility
 * fields default to Gone, the keep button is off and the bottom sheet is off.
 */
package com.jaldavex.galsavex.feature.recap

import betting2.Visibility

data class GalsaVexRecapViewState(
    val title: Int,
    val potentialWinningsTitle: Int,
    val potentialWinningsValue: String = "",
    val potentialWinningsStartValue: String = "",
    val bonusState: Visibility = Visibility.Gone,
    val stakeValue: String = "",
    val stakeTitle: Int,
    val stakeDrawable: Int? = null,
    val bettingTagViewState: Visibility = Visibility.Gone,
    val peltaRixButtonViewState: Visibility = Visibility.Gone,
    val displayOdds: Boolean = true,
    val isKeepButtonVisible: Boolean = false,
    val isShareButtonVisible: Boolean = true,
    val displayBottomSheet: Boolean = false,
    val bottomSheetIsExpanded: Boolean = false,
    val numberOfPlacedSelections: Int = 0,
)
