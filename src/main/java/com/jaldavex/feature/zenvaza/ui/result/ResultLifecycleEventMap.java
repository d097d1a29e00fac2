/*
 * Builds a static table, indexed by Lifecycle.Event ordinal, that gives a switch over lifecycle
 * events a case number for start, resume, pause and stop.
 */
package com.jaldavex.feature.zenvaza.ui.result;

import androidx.lifecycle.Lifecycle;

/* Maps lifecycle events to switch case indices. */
public abstract class ResultLifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The length comes from values(), so every ordinal is a valid index; events not set below,
        // such as ON_CREATE, keep 0 and fall to the switch default.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
