/*
 * Parses a url and the JSON flag embedded, exposed under the name isLegacy.
 */
package com.jaldavex.data.payment

import com.squareup.moshi.Json

data class WebViewUrlResponseDto(
    @Json(name = "url") val url: String?,
    @Json(name = "embedded") val isLegacy: Boolean?,
)
