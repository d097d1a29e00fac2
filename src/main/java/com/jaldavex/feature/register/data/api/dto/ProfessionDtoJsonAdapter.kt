/*
 * Maps ProfessionDto to a JSON object whose keys, profession_code and profession_display_name,
 * differ from the property names code and name. One String adapter handles both values. Reading
 * skips unknown keys and throws if either value is null or missing. Writing a null DTO throws
 * unless the adapter is wrapped with nullSafe().
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfessionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionDto>() {
    /**
     * The option indexes follow this order, so 0 fills code and 1 fills name in fromJson.
     */
    private val options = JsonReader.Options.of("profession_code", "profession_display_name")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun toJson(writer: JsonWriter, value: ProfessionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profession_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("profession_display_name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ProfessionDto {
        var code: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors give the property name first and the JSON key second, so the message for
                // a null code names both code and profession_code.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "profession_code", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "profession_display_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProfessionDto(
            code = code ?: throw Util.missingProperty("code", "profession_code", reader),
            name = name ?: throw Util.missingProperty("name", "profession_display_name", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfessionDto)"
}
