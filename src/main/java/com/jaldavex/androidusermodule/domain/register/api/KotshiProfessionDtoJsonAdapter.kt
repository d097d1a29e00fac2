/*
 * Converts ProfessionDto to and from JSON with optional id and name keys. fromJson records each
 * key it sees along with a set flag and ignores all others. It then copies the seen values onto a
 * default instance, so absent keys keep the defaults. toJson always writes both names in the same
 * order as the options table.
 */
package com.jaldavex.androidusermodule.domain.register.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [ProfessionDto].  */
class KotshiProfessionDtoJsonAdapter() : NamedJsonAdapter<ProfessionDto>("KotshiJsonAdapter(ProfessionDto)") {
    /**
     * Returns null for a top-level JSON null token.
     */
    override fun fromJson(reader: JsonReader): ProfessionDto? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // The flags let a present null override a default, although both defaults are already
        // null.
        var idSet = false
        var id: Long? = null
        var nameSet = false
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // A non-integral or out-of-range number makes nextLong throw, which aborts
                        // the whole parse.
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
                -1 -> {
                    // Unknown names are consumed with their values so that nesting stays balanced.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":7} yields ProfessionDto(id = 7, name = null).
        val result = ProfessionDto()
        return result.copy(
                id = if (idSet) id else result.id,
                name = if (nameSet) name else result.name
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfessionDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value.id as Long?)
        writer.name("name").value(value.name)
        writer.endObject()
    }

    private companion object {
        /**
         * Index 0 is id and index 1 is name, matching the when branches above.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    }
}
