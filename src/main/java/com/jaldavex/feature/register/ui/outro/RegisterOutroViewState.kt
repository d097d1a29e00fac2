/*
 * Holds outro screen state, which starts out loading with the bottom sheet hidden.
 */
package com.jaldavex.feature.register.ui.outro

data class RegisterOutroViewState(
    val showBottomSheet: Boolean = false,
    val isLoading: Boolean = true
)
