/*
 * Lists six guess states for Moshi, each serialized under a JSON name equal to its constant name.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

public enum GuessStatus {
    @Json(name = "PENDING")
    PENDING,
    @Json(name = "VALIDATED")
    VALIDATED,
    @Json(name = "MAX_REACHED")
    MAX_REACHED,
    @Json(name = "LOST_GUESS")
    LOST_GUESS,
    @Json(name = "LOST")
    LOST,
    @Json(name = "WON")
    WON;

    /**
     * Holds the constants in declaration order, with PENDING first.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
