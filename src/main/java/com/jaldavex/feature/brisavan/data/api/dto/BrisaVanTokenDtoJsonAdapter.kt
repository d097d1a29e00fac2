/*
 * Converts BrisaVanTokenDto to and from a JSON object that holds one string under the key token.
 * fromJson skips other keys and requires token to be present and non-null. toJson goes through
 * writeDto, which writes just that one key.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrisaVanTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrisaVanTokenDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val tokenAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun toJson(writer: JsonWriter, value: BrisaVanTokenDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): BrisaVanTokenDto {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than token gives -1, so {"token":"a","ttl":60} reads as token a, with
            // ttl skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated token key leaves the last value; a JSON null fails here with the
                    // reader's path.
                    token = tokenAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull(
                            "token",
                            "token",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // An object without the key, such as {}, reaches here and fails after the whole object has
        // been consumed.
        if (token == null) throw Util.missingProperty(
            "token",
            "token",
            reader
        )

        return BrisaVanTokenDto(token = token)
    }

    fun writeDto(writer: JsonWriter, dto: BrisaVanTokenDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, dto.token)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 for the prefix, 18 for "BrisaVanTokenDto" and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BrisaVanTokenDto").append(')')
    }
}
