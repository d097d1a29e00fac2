/*
 * Declares the Retrofit endpoints behind CashoutApi: placing a cashout, checking its delay by bet
 * id, and patching user settings with the confirmation choice. Paths resolve against the base URL
 * of whichever Retrofit creates the service.
 */
package cashout.api

import com.jaldavex.feature.cashout.data.model.CashoutConfirmationRequestDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDelayDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementResultDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface CashoutService {
    @POST("v1/me/cashout")
    suspend fun placeCashout(@Body cashoutPlacementDto: CashoutPlacementDto): CashoutPlacementResultDto

    /**
     * betId goes into the query string, for example v1/me/cashout/check?betId=42.
     */
    @GET("v1/me/cashout/check")
    suspend fun getCashoutDelay(@Query("betId") betId: String): CashoutPlacementDelayDto

    /**
     * Returns Unit, so no response body is mapped, but a non-2xx status still throws from the
     * suspend call.
     */
    @PATCH("v1/me/settings")
    suspend fun updateCashoutConfirmation(@Body cashoutConfirmationRequestDto: CashoutConfirmationRequestDto)
}
