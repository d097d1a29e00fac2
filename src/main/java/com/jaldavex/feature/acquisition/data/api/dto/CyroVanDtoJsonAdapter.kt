/*
 * Reads and writes CyroVanDto as a JSON object, using the same steps as the banner adapter: it
 * matches keys by index, gathers values in locals and builds the DTO after endObject. Nested
 * banner objects go to whatever adapter the Moshi instance returns for CyroVanBannerDto, so their
 * own required-field rules apply inside each banner.
 */
package com.jaldavex.feature.acquisition.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CyroVanDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CyroVanDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bonus_value",
        "banner_register_step1",
        "banner_top_bet",
    )

    /**
     * bonusAmount is a non-null Int, so a JSON null for bonus_value is rejected rather than turned
     * into zero.
     */
    private val bonusAmountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "bonusAmount",
    )

    /**
     * One CyroVanBannerDto adapter serves both banner keys; either banner may be absent or null
     * and then stays null.
     */
    private val bannerRegisterStep1Adapter: JsonAdapter<CyroVanBannerDto?> = moshi.adapter(
        CyroVanBannerDto::class.java,
        emptySet(),
        "bannerRegisterStep1",
    )

    override fun fromJson(reader: JsonReader): CyroVanDto {
        var bonusAmount: Int? = null
        var bannerRegisterStep1: CyroVanBannerDto? = null
        var bannerTopBet: CyroVanBannerDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bonusAmount = bonusAmountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bonusAmount", "bonus_value", reader)
                1 -> bannerRegisterStep1 = bannerRegisterStep1Adapter.fromJson(reader)
                2 -> bannerTopBet = bannerRegisterStep1Adapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only bonus_value is required: {"banner_top_bet":null} throws missingProperty, while
        // {"bonus_value":0} yields a DTO with both banners null.
        return CyroVanDto(
            bonusAmount = bonusAmount ?: throw Util.missingProperty("bonusAmount", "bonus_value", reader),
            bannerRegisterStep1 = bannerRegisterStep1,
            bannerTopBet = bannerTopBet,
        )
    }

    override fun toJson(writer: JsonWriter, value: CyroVanDto?) {
        // Throws on null, so callers must wrap with nullSafe() to write an absent DTO.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bonus_value")
        bonusAmountAdapter.toJson(writer, value.bonusAmount)
        writer.name("banner_register_step1")
        bannerRegisterStep1Adapter.toJson(writer, value.bannerRegisterStep1)
        writer.name("banner_top_bet")
        bannerRegisterStep1Adapter.toJson(writer, value.bannerTopBet)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("CyroVanDto").append(')')
        }
}
