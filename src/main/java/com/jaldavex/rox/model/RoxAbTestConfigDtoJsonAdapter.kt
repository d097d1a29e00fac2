/*
 * Converts RoxAbTestConfigDto to and from JSON with Moshi's streaming API. Only device_uuid is
 * enforced: a null or absent value throws. user_id and experiences may be null or missing and then
 * stay null. Nested RoxAbTestDto entries go through a list adapter obtained from Moshi, and
 * unknown keys are skipped.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [RoxAbTestConfigDto].
 */
class RoxAbTestConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoxAbTestConfigDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_uuid", "user_id", "experiences"
    )

    private val deviceIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * Null tolerance for user_id comes from fromJson not checking this result, unlike the
     * device_uuid branch.
     */
    private val userIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Parameterized as MutableList, which is java.util.List, of RoxAbTestDto, so Moshi supplies a
     * collection adapter that delegates each element.
     */
    private val abTestsAdapter: JsonAdapter<List<RoxAbTestDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                RoxAbTestDto::class.java
            ), emptySet(), "abTests"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoxAbTestConfigDto)"
    }

    override fun fromJson(reader: JsonReader): RoxAbTestConfigDto {
        var deviceId: String? = null
        var userId: String? = null
        var abTests: List<RoxAbTestDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = deviceIdAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "device_uuid", reader)
                    }
                }
                1 -> {
                    // There is no null check here, so a JSON null or an absent user_id leaves the
                    // field null.
                    userId = userIdAdapter.fromJson(reader)
                }
                2 -> {
                    abTests = abTestsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only deviceId can throw here. For example, {"user_id":"u"} fails as a missing
        // device_uuid, while {"device_uuid":"d"} yields a null userId and null abTests.
        return RoxAbTestConfigDto(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_uuid", reader),
            userId = userId,
            abTests = abTests
        )
    }

    override fun toJson(writer: JsonWriter, value: RoxAbTestConfigDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_uuid")
        deviceIdAdapter.toJson(writer, value.deviceId)
        // Null fields are handed to their adapters, and whether JSON null is emitted depends on
        // those adapters and on the writer's serializeNulls setting.
        writer.name("user_id")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("experiences")
        abTestsAdapter.toJson(writer, value.abTests)
        writer.endObject()
    }
}
