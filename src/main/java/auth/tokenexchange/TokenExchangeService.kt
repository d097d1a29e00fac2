/*
 * Creates the TokenExchangeApi once per instance from the given Retrofit and forwards each
 * exchangeToken call to it, returning the DTO unchanged.
 */
package auth.tokenexchange

import com.jaldavex.user.api.TokenExchangeDto
import retrofit2.Retrofit
import retrofit2.create

class TokenExchangeService(retrofit: Retrofit) {

    private val api = retrofit.create<TokenExchangeApi>()

    suspend fun exchangeToken(): TokenExchangeDto = api.exchangeToken()
}
