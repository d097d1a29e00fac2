/*
 * Keeps the shared flag true for Expanded or HalfExpanded and false for Hidden; BottomSheet reads
 * that flag to gate haptics and the status icon animation.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterialApi::class)
internal class ExpandedStateCollector(private val bottomSheetIsExpanded: MutableState<Boolean>) :
    FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        bottomSheetIsExpanded.value =
            (value == ModalBottomSheetValue.Expanded) || (value == ModalBottomSheetValue.HalfExpanded)
    }
}
