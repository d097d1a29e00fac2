package app.consent2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.consent.ConsentManager
import app.consent.ConsentsState
import com.jaldavex.architecture.LifecycleHookViewModel
import io.reactivex.Observable
import legal.R as LegalR
import privacy.R
import rgpd.RgpdAnalyticsManager
import rgpd.RgpdChoice
import rgpd.RgpdPopinAction
import viewmodel.AssistedViewModelFactory

class PrivacyCenterViewModel(
    appContext: Context,
    private val rgpdManager: ConsentManager,
    private val rgpdAnalyticsManager: RgpdAnalyticsManager,
    savedStateHandle: SavedStateHandle
) : LifecycleHookViewModel<RgpdPrivacyCenterViewState, ConsentEvent>(
    appContext,
    RgpdPrivacyCenterViewState()
) {
    internal companion object {
        /**
         * The key must match the one read into withPopin.
         */
        fun buildArguments(withPopin: Boolean): Map<String, Boolean> = mapOf("withPopin" to withPopin)
    }

    interface AssistedFactory : AssistedViewModelFactory<PrivacyCenterViewModel>

    /**
     * Working copy: switch changes stay here and reach the manager only through saveCustomChoices.
     */
    private var consent: ConsentsState = rgpdManager.loadConsentsState()
    /**
     * Throws if the "withPopin" argument is absent, so the screen must be opened with the map from
     * buildArguments.
     */
    private val withPopin: Boolean = savedStateHandle.get<Boolean>("withPopin")!!

    init {
        // Popin and center are never both visible; the top button closes when opened as popin.
        updateState { viewState ->
            viewState.copy(
                topButtonRes = if (withPopin) R.string.close else R.string.profile_btn_back,
                publicityEnabled = consent.publicity,
                audienceEnabled = consent.audience,
                popinVisible = withPopin,
                centerVisible = !withPopin
            )
        }
    }

    fun bindRelays(
        publicityRelay: Observable<Boolean>,
        audienceRelay: Observable<Boolean>
    ) {
        // Each toggle updates the working copy and the view state together so they stay in step.
        publicityRelay.subscribe { isEnable ->
                consent = consent.copy(
                    publicity = isEnable
                )
                updateState { viewState ->
                    viewState.copy(publicityEnabled = isEnable)
                }
            }.addDisposable()
        audienceRelay.subscribe { isEnable ->
                consent = consent.copy(
                    audience = isEnable
                )
                updateState { viewState ->
                    viewState.copy(audienceEnabled = isEnable)
                }
            }.addDisposable()
    }

    override fun onResumeHook() {
        // The screen name depends on which panel is showing when the screen resumes.
        if (currentState.centerVisible) {
            rgpdAnalyticsManager.trackOpenScreen("Cnil/privacy_center")
        } else {
            rgpdAnalyticsManager.trackOpenScreen("Cnil/pop_in")
        }
    }

    override fun onStartHook() {
        // Disposed on stop and subscribed again on each start. In popin mode, the screen closes
        // once no consent is pending, such as when consent is resolved elsewhere.
        rgpdManager.consentsObservable
            .map { rgpdManager.hasPendingConsent() }
            .filter { hasPendingConsent -> !hasPendingConsent && withPopin }
            .subscribe {
                emitEffect(ConsentEvent.Dismiss)
            }
            .addStopDisposable()
    }

    // ACCEPT ALL
    fun acceptAll() {
        rgpdManager.grantAll()
        emitEffect(ConsentEvent.Dismiss)
        rgpdAnalyticsManager.trackChoice(RgpdChoice.Accepted)
    }

    // Customize settings
    fun openSettings() {
        updateState { viewState ->
            viewState.copy(popinVisible = false, centerVisible = true)
        }
        rgpdAnalyticsManager.trackChoice(RgpdChoice.Settings)
        rgpdAnalyticsManager.trackOpenScreen("Cnil/privacy_center")
    }

    // Refuse all
    fun declineAll() {
        rgpdManager.revokeAll()
        emitEffect(ConsentEvent.Dismiss)
        rgpdAnalyticsManager.trackChoice(RgpdChoice.Declined)
    }

    fun goBack() {
        // From the center, back returns to the popin if one was shown first; otherwise it closes
        // the screen.
        if (withPopin) {
            updateState { viewState ->
                viewState.copy(popinVisible = true, centerVisible = false)
            }
        } else {
            emitEffect(ConsentEvent.Dismiss)
        }
        rgpdAnalyticsManager.trackPopinAction(RgpdPopinAction.Back)
    }

    fun isWithoutPopin(): Boolean {
        return !withPopin
    }

    fun openLegalInfo() {
        emitEffect(ConsentEvent.OpenDeepLink(getText(LegalR.string.legal_info_deeplink)))
    }

    fun saveCustomChoices() {
        // Saves the whole working copy, including values loaded at construction that were never
        // toggled.
        rgpdManager.applyConsents(consent)
        emitEffect(ConsentEvent.Dismiss)
        rgpdAnalyticsManager.trackPopinAction(RgpdPopinAction.Accepted)
    }
}
