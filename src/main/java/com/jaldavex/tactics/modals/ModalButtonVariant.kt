package com.jaldavex.tactics.modals

/** Style of a modal's down button; SECONDARY renders like TERTIARY. */
enum class ModalButtonVariant {
    TERTIARY,
    SECONDARY,
    GHOST,
}
