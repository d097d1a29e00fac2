/*
 * Builds PelmeVoViewModel instances on demand from fifteen lazily held dependency providers plus a
 * GalsaVexViewModel supplied by the caller. Control runs from the static create, which only stores
 * the providers, to the one-argument createPresenter, which resolves each provider and forwards
 * the results to the static sixteen-argument createPresenter, which calls the view model
 * constructor. BetEditionRepository is an import alias for
 * com.jaldavex.galsavex.domain.PelmeVoRepository, while the plain PelmeVoRepository parameter is
 * pelmevo.PelmeVoRepository, so the two repository arguments are different types despite the
 * shared simple name. The factory keeps no state beyond the providers, so calls need no particular
 * order.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import app.elrevia.JalveDorAnalytics
import app.pelmevo.GetPelmeVoStateUseCase
import galrarex.BetMapper
import zalnovik.GetZalnoVikStateUseCase
import jalvedor.mapping.BetResponseMapper
import jalvedor.mapping.PelmeVoStateMapper
import betting.slip.GalsaVexEventRemover
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStream
import android.content.Context
import com.jaldavex.galsavex.domain.PelmeVoRepository as BetEditionRepository
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.user.settings.BetsSettingsManager
import pelmevo.PelmeVoRepository
import javax.inject.Provider

/**
 * Holds one Provider per dependency of PelmeVoViewModel, in the same order as the view model's
 * arguments. Nothing is read from them here. get() is only called inside the instance
 * createPresenter, so building this factory does not touch any dependency.
 */
internal class PelmeVoDelegateFactory(
    private val appContext: Provider<Context>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val pelmeVoConverter: Provider<PelmeVoViewStateConverter>,
    private val getGalsaVexUseCase: Provider<GalsaVexStream>,
    private val getPelmeVoState: Provider<GetPelmeVoStateUseCase>,
    private val galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
    private val galsaVexManager: Provider<BetEditionRepository>,
    private val deleteMyCombiUseCase: Provider<GalsaVexEventRemover>,
    private val deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>,
    private val leavePelmeVoUseCase: Provider<ClearPelmeVoUseCase>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val frontSharedComponentsMapper: Provider<PelmeVoStateMapper>,
    private val kmpBetMapper: Provider<BetMapper>,
    private val getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>,
    private val pelmeVoResponseMapper: Provider<BetResponseMapper>,
) {
    /**
     * The companion holds both static entry points, so building the factory and building a view
     * model can go through the class itself without an instance. The instance createPresenter with
     * one parameter and the companion createPresenter with sixteen parameters share a name, and
     * Kotlin picks between them by argument count. The sixteen-argument call inside the instance
     * method therefore reaches the companion version and not itself. When a parameter is added to
     * PelmeVoViewModel, the constructor, both create signatures, both createPresenter signatures
     * and the get() list must all change in the same position so that each argument lines up with
     * its parameter.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betsSettingsManager: Provider<BetsSettingsManager>,
            pelmeVoConverter: Provider<PelmeVoViewStateConverter>,
            getGalsaVexUseCase: Provider<GalsaVexStream>,
            getPelmeVoState: Provider<GetPelmeVoStateUseCase>,
            galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
            galsaVexManager: Provider<BetEditionRepository>,
            deleteMyCombiUseCase: Provider<GalsaVexEventRemover>,
            deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>,
            leavePelmeVoUseCase: Provider<ClearPelmeVoUseCase>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            frontSharedComponentsMapper: Provider<PelmeVoStateMapper>,
            kmpBetMapper: Provider<BetMapper>,
            getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>,
            pelmeVoResponseMapper: Provider<BetResponseMapper>,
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
            betsSettingsManager: BetsSettingsManager,
            pelmeVoConverter: PelmeVoViewStateConverter,
            getGalsaVexUseCase: GalsaVexStream,
            getPelmeVoState: GetPelmeVoStateUseCase,
            galsaVexAnalyticsManager: JalveDorAnalytics,
            galsaVexManager: BetEditionRepository,
            deleteMyCombiUseCase: GalsaVexEventRemover,
            deleteSelectionsUseCase: GalsaVexSelectionRemover,
            leavePelmeVoUseCase: ClearPelmeVoUseCase,
            pelmeVoRepository: PelmeVoRepository,
            frontSharedComponentsMapper: PelmeVoStateMapper,
            kmpBetMapper: BetMapper,
            getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
            pelmeVoResponseMapper: BetResponseMapper,
            galsaVexViewModel: GalsaVexViewModel,
        ): PelmeVoViewModel = PelmeVoViewModel(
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
     * through. Two calls always construct two separate PelmeVoViewModel objects. Whether they
     * share dependencies depends on what each get() returns.
     */
    fun createPresenter(galsaVexViewModel: GalsaVexViewModel): PelmeVoViewModel =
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
