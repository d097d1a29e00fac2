/*
 * Precomputed switch table that maps the ordinals of ON_START, ON_RESUME, ON_PAUSE and ON_STOP to
 * case numbers 1 through 4. Every other Lifecycle.Event keeps the default 0.
 */
package com.jaldavex.offer.allbets.ui;

import androidx.lifecycle.Lifecycle;

public abstract class AllBetsLifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }

    public AllBetsLifecycleEventMap() {
        super();
    }
}
