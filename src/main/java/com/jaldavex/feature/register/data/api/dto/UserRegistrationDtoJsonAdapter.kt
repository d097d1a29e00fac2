/*
 * Converts UserRegistrationDto to and from a JSON object with the keys registerModel, gSko,
 * footprint and urlReferrer, handing each value to a nested adapter built from the Moshi instance
 * at construction. fromJson collects fields in any order into locals and builds the object after
 * the closing brace; registerModel and footprint are required, while gSko and urlReferrer may be
 * null or absent.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRegistrationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserRegistrationDto>() {
    /**
     * Key order fixes the indexes selectName returns, so reordering these names means renumbering
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("registerModel", "gSko", "footprint", "urlReferrer")

    private val registerModelAdapter: JsonAdapter<RegisterModelDto> =
        moshi.adapter<RegisterModelDto>(RegisterModelDto::class.java, emptySet(), "registerModel")

    /**
     * Typed nullable, so a JSON null for gSko is passed through as null rather than rejected.
     */
    private val gSkoAdapter: JsonAdapter<PartnerArea?> =
        moshi.adapter<PartnerArea>(PartnerArea::class.java, emptySet(), "gsko")

    private val footprintAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "footprint")

    private val urlReferrerAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "urlReferrer")

    /**
     * Keys are always written in this fixed order, whatever order they were read in; a null DTO is
     * rejected instead of written.
     */
    override fun toJson(writer: JsonWriter, value: UserRegistrationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registerModel")
        registerModelAdapter.toJson(writer, value.registerModel)
        writer.name("gSko")
        gSkoAdapter.toJson(writer, value.gsko)
        writer.name("footprint")
        footprintAdapter.toJson(writer, value.footprint)
        writer.name("urlReferrer")
        urlReferrerAdapter.toJson(writer, value.urlReferrer)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserRegistrationDto {
        var registerModel: RegisterModelDto? = null
        var gSko: PartnerArea? = null
        var footprint: String? = null
        var urlReferrer: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins; a JSON null for a
            // required field fails here with unexpectedNull, while an absent one fails later with
            // missingProperty.
            when (reader.selectName(options)) {
                0 -> registerModel = registerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "registerModel", "registerModel", reader)
                1 -> gSko = gSkoAdapter.fromJson(reader)
                2 -> footprint = footprintAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "footprint", "footprint", reader)
                3 -> urlReferrer = urlReferrerAdapter.fromJson(reader)
                -1 -> {
                    // Name and value are both consumed so the reader lands on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserRegistrationDto(
            registerModel
                ?: throw Util.missingProperty("registerModel", "registerModel", reader),
            gSko,
            footprint
                ?: throw Util.missingProperty("footprint", "footprint", reader),
            urlReferrer
        )
    }

    /**
     * Capacity 41 is the exact result length: 21 for the prefix, 19 for the type name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserRegistrationDto").append(')')
    }
}
