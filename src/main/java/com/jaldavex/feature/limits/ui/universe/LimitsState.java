/*
 * Lists four states in declaration order, cached once in $ENTRIES; its LOADING is a different
 * constant from FeatureState.LOADING.
 */
package com.jaldavex.feature.limits.ui.universe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LimitsState {
    LIMITS_NOT_SET,
    LIMITS_SET,
    LOADING,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
