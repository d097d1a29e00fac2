/*
 * Builds a table from Lifecycle.Event ordinal to switch case number once, when the class loads.
 * ON_START maps to 1, ON_RESUME to 2, ON_PAUSE to 3 and ON_STOP to 4, and every other event keeps
 * the default 0.
 */
package com.jaldavex.feature.zenvaza.ui.bet;

import androidx.lifecycle.Lifecycle;

// Switch indices for the lifecycle events the bet screen reacts to.
public abstract class BetLifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
