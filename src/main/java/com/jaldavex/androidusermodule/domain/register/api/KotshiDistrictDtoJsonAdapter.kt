/*
 * Reads and writes DistrictDto as a flat JSON object with optional id, name and code keys. A
 * single pass over the object stores each known value with a flag that marks it as seen, and skips
 * unknown keys. Seen values then replace the defaults of a fresh DistrictDto through copy. The
 * companion options table fixes the 0, 1 and 2 indexes that the branches rely on.
 */
package com.jaldavex.androidusermodule.domain.register.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [DistrictDto].  */
class KotshiDistrictDtoJsonAdapter() : NamedJsonAdapter<DistrictDto>("KotshiJsonAdapter(DistrictDto)") {
    /**
     * A JSON null at top level returns null rather than throwing.
     */
    override fun fromJson(reader: JsonReader): DistrictDto? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // Each value has its own set flag, so a missing key keeps the constructor default while an
        // explicit null is applied.
        var idSet = false
        var id: Long? = null
        var nameSet = false
        var name: String? = null
        var codeSet = false
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextLong also accepts a quoted number, so "42" becomes 42L, but a
                        // fraction such as 3.5 fails instead of being truncated.
                        id = reader.nextLong()
                    }
                    idSet = true
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                    nameSet = true
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        code = reader.nextString()
                    }
                    codeSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"name":"A","extra":1} gives id null, name "A" and code null, and extra is
        // skipped.
        val result = DistrictDto()
        return result.copy(
                id = if (idSet) id else result.id,
                name = if (nameSet) name else result.name,
                code = if (codeSet) code else result.code
        )
    }

    override fun toJson(writer: JsonWriter, value: DistrictDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Passing a nullable Long selects the boxed Number overload, which accepts null, so a
        // missing id follows the same null handling as name and code.
        writer.name("id").value(value.id as Long?)
        writer.name("name").value(value.name)
        writer.name("code").value(value.code)
        writer.endObject()
    }

    private companion object {
        /**
         * If these names are reordered without changing the branches, values land in the wrong
         * fields.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code")
    }
}
