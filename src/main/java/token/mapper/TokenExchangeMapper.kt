/*
 * Builds an AuthToken from only the token of a TokenExchangeDto.
 */
package token.mapper

import com.jaldavex.user.api.TokenExchangeDto
import token.model.AuthToken

class TokenExchangeMapper {

    fun toAuthToken(tokenExchangeDto: TokenExchangeDto): AuthToken =
        AuthToken(token = tokenExchangeDto.token)
}
