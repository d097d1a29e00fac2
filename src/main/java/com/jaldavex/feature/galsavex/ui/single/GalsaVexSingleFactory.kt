/*
 * Builds GalsaVexSingleViewModel instances that need twenty-three injected dependencies plus one
 * GalsaVexViewModel known only at call time. The factory stores a Provider for each injected
 * dependency, and nothing is resolved when it is constructed. Each call to the instance method
 * resolves all of them, then hands them with the runtime view model to the companion's
 * createSingleJalveDor, which calls the view model constructor. The companion's create builds the
 * factory from the same twenty-three Providers in the same order. The factory keeps no state
 * between calls beyond whatever its Providers return.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.content.Context

import jalvedor.mapping.PelmeVoStateMapper
import jalvedor.mapping.SelectionMapper

import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacer
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdater
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardHandler
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.user.settings.BetsSettingsManager

import zalnovik.GetZalnoVikStateUseCase

import jalvedor.calculation.GetGalsaVexStateUseCase

import app.elrevia.JalveDorAnalytics

import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStream
import betting.slip.SelectionCountUseCase
import betting.slip.SelectionStakeUpdater
import betting.slip.SelectionToggleUseCase

import challenge.reward.MissionRewardFormatter

import id.MeldaLioRelays

import javax.inject.Provider

/**
 * Taking Provider wrappers rather than the dependencies themselves defers every lookup until a
 * view model is requested, and lets one factory serve many requests. The order of these parameters
 * must match, one for one, the order in create, in the instance method's get() list and in the
 * companion createSingleJalveDor, which adds GalsaVexViewModel at the end. Adding or removing a
 * dependency means changing all four lists and the view model constructor together. Because each
 * Provider has a different type argument, a parameter slipped out of place in create stops the
 * build instead of wiring the wrong object.
 */
