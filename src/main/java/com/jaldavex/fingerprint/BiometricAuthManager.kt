/*
 * Wraps the platform biometric prompt and turns its callbacks into BiometricStatus values
 * published on an Rx relay. Callers attach a fragment or activity to build the prompt, then call
 * markAuthenticated or markEnrolled, which record the mode and show the prompt. The shared
 * callback then reports results using that recorded mode.
 */
package com.jaldavex.fingerprint

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class BiometricAuthManager(
    private val context: Context,
    private val preferences: BiometricPreferences
) {
    /**
     * PublishRelay replays nothing, so subscribers to stateSnapshot only receive results emitted
     * after they subscribe.
     */
    private val stateRelay: PublishRelay<BiometricStatus> = PublishRelay.create()
    val stateSnapshot: Observable<BiometricStatus> = stateRelay

    private var prompt: BiometricPrompt? = null
    /**
     * Mode of the current prompt, which decides the status reported on success or on a
     * negative-button tap.
     */
    private var state: BiometricStatus = BiometricStatus.ENROLLED

    fun isAvailable(): Boolean {
        return !preferences.isManuallyDisabled && BiometricManager.from(context)
            .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    private fun showPrompt(shouldEnroll: Boolean) {
        // With no attached prompt, because none was attached or it was cleared, the safe call
        // shows nothing and no status is emitted.
        prompt?.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.fingerprint_prompt_title))
                .setNegativeButtonText(
                    context.getString(
                        if (shouldEnroll) {
                            R.string.fingerprint_prompt_negative_enroll
                        } else {
                            R.string.fingerprint_prompt_negative
                        }
                    )
                )
                .setConfirmationRequired(shouldEnroll)
                .build()
        )
    }

    fun markAuthenticated() {
        // The state must be set before showing, because the callback reads it when the user acts.
        state = BiometricStatus.AUTHENTICATED
        showPrompt(false)
    }

    fun markEnrolled() {
        state = BiometricStatus.ENROLLED
        showPrompt(true)
    }

    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT,
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> stateRelay.accept(BiometricStatus.LOCKOUT)

                // For example, after markEnrolled a negative-button tap emits
                // CANCELLED_ENROLLMENT, and after markAuthenticated it emits
                // CANCELLED_AUTHENTICATION.
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> stateRelay.accept(
                    if (state == BiometricStatus.ENROLLED) BiometricStatus.CANCELLED_ENROLLMENT
                    else BiometricStatus.CANCELLED_AUTHENTICATION
                )

                else -> stateRelay.accept(BiometricStatus.FAILURE)
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            stateRelay.accept(state)
        }

        // Fires when a biometric is read but rejected. The prompt stays open, so this may fire
        // several times before a final result.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            stateRelay.accept(BiometricStatus.FAILURE)
        }
    }

    fun attachFragment(fragment: Fragment) {
        // Callbacks arrive on the main thread, and each attach replaces any earlier prompt.
        prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), authCallback)
    }

    fun attachActivity(activity: FragmentActivity) {
        prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), authCallback)
    }

    fun clearPrompt() {
        prompt = null
    }

    enum class BiometricStatus {
        ENROLLED,
        AUTHENTICATED,
        CANCELLED_ENROLLMENT,
        CANCELLED_AUTHENTICATION,
        LOCKOUT,
        FAILURE
    }
}
