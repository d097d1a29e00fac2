/*
 * Turns each sheet position read from the sheet state into the caller's Hidden, Expanded and
 * HalfExpanded callbacks. It also keeps a shared expanded flag in step with the sheet.
 * BottomSheetWithVisibility collects it from a snapshot flow and reads the same flag in its hide
 * confirmation.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetActionCollector(
    private val bottomSheetIsExpanded: MutableState<Boolean>,
    private val onHiddenAction: State<() -> Unit>,
    private val onExpandedAction: State<() -> Unit>,
    private val onHalfExpandedAction: State<() -> Unit>
) :
    FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        when (value) {
            ModalBottomSheetValue.Hidden -> {
                // Hidden is also the first value emitted when collection starts, so onHidden fires
                // only after an earlier open; e.g. Hidden, Expanded, Hidden calls onExpanded once
                // and then onHidden once.
                if (bottomSheetIsExpanded.value) {
                    onHiddenAction.value.invoke()
                }
                bottomSheetIsExpanded.value = false
            }

            ModalBottomSheetValue.Expanded -> {
                bottomSheetIsExpanded.value = true
                onExpandedAction.value.invoke()
            }

            ModalBottomSheetValue.HalfExpanded -> {
                bottomSheetIsExpanded.value = true
                onHalfExpandedAction.value.invoke()
            }
        }
    }
}
