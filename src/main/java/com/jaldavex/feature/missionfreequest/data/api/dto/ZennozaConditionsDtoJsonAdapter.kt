/*
 * Converts ZennozaConditionsDto to and from a JSON object with six required keys. fromJson reads
 * each known key through a type-specific delegate and rejects an explicit null at once. After the
 * object closes, it rejects any key that never appeared, so the constructor always gets six
 * non-null values. No mask or default-argument constructor is needed because no field has a
 * default. toJson writes the six keys back in a fixed order.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ZennozaConditionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZennozaConditionsDto>() {

    /**
     * The index order must match the when branches: 0 is min_stake, 1 min_odds, 2
     * minimum_selection_count, 3 market_id, 4 terms_and_conditions_url and 5 sport_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "min_stake",
        "min_odds",
        "minimum_selection_count",
        "market_id",
        "terms_and_conditions_url",
        "sport_code"
    )

    /**
     * One Double adapter serves both min_stake and min_odds, and the String adapter below likewise
     * serves terms_and_conditions_url and sport_code.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "minStake"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "minSelectionsCount"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "marketId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tncUrl"
    )

    override fun fromJson(reader: JsonReader): ZennozaConditionsDto {
        reader.beginObject()

        // Null here means the key has not been read yet, since the loop throws before it would
        // leave a read key null.
        var minStake: Double? = null
        var minOdds: Double? = null
        var minSelectionsCount: Int? = null
        var marketId: Long? = null
        var tncUrl: String? = null
        var sportId: String? = null

        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    minStake = doubleAdapter.fromJson(reader)
                    // A key present with a JSON null fails here with a JsonDataException that
                    // names both the Kotlin property and the JSON key, so the null never reaches
                    // the non-null constructor parameter.
                    if (minStake == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "minStake",
                            "min_stake",
                            reader
                        )
                    }
                }

                1 -> {
                    minOdds = doubleAdapter.fromJson(reader)
                    if (minOdds == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "minOdds",
                            "min_odds",
                            reader
                        )
                    }
                }

                2 -> {
                    minSelectionsCount = intAdapter.fromJson(reader)
                    if (minSelectionsCount == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "minSelectionsCount",
                            "minimum_selection_count",
                            reader
                        )
                    }
                }

                3 -> {
                    // marketId uses a Long adapter, so values beyond the Int range are accepted.
                    marketId = longAdapter.fromJson(reader)
                    if (marketId == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "marketId",
                            "market_id",
                            reader
                        )
                    }
                }

                4 -> {
                    tncUrl = stringAdapter.fromJson(reader)
                    if (tncUrl == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "tncUrl",
                            "terms_and_conditions_url",
                            reader
                        )
                    }
                }

                5 -> {
                    sportId = stringAdapter.fromJson(reader)
                    if (sportId == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "sportId",
                            "sport_code",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()

        // These checks run only after endObject and catch keys that never appeared. They run in
        // declaration order, so an object missing both min_odds and market_id reports min_odds.
        if (minStake == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "minStake",
                "min_stake",
                reader
            )
        }
        if (minOdds == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "minOdds",
                "min_odds",
                reader
            )
        }
        if (minSelectionsCount == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "minSelectionsCount",
                "minimum_selection_count",
                reader
            )
        }
        if (marketId == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "marketId",
                "market_id",
                reader
            )
        }
        if (tncUrl == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "tncUrl",
                "terms_and_conditions_url",
                reader
            )
        }
        if (sportId == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "sportId",
                "sport_code",
                reader
            )
        }

        // Every local is smart-cast to non-null by the checks above, so the constructor is called
        // directly.
        return ZennozaConditionsDto(
            minStake = minStake,
            minOdds = minOdds,
            minSelectionsCount = minSelectionsCount,
            marketId = marketId,
            tncUrl = tncUrl,
            sportId = sportId
        )
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ZennozaConditionsDto")
        append(')')
    }

    override fun toJson(writer: JsonWriter, value_: ZennozaConditionsDto?) {
        if (value_ == null) {
            // Null input throws, so wrap the adapter with nullSafe() to accept it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written in the order of options, and since every field is non-null,
        // each key always gets a value.
        writer.beginObject()
        writer.name("min_stake")
        doubleAdapter.toJson(writer, value_.minStake)

        writer.name("min_odds")
        doubleAdapter.toJson(writer, value_.minOdds)

        writer.name("minimum_selection_count")
        intAdapter.toJson(writer, value_.minSelectionsCount)

        writer.name("market_id")
        longAdapter.toJson(writer, value_.marketId)

        writer.name("terms_and_conditions_url")
        stringAdapter.toJson(writer, value_.tncUrl)

        writer.name("sport_code")
        stringAdapter.toJson(writer, value_.sportId)

        writer.endObject()
    }
}
