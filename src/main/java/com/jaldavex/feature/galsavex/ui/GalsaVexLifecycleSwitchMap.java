/*
 * Builds a table indexed by Lifecycle.Event ordinal that maps ON_START, ON_RESUME, ON_PAUSE and
 * ON_STOP to 1 through 4. Every other event keeps the default 0.
 */
package com.jaldavex.feature.galsavex.ui;

import androidx.lifecycle.Lifecycle;

public abstract class GalsaVexLifecycleSwitchMap {
    // Branch indices of the lifecycle events handled by a switch.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sizing by values().length at class load keeps every ordinal of the runtime enum in
        // range.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
