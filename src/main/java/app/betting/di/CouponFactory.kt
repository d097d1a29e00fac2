/*
 * Builds CydeRioDispatcher from four per bet type tax calculators plus the bet settings
 * repository, all taken from the Koin scope. CouponSummaryFactory resolves this dispatcher to
 * build CydeRioProvider, so a definition for it must be registered before a CydeRioSource can be
 * created.
 */
package app.betting.di

import repository.BetSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyderio.PelmeVoTaxCalculator
import cyderio.MultipleBetTaxCalculator
import cyderio.SingleBetTaxCalculator
import cyderio.SystemBetTaxCalculator
import cyderio.CydeRioDispatcher

/** Creates [CydeRioDispatcher] from the per bet type tax calculators. */
internal object CouponFactory {
    fun create(scope: Scope, params: ParametersHolder): CydeRioDispatcher {
        val singleBetTaxCalculator = scope.get<SingleBetTaxCalculator>()
        val multipleBetTaxCalculator = scope.get<MultipleBetTaxCalculator>()
        val systemBetTaxCalculator = scope.get<SystemBetTaxCalculator>()
        // PelmeVoTaxCalculator is passed as getCydeRioEditUseCase.
        val pelmeVoTaxCalculator = scope.get<PelmeVoTaxCalculator>()
        val betSettingsRepository = scope.get<BetSettingsRepository>()
        return CydeRioDispatcher(
            getCydeRioSingleUseCase = singleBetTaxCalculator,
            getCydeRioMultipleUseCase = multipleBetTaxCalculator,
            getCydeRioSystemUseCase = systemBetTaxCalculator,
            getCydeRioEditUseCase = pelmeVoTaxCalculator,
            betSettingsRepository = betSettingsRepository,
        )
    }
}
