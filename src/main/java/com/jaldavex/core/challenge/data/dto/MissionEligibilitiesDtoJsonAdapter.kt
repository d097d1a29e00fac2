/*
 * Converts MissionEligibilitiesDto to and from a JSON object with the keys match_id,
 * selection_ids, selections and eligible_missions. Each value goes through a nested Moshi adapter
 * created once in the constructor. fromJson accepts keys in any order and records in a bitmask
 * which optional keys appeared. It then calls either the plain constructor or a cached reflective
 * constructor that lets unseen properties take their defaults. eligible_missions is the only key
 * that must be present and non-null, and toJson always writes the four keys in a fixed order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionEligibilitiesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionEligibilitiesDto>() {
    /**
     * selectName returns a name's position in this list, so this order must match the when
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("match_id", "selection_ids", "selections", "eligible_missions")

    /**
     * The boxed Long type means an explicit JSON null reads as null instead of failing.
     */
    private val matchIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "matchId")

    private val selectionIdsAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Long::class.javaObjectType), emptySet(), "selectionIds")

    private val eligibilityMarketSelectionsAdapter: JsonAdapter<List<MissionEligibilityMarketSelectionDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MissionEligibilityMarketSelectionDto::class.java), emptySet(),
 "eligibilityMarketSelections")

    private val eligibleMissionsAdapter: JsonAdapter<List<MissionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        MissionDto::class.java), emptySet(), "eligibleMissions")

    /**
     * 45 is the exact length of "GeneratedJsonAdapter(MissionEligibilitiesDto)": 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("MissionEligibilitiesDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MissionEligibilitiesDto {
        var matchId: Long? = null
        var selectionIds: List<Long>? = null
        var eligibilityMarketSelections: List<MissionEligibilityMarketSelectionDto>? = null
        var eligibleMissions: List<MissionDto>? = null
        // Starts with all bits set. Bit 0 is match_id, bit 1 is selection_ids and bit 2 is
        // selections. Reading a key clears its bit even when the value is null, so an explicit
        // null replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    matchId = matchIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    selectionIds = selectionIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    eligibilityMarketSelections = eligibilityMarketSelectionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // eligible_missions has no mask bit because it has no default. A JSON null fails
                // here at once with JsonDataException.
                3 -> eligibleMissions = eligibleMissionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligibleMissions",
                    "eligible_missions", reader)
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning every optional key was seen. Example:
        // a body with only match_id and eligible_missions leaves 0xfffffffe, so the else branch
        // runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return MissionEligibilitiesDto(
                matchId = matchId,
                selectionIds = selectionIds,
                eligibilityMarketSelections = eligibilityMarketSelections,
                eligibleMissions = eligibleMissions ?: throw Util.missingProperty("eligibleMissions", "eligible_missions", reader)
            )
        } else {
            // Looks up the constructor that takes the four values plus an Int mask and a marker.
            // Mask bits that are still set make that parameter use its declared default; in the
            // example above, that is selectionIds and eligibilityMarketSelections.
            val localConstructor: Constructor<MissionEligibilitiesDto> =
                this.constructorRef ?:
                MissionEligibilitiesDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                matchId,
                selectionIds,
                eligibilityMarketSelections,
                eligibleMissions ?: throw Util.missingProperty("eligibleMissions", "eligible_missions", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionEligibilitiesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are written every time. Null values are kept or dropped according to the
        // writer's serializeNulls setting.
        writer.name("match_id")
        matchIdAdapter.toJson(writer, value_.matchId)
        writer.name("selection_ids")
        selectionIdsAdapter.toJson(writer, value_.selectionIds)
        writer.name("selections")
        eligibilityMarketSelectionsAdapter.toJson(writer, value_.eligibilityMarketSelections)
        writer.name("eligible_missions")
        eligibleMissionsAdapter.toJson(writer, value_.eligibleMissions)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is seen by the others. Concurrent first
     * calls may each resolve it and store an equivalent instance.
     */
    @Volatile
    private var constructorRef: Constructor<MissionEligibilitiesDto>? = null
}
