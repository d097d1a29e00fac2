/*
 * Reads and writes a StreamingIpInfosDto, whose two keys are both required and non-null. fromJson
 * collects values in nullable locals while it scans the object. It throws as soon as a key holds
 * JSON null, and after endObject it throws if a key never appeared. toJson writes both keys in
 * order and rejects a null value.
 */
package com.jaldavex.streaming.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingIpInfosDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamingIpInfosDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "is_sport_radar_url"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ipServiceUrl")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSportRadarUrl")

    override fun fromJson(reader: JsonReader): StreamingIpInfosDto {
        var ipServiceUrl: String? = null
        var isSportRadarUrl: Boolean? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value; unknown keys are skipped together with
        // their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ipServiceUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ipServiceUrl", "url", reader)
                1 -> isSportRadarUrl = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSportRadarUrl", "is_sport_radar_url", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Checked only after the whole object is read. If both keys are absent, the url check runs
        // first and its error is the one thrown.
        return StreamingIpInfosDto(
            ipServiceUrl = ipServiceUrl ?: throw Util.missingProperty("ipServiceUrl", "url", reader),
            isSportRadarUrl = isSportRadarUrl ?: throw Util.missingProperty("isSportRadarUrl", "is_sport_radar_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamingIpInfosDto?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url"); stringAdapter.toJson(writer, value.ipServiceUrl)
        writer.name("is_sport_radar_url"); booleanAdapter.toJson(writer, value.isSportRadarUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StreamingIpInfosDto").append(')')
    }
}
