/*
 * Converts DigestInfoDto to and from a JSON object with the keys "digest" and "login_id", passing
 * each value to an adapter obtained from Moshi at construction. Reading matches keys through a
 * prebuilt options table, skips unknown keys, and rejects a null or absent value for either field.
 * Writing emits both keys in a fixed order, and toJson only forwards to writeDto.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DigestInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DigestInfoDto>() {
    /**
     * Index order must match the when branches in fromJson: selectName returns 0 for "digest", 1
     * for "login_id" and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "digest",
            "login_id",
        )
    private val digestAdapter: JsonAdapter<DigestDto> =
        moshi.adapter(
            DigestDto::class.java,
            emptySet(),
            "digest",
        )

    private val loginIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "loginId",
        )

    override fun toJson(
        writer: JsonWriter,
        value: DigestInfoDto?,
    ) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): DigestInfoDto {
        // Both start null, so a null after the loop means the key never appeared; if a key
        // repeats, the later value overwrites the earlier one.
        var digest: DigestDto? = null
        var loginId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    digest = digestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("digest", "digest", reader)
                }

                1 -> {
                    loginId = loginIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginId", "login_id", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks run only after endObject, so the whole object is consumed first;
        // e.g. {"digest": {...}} with no login_id throws the missingProperty error for loginId.
        reader.endObject()
        return DigestInfoDto(
            digest = digest ?: throw Util.missingProperty("digest", "digest", reader),
            loginId = loginId ?: throw Util.missingProperty("loginId", "login_id", reader),
        )
    }

    fun writeDto(
        writer: JsonWriter,
        dto: DigestInfoDto?,
    ) {
        // A null value returns control before beginObject, so nothing reaches the writer.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("digest")
        digestAdapter.toJson(writer, dto.digest)

        writer.name("login_id")
        loginIdAdapter.toJson(writer, dto.loginId)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("DigestInfoDto").append(')')
        }
}
