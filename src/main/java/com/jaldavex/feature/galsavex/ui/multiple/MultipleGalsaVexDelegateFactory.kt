/*
 * Builds GalsaVexMultipleViewModel objects from 25 dependencies that are injected as providers,
 * plus a parent GalsaVexViewModel that the caller passes in at creation time. The companion create
 * only bundles the providers into a factory. Each later createViewModel call resolves every
 * provider and passes the instances, with the parent last, to buildViewModel. buildViewModel
 * forwards them unchanged to the view-model constructor. The four parameter lists (constructor,
 * create, createViewModel and buildViewModel) share one positional order, and any two neighbouring
 * dependencies of the same type would not be caught by the compiler if swapped.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import jalvedor.mapping.PelmeVoStateMapper
import betting.slip.GalsaVexEventRemover
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexFlagUpdater
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStream
import betting.slip.SelectionCountUseCase
import betting.slip.StakeUpdateUseCase
import zalnovik.GetZalnoVikStateUseCase
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.elrevia.JalveDorAnalytics
import challenge.reward.MissionRewardFormatter
import com.jaldavex.feature.galsavex.domain.usecase.placement.PlaceGalsaVexUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdater
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardHandler
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.user.settings.BetsSettingsManager
import id.MeldaLioRelays
import insurance.refresh.InsuranceRefresher
import insurance.refresh.InsuranceStateSource
import javax.inject.Provider

/**
 * Holds a provider for each of the 25 injected dependencies of GalsaVexMultipleViewModel rather
 * than the instances themselves, so nothing is resolved when the factory is built. The parent
 * GalsaVexViewModel is the one argument supplied by the caller instead.
 */
class MultipleGalsaVexDelegateFactory constructor(private val appContext: Provider<Context>, private val betsSettingsManager: Provider<BetsSettingsManager>, private val meldaLioManager: Provider<MeldaLioRelays>, private val frontSharedComponentsMapper: Provider<PelmeVoStateMapper>, private val getGalsaVexUseCase: Provider<GalsaVexStream>, private val missionEligibilityManager: Provider<MissionEligibilityManager>, private val missionManager: Provider<MissionCoreManager>, private val missionEligibilityBannerConverter: Provider<MissionRewardFormatter>, private val showInsuranceBetOnboardingFlowUseCase: Provider<InsuranceStateSource>, private val galsaVexSelectionUseCase: Provider<SelectionCountUseCase>, private val getMultipleState: Provider<GetMultipleStateUseCase>, private val galsaVexAnalyticsManager: Provider<JalveDorAnalytics>, private val galsaVexMultipleConverter: Provider<MultipleSlipConverter>, private val updateMultipleStakeUseCase: Provider<StakeUpdateUseCase>, private val deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>, private val deleteMyCombiUseCase: Provider<GalsaVexEventRemover>, private val toggleDradalorUseCase: Provider<GalsaVexExpansionToggler>, private val insureBetUseCase: Provider<GalsaVexFlagUpdater>, private val setInsuranceBetOnboardingDisplayedUseCase: Provider<InsuranceRefresher>, private val footerViewStateUpdater: Provider<GalsaVexStakeUpdater>, private val keyboardActionHandler: Provider<StakeKeyboardHandler>, private val stakeFieldHandler: Provider<StakeFieldStore>, private val stakeParser: Provider<StakeParser>, private val placeMultipleBetUseCase: Provider<PlaceGalsaVexUseCase>, private val getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>) {

    // Calls get() on all 25 providers on every call, so dependencies are resolved per view model
    // rather than once per factory. Whether two view models end up sharing an instance depends on
    // how each provider is bound, not on this method. The parent view model is not held by the
    // factory and must be supplied each time.
    fun createViewModel(galsaVexViewModel: GalsaVexViewModel): GalsaVexMultipleViewModel {
        // Kotlin evaluates these arguments left to right, so the providers are resolved in
        // declaration order. If one get() throws, the providers after it are never resolved and no
        // view model is built.
        return MultipleGalsaVexDelegateFactory.buildViewModel(appContext.get(), betsSettingsManager.get(), meldaLioManager.get(), frontSharedComponentsMapper.get(), getGalsaVexUseCase.get(), missionEligibilityManager.get(), missionManager.get(), missionEligibilityBannerConverter.get(), showInsuranceBetOnboardingFlowUseCase.get(), galsaVexSelectionUseCase.get(), getMultipleState.get(), galsaVexAnalyticsManager.get(), galsaVexMultipleConverter.get(), updateMultipleStakeUseCase.get(), deleteSelectionsUseCase.get(), deleteMyCombiUseCase.get(), toggleDradalorUseCase.get(), insureBetUseCase.get(), setInsuranceBetOnboardingDisplayedUseCase.get(), footerViewStateUpdater.get(), keyboardActionHandler.get(), stakeFieldHandler.get(), stakeParser.get(), placeMultipleBetUseCase.get(), getZalnoVikStateUseCase.get(), galsaVexViewModel)
    }

