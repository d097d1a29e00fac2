/*
 * Declares a single getter through which an implementer supplies its OnboardingListener.
 */
package app.injection;

public interface OnboardingHost {
    OnboardingListener getOnboardingListener();
}
