/*
 * Maps each Lifecycle.Event ordinal to a branch number, from 1 for ON_START to 4 for ON_STOP, for
 * switches over lifecycle events.
 */
package com.jaldavex.feature.chat.ui.chat;

import androidx.lifecycle.Lifecycle;

public abstract class ChatLifecycleSwitchMap {
    // Maps lifecycle events to when-branch indices.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sizing from values() lets every ordinal index safely; unmapped events such as ON_CREATE
        // stay 0.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
