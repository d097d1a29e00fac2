/*
 * Converts BetEditionSelectionResponseDto to and from JSON, keeping one sub-adapter per value type
 * and reusing it for every field of that type. fromJson collects each known key into a local
 * nullable variable and skips unknown keys. It builds the DTO only after the closing brace, so
 * required fields are checked at the end. toJson writes the fourteen keys in a fixed order through
 * the same sub-adapters.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import com.squareup.moshi.internal.Util

internal class BetEditionSelectionResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetEditionSelectionResponseDto>() {
    /**
     * The position of each name is the index selectName returns, so the when branches below must
     * follow this order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "selectionLabel", "comboSelectionDetails", "marketLabel", "matchLabel", "sportCode",
        "competitionLabel", "isLive", "contestant1", "contestant2", "matchDate", "odds", "matchId",
        "marketId",
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by every nullable String field (labels, codes, contestants, marketId), not only
     * selectionLabel.
     */
    private val selectionLabelAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "selectionLabel")

    /**
     * Built from a parameterized List type so each element is decoded by the Moshi adapter for
     * ComboSelectionDetailsDto.
     */
    private val comboSelectionDetailsAdapter: JsonAdapter<List<ComboSelectionDetailsDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ComboSelectionDetailsDto::class.java,
            ),
            emptySet(),
            "comboSelectionDetails",
        )

    private val isLiveAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLive")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered or this lookup fails when the adapter is constructed.
     */
    private val matchDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "matchDate")

    /**
     * javaObjectType asks for the boxed java.lang.Double, so a JSON null can be read as a null
     * odds value.
     */
    private val oddsAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "odds")

    /**
     * Each key seen overwrites its local, so with a duplicate key the last value wins, and an
     * absent nullable key leaves null. Example: {"id":"s1","isLive":false,"matchId":"m1"} yields a
     * DTO with those three values and every other field null.
     */
    override fun fromJson(reader: JsonReader): BetEditionSelectionResponseDto {
        var id: String? = null
        var selectionLabel: String? = null
        var comboSelectionDetails: List<ComboSelectionDetailsDto>? = null
        var marketLabel: String? = null
        var matchLabel: String? = null
        var sportCode: String? = null
        var competitionLabel: String? = null
        var isLive: Boolean? = null
        var contestant1: String? = null
        var contestant2: String? = null
        var matchDate: Date? = null
        var odds: Double? = null
        var matchId: String? = null
        var marketId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once with unexpectedNull, whereas
                    // an absent key is only reported after the object is closed.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }
                1 -> selectionLabel = selectionLabelAdapter.fromJson(reader)
                2 -> comboSelectionDetails = comboSelectionDetailsAdapter.fromJson(reader)
                3 -> marketLabel = selectionLabelAdapter.fromJson(reader)
                4 -> matchLabel = selectionLabelAdapter.fromJson(reader)
                5 -> sportCode = selectionLabelAdapter.fromJson(reader)
                6 -> competitionLabel = selectionLabelAdapter.fromJson(reader)
                7 -> {
                    isLive = isLiveAdapter.fromJson(reader)
                    if (isLive == null) {
                        throw Util.unexpectedNull(
                            "isLive",
                            "isLive",
                            reader,
                        )
                    }
                }
                8 -> contestant1 = selectionLabelAdapter.fromJson(reader)
                9 -> contestant2 = selectionLabelAdapter.fromJson(reader)
                10 -> matchDate = matchDateAdapter.fromJson(reader)
                11 -> odds = oddsAdapter.fromJson(reader)
                12 -> {
                    // matchId reuses the non-null String adapter and follows the same null rule as
                    // id.
                    matchId = idAdapter.fromJson(reader)
                    if (matchId == null) {
                        throw Util.unexpectedNull(
                            "matchId",
                            "matchId",
                            reader,
                        )
                    }
                }
                13 -> marketId = selectionLabelAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed name and value together, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several required keys are missing the error
        // names the first of id, isLive and matchId; for example, an object holding only matchId
        // reports id.
        return BetEditionSelectionResponseDto(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            selectionLabel = selectionLabel,
            comboSelectionDetails = comboSelectionDetails,
            marketLabel = marketLabel,
            matchLabel = matchLabel,
            sportCode = sportCode,
            competitionLabel = competitionLabel,
            isLive = isLive
                ?: throw Util.missingProperty("isLive", "isLive", reader),
            contestant1 = contestant1,
            contestant2 = contestant2,
            matchDate = matchDate,
            odds = odds,
            matchId = matchId
                ?: throw Util.missingProperty("matchId", "matchId", reader),
            marketId = marketId,
        )
    }

    override fun toJson(writer: JsonWriter, value: BetEditionSelectionResponseDto?) {
        // Rejects a null DTO rather than writing JSON null; wrapping the adapter with nullSafe()
        // handles null outside this method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted even when its value is null; with Moshi's JsonWriter a null value
        // drops its key unless serializeNulls is on.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("selectionLabel")
        selectionLabelAdapter.toJson(writer, value.selectionLabel)
        writer.name("comboSelectionDetails")
        comboSelectionDetailsAdapter.toJson(writer, value.comboSelectionDetails)
        writer.name("marketLabel")
        selectionLabelAdapter.toJson(writer, value.marketLabel)
        writer.name("matchLabel")
        selectionLabelAdapter.toJson(writer, value.matchLabel)
        writer.name("sportCode")
        selectionLabelAdapter.toJson(writer, value.sportCode)
        writer.name("competitionLabel")
        selectionLabelAdapter.toJson(writer, value.competitionLabel)
        writer.name("isLive")
        isLiveAdapter.toJson(writer, value.isLive)
        writer.name("contestant1")
        selectionLabelAdapter.toJson(writer, value.contestant1)
        writer.name("contestant2")
        selectionLabelAdapter.toJson(writer, value.contestant2)
        writer.name("matchDate")
        matchDateAdapter.toJson(writer, value.matchDate)
        writer.name("odds")
        oddsAdapter.toJson(writer, value.odds)
        writer.name("matchId")
        idAdapter.toJson(writer, value.matchId)
        writer.name("marketId")
        selectionLabelAdapter.toJson(writer, value.marketId)
        writer.endObject()
    }

    /**
     * Only identifies the adapter when printed; it has no effect on conversion.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "BetEditionSelectionResponseDto" + ")"
}
