/*
 * Turns an Article into a ContentCenterItem, choosing the subtype from the article's media type
 * and replacing missing strings with empty ones. An article without a media type yields null, so
 * no item is produced for it.
 */
package com.jaldavex.feature.contentcenter.ui

import betting2.Visibility
import articles.Article
import articles.ArticleMediaType
import articles.ArticleType

class ContentItemMapper {

    fun mapToItem(article: Article) : ContentCenterItem? {
        // The link text is only used when the article also carries a link.
        val linkText = Visibility.visibilityOf(article.linkText?.takeIf { article.link != null })
        // Articles that give no link type fall back to ArticleType.Internal.
        val linkType = article.linkType ?: ArticleType.Internal
        // The when has no else branch, so adding a value to ArticleMediaType stops this from
        // compiling until that value is mapped here.
        return when(article.mediaType) {
            ArticleMediaType.Picture -> {
                ContentCenterItem.Thumbnail(
                    identifier = article.identifier,
                    startDate = article.startDate.orEmpty(),
                    title = article.title.orEmpty(),
                    text = article.text.orEmpty(),
                    badgeUrl = article.badgeUrl.orEmpty(),
                    linkType = linkType,
                    linkText = linkText,
                    thumbnailUrl = article.thumbnailUrl.orEmpty()
                )
            }

            ArticleMediaType.Youtube -> {
                // This is built from the same fields as the Thumbnail branch, and the videoId is
                // read from the article's thumbnailUrl.
                ContentCenterItem.Youtube(
                    identifier = article.identifier,
                    startDate = article.startDate.orEmpty(),
                    title = article.title.orEmpty(),
                    text = article.text.orEmpty(),
                    badgeUrl = article.badgeUrl.orEmpty(),
                    linkType = linkType,
                    linkText = linkText,
                    videoId = article.thumbnailUrl.orEmpty()
                )

            }

            // A missing media type maps to no item at all, not to a default subtype.
            null -> null
        }
    }
}
