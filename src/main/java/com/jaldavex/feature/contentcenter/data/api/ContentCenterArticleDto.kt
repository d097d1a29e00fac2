/*
 * Moshi-mapped shape of one news item from the news endpoint; only news_identifier is required,
 * and every other field defaults to null when its key is absent.
 */
package com.jaldavex.feature.contentcenter.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses ContentCenterArticleDtoJsonAdapter for this class; the JSON key app_link fills
 * linkUrl, and the dates arrive as Long values.
 */
@JsonClass(generateAdapter = true)
data class ContentCenterArticleDto(
    @Json(name = "news_identifier") val identifier: String,
    @Json(name = "start_date") val startDate: Long? = null,
    @Json(name = "end_date") val endDate: Long? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "category") val category: String? = null,
    @Json(name = "badge_url") val badgeUrl: String? = null,
    @Json(name = "banner_url") val bannerUrl: String? = null,
    @Json(name = "banner_type") val bannerType: String? = null,
    @Json(name = "link_type") val linkType: String? = null,
    @Json(name = "link_text") val linkText: String? = null,
    @Json(name = "app_link") val linkUrl: String? = null
)
