/*
 * Resolves the onboarding listener from the hosting application for fragments.
 */
package app.injection

import androidx.fragment.app.Fragment

object FragmentInjector {

    inline fun Fragment.requireOnboardingListener(): OnboardingListener {
        (activity?.application as? OnboardingHost)?.getOnboardingListener()?.let {
            return it
        }
        // Reached when the fragment is detached or the application is not an OnboardingHost.
        throw IllegalStateException("Cannot inject without a proper reference to the application")
    }

}
