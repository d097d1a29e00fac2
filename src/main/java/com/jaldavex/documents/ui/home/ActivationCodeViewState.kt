/*
 * Holds the activation-code card's visibility, typed text and button state; the button starts
 * disabled.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.buttons.ButtonViewState

data class ActivationCodeViewState(
    val display: Boolean = false,
    val text: String = "",
    val buttonViewState: ButtonViewState = ButtonViewState(enabled = false)
)
