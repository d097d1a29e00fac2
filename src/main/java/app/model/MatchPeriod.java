/*
 * Lists four match periods that Moshi reads from lowercase JSON names. Each also carries an
 * uppercase key, equal to its constant name, which getKey returns.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.NotNull;

public enum MatchPeriod {
    /**
     * The JSON name and the key differ in case: match_beginning in JSON, MATCH_BEGINNING from
     * getKey.
     */
    @Json(name = "match_beginning")
    MATCH_BEGINNING("MATCH_BEGINNING"),
    @Json(name = "first_half_ending")
    FIRST_HALF_ENDING("FIRST_HALF_ENDING"),
    @Json(name = "second_half_beginning")
    SECOND_HALF_BEGINNING("SECOND_HALF_BEGINNING"),
    @Json(name = "match_ending")
    MATCH_ENDING("MATCH_ENDING");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    MatchPeriod(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