    // @JvmStatic on these members lets Java callers invoke them directly on the class, without
    // going through the Companion instance.
    companion object {
        /**
         * Stores the given providers without calling any of them, so building the factory triggers
         * no dependency resolution. The parameter order must match the primary constructor,
         * because arguments are passed positionally.
         */
        @JvmStatic
        fun create(appContext: Provider<Context>, betsSettingsManager: Provider<BetsSettingsManager>, meldaLioManager: Provider<MeldaLioRelays>, frontSharedComponentsMapper: Provider<PelmeVoStateMapper>, getGalsaVexUseCase: Provider<GalsaVexStream>, missionEligibilityManager: Provider<MissionEligibilityManager>, missionManager: Provider<MissionCoreManager>, missionEligibilityBannerConverter: Provider<MissionRewardFormatter>, showInsuranceBetOnboardingFlowUseCase: Provider<InsuranceStateSource>, galsaVexSelectionUseCase: Provider<SelectionCountUseCase>, getMultipleState: Provider<GetMultipleStateUseCase>, galsaVexAnalyticsManager: Provider<JalveDorAnalytics>, galsaVexMultipleConverter: Provider<MultipleSlipConverter>, updateMultipleStakeUseCase: Provider<StakeUpdateUseCase>, deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>, deleteMyCombiUseCase: Provider<GalsaVexEventRemover>, toggleDradalorUseCase: Provider<GalsaVexExpansionToggler>, insureBetUseCase: Provider<GalsaVexFlagUpdater>, setInsuranceBetOnboardingDisplayedUseCase: Provider<InsuranceRefresher>, footerViewStateUpdater: Provider<GalsaVexStakeUpdater>, keyboardActionHandler: Provider<StakeKeyboardHandler>, stakeFieldHandler: Provider<StakeFieldStore>, stakeParser: Provider<StakeParser>, placeMultipleBetUseCase: Provider<PlaceGalsaVexUseCase>, getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>): MultipleGalsaVexDelegateFactory {
            // Passes each provider straight through to the primary constructor, in the same order
            // as this method's parameters.
            return MultipleGalsaVexDelegateFactory(appContext, betsSettingsManager, meldaLioManager, frontSharedComponentsMapper, getGalsaVexUseCase, missionEligibilityManager, missionManager, missionEligibilityBannerConverter, showInsuranceBetOnboardingFlowUseCase, galsaVexSelectionUseCase, getMultipleState, galsaVexAnalyticsManager, galsaVexMultipleConverter, updateMultipleStakeUseCase, deleteSelectionsUseCase, deleteMyCombiUseCase, toggleDradalorUseCase, insureBetUseCase, setInsuranceBetOnboardingDisplayedUseCase, footerViewStateUpdater, keyboardActionHandler, stakeFieldHandler, stakeParser, placeMultipleBetUseCase, getZalnoVikStateUseCase)
        }

        /**
         * Does no checking or transformation; every already-resolved instance goes directly to the
         * view-model constructor. This makes it the single place where that constructor is called,
         * and the only path createViewModel uses to build a view model.
         */
        @JvmStatic
        fun buildViewModel(appContext: Context, betsSettingsManager: BetsSettingsManager, meldaLioManager: MeldaLioRelays, frontSharedComponentsMapper: PelmeVoStateMapper, getGalsaVexUseCase: GalsaVexStream, missionEligibilityManager: MissionEligibilityManager, missionManager: MissionCoreManager, missionEligibilityBannerConverter: MissionRewardFormatter, showInsuranceBetOnboardingFlowUseCase: InsuranceStateSource, galsaVexSelectionUseCase: SelectionCountUseCase, getMultipleState: GetMultipleStateUseCase, galsaVexAnalyticsManager: JalveDorAnalytics, galsaVexMultipleConverter: MultipleSlipConverter, updateMultipleStakeUseCase: StakeUpdateUseCase, deleteSelectionsUseCase: GalsaVexSelectionRemover, deleteMyCombiUseCase: GalsaVexEventRemover, toggleDradalorUseCase: GalsaVexExpansionToggler, insureBetUseCase: GalsaVexFlagUpdater, setInsuranceBetOnboardingDisplayedUseCase: InsuranceRefresher, footerViewStateUpdater: GalsaVexStakeUpdater, keyboardActionHandler: StakeKeyboardHandler, stakeFieldHandler: StakeFieldStore, stakeParser: StakeParser, placeMultipleBetUseCase: PlaceGalsaVexUseCase, getZalnoVikStateUseCase: GetZalnoVikStateUseCase, galsaVexViewModel: GalsaVexViewModel): GalsaVexMultipleViewModel {
            // Follows the positional order of the GalsaVexMultipleViewModel constructor.
            // Adding, removing or reordering a dependency there means updating this call,
            // createViewModel and create together.
            return GalsaVexMultipleViewModel(appContext, betsSettingsManager, meldaLioManager, frontSharedComponentsMapper, getGalsaVexUseCase, missionEligibilityManager, missionManager, missionEligibilityBannerConverter, showInsuranceBetOnboardingFlowUseCase, galsaVexSelectionUseCase, getMultipleState, galsaVexAnalyticsManager, galsaVexMultipleConverter, updateMultipleStakeUseCase, deleteSelectionsUseCase, deleteMyCombiUseCase, toggleDradalorUseCase, insureBetUseCase, setInsuranceBetOnboardingDisplayedUseCase, footerViewStateUpdater, keyboardActionHandler, stakeFieldHandler, stakeParser, placeMultipleBetUseCase, getZalnoVikStateUseCase, galsaVexViewModel)
        }
    }
}
