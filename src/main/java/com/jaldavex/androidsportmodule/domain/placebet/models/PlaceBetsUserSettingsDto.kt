package com.jaldavex.androidsportmodule.domain.placebet.models

import j.l.a.Json

/**
 * Holds the raw JSON string, which PlaceBetsResponse converts to AutoAcceptType.
 */
data class PlaceBetsUserSettingsDto(
    @Json(name = "autoAcceptType") val autoAcceptType: String
)
