package com.jaldavex.feature.missionfreequest.ui.lobby;

import androidx.lifecycle.Lifecycle;

public abstract class LobbyLifecycleEventMap {
    // Maps each handled lifecycle event to its branch index in the lobby's switch
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from values().length, so new lifecycle events never index past the end.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
