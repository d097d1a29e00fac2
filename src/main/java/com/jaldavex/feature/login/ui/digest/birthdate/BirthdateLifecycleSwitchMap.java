/*
 * Holds a lookup table from each Lifecycle.Event ordinal to a small case number, so a switch in
 * this package can branch on an int instead of on the enum itself.
 */
package com.jaldavex.feature.login.ui.digest.birthdate;

import androidx.lifecycle.Lifecycle;

public abstract class BirthdateLifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized from values(), so every event has a slot; events not set below, such
        // as ON_CREATE or ON_DESTROY, keep the default 0 and match none of cases 1 to 4.
        int[] switchMap = new int[Lifecycle.Event.values().length];
        switchMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        switchMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
