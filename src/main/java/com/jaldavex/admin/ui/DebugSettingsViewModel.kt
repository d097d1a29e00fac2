package com.jaldavex.admin.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.admin.domain.usecase.AbTestFlowUseCase
import com.jaldavex.admin.domain.usecase.ApplicationInformation
import com.jaldavex.admin.domain.usecase.ApplicationInformationProvider
import com.jaldavex.admin.domain.usecase.CheckCameraCapabilityUseCase
import com.jaldavex.admin.domain.usecase.ObserveFeatureFlagsUseCase
import com.jaldavex.admin.domain.usecase.ObserveLeakCanaryUseCase
import com.jaldavex.admin.domain.usecase.ResetAllFeatureFlipsUseCase
import com.jaldavex.admin.domain.usecase.SetAbTestExperienceUseCase
import com.jaldavex.admin.domain.usecase.SetAbTestUseCase
import com.jaldavex.admin.domain.usecase.SetHardwareFeaturesUseCase
import com.jaldavex.admin.domain.usecase.SetLeakCanaryEnabledUseCase
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.meldalio.domain.usecase.ResetMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.UpdateMeldaLioUseCase
import com.jaldavex.feature.settings.domain.usecase.ObserveNightModeUseCase
import com.jaldavex.feature.settings.domain.usecase.SetNightModeUseCase
import com.jaldavex.tactics.`switch`.SwitchViewState
import app.admin.AdminViewState
import app.admin.DebugAction
import app.admin.DebugSetting
import app.admin.DebugSwitch
import app.admin.InfoData
import app.admin.InfoItems
import app.admin.Choice
import app.admin.MultipleChoiceData
import app.admin.MultipleChoicesItems
import app.admin.ResetPrefsItem
import app.admin.SwitchData
import app.admin.ToggleState
import app.meldalio.FeatureFlag
import theme.toThemeCode
import feature.flips.MeldaLioMapper
import feature.tutorial.regulation.TutorialAvailability
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import thememode.ThemeMode
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uievent.UiEvent

