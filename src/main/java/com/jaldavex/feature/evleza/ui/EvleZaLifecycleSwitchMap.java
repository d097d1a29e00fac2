/*
 * Maps each Lifecycle.Event ordinal to a case number: 1 to 4 for start, resume, pause and stop,
 * and 0 for every other event.
 */
package com.jaldavex.feature.evleza.ui;

import androidx.lifecycle.Lifecycle;

public abstract class EvleZaLifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from values(), so every event, mapped or not, has a slot.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
