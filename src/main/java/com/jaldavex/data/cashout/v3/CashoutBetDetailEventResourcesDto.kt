/*
 * Holds the event resources nested inside a bet-detail cashout payload, using the JSON keys named
 * in each annotation.
 */
package com.jaldavex.data.cashout.v3

import com.squareup.moshi.Json

/**
 * All eight fields are nullable and default to null, and the three link variants are kept as
 * separate strings.
 */
data class CashoutBetDetailEventResourcesDto(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "isLive")
    val isLive: Boolean? = null,
    @Json(name = "names")
    val names: List<String>? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "link")
    val link: String? = null,
    @Json(name = "linkDirect")
    val linkDirect: String? = null,
    @Json(name = "linkShort")
    val linkShort: String? = null
)
