/*
 * Builds SystemBetWinningsCalculator on top of MultipleBetCalculator, the same calculator type
 * that GetMultipleStateUseCase receives in SettingsBundleFactory.
 */
package app.betting.di

import app.jalvedor.usecases.MultipleBetCalculator
import jalvedor.system.SystemBetWinningsCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SystemBetWinningsCalculatorFactory :
    Function2<Scope, ParametersHolder, SystemBetWinningsCalculator> by (
        { scope: Scope, _: ParametersHolder ->
            SystemBetWinningsCalculator(scope.get<MultipleBetCalculator>())
        }
        )
