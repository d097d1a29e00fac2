/*
 * Three requirement levels, read from and written to JSON as MANDATORY, OPTIONAL and NONE through
 * Moshi's @Json mapping.
 */
package app.store2;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Requirement {
        @Json(name = "MANDATORY")
        Mandatory,
        @Json(name = "OPTIONAL")
        Optional,
        @Json(name = "NONE")
        None;

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
};
