/*
 * Builds, once at class load, a table from Lifecycle.Event ordinal to case numbers 1 to 4 for
 * start, resume, pause and stop; any other event maps to 0.
 */
package com.jaldavex.feature.icje.ui.question;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    // Maps lifecycle event ordinals to switch case indices
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length keeps every ordinal in bounds.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $EnumSwitchMapping$0 = mapping;
    }
}
