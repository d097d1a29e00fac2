/*
 * Enumerates match event statuses, each with a fixed integer code.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchEventStatus {
    NONE(0),
    SUSPENDED(1),
    ENDED(2),
    ODDS_CHANGED(3),
    HANDICAP_CHANGED(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Set once by the constructor: NONE is 0 and each later constant is one higher, up to
     * HANDICAP_CHANGED at 4.
     */
    private final int code;

    MatchEventStatus(int code) {
        this.code = code;
    }
}
