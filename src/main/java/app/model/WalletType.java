/*
 * Lists two wallet kinds for Moshi, each serialized under a JSON name equal to its constant name.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

public enum WalletType {
    @Json(name = "REAL_MONEY")
    REAL_MONEY,
    @Json(name = "DRADALOR")
    DRADALOR;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
