/*
 * Converts TokensDto to and from a JSON object keyed access_token and refresh_token. One string
 * adapter serves both fields. fromJson fails on a null or missing value for either key, and
 * writeDto writes the two keys back in the same snake_case form.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class TokensDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokensDto>() {
    /**
     * Index 0 maps to accessToken and index 1 to refreshToken, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): TokensDto {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors name both the Kotlin property and the JSON key, for example accessToken
                // and access_token, so either spelling can be traced.
                0 -> accessToken =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                            "access_token", reader)
                1 -> refreshToken =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                            "refresh_token", reader)
            }
        }
        reader.endObject()
        // Checked only after endObject, so {"access_token":"x"} is fully consumed before
        // missingProperty is thrown for refreshToken.
        return TokensDto(
            accessToken =
                accessToken ?: throw Util.missingProperty("accessToken",
                        "access_token", reader),
            refreshToken =
                refreshToken ?: throw Util.missingProperty("refreshToken",
                        "refresh_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TokensDto?) {
        writeDto(writer, value)
    }

    public fun writeDto(writer: JsonWriter, dto: TokensDto?) {
        // A null dto throws, so nullable values need nullSafe.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        this.stringAdapter.toJson(writer, dto.accessToken)
        writer.name("refresh_token")
        this.stringAdapter.toJson(writer, dto.refreshToken)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TokensDto)"
}
