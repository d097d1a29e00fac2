/*
 * Builds a lookup from Lifecycle.Event ordinals to small case numbers, so a switch can branch on
 * start, resume, pause and stop.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    // Maps lifecycle event ordinals to switch case indices
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized from values(), so every event has a slot. Events not assigned below,
        // such as ON_CREATE, ON_DESTROY and ON_ANY, keep the value 0.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
