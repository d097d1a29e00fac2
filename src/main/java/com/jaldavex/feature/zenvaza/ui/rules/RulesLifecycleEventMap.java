/*
 * Builds a static table, indexed by Lifecycle.Event ordinal, that a switch over lifecycle events
 * reads to get case numbers 1 to 4 for start, resume, pause and stop.
 */
package com.jaldavex.feature.zenvaza.ui.rules;

import androidx.lifecycle.Lifecycle;

/* Maps lifecycle events to switch case indices. */
public abstract class RulesLifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is as long as values(), so any ordinal is in range; events left unset, such as
        // ON_DESTROY, read 0 and take the switch default.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
