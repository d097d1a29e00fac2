/*
 * Enumerates five tracking parameters, each holding the short key string returned by getKey, e.g.
 * SESSION gives "ses"; the Kotlin entries list wraps values() in declared order.
 */
package app.tracking2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TrackingParameter {
    COUNTRY_CODE("rcy"),
    CURRENCY_CODE("cur"),
    LANGUAGE_CODE("lng"),
    SITE_CODE("sit"),
    SESSION("ses");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    private TrackingParameter(String str) {
        this.key = str;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
