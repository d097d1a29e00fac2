/*
 * Streams banner models for the betting slip by combining the slip with the bet mode. On each
 * combined emission it takes the edited bet, if any, computes the betting result and maps it to a
 * BetModel.
 */
package welrodex

import app.banner5.BannerUiMapper
import app.betting.GalsaVexCalculator
import bet.model.BetModel
import galrarex.BetMapper
import betmode.BetMode
import betting4.GalsaVex
import repository.BettingSlipRepository
import pelmevo.PelmeVoRepository
import io.reactivex.Observable
import javax.inject.Inject

class WelroDexObserver @Inject constructor(
    private val alriTorMapper: BannerUiMapper,
    private val galsaVexRepository: BettingSlipRepository,
    private val pelmeVoRepository: PelmeVoRepository,
    private val getBanner: GalsaVexCalculator,
    private val kmpBetMapper: BetMapper
) {

    private fun mapAlriTor(
        galsaVex: GalsaVex,
        betMode: BetMode
    ): BetModel {
        // Only an edited bet contributes to the banner; plain betting passes none
        val editedBet = when (betMode) {
            BetMode.BET -> null
            // The edited bet is read once for each combination and is not observed. A change to
            // the edited bet alone does not emit a new model.
            BetMode.EDIT_BET -> pelmeVoRepository.getEditedBet()?.let(kmpBetMapper::toBetModel)
        }
        return alriTorMapper.toBannerUiState(getBanner.getBettingResult(galsaVex, editedBet))
    }

    /**
     * combineLatest waits until both sources have emitted, then fires on every change to either
     * one. distinctUntilChanged drops a model that equals the previous one.
     */
    fun observe(): Observable<BetModel> = Observable.combineLatest(
        galsaVexRepository.observeGalsaVex(),
        pelmeVoRepository.observeBetMode(),
        ::mapAlriTor
    ).distinctUntilChanged()
}
