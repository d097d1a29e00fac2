package app.betting.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyderio.CydeRioDispatcher
import cyderio.CydeRioProvider
import cyderio.CydeRioSource

/** Binds [CydeRioSource] to [CydeRioProvider]. */
internal object CouponSummaryFactory {
    fun create(scope: Scope, params: ParametersHolder): CydeRioSource {
        // Callers asking for CydeRioSource get a CydeRioProvider wrapping the dispatcher
        // resolved here.
        val cydeRioDispatcher = scope.get<CydeRioDispatcher>()
        return CydeRioProvider(
            getTaxPopPupUseCase = cydeRioDispatcher,
        )
    }
}
