/*
 * Drives a settings screen that starts in a loading state. Each time the screen resumes, it checks
 * the login, then merges communication preferences, bet settings, theme, two feature flags and a
 * mobile-data setting into one view state. User actions arrive through onAction, which sends each
 * switch or theme choice to a setter. Most setters update the state at once, save the change
 * through a use case or manager, and on failure flip the switch back and show a shared error
 * modal. Rx subscriptions go through addPauseDisposable and the cashout coroutine through
 * trackPauseJob. Navigation and theme changes leave as effects, not state.
 */
package com.jaldavex.feature.settings.ui

import app.analytics.provider.AppAnalyticsManager
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import analyticscontract.BetFasterAnalytics
import betting.settings.AutoAcceptReOffer
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.cashout.domain.usecase.CashoutAndRefreshSettingsUseCase
import com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase
import com.jaldavex.feature.settings.domain.usecase.LoadTvAutoLaunchUseCase
import com.jaldavex.feature.settings.domain.usecase.ObserveCommunicationPreferencesUseCase
import com.jaldavex.feature.settings.domain.usecase.ObserveNightModeUseCase
import com.jaldavex.feature.settings.domain.usecase.SetNightModeUseCase
import com.jaldavex.feature.settings.domain.usecase.SetTvAutoLaunchSuspendUseCase
import com.jaldavex.feature.settings.domain.usecase.SetTvAutoLaunchUseCase
import com.jaldavex.feature.settings.domain.usecase.UpdateCommunicationPreferencesUseCase
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.user.settings.BetsSettingsManager
import betting.settings.BetSettings
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import app.meldalio.FeatureFlag
import io.reactivex.Observable
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import error.logging.ErrorReporter
import app.platform.NotificationStatus
import app.regulation2.RegulationPolicy
import app.theme.ThemeMapper
import theme.ThemeMode

/**
 * The initial state keeps isLoading true and showData false until the first combined emission on
 * resume. The two TV setting rows take their visibility from depositLimited and
 * selfExclusionRequired, read once here and never updated later.
 */
