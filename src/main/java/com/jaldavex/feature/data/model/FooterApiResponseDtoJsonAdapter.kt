/*
 * Converts FooterApiResponseDto to and from a JSON object with a single links key. The list
 * adapter is obtained from Moshi for List<FooterApiLinkDto>, so each element is read and written
 * by whatever adapter Moshi holds for FooterApiLinkDto.
 */
package com.jaldavex.feature.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class FooterApiResponseDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<FooterApiResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links")

    private val listOfFooterApiLinkDtoAdapter: JsonAdapter<List<FooterApiLinkDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FooterApiLinkDto::class.java),
            emptySet(), "links")

    public override fun toString(): String =
            buildString(42) {
                append("GeneratedJsonAdapter(").append("FooterApiResponseDto").append(
                        ')') }

    public override fun fromJson(reader: JsonReader): FooterApiResponseDto {
        var links: List<FooterApiLinkDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check: a missing or null links key both yield a DTO with null
                // links, and an empty array yields an empty list.
                0 -> links = listOfFooterApiLinkDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FooterApiResponseDto(
                links = links
        )
    }

    public override fun toJson(writer: JsonWriter, value: FooterApiResponseDto?) {
        if (value == null) {
            // Only a null DTO is rejected; a DTO whose links is null is still written, passing
            // null to the list adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        listOfFooterApiLinkDtoAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
