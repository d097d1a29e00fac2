/*
 * Converts ZennozaDisplayChildDto to and from JSON. fromJson reads keys in any order and hands
 * each value to a nested adapter chosen by the key's option index. It clears one mask bit for each
 * key seen. toJson writes all six keys in declaration order. A fully populated input goes through
 * the normal constructor, while a partial one goes through the reflective default-argument
 * constructor, which is looked up on first need and kept in cachedConstructor.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.jaldavex.core.challenge.data.dto.MissionConditionsDto
import com.jaldavex.core.challenge.data.dto.MissionEditorialConditionsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import mission.DisplayType
import java.lang.reflect.Constructor

class ZennozaDisplayChildDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZennozaDisplayChildDto>() {
    /**
     * Index order here drives the branch numbers and mask bits in fromJson, so entries cannot be
     * reordered on their own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "level",
        "step",
        "type",
        "card",
        "conditions",
        "editorial_conditions",
    )

    /**
     * Boxed Int adapter shared by level and step, so a JSON null reaches the property as null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "level",
    )

    private val typeAdapter: JsonAdapter<DisplayType?> = moshi.adapter(
        DisplayType::class.java,
        emptySet(),
        "type",
    )

    private val cardAdapter: JsonAdapter<ZennozaChildCardDto?> = moshi.adapter(
        ZennozaChildCardDto::class.java,
        emptySet(),
        "card",
    )

    private val conditionsAdapter: JsonAdapter<MissionConditionsDto?> = moshi.adapter(
        MissionConditionsDto::class.java,
        emptySet(),
        "conditions",
    )

    private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto?> = moshi.adapter(
        MissionEditorialConditionsDto::class.java,
        emptySet(),
        "editorialConditions",
    )

    @Volatile
    private var cachedConstructor: Constructor<ZennozaDisplayChildDto>? = null

    override fun fromJson(reader: JsonReader): ZennozaDisplayChildDto {
        reader.beginObject()

        var level: Int? = null
        var step: Int? = null
        var type: DisplayType? = null
        var card: ZennozaChildCardDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        // All bits start set, and branch n clears bit 1 shl n, leaving the low six bits as the set
        // of keys not seen.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    level = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    step = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    card = cardAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    editorialConditions = editorialConditionsAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                -1 -> {
                    // Unknown keys are skipped with their entire value, so the reader stays lined
                    // up on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning all six keys are present; JSON
        // holding only level and card gives mask 0xFFFFFFF6, so bits 1, 2, 4 and 5 ask for
        // defaults.
        if (mask == 0xFFFFFFC0.toInt()) {
            return ZennozaDisplayChildDto(
                level = level,
                step = step,
                type = type,
                card = card,
                conditions = conditions,
                editorialConditions = editorialConditions,
            )
        } else {
            // Parameter types mirror the synthetic constructor: six boxed or object types, a
            // primitive int mask and the marker, which is passed as null here; changing the data
            // class properties means changing this list and the newInstance arguments to match.
            return cachedConstructor?.newInstance(
                level,
                step,
                type,
                card,
                conditions,
                editorialConditions,
                mask,
                null,
            ) ?: ZennozaDisplayChildDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                DisplayType::class.java,
                ZennozaChildCardDto::class.java,
                MissionConditionsDto::class.java,
                MissionEditorialConditionsDto::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )?.also { newConstructor ->
                cachedConstructor = newConstructor
            }?.newInstance(
                level,
                step,
                type,
                card,
                conditions,
                editorialConditions,
                mask,
                null,
            )!!
        }
    }

    override fun toJson(writer: JsonWriter, value_: ZennozaDisplayChildDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written under their JSON names, editorial_conditions included, in the same
        // order as the option table.
        writer.beginObject()

        writer.name("level")
        intAdapter.toJson(writer, value_.level)

        writer.name("step")
        intAdapter.toJson(writer, value_.step)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.name("card")
        cardAdapter.toJson(writer, value_.card)

        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.conditions)

        writer.name("editorial_conditions")
        editorialConditionsAdapter.toJson(writer, value_.editorialConditions)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZennozaDisplayChildDto)"
    }
}
