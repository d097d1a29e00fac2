/*
 * Lists two product kinds that Moshi serializes under their own upper-case names.
 */
package model;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProductType {
    @Json(name = "SPORT") SPORT("SPORT"),
    @Json(name = "CASINO") CASINO("CASINO")
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each constant also keeps that same text here.
     */
    @NotNull
    private final String label;

    ProductType(String label) {
        this.label = label;
    }
}
