/*
 * Converts AffiliateDto to and from a JSON object with the keys type and id, using one shared
 * String adapter for both. Reading accepts the keys in any order and skips other keys. It throws
 * if either value is null or absent. Writing rejects a null DTO, so callers that need null must
 * wrap the adapter with nullSafe().
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AffiliateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AffiliateDto>() {
    /**
     * selectName returns 0 for type, 1 for id and -1 for any other key, matching the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun toJson(
        writer: JsonWriter,
        affiliateDto: AffiliateDto?,
    ) {
        if (affiliateDto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, affiliateDto.type)
        writer.name("id")
        stringAdapter.toJson(writer, affiliateDto.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AffiliateDto {
        var type: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // An unknown key is skipped with its value, e.g. {"id":"b","type":"a","x":1}
                    // yields AffiliateDto(type=a, id=b).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        return AffiliateDto(type = type, id = id)
    }

    override fun toString(): String = "GeneratedJsonAdapter(AffiliateDto)"
}
