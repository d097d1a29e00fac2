/*
 * Converts a news DTO into the domain Article. The banner_type and link_type strings are matched
 * to enum constants by their value property, timestamps become relative-time text, and the other
 * fields are copied. An unmatched enum string is reported through ErrorReporter and becomes null,
 * so the mapping does not fail.
 */
package com.jaldavex.feature.contentcenter.data.api

import android.text.format.DateUtils
import app.errorhandling.ErrorReporter
import com.jaldavex.sdk.extension.IllegalEnumValueException
import articles.Article
import articles.ArticleMediaType
import articles.ArticleType

internal class ContentCenterArticleDtoMapper {
  fun toDomain(dto: ContentCenterArticleDto) =
      Article(
          identifier = dto.identifier,
          mediaType = dto.bannerType?.let(::parseType),
          startDate = dto.startDate?.let(::formatRelativeTime),
          endDate = dto.endDate?.let(::formatRelativeTime),
          title = dto.title,
          text = dto.text,
          category = dto.category,
          badgeUrl = dto.badgeUrl,
          thumbnailUrl = dto.bannerUrl,
          linkType = dto.linkType?.let(::parseCategory),
          linkText = dto.linkText,
          link = dto.linkUrl
      )

  private fun parseType(value: String) =
      ArticleMediaType.values().firstOrNull { value == it.value } ?: run {
        ErrorReporter.report(IllegalEnumValueException("Unkown value -> $value without default value"))
        null
      }

  /**
   * The text is relative to the clock at mapping time, with the day as the smallest unit, so it
   * goes stale if the Article is kept. In an English locale, a timestamp two days back gives text
   * such as "2 days ago".
   */
  private fun formatRelativeTime(timeStampInMillis: Long): String =
      DateUtils.getRelativeTimeSpanString(
              timeStampInMillis,
              System.currentTimeMillis(),
              DateUtils.DAY_IN_MILLIS
          )
          .toString()

  /**
   * Unlike the DTO field name, linkType is parsed against ArticleType here, while bannerType goes
   * through parseType.
   */
  private fun parseCategory(value: String): ArticleType? =
      ArticleType.values().firstOrNull { value == it.value }
          ?: run {
            ErrorReporter.report(IllegalEnumValueException("Unkown value -> $value without default value"))
            null
          }
}
