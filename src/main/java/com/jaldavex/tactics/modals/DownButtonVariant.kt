/*
 * Defines the two kinds of button a modal's bottom can show. Each holds its text, decoration,
 * enabled flag and loading flag, and turns them into a large button view state of its own type.
 * Callers build a variant, passing plain text through the secondary constructors, then call
 * toButtonState to get the state the button composable renders.
 */
package com.jaldavex.tactics.modals

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Because of the explicit import, ButtonViewState here refers to the buttons package class, not to
 * the modals class of the same name.
 */
sealed interface DownButtonVariant {
    data class Tertiary(
        val text: AnnotatedString,
        val decoration: ButtonDecoration,
        val enabled: Boolean,
        val loading: Boolean,
    ) : DownButtonVariant {
        /**
         * Wraps plain text in an AnnotatedString; with no arguments it gives an empty, enabled,
         * non-loading button with the default decoration.
         */
        constructor(
            text: String = "",
            decoration: ButtonDecoration = ButtonDecoration.DefaultDecoration,
            enabled: Boolean = true,
            loading: Boolean = false
        ) : this(AnnotatedString(text), decoration, enabled, loading)

        override fun toButtonState(): ButtonViewState =
            ButtonViewState(
                annotatedText = text,
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                    size = ButtonSize.LARGE,
                    decoration = decoration,
                ),
                enabled = enabled,
                loading = loading,
            )
    }

    data class Ghost(
        val text: AnnotatedString,
        val decoration: ButtonDecoration,
        val enabled: Boolean,
        val loading: Boolean,
    ) : DownButtonVariant {
        constructor(
            text: String = "",
            decoration: ButtonDecoration = ButtonDecoration.DefaultDecoration,
            enabled: Boolean = true,
            loading: Boolean = false
        ) : this(AnnotatedString(text), decoration, enabled, loading)

        /**
         * Same as Tertiary except that the type is GHOST.
         */
        override fun toButtonState(): ButtonViewState =
            ButtonViewState(
                annotatedText = text,
                specs = ButtonSpecs(
                    type = ButtonType.GHOST,
                    size = ButtonSize.LARGE,
                    decoration = decoration,
                ),
                enabled = enabled,
                loading = loading,
            )
    }

    fun toButtonState(): ButtonViewState
}

/** Another name of a modal's down button. */
typealias ModalDownButton = DownButtonVariant
