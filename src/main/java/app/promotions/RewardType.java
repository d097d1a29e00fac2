/*
 * Reward kinds decoded by Moshi. Unlike the sibling enums, this one has no value field, so the
 * wire string exists only in @Json.
 */
package app.promotions;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RewardType {
    @Json(name = "REAL_MONEY")
    REAL_MONEY,
    @Json(name = "DRADALOR")
    DRADALOR,
    @Json(name = "FREESPIN")
    FREESPIN,
    @Json(name = "VIRTUAL_MONEY_CASINO")
    VIRTUAL_MONEY_CASINO,
    /**
     * GIFT appears as "PHYSICAL" on the wire.
     */
    @Json(name = "PHYSICAL")
    GIFT;

    private static final EnumEntries<RewardType> entries = EnumEntriesKt.enumEntries(values());
}
