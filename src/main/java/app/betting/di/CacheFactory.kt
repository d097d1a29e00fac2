package app.betting.di

import app.country.AppRegulationHolder
import app.regulation.RegulationStatusMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies the RegulationStatusMapper that BetSettingsRepositoryImpl takes; it reads AppRegulationHolder.
 */
object CacheFactory :
    Function2<Scope, ParametersHolder, RegulationStatusMapper> by(
        { scope: Scope, _: ParametersHolder ->
            RegulationStatusMapper(scope.get<AppRegulationHolder>())
        }
        )
