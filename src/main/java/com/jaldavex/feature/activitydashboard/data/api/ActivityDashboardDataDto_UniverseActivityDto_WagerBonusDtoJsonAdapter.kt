/*
 * Converts a WagerBonusDto to and from a JSON object with the keys bonus_type and amount. Each
 * value is handed to a Moshi adapter that is fetched once, when this adapter is built. fromJson
 * accepts the keys in any order, skips unknown keys, and builds the object only after the closing
 * brace. toJson always writes both keys, in a fixed order.
 */
package com.jaldavex.feature.activitydashboard.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivityDashboardDataDto_UniverseActivityDto_WagerBonusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto>() {
    /**
     * selectName returns each name's position in this list, so bonus_type gives 0 and amount gives
     * 1, matching the when branches in fromJson. Reordering these names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonus_type", "amount")

    private val bonusTypeAdapter: JsonAdapter<ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto.BonusType> =
        moshi.adapter(
            ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto.BonusType::class.java,
            emptySet(),
            "bonusType",
        )

    private val amountAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")

    override fun toString(): String =
        buildString(80) {
            append("GeneratedJsonAdapter(")
                .append("ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto")
                .append(')')
        }

    /**
     * A known key with a JSON null value throws at once through unexpectedNull. A key missing from
     * the object throws missingProperty only after the whole object has been read. If a key
     * appears twice, the later value overwrites the earlier one. Example:
     * {"amount":5.0,"extra":1,"bonus_type":…} reads amount, skips extra, then reads the bonus
     * type.
     */
    override fun fromJson(reader: JsonReader): ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto {
        var bonusType: ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto.BonusType? = null
        var amount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bonusType = bonusTypeAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("bonusType", "bonus_type", reader)
                1 -> amount = amountAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so even when a missing property throws, every
        // key has already been consumed.
        reader.endObject()
        return ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto(
            bonusType = bonusType ?: throw com.squareup.moshi.internal.Util.missingProperty("bonusType", "bonus_type", reader),
            amount = amount ?: throw com.squareup.moshi.internal.Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written as bonus_type then amount, whatever order they were read in.
        writer.beginObject()
        writer.name("bonus_type")
        bonusTypeAdapter.toJson(writer, value_.bonusType)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
