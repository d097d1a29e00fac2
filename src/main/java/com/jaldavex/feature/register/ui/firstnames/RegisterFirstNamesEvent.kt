/*
 * Closed set of first-names form inputs: an indexed value edit, adding a field, and removing the
 * field at a given index.
 */
package com.jaldavex.feature.register.ui.firstnames

sealed interface RegisterFirstNamesEvent {

    data class OnValueChanged(
        val registerFirstNamesIndexValue: RegisterFirstNamesIndexValue
    ) : RegisterFirstNamesEvent

    data object AddFirstNameClicked : RegisterFirstNamesEvent

    data class RemoveFirstNameClicked(
        val firstNameIndex: Int
    ) : RegisterFirstNamesEvent
}
