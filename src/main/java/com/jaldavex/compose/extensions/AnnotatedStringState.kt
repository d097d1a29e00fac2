/*
 * Holds plain text with two lists: ContentMarker paired with an optional UiStyle, and StringMarker
 * paired with EmbeddedImage; every field defaults to empty.
 */
package com.jaldavex.compose.extensions

data class AnnotatedStringState(
    val text: String = "",
    val uiStyles: List<Pair<ContentMarker, UiStyle?>> = emptyList(),
    val embeddedImages: List<Pair<ContentMarker.StringMarker, EmbeddedImage>> = emptyList()
)
