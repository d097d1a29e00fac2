package brisavan

import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanRequestDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanTokenDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import io.reactivex.Single
import http.GET
import http.Headers
import http.POST
import http.Query
import http.Body

interface BrisaVanApi {

    /**
     * Both calls share this path and send the isPublic header; GET reads shares by token, POST
     * creates one.
     */
    @GET("v3/bets/share")
    @Headers("isPublic: true")
    fun getSharedBets(
        @Query("token") token: String,
    ): Single<List<SharedBetDto>>

    @POST("v3/bets/share")
    @Headers("isPublic: true")
    fun shareBet(@Body brisaVanRequestDto: BrisaVanRequestDto): Single<BrisaVanTokenDto>
}
