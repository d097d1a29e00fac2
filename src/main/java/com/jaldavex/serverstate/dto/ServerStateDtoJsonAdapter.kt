/*
 * Converts ServerStateDto to and from JSON with Moshi, passing the list and map fields to adapters
 * built by Moshi that decode AppDetailsDto and ServerStateDisplayDto elements. fromJson requires
 * status and treats the other two keys as optional, recording in a bit mask which optional keys it
 * met. When both optional keys were present it calls the primary constructor. Otherwise it
 * reflectively calls the defaults constructor, cached across calls. toJson writes all three keys
 * in a fixed order.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.`internal`.Util

public class ServerStateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerStateDto>() {
    /**
     * This order fixes the selectName indexes 0 to 2 used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "app_details",
            "languages",
        )

    /**
     * Used only for status, which must be a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status",
    )

    /**
     * Built from the parameterized type List<AppDetailsDto>, so Moshi supplies a collection
     * adapter whose elements go through the AppDetailsDto adapter.
     */
    private val nullableListOfAppDetailsDtoAdapter: JsonAdapter<List<AppDetailsDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AppDetailsDto::class.java,
        ),
        emptySet(),
        "appDetails",
    )

    /**
     * Built from Map<String, ServerStateDisplayDto>: JSON object keys become map keys, and each
     * value goes through the display adapter.
     */
    private val nullableMapOfStringServerStateDisplayDtoAdapter: JsonAdapter<Map<String, ServerStateDisplayDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ServerStateDisplayDto::class.java,
            ),
            emptySet(),
            "languages",
        )

    /**
     * Caches the defaults constructor; it is volatile so other threads see it once set, and a
     * concurrent first call only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServerStateDto>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServerStateDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ServerStateDto {
        var status: String? = null
        var appDetails: List<AppDetailsDto>? = null
        var languages: Map<String, ServerStateDisplayDto>? = null
        // Bit 0 belongs to status but is never cleared, because status has no default; bits 1 and
        // 2 track appDetails and languages.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A status key with a null value fails here at once, while an absent status fails
                // later with missingProperty.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader,
                )

                1 -> {
                    appDetails = nullableListOfAppDetailsDtoAdapter.fromJson(reader)
                    // Clearing bit 1 marks appDetails as read, even when its value was null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    languages = nullableMapOfStringServerStateDisplayDtoAdapter.fromJson(reader)
                    // Clearing bit 2 marks languages as read, even when its value was null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this branch runs only when both optional
        // keys appeared; for example, {"status":"ok"} leaves -1 and goes reflective.
        if (mask0 == 0xfffffff9.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ServerStateDto(
                status = status ?: throw Util.missingProperty(
                    "status", "status", reader,
                ),
                appDetails = appDetails,
                languages = languages,
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: ServerStateDto::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The status check is repeated on this path, so a missing status fails with
            // missingProperty on either branch before the reflective call.
            return localConstructor.newInstance(status ?: throw Util.missingProperty(
                "status", "status", reader,
            ),
                appDetails, languages, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ServerStateDto?,
    ) {
        // Null is refused here; callers that need null support must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The optional keys are named even when their values are null; the writer's serializeNulls
        // setting decides whether those nulls are emitted.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("app_details")
        nullableListOfAppDetailsDtoAdapter.toJson(writer, value.appDetails)
        writer.name("languages")
        nullableMapOfStringServerStateDisplayDtoAdapter.toJson(writer, value.languages)
        writer.endObject()
    }
}
