/*
 * Drives an admin debug screen: the view model holds one AdminViewState and fills it from several
 * sources, some read as RxJava streams (app info, OCR, leak detector) and others as coroutine
 * flows (theme, feature flips, A/B tests). Each source maps its values into UI items and writes
 * them into its own part of the state through updateState. User input arrives through onAction,
 * which either calls the matching use case or emits a one-off DebugAction effect. The feature flip
 * list keeps a full copy and an optional filtered copy in fields, so a search and later emissions
 * stay in step. In a production release build only the app information is loaded.
 */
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
import com.jaldavex.tactics.switch_.SwitchViewState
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
import theme.ThemeMode
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * appContext and the initial AdminViewState go to the base class; appEnvironment and appBuildMode
 * are read only to compute isProdRelease, so neither is kept as a property.
 */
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
) : LifecycleBoundViewModel<AdminViewState, DebugAction>(appContext, AdminViewState()) {

    /**
     * True only for PROD together with RELEASE; any other pairing, such as PROD with a non-release
     * build, still shows the development settings.
     */
    private val isProdRelease = appEnvironment == AppEnvironment.PROD && appBuildMode == AppBuildMode.RELEASE

    /**
     * Feature flips matching the current search, DEFAULT when no search is applied
     */
    private var filteredFeatureFlips = MultipleChoicesItems.default
    /**
     * Full flip list from the latest emission, built on the state's current meldaLioItems; every
     * search filters this copy, so a shorter query can widen the results again.
     */
    private var featureFlips = MultipleChoicesItems.default

    init {
        // Runs outside the check below, so the info section appears even in a production release
        // where every other section is skipped.
        loadAppInformation()

        // No development settings in a PROD Release
        if (!isProdRelease) {
            // Shows the reset-preferences item before any observer starts filling the state.
            showLoading()

            // Read once here and never observed, so the tutorial button's visibility stays fixed
            // while this view model lives.
            applyFirstBetTutorialAvailable()

            observeOcr()

            observeTheme()

            observeLeakCanary()

            observeFeatureFlips()

            observeAbTests()
        }
    }

    /**
     * A blank query, including one made only of spaces, clears the filter and restores the full
     * list; any other query narrows the list and also stores its text in the state so later
     * emissions can re-apply it.
     */
    private fun filterFeatureFlips(query: String) {
        if (query.isBlank()) {
            // When no query, reset the filter
            filteredFeatureFlips = MultipleChoicesItems.default
            updateState { it.copy(meldaLioSearchText = query, meldaLioItems = featureFlips) }
            return
        } else {
            // Case-insensitive substring match on the title: the query "pay" keeps "PaymentFlow"
            // and "Prepay" but drops "Theme".
            val filtered = featureFlips.items.filter {
                it.choiceTitle.contains(query, ignoreCase = true)
            }
            // A non-default filtered copy is what observeFeatureFlips treats as an active filter.
            filteredFeatureFlips = filtered.let { items -> featureFlips.withItems(DebugSetting.MeldaLio, items) }
            updateState {
                it.copy(
                    meldaLioSearchText = query,
                    meldaLioItems = it.meldaLioItems.withItems(DebugSetting.MeldaLio, filtered),
                )
            }
        }
    }

    /**
     * Runs in viewModelScope; a name FeatureFlag.fromKey does not recognise gives null and nothing
     * is written. The string value is turned into an on/off boolean through ToggleState.
     */
    private fun setMeldaLioValue(meldaLioName: String, value: String) {
        viewModelScope.launch {
            FeatureFlag.fromKey(meldaLioName)?.let { key ->
                updateMeldaLioUseCase.update(key, ToggleState.fromName(value).isEnabled)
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
            // The use case returns how many flips it reset, and that count reaches the view as a
            // CountedAction effect rather than through the state.
            val size = resetAllFeatureFlipsUseCase.resetAll()
            emitEffect(DebugAction.CountedAction(size))
        }
    }

    private fun observeAbTests() {
        viewModelScope.launch {
            // Each emission rebuilds the whole A/B list: every test becomes one row whose checked
            // choice equals currentExperience, and if no experience matches, no choice is checked.
            getAbTestsUseCase.observeAbTests()
                .map { abTests ->
                    abTests.mapIndexed { index, abTestItem ->
                        val choices = abTestItem.allExperiences.map { choiceName ->
                            Choice(
                                choiceName = choiceName,
                                isChecked = choiceName == abTestItem.currentExperience,
                            )
                        }
                        // The last row gets no separator: with three tests, rows 0 and 1 have one
                        // and row 2 does not.
                        MultipleChoiceData(
                            choiceTitle = abTestItem.name,
                            choices = choices,
                            hasSeparator = index != abTests.size - 1,
                        )
                    }
                }
                .collect { items ->
                    updateState { it.copy(abItems = it.abItems.withItems(DebugSetting.Ab, items)) }
                }
        }
    }

    /**
     * Uses the collector's own scope through launchIn instead of launch, with the same lifetime as
     * the other flow observers.
     */
    private fun observeFeatureFlips() {
        observeFeatureFlipsUseCase.observeAllFeatureFlags()
            .map(meldaLioConverter::toStates)
            .onEach { items ->
                updateState { state ->
                    featureFlips = state.meldaLioItems.withItems(DebugSetting.MeldaLio, items)
                    // With an active search, the new items are filtered again using the stored
                    // search text, so a flip that changes while the user is searching stays hidden
                    // if its title does not match.
                    if (filteredFeatureFlips != MultipleChoicesItems.default) {
                        filteredFeatureFlips = featureFlips.withItems(
                            DebugSetting.MeldaLio,
                            items.filter { it.choiceTitle.contains(state.meldaLioSearchText, ignoreCase = true) },
                        )
                    }
                    // The screen shows the filtered copy while a search is active, otherwise the
                    // full list.
                    state.copy(
                        meldaLioItems = if (filteredFeatureFlips != MultipleChoicesItems.default) {
                            filteredFeatureFlips
                        } else {
                            featureFlips
                        },
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadAppInformation() {
        // No subscribeOn is applied, so the mapping runs on whatever scheduler the source emits
        // on.
        getApplicationInformationUseCase.fetchApplicationInformation()
            .map { it.toAppInfoFields() }
            .subscribe { appInformation -> updateAppInfo(appInformation) }
            .addDisposable()
    }

    /**
     * Turns the app information into labelled rows in a fixed order; a missing userId is shown as
     * "-".
     */
    private fun ApplicationInformation.toAppInfoFields() = InfoItems(
        showItem = true,
        items = listOf(
            InfoData(infoName = "Environment: ", infoValue = environment),
            InfoData(infoName = "SiteCode: ", infoValue = siteCode),
            InfoData(infoName = "LanguageCode: ", infoValue = languageCode),
            InfoData(infoName = "CountryCode: ", infoValue = countryCode),
            InfoData(infoName = "Tracking Plan: ", infoValue = trackingPlan),
            InfoData(infoName = "Device id: ", infoValue = deviceId),
            InfoData(infoName = "User id: ", infoValue = userId ?: "-"),
            InfoData(infoName = "Tactics version: ", infoValue = tacticsVersion),
            InfoData(infoName = "KMP version: ", infoValue = kmpVersion),
            InfoData(infoName = "gRPC generator version: ", infoValue = grpcGeneratorVersion),
            InfoData(infoName = "Dummy for test version: ", infoValue = dummyForTestVersion),
        ),
    )

    private fun updateAppInfo(infoItems: InfoItems) {
        updateState { state -> state.copy(infoItems = infoItems) }
    }

    private fun observeLeakCanary() {
        // Unlike the OCR stream, this subscription is moved to the IO scheduler.
        getLeakCanaryUseCase.observeLeakCanary()
            .map { leakCanaryStatus -> leakCanaryStatus.toLeakCanarySwitch() }
            .subscribeOn(Schedulers.io())
            .subscribe { switchData -> updateLeakCanarySwitch(switchData) }
            .addDisposable()
    }

    private fun Boolean.toLeakCanarySwitch() = SwitchData(
        switchType = DebugSwitch.LeakCanary,
        switchViewState = SwitchViewState(
            checked = this,
        ),
    )

    /**
     * OCR and the leak detector both write into devItem, each through withUpdatedSwitch with its
     * own switchType.
     */
    private fun updateLeakCanarySwitch(switchData: SwitchData) {
        updateState { state -> state.copy(devItem = state.devItem.withUpdatedSwitch(switchData)) }
    }

    private fun observeTheme() {
        viewModelScope.launch {
            // Exactly one of the three choices is checked per mode: FOLLOW_SYSTEM checks only the
            // third.
            observeUiThemeUseCase.execute().map { themeMode ->
                val choices = listOf(
                    Choice("DARK", themeMode == ThemeMode.DARK),
                    Choice("LIGHT", themeMode == ThemeMode.LIGHT),
                    Choice("FOLLOW_SYSTEM", themeMode == ThemeMode.FOLLOW_SYSTEM),
                )

                // Not resettable, unlike the flip and A/B rows, whose isResetable value is left to
                // the data class default.
                MultipleChoiceData(
                    choiceTitle = "Theme",
                    choices = choices,
                    isResetable = false,
                )
            }.collect { data ->
                updateState { state ->
                    state.copy(
                        themeItem = state.themeItem.withItems(DebugSetting.Theme, listOf(data)),
                    )
                }
            }
        }
    }

    private fun updateNightMode(nightMode: ThemeMode) {
        viewModelScope.launch {
            updateUiThemeUseCase.execute(nightMode)
            // Sent only after the new mode has been stored, carrying the mode's code as an
            // IndexedAction.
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
        // Subscribes to the OCR stream again after the write, so a new emission refreshes the
        // switch; each call adds another subscription.
        observeOcr()
    }

    private fun showLoading() {
        updateState { state ->
            state.copy(resetPrefsItem = ResetPrefsItem.reset)
        }
    }

    /**
     * Observes whether the hardware OCR capabilities are disabled
     */
    private fun observeOcr() {
        // No subscribeOn is applied, so values arrive on the source's own scheduler.
        getOcrUseCase.observeCameraAvailable()
            .map { it.toOcrSwitch() }
            .subscribe { switchData -> updateOcrSwitch(switchData) }
            .addDisposable()
    }

    private fun updateOcrSwitch(switchData: SwitchData) {
        updateState { state -> state.copy(devItem = state.devItem.withUpdatedSwitch(switchData)) }
    }

    private fun Boolean.toOcrSwitch(): SwitchData {
        return SwitchData(
            switchType = DebugSwitch.Ocr,
            switchViewState = SwitchViewState(
                checked = this,
            ),
        )
    }

    /**
     * Single entry point for view input; each branch either forwards to a use case, starts a
     * coroutine helper or emits a one-off effect.
     */
    fun onAction(action: Action) {
        when (action) {
            Action.OnClose -> emitEffect(DebugAction.Close.INSTANCE)
            Action.OnResetPreferences -> resetPreferences()
            is SearchQuery -> filterFeatureFlips(action.searchedText)
            is Action.SwitchChangedAction -> when (action.switchType) {
                DebugSwitch.Ocr -> updateOcr(action.enabled)
                // Written directly, with no re-subscription, unlike the OCR branch.
                DebugSwitch.LeakCanary -> updateLeakCanaryUseCase.setEnabled(action.enabled)
            }

            is AbTestWithValue -> updateAbTestExperienceUseCase.setExperience(action.abName, action.value)
            is MeldaLioOverride -> setMeldaLioValue(action.meldaLioName, action.value)
            is MeldaLioKey -> resetMeldaLio(action.meldaLioName)
            is AbTestNameOnly -> resetAbTestExperienceUseCase.activateAbTest(action.abName)
            is Action.ThemeChangedAction -> updateNightMode(ThemeMode.fromCode(action.value))
            // The view model only signals the launch; starting the tutorial is left to whoever
            // collects the effect.
            Action.LaunchFirstBetTutorial -> emitEffect(DebugAction.LaunchFirstBetTutorial.INSTANCE)
        }
    }

    /**
     * Actions without data are singletons, while those carrying a value are plain classes, so they
     * are matched by type with is.
     */
    sealed interface Action {
        data object OnClose : Action
        data object OnResetPreferences : Action
        data object LaunchFirstBetTutorial : Action
        class SwitchChangedAction(val switchType: DebugSwitch, val enabled: Boolean) : Action
        class ThemeChangedAction(val value: String) : Action
    }

    /** An A/B test change; [abName] names the test. */
    sealed interface AbTestAction : Action {
        val abName: String
    }

    /** A feature flip change; [meldaLioName] is the flip's key. */
    sealed interface MeldaLioAction : Action {
        val meldaLioName: String
    }

    /** What the activity injects to build this view model. */
    interface DebugSettingsEvents {
        /**
         * Returns the view model the activity uses; how the instance is built is up to the
         * implementer.
         */
        fun get(): DebugSettingsViewModel
    }
}
