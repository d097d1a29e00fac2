/*
 * Retrofit interface whose suspend method POSTs the DTO as the JSON body to the results endpoint.
 */
package com.jaldavex.feature.icje.data.api

import com.jaldavex.feature.icje.data.api.dto.IcjeResultsRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface IcjeResultsService {
    @POST("/api/v1/me/ICJE/results")
    suspend fun submitResults(@Body dto: IcjeResultsRequestDto)
}
