/*
 * Declares the Retrofit contract for the current user's bet endpoints: cancelling a placement,
 * fetching a single bet or its metagame form, looking up cashout data for given ids, and paging
 * ended or ongoing bets. BetRemoteDataSource has Retrofit generate the implementation and calls
 * it.
 */
package app.bet.api

import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.jaldavex.core.bet.data.api.dto.BetWithMetagameDto
import com.jaldavex.core.bet.data.api.dto.PaginatedCollectionResponseDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementRequestDto
import com.jaldavex.core.bet.data.api.dto.cashout.OngoingCashoutPaginatedDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BetApi {

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL of the Retrofit
     * instance that creates this interface.
     */
    @POST("v1/me/cancel")
    suspend fun cancelPlacement(
        @Body body: CancelPlacementRequestDto
    ): CancelPlacementDto

    @GET("v2/me/bets/{id}")
    suspend fun getBetById(@Path("id") betId: String): BetResponseDto

    @GET("v1/me/metagame/bets/{betId}")
    suspend fun getMetagameBet(@Path("betId") betId: String): BetWithMetagameDto

    /**
     * Retrofit expands a List query into one pair per element, so ids a, b and c become
     * bet_ids=a&bet_ids=b&bet_ids=c.
     */
    @GET("v2/me/bets/cashout")
    suspend fun getCashoutBets(
        @Query("bet_ids") betIds: List<String>
    ): OngoingCashoutPaginatedDto

    /**
     * The result is wrapped in Response, so a non-2xx status comes back as a value carrying its
     * code instead of throwing. Retrofit omits a null betIds from the URL.
     */
    @GET("v2/me/bets/ended")
    suspend fun getEndedBets(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("embed") embeds: List<String>,
        @Query("only_won_bets") onlyWon: Boolean,
        @Query("bet_ids") betIds: List<Long>?
    ): Response<PaginatedCollectionResponseDto>

    /**
     * Here limit and offset are nullable, so either one can be left out of the query. The embeds
     * list expands per element, like bet_ids.
     */
    @GET("v2/me/bets/ongoing")
    suspend fun getOngoingBets(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("embed") embeds: List<String>,
        @Query("only_cashoutable") onlyCashout: Boolean,
        @Query("only_live_bets") onlyLiveBets: Boolean
    ): Response<PaginatedCollectionResponseDto>
}
