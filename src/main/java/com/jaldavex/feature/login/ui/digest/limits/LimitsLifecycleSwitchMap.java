package com.jaldavex.feature.login.ui.digest.limits;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case indexes used by switch statements in this package.
public abstract class LimitsLifecycleSwitchMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized by the event count so every ordinal indexes safely; unlisted events stay 0 and
        // fall to no case.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
