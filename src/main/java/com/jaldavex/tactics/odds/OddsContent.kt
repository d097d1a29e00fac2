/*
 * Lists what an odds cell can show: an icon resource, text, nothing, or a loader.
 */
package com.jaldavex.tactics.odds

sealed interface OddsContent {
    data class IconContent(
        val icon: Int
    ) : OddsContent

    /**
     * previousText is null unless a caller passes it.
     */
    data class TextContent(
        val text: String,
        val previousText: String? = null,
    ) : OddsContent

    data object EmptyContent : OddsContent

    data object LoaderContent : OddsContent
}
