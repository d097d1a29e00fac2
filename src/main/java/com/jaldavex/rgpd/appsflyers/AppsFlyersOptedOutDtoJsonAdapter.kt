/*
 * Reads and writes AppsFlyersOptedOutDto as a JSON object with device_ids and app_id keys, passing
 * each value to a Moshi adapter that is built once in the constructor. Reading matches names
 * against a fixed option table, skips unknown keys, and throws if either field is null or absent.
 * Writing always emits both keys in that order.
 */
package com.jaldavex.rgpd.appsflyers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppsFlyersOptedOutDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppsFlyersOptedOutDto>() {
    /**
     * Order matters: selectName returns 0 for device_ids and 1 for app_id, which matches the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_ids", "app_id")

    private val deviceIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "deviceIds")

    private val appIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "appId")

    override fun fromJson(reader: JsonReader): AppsFlyersOptedOutDto {
        var deviceIds: List<String>? = null
        var appId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a key that never appears fails later as
                // a missing property.
                0 -> deviceIds = deviceIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceIds",
                        "device_ids", reader)
                1 -> appId = appIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                        "app_id", reader)
                -1 -> {
                    // Unknown keys return -1, and both the name and its value must be skipped to
                    // keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppsFlyersOptedOutDto(
                deviceIds = deviceIds ?: throw Util.missingProperty("deviceIds", "device_ids", reader),
                appId = appId ?: throw Util.missingProperty("appId", "app_id", reader)
                )
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AppsFlyersOptedOutDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_ids")
        deviceIdsAdapter.toJson(writer, value_.deviceIds)
        writer.name("app_id")
        appIdAdapter.toJson(writer, value_.appId)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("AppsFlyersOptedOutDto")
            append(')')
        }
}
