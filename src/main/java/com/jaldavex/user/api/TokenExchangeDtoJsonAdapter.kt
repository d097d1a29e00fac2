/*
 * Converts TokenExchangeDto to and from a JSON object whose only required key is token. Other keys
 * are skipped while reading, and writing emits just that one key through writeDto.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class TokenExchangeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenExchangeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): TokenExchangeDto {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for token fails immediately; with duplicate token keys, the last
                // non-null value is kept.
                0 -> token =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                            "token",
                            reader
                    )
            }
        }
        reader.endObject()
        // An object with no token key, such as {}, reaches this point with token still null and
        // throws missingProperty.
        return TokenExchangeDto(token =
            token ?: throw Util.missingProperty("token",
                    "token",
                    reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenExchangeDto?) {
        writeDto(writer, value)
    }

    public fun writeDto(writer: JsonWriter, dto: TokenExchangeDto?) {
        // A null dto throws here instead of producing JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.stringAdapter.toJson(writer, dto.token)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TokenExchangeDto)"
}
