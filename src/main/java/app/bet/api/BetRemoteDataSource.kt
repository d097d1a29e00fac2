/*
 * Wraps a Retrofit-generated BetApi, passing each call straight through and fixing the filter
 * arguments that callers cannot set. It also holds the OkHttp Cache. invalidateBetCache hands that
 * cache to removeUrlMatches together with the ongoing and ended list paths.
 */
package app.bet.api

import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.jaldavex.core.bet.data.api.dto.BetWithMetagameDto
import com.jaldavex.core.bet.data.api.dto.PaginatedCollectionResponseDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementRequestDto
import com.jaldavex.core.bet.data.api.dto.cashout.OngoingCashoutPaginatedDto
import app.extensions.removeUrlMatches
import okhttp3.Cache
import retrofit2.Response
import retrofit2.Retrofit

class BetRemoteDataSource(
    retrofit: Retrofit,
    private val cache: Cache,
) {
    /**
     * The proxy is built once per data source instance, from the annotations on BetApi.
     */
    private val api = retrofit.create(BetApi::class.java)

    suspend fun cancelPlacement(cancelPlacementBetPlacementRequestDto: CancelPlacementRequestDto): CancelPlacementDto =
        api.cancelPlacement(cancelPlacementBetPlacementRequestDto)

    suspend fun getBetById(betId: String): BetResponseDto = api.getBetById(betId)

    suspend fun getMetagameBet(betId: String): BetWithMetagameDto = api.getMetagameBet(betId)

    suspend fun getCashoutBets(betIds: List<String>): OngoingCashoutPaginatedDto = api.getCashoutBets(betIds)

    /**
     * betIds is always passed as null, so the ended-bets URL carries no bet_ids parameter.
     */
    suspend fun getEndedBets(
        limit: Int,
        offset: Int,
        embeds: List<String>,
        onlyWon: Boolean
    ): Response<PaginatedCollectionResponseDto> = api.getEndedBets(limit, offset, embeds, onlyWon, null)

    /**
     * Both flags are fixed to false, so only_cashoutable=false and only_live_bets=false are always
     * sent. limit and offset are non-null here, so they always appear in the query.
     */
    suspend fun getOngoingBets(
        limit: Int,
        offset: Int,
        embeds: List<String>
    ): Response<PaginatedCollectionResponseDto> = api.getOngoingBets(limit, offset, embeds, false, false)

    fun invalidateBetCache() {
        // These are path fragments of the two paginated list endpoints, not full URLs.
        cache.removeUrlMatches(listOf("v2/me/bets/ongoing", "v2/me/bets/ended"))
    }
}
