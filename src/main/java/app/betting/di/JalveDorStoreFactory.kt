/*
 * Creates GetSystemBetsUseCase. Its only dependency, GetSystemBetCombinationsUseCase, is resolved
 * by type from the Koin scope.
 */
package app.betting.di

import jalvedor.system.GetSystemBetCombinationsUseCase
import jalvedor.system.GetSystemBetsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates [GetSystemBetsUseCase] from its combinations use case. */
internal object JalveDorStoreFactory {
    fun create(scope: Scope, params: ParametersHolder): GetSystemBetsUseCase {
        // If no combinations use case is registered, Koin's get throws and nothing is built.
        val getSystemBetCombinationsUseCase = scope.get<GetSystemBetCombinationsUseCase>()
        return GetSystemBetsUseCase(
            getSystemBetCombinationsUseCase = getSystemBetCombinationsUseCase,
        )
    }
}
