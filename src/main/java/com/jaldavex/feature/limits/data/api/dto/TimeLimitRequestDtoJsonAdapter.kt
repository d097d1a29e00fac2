/*
 * Converts TimeLimitRequestDto to and from a JSON object with keys "frequency", "universe" and
 * "time". Frequency and time must be present and non-null, and universe may be absent or null.
 * Values decoded while walking the object are held in locals and checked only after endObject.
 * Encoding writes the three names in that fixed order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import limitmodel.Frequency
import limitmodel.Universe
import com.squareup.moshi.internal.Util

class TimeLimitRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TimeLimitRequestDto>() {
    /**
     * The indices 0 to 2 returned by selectName map to these names in order, and the when branches
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequency", "universe", "time")

    private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter(Frequency::class.java, emptySet(), "frequency")
    private val universeAdapter: JsonAdapter<Universe> = moshi.adapter(Universe::class.java, emptySet(), "universe")
    /**
     * This is the primitive int type, unlike the boxed one TimeLimitDtoJsonAdapter uses for
     * "time", because time is required here.
     */
    private val timeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "time",
    )

    override fun fromJson(reader: JsonReader): TimeLimitRequestDto {
        var frequency: Frequency? = null
        var universe: Universe? = null
        var time: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys (-1) are skipped with their values, and a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
                1 -> universe = universeAdapter.fromJson(reader)
                // An explicit "time": null throws at once rather than waiting for the missing-key
                // check.
                2 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
            }
        }
        reader.endObject()
        // Either required key being absent throws here. For example, {"frequency": ...,
        // "universe": ...} fails on time.
        return TimeLimitRequestDto(
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            universe = universe,
            time = time ?: throw Util.missingProperty("time", "time", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeLimitRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value.frequency)
        // The "universe" name is written even when the property is null.
        writer.name("universe")
        universeAdapter.toJson(writer, value.universe)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    /**
     * The capacity of 41 matches 21 + 19 + 1 characters of output.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TimeLimitRequestDto").append(')')
    }
}
