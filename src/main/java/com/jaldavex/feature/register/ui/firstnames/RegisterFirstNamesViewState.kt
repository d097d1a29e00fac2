/*
 * Holds the first-names screen state, which by default has one focused field and a disabled Next
 * button.
 */
package com.jaldavex.feature.register.ui.firstnames

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class RegisterFirstNamesViewState(
    val fieldStates: ImmutableList<RegisterFirstNamesFieldViewState> = persistentListOf(
        RegisterFirstNamesFieldViewState(
            initialFocus = true,
        )
    ),
    val isNextButtonEnabled: Boolean = false,
) {
    /**
     * Computed from the list on every read, so it is true only while fewer than five fields exist.
     */
    val hasRoomForField get() = fieldStates.size < 5
}
