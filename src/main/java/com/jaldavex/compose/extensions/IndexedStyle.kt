/*
 * Records a marker and its start index.
 */
package com.jaldavex.compose.extensions

/**
 * endIndex is a nullable var defaulting to null, so it can be set after creation.
 */
internal data class IndexedStyle(
    val marker: String,
    val startIndex: Int,
    var endIndex: Int? = null
)
