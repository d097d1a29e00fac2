/*
 * Reads and writes a ProfileTimeLimitDto as a JSON object with two keys, "frequency" and "time",
 * both of which must be present and non-null. Decoding fills local slots while it walks the
 * object, then builds the value once the object is closed. Encoding writes both keys in a fixed
 * order through the same per-field adapters.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import limitmodel.Frequency
import com.squareup.moshi.internal.Util

class ProfileTimeLimitDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileTimeLimitDto>() {
    /**
     * The positions here are the numbers that selectName returns, so 0 means "frequency" and 1
     * means "time"; reordering this list would change which branch below handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequency", "time")

    private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter(Frequency::class.java, emptySet(), "frequency")
    /**
     * The primitive int type is used because the field cannot be null; an explicit JSON null is
     * rejected in fromJson.
     */
    private val timeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "time")

    override fun fromJson(reader: JsonReader): ProfileTimeLimitDto {
        var frequency: Frequency? = null
        var time: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra server fields are
            // ignored. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
                1 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null and fails here with a missing-property
        // error, which is distinct from the unexpected-null error raised for an explicit JSON
        // null.
        return ProfileTimeLimitDto(
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileTimeLimitDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value.frequency)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    /**
     * The capacity of 41 is exactly 21 + 19 + 1 characters for the prefix, the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProfileTimeLimitDto").append(')')
    }
}
