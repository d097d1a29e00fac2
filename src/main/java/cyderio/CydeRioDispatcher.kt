/*
 * Sends a tax calculation to one of four calculators, chosen by the bet creation mode, and passes
 * each the bet settings read from the repository at call time. Edit mode also needs the existing
 * bet. Without that bet it returns a state with zero stake and zero winnings.
 */
package cyderio

import app.pelsatro.CydeRioState
import repository.BetSettingsRepository
import betting4.Bet
import betting4.BetCreationMode
import betting4.GalsaVex
import betting4.ofDouble

class CydeRioDispatcher internal constructor(
    private val getCydeRioSingleUseCase: SingleBetTaxCalculator,
    private val getCydeRioMultipleUseCase: MultipleBetTaxCalculator,
    private val getCydeRioSystemUseCase: SystemBetTaxCalculator,
    private val getCydeRioEditUseCase: PelmeVoTaxCalculator,
    private val betSettingsRepository: BetSettingsRepository
) {
    fun dispatch(
        galsaVex: GalsaVex,
        cydeRioType: BetCreationMode,
        pelmeVo: Bet?
    ): CydeRioState {
        // The settings are read once per dispatch, so the chosen calculator gets the values
        // current at that moment.
        val settings = betSettingsRepository.currentSettings
        return when (cydeRioType) {
            BetCreationMode.SINGLE -> getCydeRioSingleUseCase.calculate(galsaVex, settings)
            BetCreationMode.MULTIPLE -> getCydeRioMultipleUseCase.calculate(galsaVex, settings)
            BetCreationMode.SYSTEM -> getCydeRioSystemUseCase.calculate(galsaVex, settings)
            // Only EDIT_BET uses pelmeVo. A null pelmeVo gives a zeroed state, and the fields not
            // passed keep their constructor defaults.
            BetCreationMode.EDIT_BET -> pelmeVo?.let { getCydeRioEditUseCase.calculate(galsaVex, settings, pelmeVo) }
                ?: CydeRioState(
                    stake = 0.0.ofDouble().roundTo(),
                    netStake = 0.0.ofDouble().roundTo(),
                    winningsWithTaxOnStake = 0.0.ofDouble().roundTo(),
                    winnings = 0.0.ofDouble().roundTo()
                )
        }
    }
}