class SettingsViewModel(
    appContext: Context,
    settingsRegulationBehavior: RegulationPolicy,
    private val updateUiThemeUseCase: SetNightModeUseCase,
    private val observeUiThemeUseCase: ObserveNightModeUseCase,
    private val saveCashoutConfirmationSettingsUseCase: CashoutAndRefreshSettingsUseCase,
    private val getCommunicationPreferencesUseCase: ObserveCommunicationPreferencesUseCase,
    private val updateCommunicationPreferencesUseCase: UpdateCommunicationPreferencesUseCase,
    private val betsSettingsManager: BetsSettingsManager,
    private val exceptionLogger: ErrorReporter,
    private val analyticsManager: AppAnalyticsManager,
    private val betFasterAnalytics: BetFasterAnalytics,
    private val notificationManager: NotificationStatus,
    private val observeMeldaLioUseCase: ObserveMeldaLioUseCase,
    private val isUserLoggedFunction: () -> Boolean,
    private val getJaldavexTvAutoLaunchSettingsUseCase: IsTvAutoLaunchEnabledUseCase,
    private val getJaldavexTvMobileDataSettingsUseCase: LoadTvAutoLaunchUseCase,
    private val saveJaldavexTvAutoLaunchSettingsUseCase: SetTvAutoLaunchUseCase,
    private val saveJaldavexTvMobileDataSettingsUseCase: SetTvAutoLaunchSuspendUseCase,
) : LifecycleBoundViewModel<SettingsViewState, SettingsEvent>(
    appContext,
    SettingsViewState(
        isLoading = true,
        showData = false,
        showThemeSettings = true,
        showAutoLaunchSettingsTv = settingsRegulationBehavior.depositLimited,
        showAutoLaunchOnPopularSettingsTv = settingsRegulationBehavior.selfExclusionRequired
    )
) {
    // This is the single entry point from the UI. Each SwitchType constant maps to exactly one
    // handler, and each ThemeType to one ThemeMode.
    fun onAction(action: SettingsAction) {
        when (action) {
            is SettingsAction.Close -> emitEffect(SettingsEvent.Close)
            is SettingsAction.OnSwitch -> {
                when (action.type) {
                    // This switch changes no state here. It only asks the UI to open the app
                    // settings, and push permission is read again from areNotificationsEnabled on
                    // the next resume.
                    SwitchType.Notification -> openAppSettings()
                    SwitchType.BetWonNotification -> setBetWonNotification(action.isChecked)
                    SwitchType.Newsletter -> setNewsletter(action.isChecked)
                    SwitchType.Sms -> setSms(action.isChecked)
                    SwitchType.AutoAccept -> setAutoAccept(action.isChecked)
                    SwitchType.Cashout -> setCashout(action.isChecked)
                    SwitchType.JaldavexTvAutoLaunch -> setJaldavexTvAutoLaunch(action.isChecked)
                    SwitchType.JaldavexTvMobileData -> setJaldavexTvMobileData(action.isChecked)
                }
            }
            is SettingsAction.OnTheme -> {
                // The isChecked flag of OnTheme is ignored, so picking any option saves that mode.
                // The choice behaves like a radio group because the isXThemeChecked flags are
                // recomputed from the observed theme.
                when (action.type) {
                    ThemeType.Light -> {
                        saveUiTheme(ThemeMode.LIGHT)
                    }
                    ThemeType.Dark -> {
                        saveUiTheme(ThemeMode.DARK)
                    }
                    ThemeType.Auto -> {
                        saveUiTheme(ThemeMode.FOLLOW_SYSTEM)
                    }
                }
            }
            SettingsAction.DismissDialog -> {
                // Clearing modalViewState hides whichever error modal the last failure set.
                updateState { it.copy(modalViewState = null) }
            }
        }
    }

    // This runs on every resume, so the combined subscription is rebuilt each time, and
    // refresh(true) asks for the bet settings again.
    override fun onResumeHook() {
        super.onResumeHook()

        // A logged-out user gets Close and an early return, before any tracking or subscription.
        if (!isUserLoggedFunction.invoke()) {
            emitEffect(SettingsEvent.Close)
            return
        }

        analyticsManager.trackOpenScreen("MyAccount/MySettings")

        // This value is read once per resume, not observed. A change in system notification
        // permission shows up only after the next resume, such as returning from the app settings
        // opened by the Notification switch.
        val isPushEnabled = notificationManager.areNotificationsEnabled()
        val getCommunicationPreferencesObservable = getCommunicationPreferencesUseCase.execute().toObservable()
        // If the refreshed value is not a BetSettings, the cast throws inside map, and Rx routes
        // that to the error handler below.
        val betSettingsObservable = betsSettingsManager.refresh(true).map { it as BetSettings }.toObservable()
        val saveUiThemeObservable = observeUiThemeUseCase.execute().asObservable()
        val betWonFeatureFlagObservable = observeMeldaLioUseCase.observe(FeatureFlag.ComPreferencesBetWonFrontEnabled).asObservable()
        val categorizationFeatureFlagObservable = observeMeldaLioUseCase.observe(FeatureFlag.RoxCommunicationPreferencesCategorizationEnabled).asObservable()
        val jaldavexTvMobileDataObservable = getJaldavexTvMobileDataSettingsUseCase
            .load()
            .toObservable()

        // combineLatest emits only after all six sources have emitted at least once, so loading
        // stays on until the slowest one arrives. After that, a new value from any source rebuilds
        // every field below.
        Observable
            .combineLatest(
                getCommunicationPreferencesObservable,
                betSettingsObservable,
                saveUiThemeObservable,
                betWonFeatureFlagObservable,
                categorizationFeatureFlagObservable,
                jaldavexTvMobileDataObservable,
            ) { communicationPreferences, betSettings, theme, isBetWonNotificationFeatureEnabled, isCommunicationPreferencesCategorizationFeatureEnabled, jaldavexTvMobileDataChecked ->
                updateState {
                    // Missing opt-ins count as false. The bet-won switch needs both system push
                    // and optInPushBetWon == true: push off with opt-in true shows unchecked and
                    // disabled. The cashout switch is the inverse of cashoutConfirmation. TV
                    // auto-launch is read synchronously through isEnabled, so it refreshes only
                    // when some source emits.
                    it.copy(
                        isLoading = false,
                        showData = true,
                        showNotifications = !isCommunicationPreferencesCategorizationFeatureEnabled,
                        newsletterChecked = communicationPreferences.optInEmail ?: false,
                        smsChecked = communicationPreferences.optInSMS ?: false,
                        pushNotificationsChecked = isPushEnabled,
                        betWonPushNotificationsChecked = isPushEnabled && (communicationPreferences.optInPushBetWon == true),
                        betWonPushNotificationsEnabled = isPushEnabled,
                        autoAcceptChecked = betSettings.autoAcceptReOffer == AutoAcceptReOffer.ACCEPTED,
                        cashoutRemoveConfirmationChecked = !betSettings.cashoutConfirmation,
                        isLightThemeChecked = theme == ThemeMode.LIGHT,
                        isDarkThemeChecked = theme == ThemeMode.DARK,
                        isAutoThemeChecked = theme == ThemeMode.FOLLOW_SYSTEM,
                        jaldavexTvAutoLaunchChecked = getJaldavexTvAutoLaunchSettingsUseCase.isEnabled(),
                        jaldavexTvMobileDataChecked = jaldavexTvMobileDataChecked,
                        isBetWonPushNotificationsVisible = isBetWonNotificationFeatureEnabled,
                    )
                }
            }
            .subscribe(
                {},
                { error ->
                    exceptionLogger.report(error)
                    // An error ends the combined stream, so nothing updates again until the next
                    // resume. The data is hidden, newsletter, sms and auto-accept reset to false,
                    // the cashout switch keeps its value, and the shared modal opens.
                    updateState {
                        it.copy(
                            isLoading = false,
                            showData = false,
                            newsletterChecked = false,
                            smsChecked = false,
                            autoAcceptChecked = false,
                            cashoutRemoveConfirmationChecked = it.cashoutRemoveConfirmationChecked,
                            modalViewState = defaultModal
                        )
                    }
                }
            )
            .addPauseDisposable()
    }

    // The effect is emitted only after execute returns. Unlike setCashout, this launch is not
    // passed to trackPauseJob.
    private fun saveUiTheme(nightMode: ThemeMode) {
        viewModelScope.launch {
            updateUiThemeUseCase.execute(nightMode)
            emitEffect(SettingsEvent.UpdateAppTheme(ThemeMapper.getThemeMode(nightMode)))
        }
    }

    // The switch moves at once with a loading flag set. Analytics fire only on success, and a
    // failure restores the previous value by applying !checked.
    private fun setAutoAccept(checked: Boolean) {
        updateState { it.copy(autoAcceptChecked = checked, isLoading = true) }

        betsSettingsManager
            .updateAutoAcceptReOffer(if (checked) AutoAcceptReOffer.ACCEPTED else AutoAcceptReOffer.REFUSED)
            .subscribe(
                {
                    // Accepted or refused is tracked from the requested value, after the server
                    // call succeeds.
                    trackSettings(checked)
                    updateState { it.copy(isLoading = false) }
                },
                { error ->
                    exceptionLogger.report(error)
                    updateState { it.copy(isLoading = false, autoAcceptChecked = !checked, modalViewState = defaultModal) }
                }
            )
            .addPauseDisposable()
    }

    // This sends only the bet-won flag and follows the same pattern: optimistic change, spinner,
    // then rollback to !checked and the modal on error.
    private fun setBetWonNotification(checked: Boolean) {
        updateState { it.copy(betWonPushNotificationsChecked = checked, isLoading = true) }

        updateCommunicationPreferencesUseCase.update(isBetWonNotificationAllowed = checked)
            .subscribe(
                {
                    updateState { it.copy(isLoading = false) }
                },
                { error ->
                    exceptionLogger.report(error)
                    updateState { it.copy(isLoading = false, betWonPushNotificationsChecked = !checked, modalViewState = defaultModal) }
                }
            )
            .addPauseDisposable()
    }

    // This follows the bet-won setter but passes only isEmailAllowed.
    private fun setNewsletter(checked: Boolean) {
        updateState { it.copy(newsletterChecked = checked, isLoading = true) }

        updateCommunicationPreferencesUseCase.update(isEmailAllowed = checked)
            .subscribe(
                {
                    updateState { it.copy(isLoading = false) }
                },
                { error ->
                    exceptionLogger.report(error)
                    updateState { it.copy(isLoading = false, newsletterChecked = !checked, modalViewState = defaultModal) }
                }
            )
            .addPauseDisposable()
    }

    // This follows the bet-won setter but passes only isSmsAllowed.
    private fun setSms(checked: Boolean) {
        updateState { it.copy(smsChecked = checked, isLoading = true) }

        updateCommunicationPreferencesUseCase.update(isSmsAllowed = checked)
            .subscribe(
                {
                    updateState { it.copy(isLoading = false) }
                },
                { error ->
                    exceptionLogger.report(error)
                    updateState { it.copy(isLoading = false, smsChecked = !checked, modalViewState = defaultModal) }
                }
            )
            .addPauseDisposable()
    }

    // The state changes and setEnabled is called synchronously, with no loading flag, no error
    // handling and no rollback.
    private fun setJaldavexTvAutoLaunch(checked: Boolean) {
        updateState { it.copy(jaldavexTvAutoLaunchChecked = checked) }

        saveJaldavexTvAutoLaunchSettingsUseCase.setEnabled(checked)
    }

    // The save runs in viewModelScope without trackPauseJob, and its outcome never reaches the
    // state.
    private fun setJaldavexTvMobileData(checked: Boolean) {
        updateState { it.copy(jaldavexTvMobileDataChecked = checked) }

        viewModelScope.launch {
            saveJaldavexTvMobileDataSettingsUseCase.execute(checked)
        }
    }

    // The cashout save returns a Result handled with onOk and onErr, not an Rx stream. For
    // example, checking the switch sends everything = false, meaning no confirmation. A failure
    // flips the switch back to false.
    private fun setCashout(checked: Boolean) {
        updateState { it.copy(cashoutRemoveConfirmationChecked = checked, isLoading = true) }

        viewModelScope.launch {
            // The switch removes the confirmation, so the saved setting is its inverse
            saveCashoutConfirmationSettingsUseCase.cashoutAndRefresh(everything = !checked).onOk {
                updateState { it.copy(isLoading = false) }
            }.onErr {
                // The reported exception carries a fixed message, not the value returned in the
                // Err case.
                exceptionLogger.report(Exception("Update cashout Settings Error"))
                updateState { it.copy(isLoading = false, cashoutRemoveConfirmationChecked = !checked, modalViewState = defaultModal) }
            }
        }.trackPauseJob()
    }

    private fun openAppSettings() {
        emitEffect(SettingsEvent.OpenAppSettings)
    }

    // true tracks an accepted event and false a refused one, both tagged with the SETTINGS screen.
    private fun trackSettings(isActivated: Boolean) {
        if (isActivated) {
            betFasterAnalytics.trackBetFasterAccepted(BetFasterAnalytics.BetFasterScreen.SETTINGS)
        } else {
            betFasterAnalytics.trackBetFasterRefused(BetFasterAnalytics.BetFasterScreen.SETTINGS)
        }
    }

    // Lazy creation means getText runs only when the first failure needs the modal. Every error
    // path then reuses this same instance.
    private val defaultModal by lazy {
        ModalContent.BasicModal(
            title = getText(SettingsStringRes.modalTitle),
            contentText = AnnotatedString(getText(SettingsStringRes.modalContent)),
            upButton = ModalButton.PrimaryModalButton(getText(SettingsStringRes.modalButtonText))
        )
    }

    interface SettingsNavigator {
        fun get(): SettingsViewModel
    }

    sealed interface SettingsAction {
        data object Close : SettingsAction
        data object DismissDialog : SettingsAction
        /**
         * isChecked is the new value the user set on the switch, and each setter uses it as the
         * value to save.
         */
        data class OnSwitch(val type: SwitchType, val isChecked: Boolean) : SettingsAction
        /**
         * isChecked is carried, but onAction does not read it, since the chosen ThemeType alone
         * picks the mode.
         */
        data class OnTheme(val type: ThemeType, val isChecked: Boolean) : SettingsAction
    }

    // Each switch pairs a title string resource with an automationTag string. onAction must have a
    // branch for every constant.
    enum class SwitchType(val titleRes: Int, val automationTag: String) {
        Notification(titleRes = SettingsStringRes.notificationTitle, automationTag = "NotificationItemSwitch"),
        BetWonNotification(titleRes = SettingsStringRes.betWonNotificationTitle, automationTag = "BetWonNotificationItemSwitch"),
        Newsletter(titleRes = SettingsStringRes.newsletterTitle, automationTag = "NewsletterItemSwitch"),
        Sms(titleRes = SettingsStringRes.smsTitle, automationTag = "SmsItemSwitch"),
        AutoAccept(titleRes = SettingsStringRes.autoAcceptTitle, automationTag = "AutoAcceptItemSwitch"),
        Cashout(titleRes = SettingsStringRes.cashoutTitle, automationTag = "CashoutItemSwitch"),
        JaldavexTvAutoLaunch(titleRes = SettingsStringRes.jaldavexTvAutoLaunchTitle, automationTag = "JaldavexTvAutoLaunchItemSwitch"),
        JaldavexTvMobileData(
            titleRes = SettingsStringRes.jaldavexTvMobileDataTitle,
            automationTag = "JaldavexTvAutoLaunchOnPopularItemSwitch"
        )
    }

    // Each theme option adds an icon resource to the title and tag. Light, Dark and Auto map to
    // ThemeMode LIGHT, DARK and FOLLOW_SYSTEM in onAction.
    enum class ThemeType(val titleRes: Int, val iconRes: Int, val automationTag: String) {
        Light(titleRes = SettingsStringRes.lightThemeTitle, iconRes = SettingsDrawableIds.firstDrawableRes, automationTag = "ThemeLightItemSwitch"),
        Dark(titleRes = SettingsStringRes.darkThemeTitle, iconRes = SettingsDrawableIds.secondDrawableRes, automationTag = "ThemeDarkItemSwitch"),
        Auto(titleRes = SettingsStringRes.autoThemeTitle, iconRes = SettingsDrawableIds.thirdDrawableRes, automationTag = "ThemeAutoItemSwitch")
    }
}
