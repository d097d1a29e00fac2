/*
 * Callback interface that receives the onboarding bottom sheet through onStepChanged.
 */
package app.injection;

import com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingBottomSheet;

public interface OnboardingListener {
    void onStepChanged(SuperSubOnboardingBottomSheet dialog);
}
