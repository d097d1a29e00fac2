/*
 * Converts SelfExclusionRequestDto to and from JSON objects keyed reason_code and
 * duration_in_days. Reading walks the object once and records in a bit mask whether
 * duration_in_days appeared. That mask picks either the primary constructor or a reflected
 * defaults constructor, which is cached in constructorRef. Writing emits both keys in a fixed
 * order.
 */
package com.jaldavex.feature.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as AdapterUtil
import java.lang.reflect.Constructor

class SelfExclusionRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelfExclusionRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason_code",
        "duration_in_days")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reasonCode")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "durationInDays")

    @Volatile
    private var constructorRef: Constructor<SelfExclusionRequestDto>? = null

    override fun fromJson(reader: JsonReader): SelfExclusionRequestDto {
        var reasonCode: String? = null
        var durationInDays: Int? = null
        // All bits set means every defaulted parameter is still missing; bit 1 (value 2) stands
        // for durationInDays.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // reasonCode
                    reasonCode = stringAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("reasonCode",
                        "reason_code", reader)
                }
                1 -> {
                    // durationInDays
                    durationInDays = nullableIntAdapter.fromJson(reader)
                    // Clears bit 1 (-1 and -3 gives -3), so durationInDays counts as supplied even
                    // when its JSON value is null.
                    mask = mask and -3
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means duration_in_days was present, so the plain constructor can take every value
        // directly.
        if (mask == -3) {
            @Suppress("UNCHECKED_CAST")
            return SelfExclusionRequestDto(
                reasonCode = reasonCode ?: throw AdapterUtil.missingProperty("reasonCode", "reason_code",
                    reader),
                durationInDays = durationInDays
            )
        } else {
            // The lookup takes the two properties, the int mask and the marker; later reads reuse
            // the cached constructor.
            val localConstructorRef = constructorRef ?:
                    SelfExclusionRequestDto::class.java.getDeclaredConstructor(String::class.java,
                            Integer::class.javaObjectType, Int::class.javaPrimitiveType,
                            AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passing mask -1 makes the constructor substitute the declared default for
            // durationInDays.
            return localConstructorRef.newInstance(
                reasonCode ?: throw AdapterUtil.missingProperty("reasonCode", "reason_code", reader),
                durationInDays,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SelfExclusionRequestDto?) {
        if (value_ == null) {
            // A null DTO cannot be written directly; callers must use the nullSafe wrapper
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason_code")
        stringAdapter.toJson(writer, value_.reasonCode)
        writer.name("duration_in_days")
        nullableIntAdapter.toJson(writer, value_.durationInDays)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("SelfExclusionRequestDto")
                .append(')').toString()
    }
}
