/*
 * Vertical placement of an onboarding panel, either top or bottom; entries is built once from
 * values().
 */
package com.jaldavex.core.onboarding.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingPanelPosition {
    TOP,
    BOTTOM;

    private static final EnumEntries<OnboardingPanelPosition> entries = EnumEntriesKt.enumEntries(values());
}
