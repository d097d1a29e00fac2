/*
 * Opt-in modes for promotions, each tied to a JSON wire string through Moshi's @Json annotation,
 * with the same string also stored in value.
 */
package app.promotions;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OptInMode {
    @Json(name = "OPTIN_ONLY")
    OPTIN_ONLY("OPTIN_ONLY"),
    @Json(name = "NO_OPTIN")
    NO_OPTIN("NO_OPTIN"),
    @Json(name = "OPTIN_OPTOUT")
    OPTIN_OPTOUT("OPTIN_OPTOUT"),
    @Json(name = "OPTIN_OR_DECLINED")
    OPTIN_OR_DECLINED("OPTIN_OR_DECLINED");

    /**
     * Kotlin EnumEntries list built from values(), in declaration order.
     */
    private static final EnumEntries<OptInMode> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private OptInMode(String str) {
        this.value = str;
    }
}
