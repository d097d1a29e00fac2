/*
 * Lists five onboarding steps in declaration order, and entries holds them as a Kotlin enum list.
 */
package app.onboarding2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingStep {
    STEP_OPTIN,
    STEP_CARD,
    STEP_CONDITIONS,
    STEP_RULES,
    STEP_REWARD;

    private static final EnumEntries<OnboardingStep> entries = EnumEntriesKt.enumEntries(values());
}
