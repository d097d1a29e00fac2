/*
 * Moshi maps the single non-null isPromoValid JSON boolean into this wrapper.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class PromoValidDto(
    @Json(name = "isPromoValid") val isPromoValid: Boolean
)
