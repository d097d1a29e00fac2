/*
 * Describes a segmented button's state through an interface with two data-class variants: one
 * holding Int icon values and one holding text labels. Both default to the EMBEDDED type and index
 * 0, and expose their private fillMaxWidth flag through isFillMaxWidth. Nothing here checks
 * selectedIndex against the list size.
 */
package com.jaldavex.tactics.segmentedbutton

import kotlinx.collections.immutable.ImmutableList

interface SegmentedButtonViewState {

    val isFillMaxWidth: Boolean
    val type: SegmentedButtonType
    val selectedIndex: Int

    data class SegmentedIconButtonViewState(
        val icons: ImmutableList<Int>,
        override val type: SegmentedButtonType = SegmentedButtonType.EMBEDDED,
        override val selectedIndex: Int = 0,
        private val fillMaxWidth: Boolean = false,
    ) : SegmentedButtonViewState {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth
    }

    data class SegmentedTextButtonViewState(
        val texts: ImmutableList<String>,
        override val type: SegmentedButtonType = SegmentedButtonType.EMBEDDED,
        override val selectedIndex: Int = 0,
        private val fillMaxWidth: Boolean = false,
    ) : SegmentedButtonViewState {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth
    }
}
