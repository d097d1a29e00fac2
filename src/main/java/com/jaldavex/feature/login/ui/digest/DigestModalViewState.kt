/*
 * Immutable modal content: a plain title, styled body text and the acknowledge event it raises.
 */
package com.jaldavex.feature.login.ui.digest

import androidx.compose.ui.text.AnnotatedString

data class DigestModalViewState(
    val title: String,
    val content: AnnotatedString,
    val action: DigestUiEvent.DigestAcknowledgeEvent
)
