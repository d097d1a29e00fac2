/*
 * Reads and writes a StreamingDto as a JSON object with ten snake_case keys, every one of them
 * optional. fromJson walks the object once. It stores each recognised value in a local and clears
 * one bit of a mask for each key it sees. If every key appeared, it calls the ten-argument
 * constructor. Otherwise it passes the mask to a reflective constructor that also takes an Int and
 * a marker; that constructor is looked up once and then cached. toJson writes all ten keys in the
 * same order as the options table.
 */
package com.jaldavex.streaming.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamingDto>() {

    /**
     * Order matters: selectName returns the index in this list, and the when branches and mask
     * bits below rely on it, so key i clears bit i (1 shl i).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "provider",
        "is_user_eligible",
        "is_available",
        "url",
        "hls_url",
        "dash_url",
        "external_id",
        "auth_token",
        "timestamp",
        "drm"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "provider")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUserEligible")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

    private val drmDtoAdapter: JsonAdapter<DrmDto?> =
        moshi.adapter(DrmDto::class.java, emptySet(), "drm")

    /**
     * Filled by the first fromJson call that meets a missing key, and volatile so other threads
     * see the stored reference. Two racing threads may each look it up, and the last store wins.
     */
    @Volatile
    private var cachedConstructor: Constructor<StreamingDto>? = null

    override fun fromJson(reader: JsonReader): StreamingDto {
        var provider: String? = null
        var isUserEligible: Boolean? = null
        var isAvailable: Boolean? = null
        var url: String? = null
        var hlsUrl: String? = null
        var dashUrl: String? = null
        var externalId: String? = null
        var authToken: String? = null
        var timestamp: Long? = null
        var drm: DrmDto? = null

        reader.beginObject()
        // Each bit cleared marks a property present in the JSON
        var mask = -1

        // A key that is present with a JSON null still clears its bit, so null is passed on
        // instead of the default. A repeated key overwrites the earlier value. Unknown keys give
        // -1 and are skipped together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { provider = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { isUserEligible = booleanAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { isAvailable = booleanAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { url = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { hlsUrl = stringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { dashUrl = stringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { externalId = stringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { authToken = stringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { timestamp = longAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { drm = drmDtoAdapter.fromJson(reader); mask = mask and 512.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 0 to 9 leaves -1 and not 1023, which is -1024, so
        // this holds only when all ten keys appeared. If only provider was absent, bit 0 stays set
        // and mask is -1023.
        if (mask == -1024) {
            return StreamingDto(
                provider, isUserEligible, isAvailable, url, hlsUrl, dashUrl,
                externalId, authToken, timestamp, drm
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies default values
            val localConstructor = cachedConstructor
                ?: run {
                    StreamingDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        DrmDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                }.apply { cachedConstructor = this }

            // The trailing arguments are the mask, whose set bits mark the absent properties, and
            // null for the marker parameter.
            return localConstructor.newInstance(
                provider, isUserEligible, isAvailable, url, hlsUrl, dashUrl,
                externalId, authToken, timestamp, drm, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StreamingDto?) {
        if (value == null) throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes the ten keys in the options order, whatever their values are.
        writer.beginObject()
        writer.name("provider"); stringAdapter.toJson(writer, value.provider)
        writer.name("is_user_eligible"); booleanAdapter.toJson(writer, value.isUserEligible)
        writer.name("is_available"); booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.name("hls_url"); stringAdapter.toJson(writer, value.hlsUrl)
        writer.name("dash_url"); stringAdapter.toJson(writer, value.dashUrl)
        writer.name("external_id"); stringAdapter.toJson(writer, value.externalId)
        writer.name("auth_token"); stringAdapter.toJson(writer, value.authToken)
        writer.name("timestamp"); longAdapter.toJson(writer, value.timestamp)
        writer.name("drm"); drmDtoAdapter.toJson(writer, value.drm)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StreamingDto").append(')')
    }
}
