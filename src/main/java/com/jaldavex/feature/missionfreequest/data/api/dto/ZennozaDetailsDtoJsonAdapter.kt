/*
 * Converts ZennozaDetailsDto to and from JSON without reflecting over its fields. Reading walks
 * the object key by key and matches each name against a fixed option table. It hands each value to
 * a nested adapter for that type and records in a bitmask which keys appeared. When every key
 * appeared, the public constructor is called; otherwise the Kotlin default-argument constructor is
 * found by reflection once, cached, and given the mask. Writing emits all seven keys in a fixed
 * order through the same nested adapters.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import zennoza.ZennozaStatus
import java.lang.reflect.Constructor

class ZennozaDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZennozaDetailsDto>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the branch
     * numbers and bit values in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "status",
        "start_date",
        "end_date",
        "reward",
        "display",
        "children",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier",
    )

    private val statusAdapter: JsonAdapter<ZennozaStatus?> = moshi.adapter(
        ZennozaStatus::class.java,
        emptySet(),
        "status",
    )

    /**
     * Boxed Long, so a JSON null can be held; this one adapter serves both start_date and
     * end_date.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "startDate",
    )

    private val rewardAdapter: JsonAdapter<ZennozaRewardDto?> = moshi.adapter(
        ZennozaRewardDto::class.java,
        emptySet(),
        "reward",
    )

    private val displayAdapter: JsonAdapter<ZennozaDisplayDto?> = moshi.adapter(
        ZennozaDisplayDto::class.java,
        emptySet(),
        "display",
    )

    /**
     * Built with a parameterized List type, so each element is decoded by the ZennozaChildDto
     * adapter.
     */
    private val childrenAdapter: JsonAdapter<List<ZennozaChildDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ZennozaChildDto::class.java,
        ),
        emptySet(),
        "children",
    )

    /**
     * Set on the first read that lacks a key and reused after that; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var cachedConstructor: Constructor<ZennozaDetailsDto>? = null

    override fun fromJson(reader: JsonReader): ZennozaDetailsDto {
        reader.beginObject()

        var identifier: String? = null
        var status: ZennozaStatus? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var reward: ZennozaRewardDto? = null
        var display: ZennozaDisplayDto? = null
        var children: List<ZennozaChildDto>? = null
        // Starts with every bit set, and branch n clears bit n, so any bit still set among the low
        // seven marks a key that never appeared and whose default should apply.
        var mask = -1

        // A key repeated in the input is read again, and its later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    status = statusAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    startDate = longAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    endDate = longAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    reward = rewardAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    display = displayAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    children = childrenAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                -1 -> {
                    // Names outside the option table are dropped together with their whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFF80 is -1 with the low seven bits cleared, meaning all seven keys were read;
        // input with only identifier and status leaves mask 0xFFFFFFFC, with bits 2 to 6 set, and
        // falls to the else branch.
        if (mask == 0xFFFFFF80.toInt()) {
            return ZennozaDetailsDto(
                identifier = identifier,
                status = status,
                startDate = startDate,
                endDate = endDate,
                reward = reward,
                display = display,
                children = children,
            )
        } else {
            // The synthetic constructor takes the seven values, then the mask telling Kotlin which
            // parameters get defaults, then a null marker; its parameter types list the properties
            // in declaration order, so adding a property means updating both lists.
            return cachedConstructor?.newInstance(
                identifier,
                status,
                startDate,
                endDate,
                reward,
                display,
                children,
                mask,
                null,
            ) ?: ZennozaDetailsDto::class.java.getDeclaredConstructor(
                String::class.java,
                ZennozaStatus::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                ZennozaRewardDto::class.java,
                ZennozaDisplayDto::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )?.also { newConstructor ->
                cachedConstructor = newConstructor
            }?.newInstance(
                identifier,
                status,
                startDate,
                endDate,
                reward,
                display,
                children,
                mask,
                null,
            )!!
        }
    }

    override fun toJson(writer: JsonWriter, value_: ZennozaDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)

        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("start_date")
        longAdapter.toJson(writer, value_.startDate)

        writer.name("end_date")
        longAdapter.toJson(writer, value_.endDate)

        writer.name("reward")
        rewardAdapter.toJson(writer, value_.reward)

        writer.name("display")
        displayAdapter.toJson(writer, value_.display)

        writer.name("children")
        childrenAdapter.toJson(writer, value_.children)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZennozaDetailsDto)"
    }
}
