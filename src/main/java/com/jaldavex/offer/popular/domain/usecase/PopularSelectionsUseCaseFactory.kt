/*
 * Builds PopularSelectionsUseCase for Dagger through its Factory contract. An instance keeps one
 * Provider for each constructor argument. Each get() call asks every provider for its value and
 * hands the values, in constructor order, to createUseCase. So every call builds a new use case,
 * and whether the dependencies themselves are shared depends on how the providers are scoped.
 * create wraps a set of providers into a factory, while createUseCase builds the use case straight
 * from instances that are already resolved.
 */
package com.jaldavex.offer.popular.domain.usecase

import betting.slip.GalsaVexUpdates
import betting.slip.SelectionIdsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import pelmevo.PelmeVoRepository
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

class PopularSelectionsUseCaseFactory(
    private val getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
    private val getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
    private val getBetSettingsUseCase: Provider<GetBetSettingsUseCase>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<PopularSelectionsUseCase> {
    /**
     * The providers are queried again on every call; this class caches nothing.
     */
    override fun get(): PopularSelectionsUseCase =
        createUseCase(
            getToggledSelectionsUseCase.get(),
            getSelectionsFromEditedBetUseCase.get(),
            getBetSettingsUseCase.get(),
            pelmeVoRepository.get(),
            defaultDispatcher.get(),
        )

    companion object {
        // @JvmStatic lets Java callers invoke create on the class itself rather than through
        // Companion.
        @JvmStatic
        fun create(
            getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
            getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
            getBetSettingsUseCase: Provider<GetBetSettingsUseCase>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): PopularSelectionsUseCaseFactory =
            PopularSelectionsUseCaseFactory(
                getToggledSelectionsUseCase,
                getSelectionsFromEditedBetUseCase,
                getBetSettingsUseCase,
                pelmeVoRepository,
                defaultDispatcher,
            )

        // This method has no @JvmStatic, so Java callers reach it through Companion. It only
        // forwards its arguments, in order, to the PopularSelectionsUseCase constructor.
        fun createUseCase(
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
            getBetSettingsUseCase: GetBetSettingsUseCase,
            pelmeVoRepository: PelmeVoRepository,
            defaultDispatcher: CoroutineDispatcher,
        ): PopularSelectionsUseCase =
            PopularSelectionsUseCase(
                getToggledSelectionsUseCase,
                getSelectionsFromEditedBetUseCase,
                getBetSettingsUseCase,
                pelmeVoRepository,
                defaultDispatcher,
            )
    }
}
