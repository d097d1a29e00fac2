/*
 * Converts SharedBetDto to and from JSON with Moshi, mapping the snake_case keys to the DTO's
 * properties. fromJson streams one object and keeps each property in a nullable local. It then
 * checks that every non-null property was seen and builds the DTO. When the odds key is absent, it
 * builds the DTO through the Kotlin default-arguments constructor, found by reflection and cached.
 * toJson writes each of the twelve keys in a fixed order, and nested values go to adapters
 * obtained from the Moshi instance when this adapter is created.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SharedBetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SharedBetDto>() {
    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the branches in fromJson. It also mirrors the constructor's parameter order: for example,
     * "odds" is index 10, which is the bit cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sport_id",
            "sport_code", "competition_id", "competition_name", "match_name",
            "match_id", "match_date_utc", "is_live", "contestants", "selections",
            "odds", "is_virtual")

    /**
     * Shared by sport_id and sport_code; the third argument names the property in errors raised
     * while looking up an adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sportId")

    /**
     * Serves both competition_id and match_id; a JSON null read through it comes back as null,
     * which fromJson turns into an unexpected-null error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "competitionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "competitionName")

    /**
     * Whichever Date adapter the Moshi instance provides decides how match_date_utc is parsed and
     * written.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "matchDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isLive")

    private val listOfContestantDtoAdapter: JsonAdapter<List<ContestantDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContestantDto::class.java),
            emptySet(), "contestants")

    private val listOfSelectionDtoAdapter: JsonAdapter<List<SelectionDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectionDto::class.java),
            emptySet(), "selections")

    /**
     * javaObjectType requests the boxed Double, so a JSON null can be carried as null odds.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "odds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isVirtual")

    @Volatile
    private var constructorRef: Constructor<SharedBetDto>? = null

    override fun fromJson(reader: JsonReader): SharedBetDto {
        // A set bit tells the synthetic constructor to use the default for that parameter. Only
        // bit 10 (odds, the sole parameter with a default) is ever cleared, giving 0xfffffbff when
        // odds was present.
        var mask0 = -1
        var sportId: String? = null
        var sportCode: String? = null
        // Non-null properties start as null so that a missing key can be detected after the loop.
        var competitionId: Long? = null
        var competitionName: String? = null
        var matchName: String? = null
        var matchId: Long? = null
        var matchDate: Date? = null
        var isLive: Boolean? = null
        var contestants: List<ContestantDto>? = null
        var selections: List<SelectionDto>? = null
        var odds: Double? = null
        var isVirtual: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> sportId = nullableStringAdapter.fromJson(reader)
                1 -> sportCode = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required property fails here, with an error naming
                // both the Kotlin property and the JSON key.
                2 -> competitionId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("competitionId", "competition_id", reader)
                3 -> competitionName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("competitionName", "competition_name",
                                reader)
                4 -> matchName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("matchName", "match_name", reader)
                5 -> matchId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("matchId", "match_id", reader)
                6 -> matchDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("matchDate", "match_date_utc", reader)
                7 -> isLive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLive", "is_live", reader)
                8 -> contestants = listOfContestantDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contestants", "contestants", reader)
                9 -> selections = listOfSelectionDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selections", "selections", reader)
                10 -> {
                    odds = nullableDoubleAdapter.fromJson(reader)
                    // Clears bit 10 even when the value is JSON null, so an explicit null odds
                    // counts as supplied rather than defaulted.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                // isVirtual has no default, so an absent key simply passes null to the
                // constructor, unlike odds.
                11 -> isVirtual = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with no odds key mask0 stays at -1, which differs from 0xfffffbff (-1025),
        // so the default-arguments path is taken.
        if (mask0 != 0xfffffbff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    SharedBetDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, Date::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                    Double::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask and a null marker fill the synthetic constructor's two extra
            // parameters. Required properties are checked in parameter order, so the first missing
            // one in that order is the one reported.
            return localConstructor.newInstance(
                    sportId, // sportId: String?
                    sportCode, // sportCode: String?
                    competitionId
                            ?: throw Util.missingProperty("competitionId", "competition_id", reader),
                    competitionName
                            ?: throw Util.missingProperty("competitionName", "competition_name", reader),
                    matchName
                            ?: throw Util.missingProperty("matchName", "match_name", reader),
                    matchId
                            ?: throw Util.missingProperty("matchId", "match_id", reader),
                    matchDate
                            ?: throw Util.missingProperty("matchDate", "match_date_utc", reader),
                    isLive
                            ?: throw Util.missingProperty("isLive", "is_live", reader),
                    contestants
                            ?: throw Util.missingProperty("contestants", "contestants", reader),
                    selections
                            ?: throw Util.missingProperty("selections", "selections", reader),
                    odds, // odds: Double?
            isVirtual, // isVirtual: Boolean?
            mask0,
                    null)
        } else {
            // odds was present, so the ordinary constructor is called directly without reflection,
            // with the same missing-property checks.
            return SharedBetDto(
                    sportId,
                    sportCode,
                    competitionId
                            ?: throw Util.missingProperty("competitionId", "competition_id", reader),
                    competitionName
                            ?: throw Util.missingProperty("competitionName", "competition_name", reader),
                    matchName
                            ?: throw Util.missingProperty("matchName", "match_name", reader),
                    matchId
                            ?: throw Util.missingProperty("matchId", "match_id", reader),
                    matchDate
                            ?: throw Util.missingProperty("matchDate", "match_date_utc", reader),
                    isLive
                            ?: throw Util.missingProperty("isLive", "is_live", reader),
                    contestants
                            ?: throw Util.missingProperty("contestants", "contestants", reader),
                    selections
                            ?: throw Util.missingProperty("selections", "selections", reader),
                    odds, isVirtual)
        }
    }

    override fun toJson(writer: JsonWriter, value: SharedBetDto?) {
        // This adapter does not accept null itself; wrapping it with nullSafe() is what lets
        // callers write a null DTO.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sport_id")
        // Whether a null is written or its key dropped depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value.sportId)
        writer.name("sport_code")
        nullableStringAdapter.toJson(writer, value.sportCode)
        writer.name("competition_id")
        longAdapter.toJson(writer, value.competitionId)
        writer.name("competition_name")
        stringAdapter.toJson(writer, value.competitionName)
        writer.name("match_name")
        stringAdapter.toJson(writer, value.matchName)
        writer.name("match_id")
        longAdapter.toJson(writer, value.matchId)
        writer.name("match_date_utc")
        dateAdapter.toJson(writer, value.matchDate)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("contestants")
        listOfContestantDtoAdapter.toJson(writer, value.contestants)
        writer.name("selections")
        listOfSelectionDtoAdapter.toJson(writer, value.selections)
        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, value.odds)
        writer.name("is_virtual")
        nullableBooleanAdapter.toJson(writer, value.isVirtual)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 34 is the exact length of "GeneratedJsonAdapter(" (21) plus
        // "SharedBetDto" (12) plus ")" (1).
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("SharedBetDto")
            append(')')
        }
    }
}
