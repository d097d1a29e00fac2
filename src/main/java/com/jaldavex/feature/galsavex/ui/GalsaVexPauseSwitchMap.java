/*
 * Maps Lifecycle.Event ordinals to branch numbers, from ON_START as 1 to ON_STOP as 4.
 */
package com.jaldavex.feature.galsavex.ui;

import androidx.lifecycle.Lifecycle;

public abstract class GalsaVexPauseSwitchMap {
    // Branch indices of the lifecycle events handled by a switch.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The length comes from values() at runtime, so an index taken from any event's ordinal
        // stays within the array.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
