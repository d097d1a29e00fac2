/*
 * Runs the registration opt-in step by turning OptinAction events into view-state updates and
 * one-shot effects. Switch changes go into BehaviorRelays rather than straight into state. Those
 * relays are subscribed in onResumeHook, and the subscriptions copy each value into the
 * tncChecked/newsletterChecked fields and the view state. Because a BehaviorRelay replays its last
 * value to a new subscriber, a value accepted before resume still reaches the state. The Next
 * button saves both choices to activityViewModel, shows loading and starts the post-registration
 * job. That job then either navigates to the outro dialog or shows an error message, and both
 * outcomes clear the loading flag.
 */
package com.jaldavex.feature.register.ui.optin

import analytics.registration.RegistrationAnalytics
import android.content.Context
import com.jaldavex.feature.register.domain.RegisterException
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.sdk.message.AppMessageData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jaldavex.sdk.layout.ButtonWidthFormat
import io.reactivex.exceptions.CompositeException
import app.lifecycle.NavigationAction
import app.register.optin.RegisterOptinTextFactory
import app.register.optin.RegisterOptinViewState
import app.referral.Referral
import regulation.RegisterRegulationBehavior
import app.transientmessage.TransientAppMessage

/**
 * The starting state comes from the text factory. onCreateHook then overlays flags read from
 * activityViewModel and the regulation behavior.
 */
class OptinViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
    registerOptinViewStateFactory: RegisterOptinTextFactory,
    private val registerRegulationBehavior: RegisterRegulationBehavior
) : BaseRegisterFragment<RegisterOptinViewState, RegisterOptinViewEffect>(appContext, registerOptinViewStateFactory.createViewState() ) {

    /**
     * Set from activityViewModel.getPassword() when Next is pressed, or empty if that is null. It
     * is read later, after success, by createPromoCodeDestination.
     */
    private var promoCode: String = ""
    /**
     * These fields mirror the last relay values. They are pushed to activityViewModel on
     * navigation and on Next, since the view state is never read back.
     */
    private var tncChecked = false
    private var newsletterChecked = false
    /**
     * A value accepted before the resume subscription exists is kept and delivered to
     * onTncSwitched once it subscribes.
     */
    private val tncRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val newsletterRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    private val layoutId = RegisterConstants.r_fragment_optin

    override val stepIndex: Int = layoutId

    /**
     * Switch events only reach the fields and the state through the relay subscriptions made in
     * onResumeHook.
     */
    fun dispatch(action: OptinAction) {
        when (action) {
            is OptinAction.NewsletterSwitched -> emitNewsletterSwitch(action.checked)
            is OptinAction.NextButtonClicked -> onNextButtonClicked()
            is OptinAction.PromocodeClicked -> navigateToPromo()
            is OptinAction.ReferralClicked -> navigateToGodfatherFragment()
            is OptinAction.TncOrConfidentialityClicked -> handleTncOrConfidentiality(action.tag)
            is OptinAction.TncSwitched -> emitTncSwitch(action.checked)
        }
    }

    override fun onCreateHook() {
        super.onCreateHook()
        // Screen flags are computed first, so the TnC value replayed later only changes the switch
        // and button fields.
        updateState { it.computeViewState() }
        // A stored regulation option pre-sets the TnC switch. When it is true, the Next button
        // also becomes enabled once the relay is subscribed.
        activityViewModel?.getRegulationOption()?.let { tncRelay.accept(it) }
    }

    override fun navigateToStep() {}

    override fun onResumeHook() {
        super.onResumeHook()

        registerAnalyticsManager.trackOpenScreen(
            "Registration/Condition"
        )

        // New subscriptions are made on every resume, and each one immediately replays the latest
        // value. This resyncs the fields and the state.
        tncRelay.subscribe(::onTncSwitched).addPauseDisposable()
        newsletterRelay.subscribe(::onNewsletterSwitched).addPauseDisposable()
    }

    /************* Fragment logic *****************/
    private fun onNewsletterSwitched(checked: Boolean) {
        this.newsletterChecked = checked
        updateState { it.newsletterSwitchedState(checked) }
    }

    private fun onTncSwitched(checked: Boolean) {
        this.tncChecked = checked
        updateState { it.tncSwitchedState(checked) }
    }

    private fun emitNewsletterSwitch(checked: Boolean) {
        newsletterRelay.accept(checked)
    }

    private fun emitTncSwitch(checked: Boolean) {
        tncRelay.accept(checked)
    }

    private fun RegisterOptinViewState.newsletterSwitchedState(checked: Boolean) =
        copy(isNewsletterSwitchChecked = checked)

    /**
     * The Next button is tied to the TnC switch: for example, unchecking sets both
     * isTncSwitchChecked and isButtonEnabled to false.
     */
    private fun RegisterOptinViewState.tncSwitchedState(checked: Boolean) =
        copy(isTncSwitchChecked = checked, isButtonEnabled = checked)

    /**
     * If activityViewModel is null, every flag read from it ends up false, including
     * isReferralDisabled.
     */
    private fun RegisterOptinViewState.computeViewState(): RegisterOptinViewState {
        val newsletterChecked: Boolean = activityViewModel?.getNewsletter() == true
        val adultBadgeDisplayed = activityViewModel?.isAdultBadgeDisplayed == true
        val privacyNoticeDisplayed = activityViewModel?.isPrivacyNoticeDisplayed == true
        val displayAdultBadge = adultBadgeDisplayed
        val displayPrivacyNotice = privacyNoticeDisplayed
        // The promotions title shows if either flag is set; for example, no adult badge but a
        // privacy notice still shows it.
        val displayCommercialPromotionsOptinTitle = adultBadgeDisplayed || privacyNoticeDisplayed
        val displayGodfatherOptin = activityViewModel?.godfatherOptin != null

        return copy(
            isNewsletterSwitchChecked = newsletterChecked,
            displayGodfatherPromoOptinTitle = displayCommercialPromotionsOptinTitle,
            displayAdultBadge = displayAdultBadge,
            displayGodfatherOptin = displayGodfatherOptin,
            displayPrivacyNotice = displayPrivacyNotice,
            isReferralDisabled = activityViewModel?.referral is Referral.Disabled,
            isRegulationAdult = registerRegulationBehavior.isAdult(),
            isRegulationGodfather = registerRegulationBehavior.isGodfather()
        )
    }

    /**
     * The current TnC choice is saved to the activity-level model before the second opt-in screen
     * opens. navigateToPromo does the same before opening the third screen.
     */
    private fun navigateToGodfatherFragment() {
        activityViewModel?.updateRegOptionState(tncChecked)
        emitEffect(
            RegisterOptinViewEffect.Navigate(NavigationAction.NavigateTo(OptinFragmentDirections.actionToOptinSecond()))
        )
    }

    private fun navigateToPromo() {
        activityViewModel?.updateRegOptionState(tncChecked)
        emitEffect(
            RegisterOptinViewEffect.Navigate(NavigationAction.NavigateTo(OptinFragmentDirections.actionToOptinThird()))
        )
    }

    private fun handleTncOrConfidentiality(tag: String) {
        // The match is exact and case-sensitive, so any other tag does nothing.
        when (tag) {
            "TNC" -> openTnc()
            "PRIVACY" -> openPrivacy()
            else -> {
                // no op
            }
        }
    }

    /**
     * Both choices are saved before the job starts, so the job sees the user's latest TnC and
     * newsletter values.
     */
    private fun onNextButtonClicked() {
        activityViewModel?.updateRegOptionState(tncChecked)
        activityViewModel?.updateNewsletterState(newsletterChecked)
        updateState { it.showLoading() }

        promoCode = activityViewModel?.getPassword() ?: ""

        // Success navigates to the outro dialog and errors show a message. Both paths clear the
        // loading state set above.
        activityViewModel?.processBlackboxThenDoNextPostRegistrationJobs()?.subscribe(
            ::onRegisterSuccess,
            ::onRegisterError
        )?.addDisposable()
    }

    private fun openPrivacy() {
        emitEffect(RegisterOptinViewEffect.OpenPrivacy)
    }

    private fun openTnc() {
        emitEffect(RegisterOptinViewEffect.OpenTnc)
    }

    /**
     * This is built when success arrives, so it uses the promoCode captured when Next was pressed.
     */
    private fun createPromoCodeDestination() =
        NavigationAction.NavigateTo(
            OptinFragmentDirections.actionRegisterOptinFragmentToRegisterOutroDialogFragment().apply {
                // A blank password leaves the argument at its default.
                if (promoCode.isNotBlank()) {
                    userPassword = promoCode
                }
            }
        )

    private fun RegisterOptinViewState.showLoading() = copy(isButtonLoading = true)

    private fun RegisterOptinViewState.clearState() = copy(isButtonLoading = false)

    private fun clearLoadingState() = updateState { it.clearState() }

    /**
     * The navigation effect is emitted first and the button's loading state is reset after it.
     */
    private fun onRegisterSuccess() {
        emitEffect(RegisterOptinViewEffect.Navigate(createPromoCodeDestination()))
        clearLoadingState()
    }

    /**
     * The message text comes from toErrorMessageRes. The title and button use fixed register
     * strings.
     */
    private fun onRegisterError(error: Throwable) {
        val transientAppMessage = TransientAppMessage(
            data = AppMessageData(
                title = getText(RegisterStrings.errorTitle),
                message = getText(error.toErrorMessageRes()),
                positiveBtnText = getText(RegisterStrings.errorButton),
                buttonsWidthFormat = ButtonWidthFormat.ONLY_NEGATIVE
            )
        )

        emitEffect(RegisterOptinViewEffect.ShowTransientMessage(transientAppMessage))
        clearLoadingState()
    }

    /**
     * Only a CompositeException is searched, and the first RegisterException inside it supplies
     * the message. A RegisterException thrown on its own, or one whose errorMessage is null, falls
     * back to defaultErrorMessage.
     */
    private fun Throwable.toErrorMessageRes() =
        (this as? CompositeException)?.exceptions?.firstOrNull { it is RegisterException }
            .let { it as? RegisterException }?.errorMessage ?: RegisterStrings.defaultErrorMessage

    /**
     * This abstraction hands out OptinViewModel instances; OptinViewModelProviderImpl is one
     * implementation.
     */
    interface OptinViewModelProvider {
        fun get(): OptinViewModel
    }
}
