package com.jaldavex.tactics.modals

/**
 * Specifications for the up (main) button of a modal.
 * @param style [ButtonStyle] of the button.
 * @param buttonViewState [ButtonViewState] of the button, with its click handler.
 */
data class UpButtonViewState(
    val style: ButtonStyle,
    val buttonViewState: ButtonViewState,
) {
    /** The modal button of this style; onClick is not copied into it. */
    fun toModalButton(): ModalButton = when (style) {
        ButtonStyle.PRIMARY -> ModalButton.PrimaryModalButton(
            text = buttonViewState.text,
            enabled = buttonViewState.enabled,
            loading = buttonViewState.loading,
        )
        ButtonStyle.TERTIARY -> ModalButton.TertiaryModalButton(
            text = buttonViewState.text,
            enabled = buttonViewState.enabled,
            loading = buttonViewState.loading,
        )
    }
}
