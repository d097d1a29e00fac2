package com.jaldavex.feature.icje.data.api

import com.jaldavex.feature.icje.data.api.dto.IcjeResultsRequestDto
import http.Body
import http.Endpoint

/**
 * Returns Unit, so a caller sees only completion or a thrown failure.
 */
internal interface IcjeResultsService {
    @Endpoint("/api/v1/me/ICJE/results")
    suspend fun submitResults(@Body dto: IcjeResultsRequestDto)
}
