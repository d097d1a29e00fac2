/*
 * Supplies the sheet's current position to snapshotFlow in BottomSheet, which passes each change
 * to ExpandedStateCollector.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
internal class InitialStateProvider(private val bottomSheetState: ModalBottomSheetState) :
    () -> ModalBottomSheetValue {
    override fun invoke(): ModalBottomSheetValue {
        return bottomSheetState.currentValue
    }
}
