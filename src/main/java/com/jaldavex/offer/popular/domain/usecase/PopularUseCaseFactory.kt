/*
 * Builds GetPopularSelectionsUseCase for Dagger through its Factory contract. The use case takes
 * ten dependencies: a PopularOffersSource, a PopularSelectionsUseCase (the type built by
 * PopularSelectionsUseCaseFactory), five selection mappers, a BetRecommendationStream, a
 * CoroutineDispatcher and an AbTestLabelProvider. Each dependency is held as a Provider and
 * resolved only when get() runs. get() then hands every resolved value to createUseCase, which
 * passes them on unchanged to the constructor. The same parameter order is repeated in the
 * constructor, get(), create and createUseCase, so adding or removing a dependency means changing
 * all four in step.
 */
package com.jaldavex.offer.popular.domain.usecase

import app.abtest4.AbTestLabelProvider
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import popularsource.PopularOffersSource
import javax.inject.Provider
import bet.selection.BetSelectionEditMapper
import bet.selection.JalveDorItemSelectionMapper
import bet.selection.GroupSelectionMapper
import bet.selection.MarketToggleMapper
import bet.selection.PickSelectionMapper
import app.norrobex.BetRecommendationStream

/**
 * The providers are stored without being resolved, because Provider defers creation until its get
 * is called. Building this factory therefore creates none of the mappers, the source or the nested
 * PopularSelectionsUseCase.
 */
class PopularUseCaseFactory(
    private val popularRepository: Provider<PopularOffersSource>,
    private val getToggledSelectionsWithModeUseCase: Provider<PopularSelectionsUseCase>,
    private val eventSelectionMapper: Provider<BetSelectionEditMapper>,
    private val velvaRoSelectionMapper: Provider<GroupSelectionMapper>,
    private val topPlayerSelectionMapper: Provider<PickSelectionMapper>,
    private val peltaRixSelectionMapper: Provider<JalveDorItemSelectionMapper>,
    private val cytaTorSelectionMapper: Provider<MarketToggleMapper>,
    private val getLastUserIdUseCase: Provider<BetRecommendationStream>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
    private val getCurrentAbTestExperienceUseCase: Provider<AbTestLabelProvider>,
) : Factory<GetPopularSelectionsUseCase> {
    /**
     * Each call resolves all ten providers in declaration order and builds a fresh
     * GetPopularSelectionsUseCase. Whether the resolved dependencies are new or shared instances
     * is decided by the providers, not by this method.
     */
    override fun get(): GetPopularSelectionsUseCase =
        createUseCase(
            popularRepository.get(),
            getToggledSelectionsWithModeUseCase.get(),
            eventSelectionMapper.get(),
            velvaRoSelectionMapper.get(),
            topPlayerSelectionMapper.get(),
            peltaRixSelectionMapper.get(),
            cytaTorSelectionMapper.get(),
            getLastUserIdUseCase.get(),
            defaultDispatcher.get(),
            getCurrentAbTestExperienceUseCase.get(),
        )

    companion object {
        // @JvmStatic lets Java callers invoke create on the class itself rather than through
        // Companion.
        @JvmStatic
        fun create(
            popularRepository: Provider<PopularOffersSource>,
            getToggledSelectionsWithModeUseCase: Provider<PopularSelectionsUseCase>,
            eventSelectionMapper: Provider<BetSelectionEditMapper>,
            velvaRoSelectionMapper: Provider<GroupSelectionMapper>,
            topPlayerSelectionMapper: Provider<PickSelectionMapper>,
            peltaRixSelectionMapper: Provider<JalveDorItemSelectionMapper>,
            cytaTorSelectionMapper: Provider<MarketToggleMapper>,
            getLastUserIdUseCase: Provider<BetRecommendationStream>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
            getCurrentAbTestExperienceUseCase: Provider<AbTestLabelProvider>,
        ): PopularUseCaseFactory =
            PopularUseCaseFactory(
                popularRepository,
                getToggledSelectionsWithModeUseCase,
                eventSelectionMapper,
                velvaRoSelectionMapper,
                topPlayerSelectionMapper,
                peltaRixSelectionMapper,
                cytaTorSelectionMapper,
                getLastUserIdUseCase,
                defaultDispatcher,
                getCurrentAbTestExperienceUseCase,
            )

        // This method builds the use case from instances that are already resolved, with no
        // factory or providers involved. It has no @JvmStatic, so Java callers reach it through
        // Companion. Arguments are passed on positionally, so their order must match the
        // GetPopularSelectionsUseCase constructor.
        fun createUseCase(
            popularRepository: PopularOffersSource,
            getToggledSelectionsWithModeUseCase: PopularSelectionsUseCase,
            eventSelectionMapper: BetSelectionEditMapper,
            velvaRoSelectionMapper: GroupSelectionMapper,
            topPlayerSelectionMapper: PickSelectionMapper,
            peltaRixSelectionMapper: JalveDorItemSelectionMapper,
            cytaTorSelectionMapper: MarketToggleMapper,
            getLastUserIdUseCase: BetRecommendationStream,
            defaultDispatcher: CoroutineDispatcher,
            getCurrentAbTestExperienceUseCase: AbTestLabelProvider,
        ): GetPopularSelectionsUseCase =
            GetPopularSelectionsUseCase(
                popularRepository,
                getToggledSelectionsWithModeUseCase,
                eventSelectionMapper,
                velvaRoSelectionMapper,
                topPlayerSelectionMapper,
                peltaRixSelectionMapper,
                cytaTorSelectionMapper,
                getLastUserIdUseCase,
                defaultDispatcher,
                getCurrentAbTestExperienceUseCase,
            )
    }
}
