/*
 * Converts TimeLimitDto to and from a JSON object with six keys. Only "frequency" is required. The
 * other five keys may be absent or null, and either case leaves the matching property null. One
 * Int adapter serves both "time" and "ongoing_time". Decoding collects the fields into locals and
 * builds the value after the object closes, while encoding always writes all six names in a fixed
 * order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import en.DtoTimeLimitUnit
import limitmodel.Frequency
import limitmodel.Universe
import com.squareup.moshi.internal.Util

class TimeLimitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TimeLimitDto>() {
    /**
     * The index of each name is the selectName result handled below, for example 4 means
     * "ongoing_time"; keep this list and the when branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequency", "universe", "time", "unit", "ongoing_time", "cooldown")

    private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter(Frequency::class.java, emptySet(), "frequency")
    private val universeAdapter: JsonAdapter<Universe> = moshi.adapter(Universe::class.java, emptySet(), "universe")
    /**
     * The boxed Integer type is used so that a JSON null can decode to null, since time and
     * ongoing are nullable. The same adapter is reused for "ongoing_time".
     */
    private val timeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "time",
    )
    private val unitAdapter: JsonAdapter<DtoTimeLimitUnit> = moshi.adapter(DtoTimeLimitUnit::class.java, emptySet(), "unit")
    private val cooldownAdapter: JsonAdapter<CooldownTimeLimitDto> = moshi.adapter(CooldownTimeLimitDto::class.java, emptySet(), "cooldown")

    override fun fromJson(reader: JsonReader): TimeLimitDto {
        var frequency: Frequency? = null
        var universe: Universe? = null
        var time: Int? = null
        var unit: DtoTimeLimitUnit? = null
        var ongoingTime: Int? = null
        var cooldown: CooldownTimeLimitDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, and the name and its value are
            // skipped. If a key appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // This is the only field that rejects an explicit null. The remaining branches
                // store whatever the sub-adapter returns, null included.
                0 -> frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
                1 -> universe = universeAdapter.fromJson(reader)
                2 -> time = timeAdapter.fromJson(reader)
                3 -> unit = unitAdapter.fromJson(reader)
                4 -> ongoingTime = timeAdapter.fromJson(reader)
                5 -> cooldown = cooldownAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If "frequency" was never seen, this throws a missing-property error. For example,
        // {"time": 30} fails here even though its one value is valid.
        return TimeLimitDto(
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            universe = universe,
            time = time,
            unit = unit,
            ongoing = ongoingTime,
            cooldown = cooldown,
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeLimitDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written whatever its value, so a null property still emits its key.
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value.frequency)
        writer.name("universe")
        universeAdapter.toJson(writer, value.universe)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.name("ongoing_time")
        timeAdapter.toJson(writer, value.ongoing)
        writer.name("cooldown")
        cooldownAdapter.toJson(writer, value.cooldown)
        writer.endObject()
    }

    /**
     * The capacity of 34 is 21 + 12 + 1 characters for the prefix, the type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TimeLimitDto").append(')')
    }
}
