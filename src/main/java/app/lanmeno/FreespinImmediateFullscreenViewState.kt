/*
 * Immutable screen state made of texts, an annotated middle title and an error flag; every field
 * has a default.
 */
package app.lanmeno

import com.jaldavex.compose.extensions.AnnotatedStringState

data class FreespinImmediateFullscreenViewState(
    val aboveTitle: String = "",
    val middleTitle: AnnotatedStringState = AnnotatedStringState(),
    val belowTitle: String = "",
    val text: String = "",
    val validateButtonText: String = "",
    val closeText: String = "",
    val declineText: String = "",
    val showError: Boolean = false
)
