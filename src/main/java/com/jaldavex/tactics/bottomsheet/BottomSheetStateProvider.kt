/*
 * Reads the sheet's current position as a snapshot read, so BottomSheetWithVisibility's
 * snapshotFlow emits on each change to BottomSheetActionCollector.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetStateProvider(private val bottomSheetState: ModalBottomSheetState) :
    () -> ModalBottomSheetValue {
    override fun invoke(): ModalBottomSheetValue {
        return bottomSheetState.currentValue
    }
}
