package app.fingerprint.onboarding

import android.content.Context
import vq0.a_2

/**
 * Each createViewModel call reads the Context through get(); the factory itself keeps only the
 * wrapper.
 */
class FingerprintViewModelFactory(private val appContext: a_2<Context>) {

    fun createViewModel(): FingerprintOnboardingViewModel =
        createViewModel(appContext.get())

    companion object {
        fun createViewModel(appContext: Context): FingerprintOnboardingViewModel =
            FingerprintOnboardingViewModel(appContext = appContext)

        @JvmStatic
        fun create(appContext: a_2<Context>): FingerprintViewModelFactory =
            FingerprintViewModelFactory(appContext)
    }
}
