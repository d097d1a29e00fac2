/*
 * Pairs a tag's label with its specs; the defaults show an empty label.
 */
package com.jaldavex.tactics.tags

data class TagViewState(
    val text: String = "",
    val specs: TagSpecs = TagSpecs(),
)
