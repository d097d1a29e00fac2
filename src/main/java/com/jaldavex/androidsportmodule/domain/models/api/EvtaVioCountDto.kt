/*
 * Holds the ongoing and cashoutable counts parsed from JSON, each null when absent.
 */
package com.jaldavex.androidsportmodule.domain.models.api

import com.squareup.moshi.Json

data class EvtaVioCountDto(@field:Json(name = "ongoing_count") val ongoingCount: Int? = null,
    @field:Json(name = "cashoutable_count") val cashoutableCount: Int? = null)
