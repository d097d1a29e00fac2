/*
 * Converts a ReferralGodchildDto to and from a JSON object with keys "name", "register_date" and
 * "status". fromJson stores each value in a nullable local when its name matches by position in
 * options and skips unknown names. Only after the object closes does it build the DTO, throwing if
 * any of the three keys was never seen. Moshi resolves each field adapter once, at construction.
 * toJson writes the three keys in a fixed order.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model2.VerificationStatus

internal class ReferralGodchildDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReferralGodchildDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "register_date",
        "status",
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Uses the primitive long type; the third argument is the Kotlin property name, not the JSON
     * key "register_date".
     */
    private val registerDateAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "registerDate",
    )

    private val statusAdapter: JsonAdapter<VerificationStatus> = moshi.adapter(
        VerificationStatus::class.java,
        emptySet(),
        "status",
    )

    override fun fromJson(reader: JsonReader): ReferralGodchildDto {
        var name: String? = null
        var registerDate: Long? = null
        var status: VerificationStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                }
                1 -> {
                    // The error helpers take the Kotlin name first and the JSON key second, so a
                    // JSON null for "register_date" is reported with both spellings.
                    registerDate = registerDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "registerDate",
                        "register_date",
                        reader,
                    )
                }
                2 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipValue after skipName discards the whole unknown value, nested
                    // objects included, so extra keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in declaration order, so when several are missing the error
        // names "name" first; a duplicate key leaves its last value.
        return ReferralGodchildDto(
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader,
            ),
            registerDate = registerDate ?: throw Util.missingProperty(
                "registerDate",
                "register_date",
                reader,
            ),
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralGodchildDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("register_date")
        registerDateAdapter.toJson(writer, value.registerDate)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReferralGodchildDto)"
}
