package app.betting.di

import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The app graph takes the slip calculators and the placement use cases from BettingDependencies,
 * which resolves them in the betting Koin container (AppKoin). A definition missing from
 * bettingDomainModule / bettingModule breaks the slip and placement at runtime only: this resolves
 * every one the app asks for.
 */
class BettingDependenciesTest {

    @Test
    fun resolvesSlipStateAndPlacementUseCases() {
        val dependencies = BettingDependencies()
        listOf(
            "settings fetch" to { dependencies.settingsUseCase },
            "settings" to { dependencies.settingsDependency },
            "slip calculator" to { dependencies.galsaVexCalculator },
            "single state" to { dependencies.galsaVexStateUseCase },
            "multiple state" to { dependencies.multipleStateUseCase },
            "system state" to { dependencies.systemStateUseCase },
            "edited bet state" to { dependencies.pelmeVoStateUseCase },
            "zalnovik state" to { dependencies.zalnoVikStateUseCase },
            "taxes" to { dependencies.cydeRioDispatcher },
            "single placement" to { dependencies.singleBetPlacementUseCase },
            "multiple placement" to { dependencies.multipleBetPlacementUseCase },
            "system placement" to { dependencies.systemBetPlacementUseCase },
        ).forEach { (name, resolve) -> assertNotNull(name, resolve()) }
    }
}
