/*
 * Builds DebugSettingsViewModel instances from nineteen dependency providers that the factory
 * keeps. Construction stores the providers without resolving any of them. Only the no-argument
 * createAdminUi calls get on each provider, then passes the results to the companion overload,
 * which calls the view model constructor with named arguments. The companion create is a static
 * way to build the factory itself. The companion createAdminUi builds a view model directly when
 * the caller already holds resolved dependencies. The stored providers are the only state the
 * calls share.
 */
package com.jaldavex.admin.ui

import android.content.Context
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import com.jaldavex.admin.domain.usecase.AbTestFlowUseCase
import com.jaldavex.admin.domain.usecase.ApplicationInformationProvider
import com.jaldavex.admin.domain.usecase.CheckCameraCapabilityUseCase
import com.jaldavex.admin.domain.usecase.ObserveLeakCanaryUseCase
import com.jaldavex.admin.domain.usecase.ObserveFeatureFlagsUseCase
import com.jaldavex.admin.domain.usecase.ResetAllFeatureFlipsUseCase
import com.jaldavex.admin.domain.usecase.SetAbTestExperienceUseCase
import com.jaldavex.admin.domain.usecase.SetAbTestUseCase
import com.jaldavex.admin.domain.usecase.SetHardwareFeaturesUseCase
import com.jaldavex.admin.domain.usecase.SetLeakCanaryEnabledUseCase
import com.jaldavex.core.meldalio.domain.usecase.ResetMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.UpdateMeldaLioUseCase
import com.jaldavex.feature.settings.domain.usecase.ObserveNightModeUseCase
import com.jaldavex.feature.settings.domain.usecase.SetNightModeUseCase
import feature.flips.MeldaLioMapper
import javax.inject.Provider
import feature.tutorial.regulation.TutorialAvailability

/**
 * Builds a [DebugSettingsViewModel] from the providers of its dependencies.
 */
