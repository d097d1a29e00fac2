/*
 * Builds a switch lookup table indexed by Lifecycle.Event ordinal.
 */
package com.jaldavex.mission.ui;

public abstract class MissionLifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized by the enum, so every event has a slot. ON_START through ON_STOP get
        // case numbers 1 to 4, and every other event keeps the default 0, which matches no case.
        int[] mapping = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        mapping[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }

    public MissionLifecycleEventMap() {
        super();
    }
}
