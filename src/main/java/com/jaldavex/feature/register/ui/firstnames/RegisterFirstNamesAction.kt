package com.jaldavex.feature.register.ui.firstnames

/**
 * Actions that  user can take in the first names register page.
 */
sealed interface RegisterFirstNamesAction {
    /**
     * Wraps a field-level event so it is handled as a page action.
     */
    data class FieldsAction(val fieldsAction: RegisterFirstNamesEvent) : RegisterFirstNamesAction
    data object NextButtonClicked : RegisterFirstNamesAction
}
