/*
 * Defines the two shapes a content center entry can take. Both carry the same shared fields and
 * differ only in their media field.
 */
package com.jaldavex.feature.contentcenter.ui

import betting2.Visibility
import articles.ArticleType

/**
 * Because the interface is sealed, a when over its subtypes can be exhaustive without an else
 * branch.
 */
sealed interface ContentCenterItem {
    val identifier: String
    val startDate: String
    val title: String
    val text: String
    val badgeUrl: String
    val linkText: Visibility

    data class Thumbnail(
        override val identifier: String,
        override val startDate: String,
        override val title: String,
        override val text: String,
        override val badgeUrl: String,
        val linkType: ArticleType,
        override val linkText: Visibility,
        val thumbnailUrl: String,
    ): ContentCenterItem

    /**
     * This has the same fields as Thumbnail, with videoId in place of thumbnailUrl.
     */
    data class Youtube(
        override val identifier: String,
        override val startDate: String,
        override val title: String,
        override val text: String,
        override val badgeUrl: String,
        val linkType: ArticleType,
        override val linkText: Visibility,
        val videoId: String,
    ): ContentCenterItem
}