class AdminUiFactory(
    private val appContext: Provider<Context>,
    private val appEnvironment: Provider<AppEnvironment>,
    private val appBuildMode: Provider<AppBuildMode>,
    private val getApplicationInformationUseCase: Provider<ApplicationInformationProvider>,
    private val getOcrUseCase: Provider<CheckCameraCapabilityUseCase>,
    private val updateOcrUseCase: Provider<SetHardwareFeaturesUseCase>,
    private val updateUiThemeUseCase: Provider<SetNightModeUseCase>,
    private val observeUiThemeUseCase: Provider<ObserveNightModeUseCase>,
    private val resetAllFeatureFlipsUseCase: Provider<ResetAllFeatureFlipsUseCase>,
    private val getLeakCanaryUseCase: Provider<ObserveLeakCanaryUseCase>,
    private val updateLeakCanaryUseCase: Provider<SetLeakCanaryEnabledUseCase>,
    private val observeFeatureFlipsUseCase: Provider<ObserveFeatureFlagsUseCase>,
    private val meldaLioConverter: Provider<MeldaLioMapper>,
    private val updateMeldaLioUseCase: Provider<UpdateMeldaLioUseCase>,
    private val resetMeldaLioUseCase: Provider<ResetMeldaLioUseCase>,
    private val getAbTestsUseCase: Provider<AbTestFlowUseCase>,
    private val updateAbTestExperienceUseCase: Provider<SetAbTestExperienceUseCase>,
    private val resetAbTestExperienceUseCase: Provider<SetAbTestUseCase>,
    private val firstBetTutorialAvailableUseCase: Provider<TutorialAvailability>,
) {

    /**
     * Resolves every provider when this is called, not when the factory is constructed, so each
     * call gets whatever the providers return at that moment and always constructs a new
     * DebugSettingsViewModel. Kotlin evaluates arguments left to right, so the providers are
     * queried in the listed order, from appContext to firstBetTutorialAvailableUseCase. If any get
     * throws, the exception reaches the caller and no view model is built. The arguments are
     * positional, so their order must match the companion createAdminUi parameter list exactly. A
     * new dependency must be added to the constructor, this list and that overload in the same
     * position.
     */
    fun createAdminUi(): DebugSettingsViewModel =
        createAdminUi(
            appContext.get(),
            appEnvironment.get(),
            appBuildMode.get(),
            getApplicationInformationUseCase.get(),
            getOcrUseCase.get(),
            updateOcrUseCase.get(),
            updateUiThemeUseCase.get(),
            observeUiThemeUseCase.get(),
            resetAllFeatureFlipsUseCase.get(),
            getLeakCanaryUseCase.get(),
            updateLeakCanaryUseCase.get(),
            observeFeatureFlipsUseCase.get(),
            meldaLioConverter.get(),
            updateMeldaLioUseCase.get(),
            resetMeldaLioUseCase.get(),
            getAbTestsUseCase.get(),
            updateAbTestExperienceUseCase.get(),
            resetAbTestExperienceUseCase.get(),
            firstBetTutorialAvailableUseCase.get(),
        )

    /**
     * Holds static entry points. They read no factory instance state, so they work without an
     * existing AdminUiFactory.
     */
    companion object {
        // JvmStatic lets Java callers write AdminUiFactory.create directly. The method only
        // forwards the nineteen providers to the constructor by name and resolves none of them. A
        // provider that fails therefore does so later, when createAdminUi calls get on it, not
        // here.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appEnvironment: Provider<AppEnvironment>,
            appBuildMode: Provider<AppBuildMode>,
            getApplicationInformationUseCase: Provider<ApplicationInformationProvider>,
            getOcrUseCase: Provider<CheckCameraCapabilityUseCase>,
            updateOcrUseCase: Provider<SetHardwareFeaturesUseCase>,
            updateUiThemeUseCase: Provider<SetNightModeUseCase>,
            observeUiThemeUseCase: Provider<ObserveNightModeUseCase>,
            resetAllFeatureFlipsUseCase: Provider<ResetAllFeatureFlipsUseCase>,
            getLeakCanaryUseCase: Provider<ObserveLeakCanaryUseCase>,
            updateLeakCanaryUseCase: Provider<SetLeakCanaryEnabledUseCase>,
            observeFeatureFlipsUseCase: Provider<ObserveFeatureFlagsUseCase>,
            meldaLioConverter: Provider<MeldaLioMapper>,
            updateMeldaLioUseCase: Provider<UpdateMeldaLioUseCase>,
            resetMeldaLioUseCase: Provider<ResetMeldaLioUseCase>,
            getAbTestsUseCase: Provider<AbTestFlowUseCase>,
            updateAbTestExperienceUseCase: Provider<SetAbTestExperienceUseCase>,
            resetAbTestExperienceUseCase: Provider<SetAbTestUseCase>,
            firstBetTutorialAvailableUseCase: Provider<TutorialAvailability>,
        ): AdminUiFactory = AdminUiFactory(
            appContext = appContext,
            appEnvironment = appEnvironment,
            appBuildMode = appBuildMode,
            getApplicationInformationUseCase = getApplicationInformationUseCase,
            getOcrUseCase = getOcrUseCase,
            updateOcrUseCase = updateOcrUseCase,
            updateUiThemeUseCase = updateUiThemeUseCase,
            observeUiThemeUseCase = observeUiThemeUseCase,
            resetAllFeatureFlipsUseCase = resetAllFeatureFlipsUseCase,
            getLeakCanaryUseCase = getLeakCanaryUseCase,
            updateLeakCanaryUseCase = updateLeakCanaryUseCase,
            observeFeatureFlipsUseCase = observeFeatureFlipsUseCase,
            meldaLioConverter = meldaLioConverter,
            updateMeldaLioUseCase = updateMeldaLioUseCase,
            resetMeldaLioUseCase = resetMeldaLioUseCase,
            getAbTestsUseCase = getAbTestsUseCase,
            updateAbTestExperienceUseCase = updateAbTestExperienceUseCase,
            resetAbTestExperienceUseCase = resetAbTestExperienceUseCase,
            firstBetTutorialAvailableUseCase = firstBetTutorialAvailableUseCase,
        )

        // Takes dependencies that are already resolved and passes each one by name to the
        // DebugSettingsViewModel constructor. Because of the named arguments, the order of these
        // parameters can differ from the constructor's without mixing up values, while a renamed
        // constructor parameter breaks compilation here. Unlike create, this method has no
        // JvmStatic, so Java reaches it through the Companion object. Each parameter name matches
        // the constructor's parameter name exactly, even where it differs from the type, as with
        // getOcrUseCase holding a CheckCameraCapabilityUseCase.
        fun createAdminUi(
            appContext: Context,
            appEnvironment: AppEnvironment,
            appBuildMode: AppBuildMode,
            getApplicationInformationUseCase: ApplicationInformationProvider,
            getOcrUseCase: CheckCameraCapabilityUseCase,
            updateOcrUseCase: SetHardwareFeaturesUseCase,
            updateUiThemeUseCase: SetNightModeUseCase,
            observeUiThemeUseCase: ObserveNightModeUseCase,
            resetAllFeatureFlipsUseCase: ResetAllFeatureFlipsUseCase,
            getLeakCanaryUseCase: ObserveLeakCanaryUseCase,
            updateLeakCanaryUseCase: SetLeakCanaryEnabledUseCase,
            observeFeatureFlipsUseCase: ObserveFeatureFlagsUseCase,
            meldaLioConverter: MeldaLioMapper,
            updateMeldaLioUseCase: UpdateMeldaLioUseCase,
            resetMeldaLioUseCase: ResetMeldaLioUseCase,
            getAbTestsUseCase: AbTestFlowUseCase,
            updateAbTestExperienceUseCase: SetAbTestExperienceUseCase,
            resetAbTestExperienceUseCase: SetAbTestUseCase,
            firstBetTutorialAvailableUseCase: TutorialAvailability,
        ): DebugSettingsViewModel = DebugSettingsViewModel(
            appContext = appContext,
            appEnvironment = appEnvironment,
            appBuildMode = appBuildMode,
            getApplicationInformationUseCase = getApplicationInformationUseCase,
            getOcrUseCase = getOcrUseCase,
            updateOcrUseCase = updateOcrUseCase,
            updateUiThemeUseCase = updateUiThemeUseCase,
            observeUiThemeUseCase = observeUiThemeUseCase,
            resetAllFeatureFlipsUseCase = resetAllFeatureFlipsUseCase,
            getLeakCanaryUseCase = getLeakCanaryUseCase,
            updateLeakCanaryUseCase = updateLeakCanaryUseCase,
            observeFeatureFlipsUseCase = observeFeatureFlipsUseCase,
            meldaLioConverter = meldaLioConverter,
            updateMeldaLioUseCase = updateMeldaLioUseCase,
            resetMeldaLioUseCase = resetMeldaLioUseCase,
            getAbTestsUseCase = getAbTestsUseCase,
            updateAbTestExperienceUseCase = updateAbTestExperienceUseCase,
            resetAbTestExperienceUseCase = resetAbTestExperienceUseCase,
            firstBetTutorialAvailableUseCase = firstBetTutorialAvailableUseCase,
        )
    }
}
