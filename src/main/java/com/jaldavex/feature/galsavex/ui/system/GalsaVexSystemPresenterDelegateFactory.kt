/*
 * Builds a GalsaVexSystemViewModel from eighteen dependency providers plus a parent
 * GalsaVexViewModel that the caller supplies. The static create wraps the providers in a factory
 * without resolving them. The instance createPresenter then calls get() on each provider and hands
 * the results to the companion createPresenter, which calls the view model constructor. The same
 * eighteen dependencies appear in one fixed order in the fields, in create, in both
 * createPresenter methods and in the constructor call. The betting.slip stake updater is imported
 * under the alias UpdateSystemStakeUseCase because the footer package's GalsaVexStakeUpdater has
 * the same simple name. Both reach the view model as separate parameters: updateSystemStakeUseCase
 * comes before updateSystemTemplateUseCase, and footerViewStateUpdater comes after
 * stakeFieldHandler.
 */
package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import jalvedor.mapping.PelmeVoStateMapper
import jalvedor.system.GetSystemStateUseCase
import zalnovik.GetZalnoVikStateUseCase
import app.elrevia.JalveDorAnalytics
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStream
import betting.slip.GalsaVexTemplateUpdater
import betting.slip.SelectionCountUseCase
import betting.slip.GalsaVexStakeUpdater as UpdateSystemStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.placement.SystemBetPlacer
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdater
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardHandler
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.user.settings.BetsSettingsManager
import javax.inject.Provider

// Resolves every dependency from its provider and builds the view model for the given betting slip view model.
class GalsaVexSystemPresenterDelegateFactory(
    private val appContext: Provider<Context>,
    private val galsaVexSystemConverter: Provider<GalsaVexStateMapper>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val frontSharedComponentsMapper: Provider<PelmeVoStateMapper>,
    private val getGalsaVexUseCase: Provider<GalsaVexStream>,
    private val galsaVexSelectionUseCase: Provider<SelectionCountUseCase>,
    private val getSystemState: Provider<GetSystemStateUseCase>,
    private val galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
    private val deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>,
    private val toggleDradalorUseCase: Provider<GalsaVexExpansionToggler>,
    private val updateSystemStakeUseCase: Provider<UpdateSystemStakeUseCase>,
    private val updateSystemTemplateUseCase: Provider<GalsaVexTemplateUpdater>,
    private val stakeFieldHandler: Provider<StakeFieldStore>,
    private val footerViewStateUpdater: Provider<GalsaVexStakeUpdater>,
    private val keyboardActionHandler: Provider<StakeKeyboardHandler>,
    private val placeSystemBetUseCase: Provider<SystemBetPlacer>,
    private val stakeParser: Provider<StakeParser>,
    private val getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>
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
     * Holds the static entry points. create builds the factory from providers, and createPresenter
     * builds a view model from objects that are already resolved, so neither needs an existing
     * factory instance.
     */
    companion object {
        /**
         * Makes create callable from Java as a static method on the class itself rather than
         * through Companion. createPresenter has no such annotation, so Java callers reach it as
         * Companion.createPresenter.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            galsaVexSystemConverter: Provider<GalsaVexStateMapper>,
            betsSettingsManager: Provider<BetsSettingsManager>,
            frontSharedComponentsMapper: Provider<PelmeVoStateMapper>,
            getGalsaVexUseCase: Provider<GalsaVexStream>,
            galsaVexSelectionUseCase: Provider<SelectionCountUseCase>,
            getSystemState: Provider<GetSystemStateUseCase>,
            galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
            deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>,
            toggleDradalorUseCase: Provider<GalsaVexExpansionToggler>,
            updateSystemStakeUseCase: Provider<UpdateSystemStakeUseCase>,
            updateSystemTemplateUseCase: Provider<GalsaVexTemplateUpdater>,
            stakeFieldHandler: Provider<StakeFieldStore>,
            footerViewStateUpdater: Provider<GalsaVexStakeUpdater>,
            keyboardActionHandler: Provider<StakeKeyboardHandler>,
            placeSystemBetUseCase: Provider<SystemBetPlacer>,
            stakeParser: Provider<StakeParser>,
            getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>
        ): GalsaVexSystemPresenterDelegateFactory {
            // Passes the providers on without calling get(), so nothing is resolved when the
            // factory is built. For example, building the factory does not create a StakeParser;
            // one is obtained from its provider only when the instance createPresenter runs.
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
         * Takes resolved instances rather than providers, so it can build a view model without any
         * Provider wrappers, such as from objects built by hand. The instance createPresenter
         * resolves fresh objects and then calls this method.
         */
        fun createPresenter(
            appContext: Context,
            galsaVexSystemConverter: GalsaVexStateMapper,
            betsSettingsManager: BetsSettingsManager,
            frontSharedComponentsMapper: PelmeVoStateMapper,
            getGalsaVexUseCase: GalsaVexStream,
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
            // Arguments are positional, so their order has to match the GalsaVexSystemViewModel
            // constructor. If the constructor's parameter order changes, this call must change
            // with it, and the factory fields and the create parameters should keep the same order
            // so the mapping can still be checked by eye.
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
