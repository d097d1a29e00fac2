package com.jaldavex.compose.extensions

import androidx.compose.ui.text.AnnotatedString

/**
 * Equality and hashing cover both the text and the marker map.
 */
data class TextContent(val annotatedString: AnnotatedString, val contents: Map<ContentMarker, String>)
