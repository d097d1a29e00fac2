/*
 * Converts DigestGatherConsentRequestDto to and from a JSON object with one required status key.
 * fromJson walks the object's keys, passes the status value to an enum adapter taken from the
 * Moshi instance, skips every other key and then builds the DTO. toJson writes that single key
 * back. The enum adapter is looked up once, at construction, and reused in both directions.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DigestGatherConsentRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DigestGatherConsentRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val statusAdapter: JsonAdapter<DigestGatherConsentRequestDto.ConsentStatus> =
        moshi.adapter(
            DigestGatherConsentRequestDto.ConsentStatus::class.java,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): DigestGatherConsentRequestDto {
        var status: DigestGatherConsentRequestDto.ConsentStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matched name in options, so 0 means status
            // and -1 means any unknown key. A repeated status key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached when the object had no status key at all. A status key with a JSON null has
        // already failed inside the loop.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        return DigestGatherConsentRequestDto(
            status = status,
        )
    }

    /**
     * A null DTO is rejected rather than written as JSON null. Nullable use has to go through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DigestGatherConsentRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(51).append("GeneratedJsonAdapter(").append("DigestGatherConsentRequestDto").append(')')
            .toString()
}
