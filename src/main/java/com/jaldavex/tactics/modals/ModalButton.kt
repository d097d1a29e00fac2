/*
 * Describes the buttons a modal can show and converts each one into a ButtonViewState. Each of the
 * two sealed variants holds text, decoration, enabled and loading. Its toButton copies those
 * values into a ButtonViewState whose ButtonSpecs always use ButtonSize.LARGE, and only the
 * ButtonType differs, PRIMARY or TERTIARY. Secondary constructors accept a plain String and wrap
 * it in an AnnotatedString, so callers that need no styling do not have to build one.
 */
package com.jaldavex.tactics.modals

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Button shown inside a modal, turned into a ButtonViewState by [toButton].
 * text -> text displayed on the button
 * decoration -> decoration of the button
 */
sealed interface ModalButton {

    /**
     * Because the interface is sealed, a when over ModalButton can cover both variants without an
     * else branch.
     */
    fun toButton(): ButtonViewState

    data class PrimaryModalButton(
        val text: AnnotatedString = AnnotatedString(""),
        val decoration: ButtonDecoration = ButtonDecoration.DefaultDecoration,
        val enabled: Boolean = true,
        val loading: Boolean = false,
    ) : ModalButton {

        /**
         * A String argument selects this overload and is wrapped without styling, so text = "OK"
         * becomes AnnotatedString("OK") with no spans.
         */
        constructor(
            text: String = "",
            decoration: ButtonDecoration = ButtonDecoration.DefaultDecoration,
            enabled: Boolean = true,
            loading: Boolean = false,
        ) : this(
            text = AnnotatedString(text),
            decoration = decoration,
            enabled = enabled,
            loading = loading,
        )

        /**
         * Type and size are fixed here, so the caller controls only decoration, text, enabled and
         * loading.
         */
        override fun toButton() =
            ButtonViewState(
                annotatedText = text,
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY,
                    size = ButtonSize.LARGE,
                    decoration = decoration,
                ),
                enabled = enabled,
                loading = loading
            )
    }

    /**
     * @param text -> text displayed on the button
     * @param decoration -> decoration of the button
     */
    data class TertiaryModalButton(
        val text: AnnotatedString,
        val decoration: ButtonDecoration,
        val enabled: Boolean,
        val loading: Boolean,
    ) : ModalButton {

        /**
         * The primary constructor of this variant has no defaults, so only this overload lets
         * arguments be omitted; its defaults match those of PrimaryModalButton.
         */
        constructor(
            text: String = "",
            decoration: ButtonDecoration = ButtonDecoration.DefaultDecoration,
            enabled: Boolean = true,
            loading: Boolean = false,
        ) : this(
            text = AnnotatedString(text),
            decoration = decoration,
            enabled = enabled,
            loading = loading,
        )

        /**
         * Maps fields exactly as PrimaryModalButton does, except that it uses ButtonType.TERTIARY.
         */
        override fun toButton() =
            ButtonViewState(
                annotatedText = text,
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                    size = ButtonSize.LARGE,
                    decoration = decoration,
                ),
                enabled = enabled,
                loading = loading
            )
    }
}
