/*
 * Lookup table that turns a Lifecycle.Event ordinal into a small case number, so a switch can
 * branch on START, RESUME, PAUSE and STOP.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;

// Case indices used when switching over lifecycle events
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized to every event; events not set below keep 0 and therefore match no numbered case.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
