/*
 * Pairs a title string with the Int value drawableRes.
 */
package com.jaldavex.tactics.modals

data class TitleSpecs(
    val titleText: String,
    val drawableRes: Int,
)
