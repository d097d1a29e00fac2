/*
 * Home or away side for Moshi, each serialized under its constant name.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

public enum TeamSide {
    @Json(name = "HOME")
    HOME,
    @Json(name = "AWAY")
    AWAY;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
