/*
 * Declares the Retrofit endpoints on the one "v3/bets/share" path: POST sends a selections body
 * and returns a token, while GET passes a token as a query parameter and returns the shared bets.
 */
package brisavan

import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanRequestDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanTokenDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body

interface BrisaVanApi {

    @GET("v3/bets/share")
    @Headers("isPublic: true")
    fun getSharedBets(
        @Query("token") token: String,
    ): Single<List<SharedBetDto>>

    /**
     * Both calls send the same fixed "isPublic: true" header, so only GET versus POST tells them
     * apart.
     */
    @POST("v3/bets/share")
    @Headers("isPublic: true")
    fun shareBet(@Body brisaVanRequestDto: BrisaVanRequestDto): Single<BrisaVanTokenDto>
}
