package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import jalvedor.mapping.PelmeVoStateMapper
import jalvedor.system.GetSystemStateUseCase
import zalnovik.GetZalnoVikStateUseCase
import app.elrevia.JalveDorAnalytics
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStreamSource2
import betting.slip.GalsaVexTemplateUpdater
import betting.slip.SelectionCountUseCase
import galsavex.UpdateSystemStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.placement.SystemBetPlacer
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdater
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardHandler
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.user.settings.BetSettingsRepository2
import vq0.a_2

// Resolves every dependency from its provider and builds the view model for the given betting slip view model.
class GalsaVexSystemPresenterDelegateFactory(
    private val appContext: a_2<Context>,
    private val galsaVexSystemConverter: a_2<GalsaVexStateMapper>,
    private val betsSettingsManager: a_2<BetSettingsRepository2>,
    private val frontSharedComponentsMapper: a_2<PelmeVoStateMapper>,
    private val getGalsaVexUseCase: a_2<GalsaVexStreamSource2>,
    private val galsaVexSelectionUseCase: a_2<SelectionCountUseCase>,
    private val getSystemState: a_2<GetSystemStateUseCase>,
    private val galsaVexAnalyticsManager: a_2<JalveDorAnalytics>,
    private val deleteSelectionsUseCase: a_2<GalsaVexSelectionRemover>,
    private val toggleDradalorUseCase: a_2<GalsaVexExpansionToggler>,
    private val updateSystemStakeUseCase: a_2<UpdateSystemStakeUseCase>,
    private val updateSystemTemplateUseCase: a_2<GalsaVexTemplateUpdater>,
    private val stakeFieldHandler: a_2<StakeFieldStore>,
    private val footerViewStateUpdater: a_2<GalsaVexStakeUpdater>,
    private val keyboardActionHandler: a_2<StakeKeyboardHandler>,
    private val placeSystemBetUseCase: a_2<SystemBetPlacer>,
    private val stakeParser: a_2<StakeParser>,
    private val getZalnoVikStateUseCase: a_2<GetZalnoVikStateUseCase>
) {
    /**
     * Each call runs get() on every field again, so this factory holds none of the resolved
     * objects between calls. Only galsaVexViewModel comes from the caller, so one factory can
     * build a separate system view model for each parent view model.
     */
    fun createPresenter(
        galsaVexViewModel: GalsaVexViewModel
    ): GalsaVexSystemViewModel {
        // Arguments are positional and must follow the companion createPresenter parameter list
        // exactly; galsaVexViewModel goes last.
        return createPresenter(
            appContext.get(),
            galsaVexSystemConverter.get(),
            betsSettingsManager.get(),
            frontSharedComponentsMapper.get(),
            getGalsaVexUseCase.get(),
            galsaVexSelectionUseCase.get(),
            getSystemState.get(),
            galsaVexAnalyticsManager.get(),
            deleteSelectionsUseCase.get(),
            toggleDradalorUseCase.get(),
            updateSystemStakeUseCase.get(),
            updateSystemTemplateUseCase.get(),
            stakeFieldHandler.get(),
            footerViewStateUpdater.get(),
            keyboardActionHandler.get(),
            placeSystemBetUseCase.get(),
            stakeParser.get(),
            getZalnoVikStateUseCase.get(),
            galsaVexViewModel
        )
    }

    /**
     * The companion lets callers build the factory, or a view model directly from resolved
     * objects, without going through an instance.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            galsaVexSystemConverter: a_2<GalsaVexStateMapper>,
            betsSettingsManager: a_2<BetSettingsRepository2>,
            frontSharedComponentsMapper: a_2<PelmeVoStateMapper>,
            getGalsaVexUseCase: a_2<GalsaVexStreamSource2>,
            galsaVexSelectionUseCase: a_2<SelectionCountUseCase>,
            getSystemState: a_2<GetSystemStateUseCase>,
            galsaVexAnalyticsManager: a_2<JalveDorAnalytics>,
            deleteSelectionsUseCase: a_2<GalsaVexSelectionRemover>,
            toggleDradalorUseCase: a_2<GalsaVexExpansionToggler>,
            updateSystemStakeUseCase: a_2<UpdateSystemStakeUseCase>,
            updateSystemTemplateUseCase: a_2<GalsaVexTemplateUpdater>,
            stakeFieldHandler: a_2<StakeFieldStore>,
            footerViewStateUpdater: a_2<GalsaVexStakeUpdater>,
            keyboardActionHandler: a_2<StakeKeyboardHandler>,
            placeSystemBetUseCase: a_2<SystemBetPlacer>,
            stakeParser: a_2<StakeParser>,
            getZalnoVikStateUseCase: a_2<GetZalnoVikStateUseCase>
        ): GalsaVexSystemPresenterDelegateFactory {
            // Only the wrappers are stored here; nothing is resolved until createPresenter runs.
            return GalsaVexSystemPresenterDelegateFactory(
                appContext,
                galsaVexSystemConverter,
                betsSettingsManager,
                frontSharedComponentsMapper,
                getGalsaVexUseCase,
                galsaVexSelectionUseCase,
                getSystemState,
                galsaVexAnalyticsManager,
                deleteSelectionsUseCase,
                toggleDradalorUseCase,
                updateSystemStakeUseCase,
                updateSystemTemplateUseCase,
                stakeFieldHandler,
                footerViewStateUpdater,
                keyboardActionHandler,
                placeSystemBetUseCase,
                stakeParser,
                getZalnoVikStateUseCase
            )
        }

        /**
         * Takes already-resolved objects, so the instance method and any direct caller share one
         * construction path.
         */
        fun createPresenter(
            appContext: Context,
            galsaVexSystemConverter: GalsaVexStateMapper,
            betsSettingsManager: BetSettingsRepository2,
            frontSharedComponentsMapper: PelmeVoStateMapper,
            getGalsaVexUseCase: GalsaVexStreamSource2,
            galsaVexSelectionUseCase: SelectionCountUseCase,
            getSystemState: GetSystemStateUseCase,
            galsaVexAnalyticsManager: JalveDorAnalytics,
            deleteSelectionsUseCase: GalsaVexSelectionRemover,
            toggleDradalorUseCase: GalsaVexExpansionToggler,
            updateSystemStakeUseCase: UpdateSystemStakeUseCase,
            updateSystemTemplateUseCase: GalsaVexTemplateUpdater,
            stakeFieldHandler: StakeFieldStore,
            footerViewStateUpdater: GalsaVexStakeUpdater,
            keyboardActionHandler: StakeKeyboardHandler,
            placeSystemBetUseCase: SystemBetPlacer,
            stakeParser: StakeParser,
            getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
            galsaVexViewModel: GalsaVexViewModel
        ): GalsaVexSystemViewModel {
            // The parameter order here is the constructor's order; a new dependency has to be
            // added here, in both parameter lists and in both forwarding calls.
            return GalsaVexSystemViewModel(
                appContext,
                galsaVexSystemConverter,
                betsSettingsManager,
                frontSharedComponentsMapper,
                getGalsaVexUseCase,
                galsaVexSelectionUseCase,
                getSystemState,
                galsaVexAnalyticsManager,
                deleteSelectionsUseCase,
                toggleDradalorUseCase,
                updateSystemStakeUseCase,
                updateSystemTemplateUseCase,
                stakeFieldHandler,
                footerViewStateUpdater,
                keyboardActionHandler,
                placeSystemBetUseCase,
                stakeParser,
                getZalnoVikStateUseCase,
                galsaVexViewModel
            )
        }
    }
}
