/*
 * Maps Lifecycle.Event ordinals to case numbers 1 to 4 for START, RESUME, PAUSE and STOP, letting
 * this package's code switch over lifecycle events through an int.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import androidx.lifecycle.Lifecycle;

public abstract class DepositThresholdLifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Any event not assigned below keeps the array default of 0, so it falls outside every
        // numbered case.
        int[] switchMap = new int[Lifecycle.Event.values().length];
        switchMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        switchMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
