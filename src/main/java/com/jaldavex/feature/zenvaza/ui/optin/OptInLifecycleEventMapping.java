/*
 * Sets up a lookup, once at class load, from Lifecycle.Event ordinal to a switch case number.
 * ON_START gives 1, ON_RESUME 2, ON_PAUSE 3 and ON_STOP 4, and other events read 0.
 */
package com.jaldavex.feature.zenvaza.ui.optin;

import androidx.lifecycle.Lifecycle;

// Switch indices for the lifecycle events the opt-in screen reacts to.
public abstract class OptInLifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
