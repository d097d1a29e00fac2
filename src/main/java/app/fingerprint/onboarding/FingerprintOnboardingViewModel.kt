package app.fingerprint.onboarding

import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
import reg.jaldavex.sport.R

/**
 * The fingerprint onboarding sheet offered after a login or a registration: it opens with the
 * explanation once the screen is created; the user's choice closes it and is sent to the screen as
 * its [Variant] (primary: use the fingerprint, secondary: not now), which the host reports to its
 * [Callbacks] (onSuccess / onError).
 */
class FingerprintOnboardingViewModel(
    appContext: Context,
) : LifecycleBoundViewModel<FingerprintOnboardingViewState, Variant>(appContext, FingerprintOnboardingViewState()) {

    override fun onCreateHook() {
        updateState {
            it.copy(showBottomSheet = true, explanationText = getText(R.string.fingerprint_onboarding_text))
        }
    }

    fun onButtonClicked(variant: Variant) {
        updateState { it.copy(showBottomSheet = false) }
        emitEffect(variant)
    }

    interface Factory {
        fun get(): FingerprintOnboardingViewModel
    }
}
