package com.jaldavex.compose.extensions

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString

/**
 * Equality and hashing cover both the text and the inline content map.
 */
data class TextContent(val annotatedString: AnnotatedString, val inlineContent: Map<String, InlineTextContent>)
