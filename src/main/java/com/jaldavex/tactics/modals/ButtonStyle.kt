package com.jaldavex.tactics.modals

/** Style of a modal's up button. */
enum class ButtonStyle {
    PRIMARY,
    TERTIARY,
}
