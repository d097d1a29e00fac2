package app.betting.di

import app.mapping2.BetDtoMapper
import com.jaldavex.frontsharedcomponents.betting.data.api.BetSettingsDataSource
import com.jaldavex.frontsharedcomponents.betting.data.repository.BetSettingsRepositoryImpl
import app.regulation.RegulationStatusMapper
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository.BetSettingsRepository

/**
 * Built as BetSettingsRepositoryImpl but exposed as BetSettingsRepository. Unlike the data sources, it
 * gets the context named Dispatchers.Default, not Dispatchers.IO; the qualifier must match its
 * registration.
 */
object BettingRepositoryFactory :
    Function2<Scope, ParametersHolder, BetSettingsRepository> by(
        { scope: Scope, _: ParametersHolder ->
            BetSettingsRepositoryImpl(
                scope.get<BetSettingsDataSource>(),
                scope.get<BetDtoMapper>(),
                scope.get<CoroutineContext>(named("Dispatchers.Default")),
                scope.get<RegulationStatusMapper>()
            )
        }
        )
