/*
 * Holds one placed bet and its selections as a Moshi-serialized analytics payload whose reported
 * form leaves out the bet id.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.jaldavex.rox.analytics.AnalyticsPayloadSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRoxPlacedBetDto(
    @Json(name = "bet_id") val betId: String?,
    @Json(name = "odds") val odds: Double?,
    @Json(name = "stake") val stake: Double,
    @Json(name = "system_type") val systemType: String?,
    @Json(name = "is_combipulse") val isCombipulse: Boolean?,
    @Json(name = "selections") val selections: List<SportRoxBetSelectionDto>,
) : AnalyticsPayloadSource {
  /**
   * This is a shallow copy, so the selections list is shared with this instance; only betId
   * becomes null.
   */
  override fun getPayload(): SportRoxPlacedBetDto = copy(betId = null)
}
