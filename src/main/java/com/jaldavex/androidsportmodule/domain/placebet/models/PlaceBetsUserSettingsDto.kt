/*
 * Carries the user's auto-accept setting as the raw JSON string mapped by Moshi.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

import com.squareup.moshi.Json

data class PlaceBetsUserSettingsDto(
    @Json(name = "autoAcceptType") val autoAcceptType: String
)
