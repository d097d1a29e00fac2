package app.betting.di

import jalvedor.system.SelectionCombinabilityChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates a [SelectionCombinabilityChecker]; it has no dependencies. */
internal val getEmptyState: (Scope, ParametersHolder) -> SelectionCombinabilityChecker =
    { _, _ -> SelectionCombinabilityChecker() }
