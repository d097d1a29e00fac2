/*
 * Maps each gender to the string code Moshi uses for it in JSON, and each constant stores that
 * code in value.
 */
package model;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Gender {
    /**
     * In JSON, "0" reads as FEMALE and "1" reads as MALE.
     */
    @Json(name = "0") FEMALE("0"),
    @Json(name = "1") MALE("1")
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    Gender(String value) {
        this.value = value;
    }
}
