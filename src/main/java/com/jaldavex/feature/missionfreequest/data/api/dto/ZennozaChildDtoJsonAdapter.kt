/*
 * Converts ZennozaChildDto to and from a JSON object with six snake_case keys. fromJson matches
 * each key against options and reads its value with the matching delegate adapter. It clears one
 * mask bit per key seen, and the final mask picks either the plain constructor or the Kotlin
 * default-argument constructor, which is found by reflection and cached. toJson writes the keys
 * back through the same delegates.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import status.ChildStatus

class ZennozaChildDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZennozaChildDto>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson: 0 is identifier through 5 is claimables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "start_date",
        "end_date",
        "status",
        "display",
        "claimables"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier"
    )

    /**
     * The boxed Long type lets a JSON null come back as null, and this one adapter reads both
     * start_date and end_date.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "startDate"
    )

    private val nullableChildStatusAdapter: JsonAdapter<ChildStatus?> = moshi.adapter(
        ChildStatus::class.java,
        emptySet(),
        "status"
    )

    private val nullableZennozaDisplayChildDtoAdapter: JsonAdapter<ZennozaDisplayChildDto?> = moshi.adapter(
        ZennozaDisplayChildDto::class.java,
        emptySet(),
        "display"
    )

    private val nullableListOfMissionClaimableDtoAdapter: JsonAdapter<List<MissionClaimableDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MissionClaimableDto::class.java
        ),
        emptySet(),
        "claimables"
    )

    /**
     * This is filled on the first fromJson call that takes the reflective path and reused
     * afterwards, and volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ZennozaChildDto>? = null

    override fun fromJson(reader: JsonReader): ZennozaChildDto {
        reader.beginObject()
        // All bits start set, and each branch below clears its bit when its key is read, even if
        // the value is null, so a bit still set marks a key absent from the JSON.
        var mask = -1

        var identifier: String? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var status: ChildStatus? = null
        var display: ZennozaDisplayChildDto? = null
        var claimables: List<MissionClaimableDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, objects and arrays
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    startDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    endDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    status = nullableChildStatusAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    display = nullableZennozaDisplayChildDtoAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    claimables = nullableListOfMissionClaimableDtoAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }

        reader.endObject()
        // 0xFFFFFFC0 has only the low six bits cleared, meaning every key was present. With only
        // identifier and status present, the mask is -1 with 0x1 and 0x8 cleared, which is
        // 0xFFFFFFF6, so the else branch runs.
        return if (mask == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ZennozaChildDto(
                identifier = identifier,
                startDate = startDate,
                endDate = endDate,
                status = status,
                display = display,
                claimables = claimables
            )
        } else {
            // This looks up the default-argument constructor, whose parameters are the six field
            // types, then an Int bit mask, then the DefaultConstructorMarker type.
            val localConstructor = this.constructorRef ?: ZennozaChildDto::class.java.getDeclaredConstructor(
                kotlin.String::class.java,
                kotlin.Long::class.javaObjectType,
                kotlin.Long::class.javaObjectType,
                ChildStatus::class.java,
                com.jaldavex.feature.missionfreequest.data.api.dto.ZennozaDisplayChildDto::class.java,
                kotlin.collections.List::class.java,
                kotlin.Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each parameter whose bit is still set in mask takes its declared default, which is
            // null here, instead of the value passed.
            localConstructor.newInstance(
                identifier,
                startDate,
                endDate,
                status,
                display,
                claimables,
                mask,  // Java reflection automatically translates int to Integer
                null   // DefaultConstructorMarker
            )
        }

    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("ZennozaChildDto")
        append(')')
    }

    override fun toJson(writer: JsonWriter, value_: ZennozaChildDto?) {
        // Passing null throws here, so callers that need null written must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written every time, in the order of options; whether a key with a null
        // value appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)

        writer.name("start_date")
        nullableLongAdapter.toJson(writer, value_.startDate)

        writer.name("end_date")
        nullableLongAdapter.toJson(writer, value_.endDate)

        writer.name("status")
        nullableChildStatusAdapter.toJson(writer, value_.status)

        writer.name("display")
        nullableZennozaDisplayChildDtoAdapter.toJson(writer, value_.display)

        writer.name("claimables")
        nullableListOfMissionClaimableDtoAdapter.toJson(writer, value_.claimables)

        writer.endObject()
    }
}
