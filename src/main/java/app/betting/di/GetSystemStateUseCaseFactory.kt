/*
 * Assembles GetSystemStateUseCase from nine scope lookups. Several of these are types that other
 * factories here build, such as the templates use case, the validator, the stake and winnings
 * calculators, the taxes use case and the settings repository.
 */
package app.betting.di

import taxes.GetTaxesUseCase
import system.GetDefaultSystemTemplateUseCase
import jalvedor.system.GetSystemBetsUseCase
import jalvedor.system.GetSystemStateUseCase
import jalvedor.system.GetSystemTemplatesUseCase
import jalvedor.system.SelectionCombinabilityChecker
import jalvedor.system.SystemBetValidator
import jalvedor.system.SystemBetWinningsCalculator
import jalvedor.system.SystemStakeCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.BetSettingsRepository

object GetSystemStateUseCaseFactory :
    Function2<Scope, ParametersHolder, GetSystemStateUseCase> by (
        { scope: Scope, _: ParametersHolder ->
            // Dependencies are resolved in this order, then passed in constructor order
            val templates = scope.get<GetSystemTemplatesUseCase>()
            /**
             * This is the type that SystemBetWinningsCalculatorFactory builds on top of
             * MultipleBetCalculator.
             */
            val winningsCalculator = scope.get<SystemBetWinningsCalculator>()
            val validator = scope.get<SystemBetValidator>()
            val stakeCalculator = scope.get<SystemStakeCalculator>()
            val systemBets = scope.get<GetSystemBetsUseCase>()
            val combinabilityChecker = scope.get<SelectionCombinabilityChecker>()
            /**
             * Resolved seventh but passed second, right after the templates.
             */
            val defaultTemplate = scope.get<GetDefaultSystemTemplateUseCase>()
            val taxes = scope.get<GetTaxesUseCase>()
            val settingsRepository = scope.get<BetSettingsRepository>()
            /**
             * Arguments are positional, so this list must follow the constructor's parameter
             * order, not the resolution order above; the named locals keep each pairing readable.
             */
            GetSystemStateUseCase(
                templates,
                defaultTemplate,
                winningsCalculator,
                validator,
                stakeCalculator,
                systemBets,
                combinabilityChecker,
                taxes,
                settingsRepository
            )
        }
        )
