package bettingslipusecase

import app.match2.CoinLocation
import io.reactivex.Observable
import repository.BettingSlipRepository

/**
 * Where each selection added to the slip was tapped, so the slip can fly a coin from there.
 */
class GetCoinLocationUseCase(
    private val galsaVexRepository: BettingSlipRepository,
) {
    fun observe(): Observable<CoinLocation> = galsaVexRepository.observeJalveDorRequests()
}
