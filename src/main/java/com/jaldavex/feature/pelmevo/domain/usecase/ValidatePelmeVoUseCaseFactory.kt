package com.jaldavex.feature.pelmevo.domain.usecase

import galrarex.BetMapper
import betting.slip.GalsaVexExpansionToggler
import betting.slip.SelectionRemover
import com.jaldavex.core.bet.domain.usecase.GetBetRecordUseCase
import editbetdata.PelmeVoRepository
import app.pelmevo.GetPelmeVoStateUseCase
import slipdata.GalsaVexRepository

/**
 * Dependencies are held unresolved here. Each one is resolved only when get() builds the use case.
 */
class ValidatePelmeVoUseCaseFactory(
    private val galsaVexRepository: vq0.a_2<GalsaVexRepository>,
    private val pelmeVoRepository: vq0.a_2<PelmeVoRepository>,
    private val getBetByIdUseCase: vq0.a_2<GetBetRecordUseCase>,
    private val getPelmeVoState: vq0.a_2<GetPelmeVoStateUseCase>,
    private val kmpBetMapper: vq0.a_2<BetMapper>,
    private val toggleDradalorUseCase: vq0.a_2<GalsaVexExpansionToggler>,
    private val toggleSelectionsFromPelmeVoUseCase: vq0.a_2<SelectionRemover>,
) : mo0.c_2<ValidatePelmeVoUseCase> {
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

    companion object {
        // @JvmStatic lets Java callers reach create without going through Companion.
        @JvmStatic
        fun create(
            galsaVexRepository: vq0.a_2<GalsaVexRepository>,
            pelmeVoRepository: vq0.a_2<PelmeVoRepository>,
            getBetByIdUseCase: vq0.a_2<GetBetRecordUseCase>,
            getPelmeVoState: vq0.a_2<GetPelmeVoStateUseCase>,
            kmpBetMapper: vq0.a_2<BetMapper>,
            toggleDradalorUseCase: vq0.a_2<GalsaVexExpansionToggler>,
            toggleSelectionsFromPelmeVoUseCase: vq0.a_2<SelectionRemover>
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
