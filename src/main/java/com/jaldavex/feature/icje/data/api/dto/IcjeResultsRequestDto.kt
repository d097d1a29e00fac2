package com.jaldavex.feature.icje.data.api.dto

import com.squareup.moshi.JsonClass

/** The ICJE self-assessment result sent to the server: the quiz's total score. */
@JsonClass(generateAdapter = true)
data class IcjeResultsRequestDto(
    val score: Int,
)
