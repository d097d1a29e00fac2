/*
 * Converts AppDetailsDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a prebuilt options table and decodes each value with one shared String
 * adapter. It skips unknown keys and, once the object closes, builds the DTO only if all four
 * fields were seen with non-null values. toJson writes the four fields in a fixed order and
 * refuses a null value.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class AppDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppDetailsDto>() {
    /**
     * selectName returns indexes 0 to 3 in this order, so reordering these names would send values
     * to the wrong fields in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "brand",
            "application",
            "universe",
            "platform",
        )

    /**
     * A single String adapter serves all four fields, since they share one type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "brand",
    )

    /**
     * 35 is only the builder's starting capacity, matching the length of
     * GeneratedJsonAdapter(AppDetailsDto).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AppDetailsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AppDetailsDto {
        var brand: String? = null
        var application: String? = null
        var universe: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1; a repeated known key simply overwrites the value read
            // earlier.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, before anything is stored, with an
                // unexpectedNull error naming the field.
                0 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brand", "brand", reader,
                )

                1 ->
                    application = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "application", "application", reader,
                    )

                2 -> universe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "universe", "universe", reader,
                )

                3 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform", "platform", reader,
                )

                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which becomes a missingProperty error;
        // for example, {"brand":"x"} fails on application.
        return AppDetailsDto(
            brand = brand ?: throw Util.missingProperty(
                "brand", "brand", reader,
            ),
            application = application ?: throw Util.missingProperty(
                "application", "application", reader,
            ),
            universe = universe ?: throw Util.missingProperty(
                "universe", "universe", reader,
            ),
            platform = platform ?: throw Util.missingProperty(
                "platform", "platform", reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AppDetailsDto?,
    ) {
        // This adapter is not null-safe by itself, so a null value is refused instead of written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in the same order as the options table.
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("application")
        stringAdapter.toJson(writer, value.application)
        writer.name("universe")
        stringAdapter.toJson(writer, value.universe)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }
}
