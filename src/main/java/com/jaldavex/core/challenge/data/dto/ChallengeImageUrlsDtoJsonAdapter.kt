/*
 * Converts ChallengeImageUrlsDto to and from JSON with Moshi streaming calls. fromJson matches
 * each key against the options table, stores its value in a local and builds the DTO once the
 * object closes. toJson writes all four keys in a fixed order, and one shared string adapter
 * serves every field.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChallengeImageUrlsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeImageUrlsDto>() {
    /**
     * The positions here are the indexes selectName returns below, so reordering these names
     * changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("small", "medium", "banner", "large")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "smallUrl")

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeImageUrlsDto)"

    override fun fromJson(reader: JsonReader): ChallengeImageUrlsDto {
        var smallUrl: String? = null
        var mediumUrl: String? = null
        var bannerUrl: String? = null
        var largeUrl: String? = null

        reader.beginObject()
        // A key seen twice keeps its last value, and a key that never appears leaves its field
        // null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> smallUrl = stringAdapter.fromJson(reader)
                1 -> mediumUrl = stringAdapter.fromJson(reader)
                2 -> bannerUrl = stringAdapter.fromJson(reader)
                3 -> largeUrl = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ChallengeImageUrlsDto(smallUrl = smallUrl, mediumUrl = mediumUrl, bannerUrl = bannerUrl, largeUrl = largeUrl)
    }

    override fun toJson(writer: JsonWriter, value: ChallengeImageUrlsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()

            name("small")
            stringAdapter.toJson(this, value.smallUrl)

            name("medium")
            stringAdapter.toJson(this, value.mediumUrl)

            name("banner")
            stringAdapter.toJson(this, value.bannerUrl)

            name("large")
            stringAdapter.toJson(this, value.largeUrl)

            endObject()
        }
    }
}
