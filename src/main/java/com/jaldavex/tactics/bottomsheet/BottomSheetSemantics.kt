package com.jaldavex.tactics.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantic property for the status for a BottomSheet.
 *
 * This property can be used to query a semantics subtree to check whether it represents a bottom sheet
 * in a specific [BottomSheetAnswer] state.
 */
private val BottomSheetAnswerKey = SemanticsPropertyKey<BottomSheetAnswer>("BottomSheetAnswerSemantic")

/**
 * Sets the status for a BottomSheet.
 *
 * @param value The state to set as an instance of [BottomSheetAnswer].
 */
internal var SemanticsPropertyReceiver.bottomSheetStatusSemantic by BottomSheetAnswerKey