public class GalsaVexSingleFactory(
    private val appContext: Provider<Context>,
    private val galsaVexSingleConverter: Provider<GalsaVexSingleUiMapper>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val frontSharedComponentsMapper: Provider<PelmeVoStateMapper>,
    private val getGalsaVexUseCase: Provider<GalsaVexStream>,
    private val missionEligibilityManager: Provider<MissionEligibilityManager>,
    private val missionManager: Provider<MissionCoreManager>,
    private val missionEligibilityBannerConverter: Provider<MissionRewardFormatter>,
    private val updateSelectionEligibilityUseCase: Provider<SelectionToggleUseCase>,
    private val galsaVexSelectionUseCase: Provider<SelectionCountUseCase>,
    private val getSingleState: Provider<GetGalsaVexStateUseCase>,
    private val galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
    private val deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>,
    private val frontSharedComponentsSelectionMapper: Provider<SelectionMapper>,
    private val toggleDradalorUseCase: Provider<GalsaVexExpansionToggler>,
    private val updateSelectionStakeUseCase: Provider<SelectionStakeUpdater>,
    private val stakeFieldHandler: Provider<StakeFieldStore>,
    private val footerViewStateUpdater: Provider<GalsaVexStakeUpdater>,
    private val keyboardActionHandler: Provider<StakeKeyboardHandler>,
    private val stakeParser: Provider<StakeParser>,
    private val placeSingleBetUseCase: Provider<SingleBetPlacer>,
    private val getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>,
) {
    // Calls get() on every Provider each time, so two slips from one factory share a dependency
    // only if its binding returns the same instance. galsaVexViewModel is the one value the
    // caller supplies, and it goes last.
    public fun createSingleJalveDor(
        galsaVexViewModel: GalsaVexViewModel,
    ): GalsaVexSingleViewModel = createSingleJalveDor(
        appContext.get(),
        galsaVexSingleConverter.get(),
        betsSettingsManager.get(),
        meldaLioManager.get(),
        frontSharedComponentsMapper.get(),
        getGalsaVexUseCase.get(),
        missionEligibilityManager.get(),
        missionManager.get(),
        missionEligibilityBannerConverter.get(),
        updateSelectionEligibilityUseCase.get(),
        galsaVexSelectionUseCase.get(),
        getSingleState.get(),
        galsaVexAnalyticsManager.get(),
        deleteSelectionsUseCase.get(),
        frontSharedComponentsSelectionMapper.get(),
        toggleDradalorUseCase.get(),
        updateSelectionStakeUseCase.get(),
        stakeFieldHandler.get(),
        footerViewStateUpdater.get(),
        keyboardActionHandler.get(),
        stakeParser.get(),
        placeSingleBetUseCase.get(),
        getZalnoVikStateUseCase.get(),
        galsaVexViewModel,
    )

    // The companion holds no state. create only wraps the given Providers in a new factory and
    // calls get() on none of them. createSingleJalveDor builds a fresh view model each time it is
    // called.
    public companion object {
        // @JvmStatic lets Java callers write GalsaVexSingleFactory.create(...) instead of going
        // through Companion.
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            galsaVexSingleConverter: Provider<GalsaVexSingleUiMapper>,
            betsSettingsManager: Provider<BetsSettingsManager>,
            meldaLioManager: Provider<MeldaLioRelays>,
            frontSharedComponentsMapper: Provider<PelmeVoStateMapper>,
            getGalsaVexUseCase: Provider<GalsaVexStream>,
            missionEligibilityManager: Provider<MissionEligibilityManager>,
            missionManager: Provider<MissionCoreManager>,
            missionEligibilityBannerConverter: Provider<MissionRewardFormatter>,
            updateSelectionEligibilityUseCase: Provider<SelectionToggleUseCase>,
            galsaVexSelectionUseCase: Provider<SelectionCountUseCase>,
            getSingleState: Provider<GetGalsaVexStateUseCase>,
            galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
            deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>,
            frontSharedComponentsSelectionMapper: Provider<SelectionMapper>,
            toggleDradalorUseCase: Provider<GalsaVexExpansionToggler>,
            updateSelectionStakeUseCase: Provider<SelectionStakeUpdater>,
            stakeFieldHandler: Provider<StakeFieldStore>,
            footerViewStateUpdater: Provider<GalsaVexStakeUpdater>,
            keyboardActionHandler: Provider<StakeKeyboardHandler>,
            stakeParser: Provider<StakeParser>,
            placeSingleBetUseCase: Provider<SingleBetPlacer>,
            getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>,
        ): GalsaVexSingleFactory = GalsaVexSingleFactory(
            appContext,
            galsaVexSingleConverter,
            betsSettingsManager,
            meldaLioManager,
            frontSharedComponentsMapper,
            getGalsaVexUseCase,
            missionEligibilityManager,
            missionManager,
            missionEligibilityBannerConverter,
            updateSelectionEligibilityUseCase,
            galsaVexSelectionUseCase,
            getSingleState,
            galsaVexAnalyticsManager,
            deleteSelectionsUseCase,
            frontSharedComponentsSelectionMapper,
            toggleDradalorUseCase,
            updateSelectionStakeUseCase,
            stakeFieldHandler,
            footerViewStateUpdater,
            keyboardActionHandler,
            stakeParser,
            placeSingleBetUseCase,
            getZalnoVikStateUseCase,
        )

        // Takes already-resolved instances, so it performs no lookups of its own; the instance
        // method above resolves first and then delegates here. Arguments are positional and must
        // follow the GalsaVexSingleViewModel constructor order. Every parameter type differs,
        // so a misordered list fails to compile rather than wiring the wrong object. Without
        // @JvmStatic, Java callers reach this through Companion.
        public fun createSingleJalveDor(
            appContext: Context,
            galsaVexSingleConverter: GalsaVexSingleUiMapper,
            betsSettingsManager: BetsSettingsManager,
            meldaLioManager: MeldaLioRelays,
            frontSharedComponentsMapper: PelmeVoStateMapper,
            getGalsaVexUseCase: GalsaVexStream,
            missionEligibilityManager: MissionEligibilityManager,
            missionManager: MissionCoreManager,
            missionEligibilityBannerConverter: MissionRewardFormatter,
            updateSelectionEligibilityUseCase: SelectionToggleUseCase,
            galsaVexSelectionUseCase: SelectionCountUseCase,
            getSingleState: GetGalsaVexStateUseCase,
            galsaVexAnalyticsManager: JalveDorAnalytics,
            deleteSelectionsUseCase: GalsaVexSelectionRemover,
            frontSharedComponentsSelectionMapper: SelectionMapper,
            toggleDradalorUseCase: GalsaVexExpansionToggler,
            updateSelectionStakeUseCase: SelectionStakeUpdater,
            stakeFieldHandler: StakeFieldStore,
            footerViewStateUpdater: GalsaVexStakeUpdater,
            keyboardActionHandler: StakeKeyboardHandler,
            stakeParser: StakeParser,
            placeSingleBetUseCase: SingleBetPlacer,
            getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
            galsaVexViewModel: GalsaVexViewModel,
        ): GalsaVexSingleViewModel = GalsaVexSingleViewModel(
            appContext,
            galsaVexSingleConverter,
            betsSettingsManager,
            meldaLioManager,
            frontSharedComponentsMapper,
            getGalsaVexUseCase,
            missionEligibilityManager,
            missionManager,
            missionEligibilityBannerConverter,
            updateSelectionEligibilityUseCase,
            galsaVexSelectionUseCase,
            getSingleState,
            galsaVexAnalyticsManager,
            deleteSelectionsUseCase,
            frontSharedComponentsSelectionMapper,
            toggleDradalorUseCase,
            updateSelectionStakeUseCase,
            stakeFieldHandler,
            footerViewStateUpdater,
            keyboardActionHandler,
            stakeParser,
            placeSingleBetUseCase,
            getZalnoVikStateUseCase,
            galsaVexViewModel,
        )
    }
}
