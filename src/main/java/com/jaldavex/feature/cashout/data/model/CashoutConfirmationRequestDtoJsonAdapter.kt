/*
 * Converts CashoutConfirmationRequestDto to and from a JSON object with the single key
 * cashout_confirmation. fromJson walks the object's keys and matches each one against the options
 * table. It keeps the last boolean seen, skips unknown keys, and builds the DTO only after the
 * whole object is read. toJson always writes the key.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CashoutConfirmationRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashoutConfirmationRequestDto>() {
    /**
     * selectName returns index 0 for cashout_confirmation and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cashout_confirmation")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "cashoutConfirmation")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CashoutConfirmationRequestDto {
        reader.beginObject()
        var cashoutConfirmation: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with a JsonDataException. An absent key
                // fails later, when the DTO is built.
                0 -> cashoutConfirmation = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cashoutConfirmation", "cashout_confirmation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object {}, the value is still null here, so missingProperty is thrown.
        return CashoutConfirmationRequestDto(
                cashoutConfirmation = cashoutConfirmation ?: throw
                        Util.missingProperty("cashoutConfirmation", "cashout_confirmation", reader)
        )
    }

    @Suppress("DEPRECATION")
    public override fun toJson(writer: JsonWriter, value_: CashoutConfirmationRequestDto?) {
        // A null DTO is rejected. Callers who need null handling must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cashout_confirmation")
        booleanAdapter.toJson(writer, value_.cashoutConfirmation)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length of GeneratedJsonAdapter(CashoutConfirmationRequestDto),
     * which is 21 + 29 + 1 characters.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CashoutConfirmationRequestDto").append(')')
    }
}
