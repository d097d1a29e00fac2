/*
 * Maps OtaStringValuesDto to and from a JSON object in which one is required and non-null, while
 * the other five names are optional and may be null. fromJson reads fields in any order, using
 * separate adapters for the required and the nullable strings. It checks only one after the object
 * closes. toJson always writes all six names, so an input of {"one":"x"} comes back with the five
 * optional names null. Whether those nulls appear in the output depends on the writer's
 * null-serialization setting.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OtaStringValuesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtaStringValuesDto>() {
    /**
     * Indices 0 to 5 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "one",
            "other",
            "zero",
            "two",
            "few",
            "many",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "one",
        )
    /**
     * This adapter uses the same String type as stringAdapter, but it is typed String?, so a JSON
     * null is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "other",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OtaStringValuesDto)"

    override fun fromJson(reader: JsonReader): OtaStringValuesDto {
        var one: String? = null
        var other: String? = null
        var zero: String? = null
        var two: String? = null
        var few: String? = null
        var many: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Only one rejects an explicit JSON null, and the optional fields accept null
                    // as it comes.
                    one = stringAdapter.fromJson(reader)
                    if (one == null) {
                        throw Util.unexpectedNull("one", "one", reader)
                    }
                }
                // An optional name that appears twice keeps the later value, even when a later
                // null replaces an earlier string.
                1 -> other = nullableStringAdapter.fromJson(reader)
                2 -> zero = nullableStringAdapter.fromJson(reader)
                3 -> two = nullableStringAdapter.fromJson(reader)
                4 -> few = nullableStringAdapter.fromJson(reader)
                5 -> many = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown name, both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing one fails here, while missing optional fields simply stay null.
        if (one == null) throw Util.missingProperty("one", "one", reader)

        return OtaStringValuesDto(
            one = one,
            other = other,
            zero = zero,
            two = two,
            few = few,
            many = many,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OtaStringValuesDto?,
    ) {
        // A null value object is refused, and nullSafe() is needed to write JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("one")
        stringAdapter.toJson(writer, value.one)
        // Each optional name is written even when its value is null, and the writer's settings
        // decide whether a null pair is kept or dropped.
        writer.name("other")
        nullableStringAdapter.toJson(writer, value.other)
        writer.name("zero")
        nullableStringAdapter.toJson(writer, value.zero)
        writer.name("two")
        nullableStringAdapter.toJson(writer, value.two)
        writer.name("few")
        nullableStringAdapter.toJson(writer, value.few)
        writer.name("many")
        nullableStringAdapter.toJson(writer, value.many)
        writer.endObject()
    }
}
