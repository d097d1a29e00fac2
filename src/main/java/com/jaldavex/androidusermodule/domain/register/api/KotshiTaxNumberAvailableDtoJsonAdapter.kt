/*
 * Converts TaxNumberAvailableDto to and from JSON as an object with one optional isAvailable
 * boolean. The reader tracks whether that key occurred, skips every other key, and copies the
 * value onto a default instance. The writer emits the same single key, and the companion options
 * table maps it to index 0.
 */
package com.jaldavex.androidusermodule.domain.register.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [TaxNumberAvailableDto].  */
class KotshiTaxNumberAvailableDtoJsonAdapter() : NamedJsonAdapter<TaxNumberAvailableDto>("KotshiJsonAdapter(TaxNumberAvailableDto)") {
    /**
     * Returns null for a top-level JSON null instead of failing.
     */
    override fun fromJson(reader: JsonReader): TaxNumberAvailableDto? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // The flag keeps an absent key apart from an explicit null, so only a key that is present
        // replaces the default.
        var isAvailableSet = false
        var isAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // A string or number in this slot makes nextBoolean throw, so "true" in
                        // quotes is rejected.
                        isAvailable = reader.nextBoolean()
                    }
                    isAvailableSet = true
                }
                -1 -> {
                    // Unmatched names are skipped along with their values, whatever their shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = TaxNumberAvailableDto()
        return result.copy(
                isAvailable = if (isAvailableSet) isAvailable else result.isAvailable
        )
    }

    override fun toJson(writer: JsonWriter, value: TaxNumberAvailableDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // A null value follows the writer's null handling and is omitted unless nulls are
        // serialized.
        writer.name("isAvailable").value(value.isAvailable)
        writer.endObject()
    }

    private companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("isAvailable")
    }
}
