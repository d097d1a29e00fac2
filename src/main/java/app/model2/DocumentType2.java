/*
 * Document types mapped by Moshi to JSON names. Each constant also keeps that same string as
 * value, so BANK_ACCOUNT maps to and reports BANKACCOUNT, without the underscore.
 */
package app.model2;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.NotNull;

public enum DocumentType2 {
    @Json(name = "IDENTITY")
    IDENTITY("IDENTITY"),
    @Json(name = "ADDRESS")
    ADDRESS("ADDRESS"),
    @Json(name = "BANKACCOUNT")
    BANK_ACCOUNT("BANKACCOUNT"),
    @Json(name = "DEPOSIT")
    DEPOSIT("DEPOSIT"),
    @Json(name = "BET_SETTLED")
    BET_SETTLED("BET_SETTLED");

 @NotNull
 private final String value;

 /**
     * Returns the document type value.
     *
     * @return Document type string value.
     */
    public final String getValue() {
        return value;
    }

    DocumentType2(String value) {
    this.value = value;
  }
}
