package com.jaldavex.feature.galsavex.ui.pelmevo

import app.elrevia.JalveDorAnalytics
import app.pelmevo.GetPelmeVoStateUseCase
import galrarex.BetMapper
import zalnovik.GetZalnoVikStateUseCase
import jalvedor.mapping.BetResponseMapper
import jalvedor.mapping.PelmeVoStateMapper
import betting.slip.GalsaVexEventRemover
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStreamSource2
import android.content.Context
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.user.settings.BetSettingsRepository2
import editbetdata.PelmeVoRepository
import vq0.a_2

/**
 * Holds one a_2 per dependency of PelmeVoViewModel2, in the same order as the view model's
 * arguments. Nothing is read from them here. get() is only called inside the instance
 * createPresenter, so building this factory does not touch any dependency.
 */
internal class PelmeVoDelegateFactory(
    private val appContext: a_2<Context>,
    private val betsSettingsManager: a_2<BetSettingsRepository2>,
    private val pelmeVoConverter: a_2<PelmeVoViewStateConverter>,
    private val getGalsaVexUseCase: a_2<GalsaVexStreamSource2>,
    private val getPelmeVoState: a_2<GetPelmeVoStateUseCase>,
    private val galsaVexAnalyticsManager: a_2<JalveDorAnalytics>,
    private val galsaVexManager: a_2<GalsaVexManager>,
    private val deleteMyCombiUseCase: a_2<GalsaVexEventRemover>,
    private val deleteSelectionsUseCase: a_2<GalsaVexSelectionRemover>,
    private val leavePelmeVoUseCase: a_2<ClearPelmeVoUseCase>,
    private val pelmeVoRepository: a_2<PelmeVoRepository>,
    private val frontSharedComponentsMapper: a_2<PelmeVoStateMapper>,
    private val kmpBetMapper: a_2<BetMapper>,
    private val getZalnoVikStateUseCase: a_2<GetZalnoVikStateUseCase>,
    private val pelmeVoResponseMapper: a_2<BetResponseMapper>,
) {
    /**
     * These helpers mirror the constructor and the view model's argument list. Adding a dependency
     * means changing the constructor, both helpers and the instance createPresenter, in the same
     * position each time. Every parameter in these lists has its own type, so a misplaced argument
     * fails to compile rather than wiring the wrong object.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            betsSettingsManager: a_2<BetSettingsRepository2>,
            pelmeVoConverter: a_2<PelmeVoViewStateConverter>,
            getGalsaVexUseCase: a_2<GalsaVexStreamSource2>,
            getPelmeVoState: a_2<GetPelmeVoStateUseCase>,
            galsaVexAnalyticsManager: a_2<JalveDorAnalytics>,
            galsaVexManager: a_2<GalsaVexManager>,
            deleteMyCombiUseCase: a_2<GalsaVexEventRemover>,
            deleteSelectionsUseCase: a_2<GalsaVexSelectionRemover>,
            leavePelmeVoUseCase: a_2<ClearPelmeVoUseCase>,
            pelmeVoRepository: a_2<PelmeVoRepository>,
            frontSharedComponentsMapper: a_2<PelmeVoStateMapper>,
            kmpBetMapper: a_2<BetMapper>,
            getZalnoVikStateUseCase: a_2<GetZalnoVikStateUseCase>,
            pelmeVoResponseMapper: a_2<BetResponseMapper>,
        ): PelmeVoDelegateFactory = PelmeVoDelegateFactory(appContext,
            betsSettingsManager, pelmeVoConverter, getGalsaVexUseCase, getPelmeVoState,
            galsaVexAnalyticsManager, galsaVexManager, deleteMyCombiUseCase, deleteSelectionsUseCase,
            leavePelmeVoUseCase, pelmeVoRepository, frontSharedComponentsMapper, kmpBetMapper, getZalnoVikStateUseCase, pelmeVoResponseMapper
        )

        /**
         * Builds the view model from instances that are already resolved. galsaVexViewModel
         * comes last because the caller supplies it on each call, while the factory holds the
         * rest.
         */
        fun createPresenter(
            appContext: Context,
            betsSettingsManager: BetSettingsRepository2,
            pelmeVoConverter: PelmeVoViewStateConverter,
            getGalsaVexUseCase: GalsaVexStreamSource2,
            getPelmeVoState: GetPelmeVoStateUseCase,
            galsaVexAnalyticsManager: JalveDorAnalytics,
            galsaVexManager: GalsaVexManager,
            deleteMyCombiUseCase: GalsaVexEventRemover,
            deleteSelectionsUseCase: GalsaVexSelectionRemover,
            leavePelmeVoUseCase: ClearPelmeVoUseCase,
            pelmeVoRepository: PelmeVoRepository,
            frontSharedComponentsMapper: PelmeVoStateMapper,
            kmpBetMapper: BetMapper,
            getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
            pelmeVoResponseMapper: BetResponseMapper,
            galsaVexViewModel: GalsaVexViewModel,
        ): PelmeVoViewModel2 = PelmeVoViewModel2(
            appContext,
            betsSettingsManager,
            pelmeVoConverter,
            getGalsaVexUseCase,
            getPelmeVoState,
            galsaVexAnalyticsManager,
            galsaVexManager,
            deleteMyCombiUseCase,
            deleteSelectionsUseCase,
            leavePelmeVoUseCase,
            pelmeVoRepository,
            frontSharedComponentsMapper,
            kmpBetMapper,
            getZalnoVikStateUseCase,
            pelmeVoResponseMapper,
            galsaVexViewModel,
        )
    }

    /**
     * Calls get() on every dependency on each call, then passes the caller's GalsaVexViewModel
     * through. Two calls always construct two separate PelmeVoViewModel2 objects. Whether they
     * share dependencies depends on what each get() returns.
     */
    fun createPresenter(galsaVexViewModel: GalsaVexViewModel): PelmeVoViewModel2 =
            createPresenter(
                appContext.get(),
                betsSettingsManager.get(),
                pelmeVoConverter.get(),
                getGalsaVexUseCase.get(),
                getPelmeVoState.get(),
                galsaVexAnalyticsManager.get(),
                galsaVexManager.get(),
                deleteMyCombiUseCase.get(),
                deleteSelectionsUseCase.get(),
                leavePelmeVoUseCase.get(),
                pelmeVoRepository.get(),
                frontSharedComponentsMapper.get(),
                kmpBetMapper.get(),
                getZalnoVikStateUseCase.get(),
                pelmeVoResponseMapper.get(),
                galsaVexViewModel,
            )
}
