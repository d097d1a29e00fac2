/*
 * Koin factory that registers BannerMultipleBetProvider under the BannerProvider type, so
 * consumers asking for BannerProvider get it, built from one resolved dependency.
 */
package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvedor.usecases.BannerMultipleBetProvider
import app.jalvedor.usecases.BannerProvider

internal object DecoratorFactory : Function2<Scope, ParametersHolder, BannerProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): BannerProvider = BannerMultipleBetProvider(scope.get())
}
