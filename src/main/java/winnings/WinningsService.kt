/*
 * Declares the Retrofit endpoints for fetching the user's last winnings and for acknowledging them
 * by bet identifier.
 */
package winnings

import com.jaldavex.feature.winnings.data.api.dto.WinningsDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface WinningsService {

    /**
     * Kotlin callers that omit limit send limit=8 as a query parameter.
     */
    @GET("v1/me/metagame/bets/last-winnings")
    fun getWinnings(
        @Query("limit") limit: Int = 8
    ): Single<WinningsDto>

    @POST("v1/me/metagame/bets/last-winnings/acknowledge")
    fun acknowledgeLastWinnings(
        @Body betIdentifiers: List<String>
    ): Completable
}
