package com.jaldavex.tactics.modals

/**
 * Specifications for a button at the bottom of modal.
 * @param type [ModalButtonVariant] of the button.
 * @param buttonViewState [ButtonViewState] of the button.
 */
data class DownButtonViewState(
    /**
     * Variant of the button.
     */
    val type: ModalButtonVariant,
    /**
     * Configuration and state of the button.
     */
    val buttonViewState: ButtonViewState,
) {
    /**
     * The decoration always falls back to the default, and onClick is not copied into the variant.
     */
    fun toVariant(): DownButtonVariant =
        when (type) {
            // SECONDARY has no variant of its own and renders exactly like TERTIARY.
            ModalButtonVariant.TERTIARY,
            ModalButtonVariant.SECONDARY ->
                DownButtonVariant.Tertiary(
                    text = buttonViewState.text,
                    enabled = buttonViewState.enabled,
                    loading = buttonViewState.loading,
                )
            ModalButtonVariant.GHOST ->
                DownButtonVariant.Ghost(
                    text = buttonViewState.text,
                    enabled = buttonViewState.enabled,
                    loading = buttonViewState.loading,
                )
        }
}
