/*
 * Playback repeat modes with two derived values: whether the mode repeats and how many times it
 * plays. FULL_SCREEN counts as repeating yet reports a count of 1, like NONE, while LOOP reports
 * Integer.MAX_VALUE.
 */
package app.player;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Defines the repetition.
 */
public enum RepeatMode {
    NONE,
    LOOP,
    FULL_SCREEN;

    private static final EnumEntries<RepeatMode> ENTRIES;


    public final boolean isRepeating() {
        switch (this) {
            case NONE:
                return false;
            case LOOP:
            case FULL_SCREEN:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getRepeatCount() {
        switch (this) {
            case NONE:
            case FULL_SCREEN:
                return 1;
            case LOOP:
                return Integer.MAX_VALUE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    static {
        // ENTRIES is filled once from values() when the class loads, keeping the declaration
        // order.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
