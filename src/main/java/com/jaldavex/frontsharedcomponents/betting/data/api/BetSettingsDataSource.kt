/*
 * Fetches bet settings with a GET to the v1 settings endpoint on the injected dispatcher and
 * returns the body only on 200 OK. A 401 raises UnauthorizedException, and every other status
 * raises UnknownException naming the status.
 */
package com.jaldavex.frontsharedcomponents.betting.data.api

import betting.dto.BetSettingsDto
import com.jaldavex.frontsharedcomponents.betting.data.api.dto.exception.UnknownException
import com.jaldavex.frontsharedcomponents.network.KtorNetworkClient
import com.jaldavex.frontsharedcomponents.network.domain.exception.UnauthorizedException
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class BetSettingsDataSource(
    private val networkDataProvider: KtorNetworkClient,
    private val ioDispatcher: CoroutineContext,
) {

    companion object {}

    suspend fun fetchSettings(): BetSettingsDto = withContext(ioDispatcher) {
        val response = networkDataProvider.get("v1/settings")
        when (response.status) {
            // Only 200 is accepted; a 204 or any other success code still falls to the error
            // branch.
            HttpStatusCode.OK -> {
                response.body<BetSettingsDto>()
            }

            HttpStatusCode.Unauthorized -> {
                throw UnauthorizedException()
            }

            else -> {
                throw UnknownException("Status code ${response.status} not handled")
            }
        }
    }

}
