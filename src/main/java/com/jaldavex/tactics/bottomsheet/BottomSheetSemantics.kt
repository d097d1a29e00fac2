package com.jaldavex.tactics.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantic property for the status for a BottomSheet.
 *
 * This property can be used to query a semantics subtree to check whether it represents a bottom sheet
 * in a specific [BottomSheetStatus] state.
 */
private val BottomSheetStatusKey = SemanticsPropertyKey<BottomSheetStatus>("BottomSheetStatusSemantic")

/**
 * Sets the status for a BottomSheet.
 *
 * @param value The state to set as an instance of [BottomSheetStatus].
 */
internal var SemanticsPropertyReceiver.bottomSheetStatusSemantic by BottomSheetStatusKey
