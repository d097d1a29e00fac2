/*
 * Converts StreamingDto to and from JSON with Moshi, covering its ten fields by name. fromJson
 * walks the object once and matches each name against a fixed options table by index. It treats
 * JSON nulls as unset and builds the DTO at the end, so absent fields stay null. The nested ratio
 * object goes both ways through a StreamingRatioDto adapter, which is looked up once at
 * construction. toJson writes the same ten names in the same order.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.api

import com.jaldavex.streaming.api.dto.StreamingRatioDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiStreamingDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StreamingDto>("KotshiJsonAdapter(StreamingDto)") {
    companion object {
        /**
         * The index of each name is what selectName returns, from 0 for externalId up to 9 for
         * ratio; reordering these names means renumbering the when branches below.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("externalId", "url",
            "hlsUrl", "clientIp", "authToken", "provider", "isAvailable", "isUserEligible",
            "isPlayerSelfHosted", "ratio")
    }

    /**
     * Unlike the other fields, a JSON null for ratio is not skipped in fromJson but handed
     * straight to this adapter.
     */
    private val streamingRatioAdapter: JsonAdapter<com.jaldavex.streaming.api.dto.StreamingRatioDto> = moshi.adapter(com.jaldavex.streaming.api.dto.StreamingRatioDto::class.java)

    override fun fromJson(reader: JsonReader): StreamingDto? {
        // A top-level JSON null yields a null DTO rather than an object whose fields are all null.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<StreamingDto>()
        }
        // Each local stays null unless its name appears with a non-null value, and a name seen
        // twice keeps the later value.
        var externalId: Int? = null
        var url: String? = null
        var hlsUrl: String? = null
        var clientIp: String? = null
        var authToken: String? = null
        var provider: String? = null
        var isAvailable: Boolean? = null
        var isUserEligible: Boolean? = null
        var isPlayerSelfHosted: Boolean? = null
        var ratio: com.jaldavex.streaming.api.dto.StreamingRatioDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Returns the name's position in options, e.g. 1 for url, or -1 for any name not
            // listed.
            when (reader.selectName(options)) {
                // A JSON null is still consumed with skipValue so the reader moves past it while
                // the field keeps null.
                0 -> if (reader.peek() != JsonReader.Token.NULL) {
                    // nextInt throws when the value cannot be read as an Int, e.g. 2.5 or a number
                    // beyond Int range.
                    externalId = reader.nextInt()
                } else {
                    reader.skipValue()
                }
                1 -> if (reader.peek() != JsonReader.Token.NULL) {
                        url = reader.nextString()
                    } else {
                        reader.skipValue()
                    }
                2 -> if (reader.peek() != JsonReader.Token.NULL) {
                        hlsUrl = reader.nextString()
                    } else {
                        reader.skipValue()
                    }
                3 -> if (reader.peek() != JsonReader.Token.NULL) {
                        clientIp = reader.nextString()
                    } else {
                        reader.skipValue()
                    }
                4 -> if (reader.peek() != JsonReader.Token.NULL) {
                        authToken = reader.nextString()
                    } else {
                        reader.skipValue()
                    }
                5 -> if (reader.peek() != JsonReader.Token.NULL) {
                        provider = reader.nextString()
                    } else {
                        reader.skipValue()
                    }
                6 -> if (reader.peek() != JsonReader.Token.NULL) {
                        // nextBoolean accepts only true or false and throws for a string or
                        // number.
                        isAvailable = reader.nextBoolean()
                    } else {
                        reader.skipValue()
                    }
                7 -> if (reader.peek() != JsonReader.Token.NULL) {
                        isUserEligible = reader.nextBoolean()
                    } else {
                        reader.skipValue()
                    }
                8 -> if (reader.peek() != JsonReader.Token.NULL) {
                        isPlayerSelfHosted = reader.nextBoolean()
                    } else {
                        reader.skipValue()
                    }
                9 ->
                    ratio = streamingRatioAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject needs every name and value consumed, which is why unknown names are skipped
        // rather than ignored.
        reader.endObject()
        // Fields absent from the JSON reach the constructor as null, the same as the DTO's own
        // defaults.
        return StreamingDto(externalId = externalId, url = url, hlsUrl = hlsUrl, clientIp = clientIp,
                authToken = authToken, provider = provider, isAvailable = isAvailable, isUserEligible = isUserEligible, isPlayerSelfHosted = isPlayerSelfHosted, ratio = ratio)
    }

    override fun toJson(writer: JsonWriter, value: StreamingDto?) {
        // A null DTO is written as JSON null instead of an object.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("externalId")
        // The nullable Int goes through the writer's Number overload, and the Boolean fields go
        // through its nullable Boolean overload.
        writer.value(value.externalId)
        writer.name("url")
        writer.value(value.url)
        writer.name("hlsUrl")
        writer.value(value.hlsUrl)
        writer.name("clientIp")
        writer.value(value.clientIp)
        writer.name("authToken")
        writer.value(value.authToken)
        writer.name("provider")
        writer.value(value.provider)
        writer.name("isAvailable")
        writer.value(value.isAvailable)
        writer.name("isUserEligible")
        writer.value(value.isUserEligible)
        writer.name("isPlayerSelfHosted")
        writer.value(value.isPlayerSelfHosted)
        writer.name("ratio")
        // The nested adapter decides how the ratio object, and a null ratio, are written.
        streamingRatioAdapter.toJson(writer, value.ratio)
        writer.endObject()
    }
}
