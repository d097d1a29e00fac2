/*
 * Converts CivilIdAvailableDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks one object and records whether isAvailable appeared. It then copies that value over a
 * default-constructed instance. toJson writes the single key back, and the companion options table
 * supplies the index that fromJson's branch matches.
 */
package com.jaldavex.androidusermodule.domain.register.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [CivilIdAvailableDto].  */
class KotshiCivilIdAvailableDtoJsonAdapter() : NamedJsonAdapter<CivilIdAvailableDto>("KotshiJsonAdapter(CivilIdAvailableDto)") {
    /**
     * A top-level JSON null yields a null DTO instead of an error.
     */
    override fun fromJson(reader: JsonReader): CivilIdAvailableDto? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // The flag separates an absent key from an explicit null, so only a key that is present
        // overrides the constructor default.
        var isAvailableSet = false
        var isAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        isAvailable = reader.nextBoolean()
                    }
                    // Set even for a JSON null, so {"isAvailable":null} and {} both end with null.
                    isAvailableSet = true
                }
                -1 -> {
                    // Keys outside options are skipped together with their whole value, so the
                    // loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = CivilIdAvailableDto()
        return result.copy(
                isAvailable = if (isAvailableSet) isAvailable else result.isAvailable
        )
    }

    override fun toJson(writer: JsonWriter, value: CivilIdAvailableDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // A null flag goes through JsonWriter's null handling, which drops the key unless the
        // writer serializes nulls.
        writer.name("isAvailable").value(value.isAvailable)
        writer.endObject()
    }

    private companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("isAvailable")
    }
}
