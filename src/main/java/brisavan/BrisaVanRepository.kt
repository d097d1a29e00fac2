/*
 * Wraps the Retrofit-built BrisaVanApi: shareBet packs a selection list into a request body and
 * posts it, while fetchSharedBets passes a token string straight through. Both return the API's
 * Single unchanged, with no threading, caching or error handling added.
 */
package brisavan

import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanRequestDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanSelectionDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanTokenDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import io.reactivex.Single
import retrofit2.Retrofit

class BrisaVanRepository(
    retrofit: Retrofit,
) {
    private val brisaVanApi: BrisaVanApi

    init {

        // The proxy is created once here and shared by both methods.
        brisaVanApi = retrofit.create(BrisaVanApi::class.java)
    }

    fun shareBet(selections: List<BrisaVanSelectionDto>): Single<BrisaVanTokenDto> {
        val brisaVan = BrisaVanRequestDto(selections)
        return brisaVanApi.shareBet(brisaVan)
    }

    fun fetchSharedBets(token: String): Single<List<SharedBetDto>> {
        return brisaVanApi.getSharedBets(token)
    }
}
