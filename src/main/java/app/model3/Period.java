/*
 * Period values that Moshi reads and writes as the JSON strings day, monthly and year; note that
 * MONTH maps to monthly.
 */
package app.model3;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Period {
    @Json(name = "day") DAY,
    @Json(name = "monthly") MONTH,
    @Json(name = "year") YEAR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
