/*
 * App store identifiers, each mapped by Moshi @Json to a lowercase JSON name instead of its
 * constant name.
 */
package app.store2;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Store {
        @Json(name = "playstore")
        PlayStore,
        @Json(name = "ftp")
        Ftp,
        @Json(name = "huawei")
        Huawei;

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
};
