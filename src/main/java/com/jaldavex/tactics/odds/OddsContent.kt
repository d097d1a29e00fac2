package com.jaldavex.tactics.odds

/**
 * previousText is optional and defaults to null.
 */
internal sealed interface OddsContent {
    data class Icon(
        val icon: Int
    ) : OddsContent

    data class Text(
        val text: String,
        val previousText: String? = null,
    ) : OddsContent

    data object Empty : OddsContent

    data object Loader : OddsContent
}
