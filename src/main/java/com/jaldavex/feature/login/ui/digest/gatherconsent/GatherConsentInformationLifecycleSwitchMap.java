/*
 * Gives a table from Lifecycle.Event ordinals to case numbers, so the consent-information code in
 * this package can switch over START, RESUME, PAUSE and STOP as ints.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

import androidx.lifecycle.Lifecycle;

public abstract class GatherConsentInformationLifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized to the full enum, so any ordinal can be indexed; unlisted events stay 0 and match
        // none of cases 1 to 4.
        int[] switchMap = new int[Lifecycle.Event.values().length];
        switchMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        switchMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
