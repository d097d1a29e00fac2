/*
 * Converts DeviceNotificationPreferencesDto to and from a JSON object with the single key
 * device_push_opt_in, using a Boolean adapter taken from the supplied Moshi instance. Reading
 * loops over the object's names, keeps the last value seen for the known key, and skips any other
 * key together with its value. Writing emits exactly that one key for every non-null value.
 */
package com.jaldavex.feature.notification.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceNotificationPreferencesDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeviceNotificationPreferencesDto>() {
    /**
     * selectName returns index 0 for this one name and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_push_opt_in")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "devicePushOptIn")

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DeviceNotificationPreferencesDto")
                .append(')')
    }

    public override fun fromJson(reader: JsonReader): DeviceNotificationPreferencesDto {
        // Stays null until the key is read, so a missing key can be detected after the loop.
        var devicePushOptIn: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    devicePushOptIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devicePushOptIn",
                            "device_push_opt_in", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here instead of defaulting to false, so an empty object {} fails.
        return DeviceNotificationPreferencesDto(
                devicePushOptIn = devicePushOptIn ?: throw Util.missingProperty("devicePushOptIn",
                        "device_push_opt_in", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceNotificationPreferencesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_push_opt_in")
        booleanAdapter.toJson(writer, value_.devicePushOptIn)
        writer.endObject()
    }
}
