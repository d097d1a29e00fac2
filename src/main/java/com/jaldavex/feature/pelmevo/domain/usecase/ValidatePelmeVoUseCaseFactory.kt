/*
 * Supplies ValidatePelmeVoUseCase instances through dagger's Factory interface, keeping one
 * javax.inject.Provider for each of the seven dependencies. create builds the factory from
 * providers, and get resolves them on each call and constructs a fresh use case. newInstance
 * constructs the use case from already-resolved objects. GalsaVexRepository is an import alias for
 * repository.BettingSlipRepository, so that is the repository type being provided.
 */
package com.jaldavex.feature.pelmevo.domain.usecase

import galrarex.BetMapper
import betting.slip.GalsaVexExpansionToggler
import betting.slip.SelectionRemover
import com.jaldavex.core.bet.domain.usecase.GetBetRecordUseCase
import pelmevo.PelmeVoRepository
import app.pelmevo.GetPelmeVoStateUseCase
import repository.BettingSlipRepository as GalsaVexRepository

/**
 * Providers are held rather than resolved at construction, so dependencies are looked up only when
 * get runs. A provider that returns different objects on successive calls therefore yields use
 * cases with different dependencies.
 */
class ValidatePelmeVoUseCaseFactory(
    private val galsaVexRepository: javax.inject.Provider<GalsaVexRepository>,
    private val pelmeVoRepository: javax.inject.Provider<PelmeVoRepository>,
    private val getBetByIdUseCase: javax.inject.Provider<GetBetRecordUseCase>,
    private val getPelmeVoState: javax.inject.Provider<GetPelmeVoStateUseCase>,
    private val kmpBetMapper: javax.inject.Provider<BetMapper>,
    private val toggleDradalorUseCase: javax.inject.Provider<GalsaVexExpansionToggler>,
    private val toggleSelectionsFromPelmeVoUseCase: javax.inject.Provider<SelectionRemover>,
) : dagger.internal.Factory<ValidatePelmeVoUseCase> {
    /**
     * Builds a new ValidatePelmeVoUseCase on every call, calling get() on each of the seven
     * dependencies at that moment.
     */
    override fun get() =
        ValidatePelmeVoUseCase(
            galsaVexRepository = galsaVexRepository.get(),
            pelmeVoRepository = pelmeVoRepository.get(),
            getBetByIdUseCase = getBetByIdUseCase.get(),
            getPelmeVoState = getPelmeVoState.get(),
            kmpBetMapper = kmpBetMapper.get(),
            toggleDradalorUseCase = toggleDradalorUseCase.get(),
            toggleSelectionsFromPelmeVoUseCase = toggleSelectionsFromPelmeVoUseCase.get(),
        )

    /**
     * The companion gives two entry points, create for provider-based wiring and newInstance for
     * direct construction, and neither stores any state.
     */
    companion object {
        // @JvmStatic exposes create as a static method, so Java callers can call
        // ValidatePelmeVoUseCaseFactory.create without the Companion reference. It takes the same
        // seven providers in constructor order and passes them on by position.
        @JvmStatic
        fun create(
            galsaVexRepository: javax.inject.Provider<GalsaVexRepository>,
            pelmeVoRepository: javax.inject.Provider<PelmeVoRepository>,
            getBetByIdUseCase: javax.inject.Provider<GetBetRecordUseCase>,
            getPelmeVoState: javax.inject.Provider<GetPelmeVoStateUseCase>,
            kmpBetMapper: javax.inject.Provider<BetMapper>,
            toggleDradalorUseCase: javax.inject.Provider<GalsaVexExpansionToggler>,
            toggleSelectionsFromPelmeVoUseCase: javax.inject.Provider<SelectionRemover>
        ) = ValidatePelmeVoUseCaseFactory(
            galsaVexRepository,
            pelmeVoRepository,
            getBetByIdUseCase,
            getPelmeVoState,
            kmpBetMapper,
            toggleDradalorUseCase,
            toggleSelectionsFromPelmeVoUseCase,
        )

        // Builds the use case from already-resolved dependencies. Arguments are passed by
        // position, so their order must match the ValidatePelmeVoUseCase constructor.
        fun newInstance(
            galsaVexRepository: GalsaVexRepository,
            pelmeVoRepository: PelmeVoRepository,
            getBetByIdUseCase: GetBetRecordUseCase,
            getPelmeVoState: GetPelmeVoStateUseCase,
            kmpBetMapper: BetMapper,
            toggleDradalorUseCase: GalsaVexExpansionToggler,
            toggleSelectionsFromPelmeVoUseCase: SelectionRemover,
        ) = ValidatePelmeVoUseCase(
            galsaVexRepository,
            pelmeVoRepository,
            getBetByIdUseCase,
            getPelmeVoState,
            kmpBetMapper,
            toggleDradalorUseCase,
            toggleSelectionsFromPelmeVoUseCase,
        )
    }
}
