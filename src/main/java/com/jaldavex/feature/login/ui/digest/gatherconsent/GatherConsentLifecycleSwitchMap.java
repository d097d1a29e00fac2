/*
 * Maps each Lifecycle.Event to a case number from 1 to 4 for START, RESUME, PAUSE and STOP, so
 * consent-gathering code can switch on it as an int.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

import androidx.lifecycle.Lifecycle;

public abstract class GatherConsentLifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is as long as values(), and the events left unset keep 0, outside every
        // numbered case.
        int[] switchMap = new int[Lifecycle.Event.values().length];
        switchMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        switchMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
