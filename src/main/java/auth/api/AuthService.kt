/*
 * Declares the Retrofit calls for the session handshake and the session refresh. Each is a suspend
 * function that returns the parsed response body.
 */
package auth.api

import com.jaldavex.core.authentication.data.model.HandshakeDto
import com.jaldavex.core.authentication.data.model.HandshakeRequestDto
import com.jaldavex.core.authentication.data.model.RefreshRequestDto
import com.jaldavex.core.authentication.data.model.RefreshResponseDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {

    /**
     * Both headers are sent as given, together with the request body.
     */
    @POST("v2/handshake")
    suspend fun handshake(
        @Header("X-Correlation-ID") correlationId: String,
        @Header("X-BG-FINGERPRINT") fingerprint: String,
        @Body handshakeRequest: HandshakeRequestDto
    ): HandshakeDto

    /**
     * Authorization carries this string verbatim, so callers must add any scheme prefix.
     */
    @POST("v1/refresh")
    suspend fun refreshSession(
        @Header("Authorization") authorisation: String,
        @Body refreshRequest: RefreshRequestDto
    ): RefreshResponseDto
}
