/*
 * Lists three states; $ENTRIES caches the enum's values once, in declaration order.
 */
package com.jaldavex.feature.limits.ui.universe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureState {
    DISABLED,
    ENABLED,
    LOADING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
