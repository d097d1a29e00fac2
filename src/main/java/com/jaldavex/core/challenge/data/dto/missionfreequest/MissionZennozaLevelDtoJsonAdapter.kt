/*
 * Reads and writes MissionZennozaLevelDto as a JSON object with Moshi, mapping "level" to
 * levelNumber and "claimable" to reward. Incoming field names are matched against a fixed options
 * table. Each value goes to an Int adapter or a list-of-claimables adapter, both built once from
 * the given Moshi instance. The DTO is built only after the object is closed, so both keys must be
 * present and non-null.
 */
package com.jaldavex.core.challenge.data.dto.missionfreequest

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MissionZennozaLevelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionZennozaLevelDto>() {

    /**
     * The when in fromJson relies on this order: index 0 is "level" and index 1 is "claimable".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "level",
        "claimable",
    )

    /**
     * The last argument is the property name used in error messages from this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "levelNumber"
    )

    private val rewardAdapter: JsonAdapter<List<MissionClaimableDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MissionClaimableDto::class.java
        ),
        emptySet(),
        "reward"
    )

    @Suppress("NullableProblems")
    override fun fromJson(
        reader: JsonReader
    ): MissionZennozaLevelDto {
        // Both start as null so that a key absent from the JSON can be detected after the loop.
        var levelNumber: Int? = null
        var reward: List<MissionClaimableDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears fails after the loop with missingProperty.
                0 -> levelNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("levelNumber", "level", reader)
                1 -> reward = rewardAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reward", "claimable", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the later value wins because each match overwrites the local.
        return MissionZennozaLevelDto(
            levelNumber = levelNumber ?: throw Util.missingProperty("levelNumber", "level", reader),
            reward = reward ?: throw Util.missingProperty("reward", "claimable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MissionZennozaLevelDto?) {
        // A null value cannot be written directly; callers must wrap the adapter with nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("level")
        intAdapter.toJson(writer, value.levelNumber)
        writer.name("claimable")
        rewardAdapter.toJson(writer, value.reward)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("MissionZennozaLevelDto")
            append(')')
        }
    }
}
