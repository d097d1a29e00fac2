/*
 * Maps Lifecycle.Event ordinals to switch branch numbers: ON_START 1, ON_RESUME 2, ON_PAUSE 3,
 * ON_STOP 4.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {

    // Branch index per lifecycle event ordinal, 0 for events without a branch
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized by values().length so every ordinal is in range; unset events such as ON_CREATE
        // stay 0.
        int[] is = new int[Lifecycle.Event.values().length];
        is[Lifecycle.Event.ON_START.ordinal()] = 1;
        is[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        is[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        is[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
