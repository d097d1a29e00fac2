/*
 * Wraps one sport chip's state as an AllBetsFilter variant.
 */
package com.jaldavex.offer.allbets.ui

import com.jaldavex.tactics.chips.ChipViewState

data class FilterSport(
    val chipViewState: ChipViewState,
) : AllBetsFilter
