package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.HasBonusUseCase

internal object ProviderFactory : Function2<Scope, ParametersHolder, HasBonusUseCase> {
    /**
     * HasBonusUseCase feeds GalsaVexCalculator, and its single dependency type follows the
     * constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HasBonusUseCase = HasBonusUseCase(scope.get())
}
