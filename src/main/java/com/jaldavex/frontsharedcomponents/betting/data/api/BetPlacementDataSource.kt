/*
 * Posts a bet placement request as JSON to the v2 bets endpoint on the injected dispatcher, then
 * maps the HTTP status either to one of three response bodies or to an exception. Only 202, 201
 * and 409 produce a result; 401 and every other status throw, so callers must handle both the
 * returned subtype and the failures.
 */
package com.jaldavex.frontsharedcomponents.betting.data.api

import com.jaldavex.frontsharedcomponents.betting.data.api.dto.exception.UnknownException
import betting.error.BetPlacementDto
import betting.error.BetPlacementRequestDto
import betting.error.BetPlacementResponseDto
import betting.error.LiveDelayBetPlacementResponseDto
import betting.error.ReOfferBetPlacementDto
import com.jaldavex.frontsharedcomponents.network.KtorNetworkClient
import com.jaldavex.frontsharedcomponents.network.domain.exception.UnauthorizedException
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class BetPlacementDataSource(
    private val networkDataProvider: KtorNetworkClient,
    private val ioDispatcher: CoroutineContext,
) {

    companion object {}

    // Result is a live-delay, placed or re-offer response depending on the status code
    suspend fun placeBet(betPlacementRequestDto: BetPlacementRequestDto?): BetPlacementDto = withContext(ioDispatcher) {
        val response = networkDataProvider.post("v2/bets") {
            // Declares the body as JSON; the request DTO may be null and is handed to setBody
            // unchanged.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(betPlacementRequestDto)
        }
        when (response.status) {
            HttpStatusCode.Accepted -> {
                // 202 Accepted is read as a live-delay body rather than a placed bet.
                response.body<LiveDelayBetPlacementResponseDto>()
            }

            HttpStatusCode.Created -> {
                response.body<BetPlacementResponseDto>()
            }

            HttpStatusCode.Conflict -> {
                // 409 Conflict is not treated as an error here; its body is read as a re-offer.
                response.body<ReOfferBetPlacementDto>()
            }

            HttpStatusCode.Unauthorized -> {
                throw UnauthorizedException()
            }

            else -> {
                // Any status not listed, including other 2xx codes, ends here with the status in
                // the message.
                throw UnknownException("Status code ${response.status} not handled")
            }
        }
    }

}
