package app.betting.di

import app.country.AppRegulationHolder
import app.regulation.RegulationStatusMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies the RegulationStatusMapper that BettingRepository takes; it reads AppRegulationHolder.
 */
object CacheFactory :
    Function2<Scope, ParametersHolder, RegulationStatusMapper> by(
        { scope, _ ->
            RegulationStatusMapper(scope.get<AppRegulationHolder>())
        }
        )