class DebugSettingsViewModel(
    appContext: Context,
    appEnvironment: AppEnvironment,
    appBuildMode: AppBuildMode,
    private val getApplicationInformationUseCase: ApplicationInformationProvider,
    private val getOcrUseCase: CheckCameraCapabilityUseCase,
    private val updateOcrUseCase: SetHardwareFeaturesUseCase,
    private val updateUiThemeUseCase: SetNightModeUseCase,
    private val observeUiThemeUseCase: ObserveNightModeUseCase,
    private val resetAllFeatureFlipsUseCase: ResetAllFeatureFlipsUseCase,
    private val getLeakCanaryUseCase: ObserveLeakCanaryUseCase,
    private val updateLeakCanaryUseCase: SetLeakCanaryEnabledUseCase,
    private val observeFeatureFlipsUseCase: ObserveFeatureFlagsUseCase,
    private val meldaLioConverter: MeldaLioMapper,
    private val updateMeldaLioUseCase: UpdateMeldaLioUseCase,
    private val resetMeldaLioUseCase: ResetMeldaLioUseCase,
    private val getAbTestsUseCase: AbTestFlowUseCase,
    private val updateAbTestExperienceUseCase: SetAbTestExperienceUseCase,
    private val resetAbTestExperienceUseCase: SetAbTestUseCase,
    private val firstBetTutorialAvailableUseCase: TutorialAvailability,
) : LifecycleBoundViewModel<DebugSettingsEvents, AdminViewState, Action>(appContext, AdminViewState()) {

    /**
     * Both conditions are required: a PROD debug build or a non-PROD release build still gets the
     * development settings.
     */
    private val isProdRelease = appEnvironment == AppEnvironment.PROD && appBuildMode == AppBuildMode.RELEASE

    /**
     * Feature flips matching the current search, DEFAULT when no search is applied
     */
    private var filteredFeatureFlips = MultipleChoicesItems.DEFAULT
    private var featureFlips = MultipleChoicesItems.DEFAULT

    init {
        // Runs before the PROD release check, so app information is shown in every build.
        loadAppInformation()

        // No development settings in a PROD Release
        if (!isProdRelease) {
            // Sets resetPrefsItem to EMPTY before any observer starts filling the state.
            showLoading()

            // Tutorial availability is read once here and not observed afterwards.
            applyFirstBetTutorialAvailable()

            observeOcr()

            observeTheme()

            observeLeakCanary()

            observeFeatureFlips()

            observeAbTests()
        }
    }

    private fun filterFeatureFlips(query: String) {
        // Blank includes whitespace-only text. MultipleChoicesItems.DEFAULT in
        // filteredFeatureFlips is the marker for "no search active", which observeFeatureFlips
        // checks.
        if (query.isBlank()) {
            // When no query, reset the filter
            filteredFeatureFlips = MultipleChoicesItems.DEFAULT
            updateState { it.copy(meldaLioSearchText = query, meldaLioItems = featureFlips) }
            return
        } else {
            val filtered = featureFlips.items.filter {
                // Case-insensitive substring match on the title, so "dark" matches
                // "EnableDarkBanner".
                it.title.contains(query, ignoreCase = true)
            }
            // The filtered copy is kept so later flag emissions keep showing the search result
            // instead of the full list.
            filteredFeatureFlips = filtered.let { items -> featureFlips.copy(DebugSetting.MeldaLio, items) }
            updateState {
                it.copy(
                    meldaLioSearchText = query,
                    meldaLioItems = it.meldaLioItems.copy(DebugSetting.MeldaLio, filtered),
                )
            }
        }
    }

    private fun setMeldaLioValue(meldaLioName: String, value: String) {
        viewModelScope.launch {
            // A name with no matching FeatureFlag key is ignored without any feedback.
            FeatureFlag.fromKey(meldaLioName)?.let { key ->
                updateMeldaLioUseCase.update(key, ToggleState.fromValue(value).isEnabled)
            }
        }
    }

    private fun resetMeldaLio(meldaLioName: String) {
        viewModelScope.launch {
            // Unknown names are ignored, as in setMeldaLioValue.
            FeatureFlag.fromKey(meldaLioName)?.let { key -> resetMeldaLioUseCase.reset(key) }
        }
    }

    private fun resetPreferences() {
        viewModelScope.launch {
            // resetAll returns how many flips were reset; that count is sent to the screen.
            val size = resetAllFeatureFlipsUseCase.resetAll()
            emitEffect(DebugAction.CountedAction(size))
        }
    }

    private fun observeAbTests() {
        viewModelScope.launch {
            getAbTestsUseCase.observeAbTests()
                .map { abTests ->
                    abTests.mapIndexed { index, abTestItem ->
                        val choices = abTestItem.allExperiences.map { choiceName ->
                            Choice(
                                choiceTitle = choiceName,
                                isDefault = choiceName == abTestItem.currentExperience,
                            )
                        }
                        MultipleChoiceData(
                            title = abTestItem.name,
                            choices = choices,
                            divider = index != abTests.size - 1,
                        )
                    }
                }
                .collect { items ->
                    updateState { it.copy(abItems = it.abItems.copy(DebugSetting.Ab, items)) }
                }
        }
    }

    private fun observeFeatureFlips() {
        // Launched in viewModelScope, so collection stops when the ViewModel is cleared.
        observeFeatureFlipsUseCase.observeAllFeatureFlags()
            .map(meldaLioConverter::toStates)
            .onEach { items ->
                updateState { state ->
                    featureFlips = state.meldaLioItems.copy(DebugSetting.MeldaLio, items)
                    state.copy(
                        meldaLioItems = if (filteredFeatureFlips != MultipleChoicesItems.DEFAULT) {
                            filteredFeatureFlips
                        } else {
                            featureFlips
                        },
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The subscription is added to the disposables so it is released with the ViewModel.
     */
    private fun loadAppInformation() {
        getApplicationInformationUseCase.fetchApplicationInformation()
            .map { it.toAppInfoFields() }
            .subscribe { appInformation -> updateAppInfo(appInformation) }
            .addDisposable()
    }

    private fun ApplicationInformation.toAppInfoFields() = InfoItems(
        showItem = true,
        items = listOf(
            InfoData(title = "Environment: ", value = environment),
            InfoData(title = "SiteCode: ", value = siteCode),
            InfoData(title = "LanguageCode: ", value = languageCode),
            InfoData(title = "CountryCode: ", value = countryCode),
            InfoData(title = "Tracking Plan: ", value = trackingPlan),
            InfoData(title = "Device id: ", value = deviceId),
            InfoData(title = "User id: ", value = userId ?: "-"),
            InfoData(title = "Tactics version: ", value = tacticsVersion),
            InfoData(title = "KMP version: ", value = kmpVersion),
            InfoData(title = "gRPC generator version: ", value = grpcGeneratorVersion),
            InfoData(title = "Dummy for test version: ", value = dummyForTestVersion),
        ),
    )

    private fun updateAppInfo(infoItems: InfoItems) {
        updateState { state -> state.copy(infoItems = infoItems) }
    }

    private fun observeLeakCanary() {
        getLeakCanaryUseCase.observeLeakCanary()
            .map { leakCanaryStatus -> leakCanaryStatus.toLeakCanarySwitch() }
            .subscribeOn(Schedulers.io())
            .subscribe { switchData -> updateLeakCanarySwitch(switchData) }
            .addDisposable()
    }

    private fun Boolean.toLeakCanarySwitch() = SwitchData(
        switchKey = DebugSwitch.LeakCanary,
        switchViewState = SwitchViewState(
            checked = this,
        ),
    )

    private fun updateLeakCanarySwitch(switchData: SwitchData) {
        // Writes the same devItem.switchData slot as updateOcrSwitch; the latest emission of
        // either wins.
        updateState { state -> state.copy(devItem = state.devItem.copy(switchData = switchData)) }
    }

    private fun observeTheme() {
        viewModelScope.launch {
            // Exactly one choice is marked default when themeMode is one of the three listed
            // modes.
            observeUiThemeUseCase.execute().map { themeMode ->
                val choices = listOf(
                    Choice("DARK", themeMode == ThemeMode.DARK),
                    Choice("LIGHT", themeMode == ThemeMode.LIGHT),
                    Choice("FOLLOW_SYSTEM", themeMode == ThemeMode.FOLLOW_SYSTEM),
                )

                MultipleChoiceData(
                    title = "Theme",
                    choices = choices,
                    tracking = false,
                )
            }.collect { data ->
                updateState { state ->
                    state.copy(
                        themeItem = state.themeItem.copy(DebugSetting.Theme, data),
                    )
                }
            }
        }
    }

    private fun updateNightMode(nightMode: ThemeMode) {
        viewModelScope.launch {
            updateUiThemeUseCase.execute(nightMode)
            // The effect is emitted only after the new mode has been stored, carrying the code
            // from toThemeCode.
            emitEffect(DebugAction.IndexedAction(nightMode.toThemeCode()))
        }
    }

    private fun applyFirstBetTutorialAvailable() = updateState { state ->
        state.copy(
            launchFirstBetTutorialButtonVisible = firstBetTutorialAvailableUseCase.isTutorialEnabled(),
        )
    }

    private fun updateOcr(hasDisabledOcr: Boolean) {
        updateOcrUseCase.setHardwareFeatures(hasDisabledOcr)
        // Subscribes again after writing so the switch reflects the stored value; each toggle adds
        // another subscription to the disposables.
        observeOcr()
    }

    private fun showLoading() {
        updateState { state ->
            state.copy(resetPrefsItem = ResetPrefsItem.EMPTY)
        }
    }

    /**
     * Observes whether the hardware OCR capabilities are disabled
     */
    private fun observeOcr() {
        getOcrUseCase.observeCameraAvailable()
            .map { it.toOcrSwitch() }
            .subscribe { switchData -> updateOcrSwitch(switchData) }
            .addDisposable()
    }

    private fun updateOcrSwitch(switchData: SwitchData) {
        // devItem has a single switchData slot shared with the LeakCanary switch, so whichever of
        // the two emits last replaces the other.
        updateState { state -> state.copy(devItem = state.devItem.copy(switchData = switchData)) }
    }

    private fun Boolean.toOcrSwitch(): SwitchData {
        return SwitchData(
            switchKey = DebugSwitch.Ocr,
            switchViewState = SwitchViewState(
                checked = this,
            ),
        )
    }

    /**
     * Single entry point for UI input; every Action ends in a state update, a use case call or a
     * one-shot effect.
     */
    fun onAction(action: Action) {
        when (action) {
            Action.OnClose -> emitEffect(DebugAction.Close)
            Action.OnResetPreferences -> resetPreferences()
            is SearchQuery -> filterFeatureFlips(action.searchedText)
            is Action.SwitchChangedAction -> when (action.switchKey) {
                DebugSwitch.Ocr -> updateOcr(action.enabled)
                // No re-subscription needed: observeLeakCanary keeps its subscription for the
                // ViewModel's lifetime and picks up the new value.
                DebugSwitch.LeakCanary -> updateLeakCanaryUseCase.setEnabled(action.enabled)
            }

            is AbTestWithValue -> updateAbTestExperienceUseCase.setExperience(action.abName, action.value)
            is MeldaLioOverride -> setMeldaLioValue(action.meldaLioName, action.value)
            is MeldaLioKey -> resetMeldaLio(action.meldaLioName)
            is AbTestNameOnly -> resetAbTestExperienceUseCase.activateAbTest(action.abName)
            is Action.ThemeChangedAction -> updateNightMode(ThemeMode.fromCode(action.value))
            Action.LaunchFirstBetTutorial -> emitEffect(DebugAction.LaunchFirstBetTutorial)
        }
    }

    sealed interface Action {
        data object OnClose : Action
        data object OnResetPreferences : Action
        data object LaunchFirstBetTutorial : Action
        class SwitchChangedAction(val switchKey: DebugSwitch, val enabled: Boolean) : Action
        class ThemeChangedAction(val value: String) : Action
    }

    sealed interface DebugSettingsEvents : UiEvent
}
