/*
 * Holds the immutable display state of a text button: styled text with optional inline content,
 * specs, and the enabled, loading, selected and countdown flags. The secondary constructor and
 * copyWithText build the state from a plain string by wrapping it in an AnnotatedString, which
 * leaves inline content empty.
 */
package com.jaldavex.tactics.buttons

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

data class ButtonViewState(
    val annotatedText: AnnotatedString = AnnotatedString(""),
    val inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
    val specs: ButtonSpecs = ButtonSpecs(),
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val selected: Boolean = false,
    val countdown: Countdown? = null
) {

    /**
     * Optional countdown shown on the button; text may be null and value defaults to 0.
     */
    data class Countdown(
        val text: String? = null,
        val value: Float = 0F,
    )

    /**
     * Plain string of annotatedText, so span styles are dropped; copyWithText uses it as its
     * default text.
     */
    val text: String
        get() = annotatedText.text

    /**
     * Plain-text constructor; it passes no inlineContent, so the primary constructor's empty map
     * applies.
     */
    constructor(
        text: String = "",
        specs: ButtonSpecs = ButtonSpecs(),
        enabled: Boolean = true,
        loading: Boolean = false,
        selected: Boolean = false,
        countdown: Countdown? = null
    ) : this(
        annotatedText = AnnotatedString(text),
        specs = specs,
        enabled = enabled,
        loading = loading,
        selected = selected,
        countdown = countdown
    )

    // Rebuilds the state from plain text; inline content falls back to its default.
    fun copyWithText(
        text: String = this.text,
        specs: ButtonSpecs = this.specs,
        enabled: Boolean = this.enabled,
        loading: Boolean = this.loading,
        selected: Boolean = this.selected,
        countdown: Countdown? = this.countdown
    ): ButtonViewState = ButtonViewState(
        text = text,
        specs = specs,
        enabled = enabled,
        loading = loading,
        selected = selected,
        countdown = countdown
    )
}
