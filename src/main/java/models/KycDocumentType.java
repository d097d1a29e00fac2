/*
 * Kinds of identity-verification documents, each tied to the string used for it in JSON.
 */
package models;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum KycDocumentType {
    @Json(name = "IDENTITY")
    IDENTITY("IDENTITY"),

    @Json(name = "ADDRESS")
    ADDRESS("ADDRESS"),

    @Json(name = "BANKACCOUNT")
    BANKACCOUNT("BANKACCOUNT");

    /**
     * Immutable list of the constants built once from values(), in declaration order.
     */
    private static final EnumEntries<KycDocumentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    KycDocumentType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
