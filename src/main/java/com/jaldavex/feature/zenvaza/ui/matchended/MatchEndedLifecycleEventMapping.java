/*
 * Fills a switch table once, at class load, from Lifecycle.Event ordinal to case number. ON_START
 * becomes 1, ON_RESUME 2, ON_PAUSE 3 and ON_STOP 4, and the remaining events stay 0.
 */
package com.jaldavex.feature.zenvaza.ui.matchended;

import androidx.lifecycle.Lifecycle;

// Switch indices for the lifecycle events the match-ended screen reacts to.
public abstract class MatchEndedLifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from values().length, so every event ordinal is a valid index.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
