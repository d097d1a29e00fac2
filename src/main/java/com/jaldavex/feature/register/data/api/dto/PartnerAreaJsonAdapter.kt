/*
 * Converts PartnerArea to and from a JSON object with the keys partner and area, using one String
 * adapter for both. Neither key is required, and a null, absent or unknown entry never throws, so
 * {} decodes to PartnerArea(partner=null, area=null).
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PartnerAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerArea>() {
    private val options = JsonReader.Options.of("partner", "area")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "partner")

    override fun toJson(writer: JsonWriter, value: PartnerArea?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partner")
        // Nullable fields are passed straight to the String adapter, so how a null is written
        // depends on that adapter and on the writer's null handling.
        stringAdapter.toJson(writer, value.partner)
        writer.name("area")
        stringAdapter.toJson(writer, value.area)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PartnerArea {
        var partner: String? = null
        var area: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites an earlier one.
                0 -> partner = stringAdapter.fromJson(reader)
                1 -> area = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PartnerArea(
            partner = partner,
            area = area
        )
    }

    /**
     * Uses the same GSko label as PartnerArea.toString, not the class name.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GSko)"
}
