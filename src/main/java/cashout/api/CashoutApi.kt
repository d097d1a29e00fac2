/*
 * Wraps a Retrofit-built CashoutService so callers get suspend calls that check a bet's cashout
 * delay, place a cashout and update the confirmation setting. Each call forwards its argument to
 * the service unchanged.
 */
package cashout.api

import com.jaldavex.feature.cashout.data.model.CashoutConfirmationRequestDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDelayDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementResultDto
import retrofit2.Retrofit

class CashoutApi(retrofitBetting: Retrofit) {
    /**
     * The service proxy is created once for each CashoutApi, at construction, from the betting
     * Retrofit instance.
     */
    private val service: CashoutService = retrofitBetting.create(CashoutService::class.java)

    suspend fun getCashoutDelay(betId: String): CashoutPlacementDelayDto = service.getCashoutDelay(betId)

    suspend fun placeCashout(dto: CashoutPlacementDto): CashoutPlacementResultDto = service.placeCashout(dto)

    suspend fun updateCashoutConfirmation(dto: CashoutConfirmationRequestDto) = service.updateCashoutConfirmation(dto)
}
