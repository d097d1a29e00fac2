package com.jaldavex.tactics.modals

/**
 * onClick has no default, so every modal button must supply one.
 */
data class ButtonViewState(
    /**
     * Text of the button.
     */
    val text: String = "",
    /**
     * Enabled state of the button.
     */
    val enabled: Boolean = true,
    /**
     * Loading state of the button.
     */
    val loading: Boolean = false,
    /**
     * Callback triggered when the button is clicked.
     */
    val onClick: () -> Unit,
)
