/*
 * Product verticals mapped to JSON strings by Moshi, with each wire string also kept in value and
 * returned by getValue.
 */
package app.promotions;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProductVertical {
    @Json(name = "SPORTS")
    SPORT("SPORTS"),
    @Json(name = "CASINO")
    CASINO("CASINO"),
    @Json(name = "POKER")
    POKER("POKER"),
    @Json(name = "TURF")
    TURF("TURF");

    private static final EnumEntries<ProductVertical> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private ProductVertical(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
