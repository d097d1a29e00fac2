/*
 * Lists two sports for Moshi; RUGBY maps to the JSON name "RUGBY UNION", space included.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

public enum SportType {
    @Json(name = "FOOTBALL")
    FOOTBALL,
    @Json(name = "RUGBY UNION")
    RUGBY;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
