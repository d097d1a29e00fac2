/*
 * Builds FingerprintOnboardingViewModel instances from a Context that is taken from an injected
 * Provider on each call, then handed to the companion's plain-Context overload; the static create
 * exposes construction to Java.
 */
package app.fingerprint.onboarding

import android.content.Context
import javax.inject.Provider

class FingerprintViewModelFactory(private val appContext: Provider<Context>) {

    /**
     * The provider is queried on every call, not cached when the factory is built.
     */
    fun createViewModel(): FingerprintOnboardingViewModel =
        createViewModel(appContext.get())

    companion object {
        fun createViewModel(appContext: Context): FingerprintOnboardingViewModel =
            FingerprintOnboardingViewModel(appContext = appContext)

        @JvmStatic
        fun create(appContext: Provider<Context>): FingerprintViewModelFactory =
            FingerprintViewModelFactory(appContext)
    }
}
