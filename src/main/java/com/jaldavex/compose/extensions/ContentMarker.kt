/*
 * Wraps a plain string or a tag name, and expands each into its strings.
 */
package com.jaldavex.compose.extensions

sealed class ContentMarker {
    abstract fun toCollection(): Collection<String>

    data class StringMarker(val value: String) : ContentMarker() {
        override fun toCollection(): Collection<String> {
            return listOf(value)
        }
    }
    data class TagMarker(val tag: String) : ContentMarker() {
        override fun toCollection(): List<String> {
            // Example: tag b gives the two strings <b> and </b>.
            return listOf("<$tag>", "</$tag>")
        }
    }
}
