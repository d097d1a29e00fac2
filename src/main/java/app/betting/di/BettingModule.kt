package app.betting.di

import org.koin.core.module.Module
import org.koin.dsl.module
import system.GetDefaultSystemTemplateUseCase

/**
 * Betting data and placement module.
 *
 * Registers what bettingDomainModule leaves out and BettingDependencies hands to the app: the
 * settings and placement data sources and repositories, the tax, system-bet and edit-bet use cases
 * and the single, multiple and system placement use cases. The settings repository keeps the last
 * fetched settings, so it is a single; everything else is a new instance per injection.
 */
val bettingModule: Module = module {
    single(definition = BettingRepositoryFactory)
    factory(definition = ApiClientFactory)
    factory(definition = ApiServiceFactory)
    factory(definition = CacheFactory)
    factory { params -> BetPlacementRepositoryFactory.create(this, params) }
    factory(definition = SettingsDomainFactory)
    factory(definition = CombinedUseCaseFactory())
    factory(definition = getTaxOnWinningsRateUseCaseFactory)
    factory(definition = getTaxOnStakeRateUseCaseFactory)
    factory(definition = GalsaVexValidatorFactory())
    factory(definition = SelectionValidatorFactory())
    factory(definition = SystemBetValidatorFactory())
    factory(definition = SystemStakeCalculatorFactory())
    factory(definition = GetSingleSelectionErrorStatusUseCaseFactory())
    factory(definition = getEmptyState)
    factory { GetDefaultSystemTemplateUseCase() }
    factory(definition = GetSystemBetCombinationsUseCaseFactory)
    factory(definition = GetSystemStateUseCaseFactory)
    factory(definition = GetSystemTemplatesUseCaseFactory)
    factory(definition = SystemBetWinningsCalculatorFactory)
    factory { params -> JalveDorStoreFactory.create(this, params) }
    factory { params -> BetCacheFactory.create(this, params) }
    factory { params -> BetOddsUseCaseFactory.create(this, params) }
    factory(definition = PelmeVoMultiPlusBonusFactory)
    factory { params -> PlacementViewModelFactory.create(this, params) }
    factory { params -> SelectionMapperFactory.create(this, params) }
    factory(definition = SettingsBundleFactory)
    factory { params -> CouponBuilderFactory.create(this, params) }
    factory { params -> CouponFactory.create(this, params) }
    factory { params -> PlacementUseCaseFactory.create(this, params) }
    factory { params -> PlacementCoordinatorFactory.create(this, params) }
    factory { params -> PlacementCheckUseCaseFactory.create(this, params) }
    factory { params -> PlacementValidatorFactory.create(this, params) }
}
