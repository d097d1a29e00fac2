package com.jaldavex.feature.markettooltip.ui;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case indexes used by switch statements in this package.
public abstract class TooltipLifecycleSwitchMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // One slot per event ordinal; any event not set below stays 0 and matches no case.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
