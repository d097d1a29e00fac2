/*
 * Converts TokenDto to and from a JSON object with the required string keys auth and context.
 * fromJson walks the object's keys, skips unknown ones, and builds the DTO only after endObject.
 * toJson delegates to writeDto, which writes both keys in fixed order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class TokenDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth", "context")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "auth")

    override fun fromJson(reader: JsonReader): TokenDto {
        var auth: String? = null
        var context: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the loop goes on without
                    // raising an error.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once with unexpectedNull. A repeated auth key
                // overwrites the earlier value, so the last one wins.
                0 -> auth =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth",
                            "auth",
                            reader
                    )
                1 -> context =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
                            "context",
                            reader
                    )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, which raises missingProperty
        // here. For example, {"auth":"a"} fails on context only after the whole object has been
        // read.
        return TokenDto(
            auth =
                auth ?: throw Util.missingProperty("auth",
                        "auth",
                        reader
                ),
            context =
                context ?: throw Util.missingProperty("context",
                        "context",
                        reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenDto?) {
        writeDto(writer, value)
    }

    public fun writeDto(writer: JsonWriter, dto: TokenDto?) {
        // Null DTOs are rejected; callers that need null output must wrap the adapter with
        // nullSafe.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        this.stringAdapter.toJson(writer, dto.auth)
        writer.name("context")
        this.stringAdapter.toJson(writer, dto.context)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TokenDto)"
}
