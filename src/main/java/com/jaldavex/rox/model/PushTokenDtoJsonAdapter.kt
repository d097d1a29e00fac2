/*
 * Reads and writes PushTokenDto as a JSON object by hand, using Moshi's streaming reader and
 * writer. fromJson walks the object's names and matches each one against a fixed option table,
 * where the index picks the field. It gathers values in local nullable variables and builds the
 * DTO only after the object closes, so a missing key is reported only at that point. toJson writes
 * all nine keys in one fixed order, and a single shared String adapter serves every field.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [PushTokenDto].
 */
class PushTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenDto>() {

    /**
     * The index in this list is what selectName returns, so the order must match the when branches
     * in fromJson; for example, the key "platform" yields 4. Adding or reordering a name means
     * shifting the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "token", "device_uuid", "hardware_id", "user_id", "platform",
            "channel", "app", "language", "bundle_id"
    )

    /**
     * One String adapter serves all nine fields, and the "token" argument is only the label passed
     * to Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushTokenDto)"
    }

    /**
     * Fields may arrive in any order, and each branch overwrites its own variable, so a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PushTokenDto {
        var token: String? = null
        var deviceId: String? = null
        var hardwareId: String? = null
        var userId: String? = null
        var platform: String? = null
        var channel: String? = null
        var app: String? = null
        var language: String? = null
        var applicationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and the value, which
                    // leaves the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once and names both the Kotlin property and
                    // the JSON key; for example, {"token": null} throws before any later keys are
                    // read.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "device_uuid", reader)
                    }
                }
                2 -> {
                    hardwareId = stringAdapter.fromJson(reader)
                    if (hardwareId == null) {
                        throw Util.unexpectedNull("hardwareId", "hardware_id", reader)
                    }
                }
                3 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }
                4 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                5 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }
                6 -> {
                    app = stringAdapter.fromJson(reader)
                    if (app == null) {
                        throw Util.unexpectedNull("app", "app", reader)
                    }
                }
                7 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                8 -> {
                    applicationId = stringAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull("applicationId", "bundle_id", reader)
                    }
                }
            }
        }
        // The object is closed first, and then any field that was never seen throws
        // missingProperty. The checks run in constructor-argument order, so the first absent key
        // from token through bundle_id is the one reported.
        reader.endObject()
        return PushTokenDto(
            token = token ?: throw Util.missingProperty("token", "token", reader),
                deviceId = deviceId ?: throw Util.missingProperty(
                "deviceId",
                "device_uuid",
                reader
            ),
                hardwareId = hardwareId ?: throw Util.missingProperty(
                "hardwareId",
                "hardware_id",
                reader
            ),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                platform = platform ?: throw Util.missingProperty(
                "platform",
                "platform",
                reader
            ),
                channel = channel ?: throw Util.missingProperty(
                "channel",
                "channel",
                reader
            ),
                app = app ?: throw Util.missingProperty("app", "app", reader),
                language = language ?: throw Util.missingProperty(
                "language",
                "language",
                reader
            ),
                applicationId = applicationId ?: throw Util.missingProperty(
                "applicationId",
                "bundle_id",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PushTokenDto?) {
        // This adapter rejects a null value instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so the output order is fixed no
        // matter how the input was ordered.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("device_uuid")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("hardware_id")
        stringAdapter.toJson(writer, value.hardwareId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("app")
        stringAdapter.toJson(writer, value.app)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("bundle_id")
        stringAdapter.toJson(writer, value.applicationId)
        writer.endObject()
    }
}
