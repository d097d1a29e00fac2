/*
 * Declares a Retrofit suspend POST to the token exchange path that returns a decoded
 * TokenExchangeDto.
 */
package auth.tokenexchange

import com.jaldavex.user.api.TokenExchangeDto
import retrofit2.http.POST

internal interface TokenExchangeApi {
    @POST("v1/token_exchange")
    suspend fun exchangeToken(): TokenExchangeDto
}
