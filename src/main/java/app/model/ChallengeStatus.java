/*
 * Lists seven challenge states, each mapped by a Moshi @Json name identical to its constant name.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

public enum ChallengeStatus {
    @Json(name = "OPTED_OUT")
    OPTED_OUT,
    @Json(name = "STARTED")
    STARTED,
    @Json(name = "PROCESSING")
    PROCESSING,
    @Json(name = "READY_TO_CLAIM")
    READY_TO_CLAIM,
    @Json(name = "FINISHED")
    FINISHED,
    @Json(name = "LOST")
    LOST,
    @Json(name = "EXPIRED")
    EXPIRED;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
