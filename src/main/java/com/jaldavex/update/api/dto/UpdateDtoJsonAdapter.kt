/*
 * Reads and writes UpdateDto as a JSON object with Moshi. fromJson matches each key against a
 * fixed option list, hands values to per-type adapters and records in a bit mask which optional
 * keys appeared. If both optional keys appeared, it calls the primary constructor. Otherwise it
 * calls Kotlin's synthetic default-argument constructor, found by reflection once and then cached,
 * so absent keys take their declared defaults. toJson writes the three names in order.
 */
package com.jaldavex.update.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.store2.Requirement
import app.store2.Store

class UpdateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDto>() {
    /**
     * The index order here produces the selectName results 0, 1 and 2 that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateStatus", "store", "downloadUrl")

    private val requirementAdapter: JsonAdapter<Requirement> =
        moshi.adapter(Requirement::class.java, emptySet(), "updateStatus")

    private val nullableStoreAdapter: JsonAdapter<Store?> =
        moshi.adapter(Store::class.java, emptySet(), "store")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "downloadUrl")

    /**
     * Set by the first fromJson call that needs defaults and reused by later calls; concurrent
     * first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateDto>? = null

    override fun fromJson(reader: JsonReader): UpdateDto {
        var localStatus: Requirement? = null
        var localStore: Store? = null
        var localDownloadUrl: String? = null
        // All bits set means every parameter takes its default; bit 1 stands for store and bit 2
        // for downloadUrl, and each bit is cleared when its key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, while a missing key is only caught after
                    // the object ends.
                    localStatus = requirementAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateStatus",
                        "updateStatus",
                        reader
                    )
                }

                1 -> {
                    localStore = nullableStoreAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    localDownloadUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                -1 -> {
                    // Unknown keys are consumed together with their values so the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both optional properties were read, so no defaults are needed.
        if (mask == -7) {
            val status: Requirement = localStatus
                ?: throw Util.missingProperty("updateStatus", "updateStatus", reader)

            return UpdateDto(
                updateStatus = status,
                store = localStore,
                downloadUrl = localDownloadUrl
            )
        }

        // Example: a body with only store gives mask -3, so bit 2 stays set and downloadUrl takes
        // its default.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = UpdateDto::class.java.getDeclaredConstructor(
                Requirement::class.java,
                Store::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also {
                    constructorRef = it
                }
        }

        val status: Requirement = localStatus
            ?: throw Util.missingProperty("updateStatus", "updateStatus", reader)

        // The trailing null fills the DefaultConstructorMarker parameter that the synthetic
        // constructor requires.
        return constructor.newInstance(
            status,
            localStore,
            localDownloadUrl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("updateStatus")
        requirementAdapter.toJson(writer, value.updateStatus)

        writer.name("store")
        nullableStoreAdapter.toJson(writer, value.store)

        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value.downloadUrl)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateDto)"
    }
}
