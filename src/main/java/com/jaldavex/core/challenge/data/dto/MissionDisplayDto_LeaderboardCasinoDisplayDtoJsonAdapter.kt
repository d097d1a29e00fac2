/*
 * Converts between JSON objects and MissionDisplayDto.LeaderboardCasinoDisplayDto across nine
 * fields, passing each value to a nested adapter taken from the Moshi instance. fromJson matches
 * keys against the options table, keeps the values it finds and clears one mask bit per key. With
 * all nine present it builds the object directly; otherwise it passes the mask to a defaults
 * constructor found by reflection, which is cached in a volatile field for later calls. toJson
 * writes all nine fields under the keys fromJson expects.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionDisplayDto_LeaderboardCasinoDisplayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionDisplayDto.LeaderboardCasinoDisplayDto>() {
    /**
     * Shared by every fromJson call on this adapter; it stays null until the first payload that
     * lacks a key, and volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<MissionDisplayDto.LeaderboardCasinoDisplayDto>? =
            null

    /**
     * A key's index in this list selects the branch below: the images property is read from
     * images_v2 (1), galsaVex from betting_slip (5), evtaVio from my_bet (6) and fullscreen at 8.
     * A plain images key is not listed, so it is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2",
            "conditions", "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
            "fullscreen")

    /**
     * Also serves images_v2, which holds the same type.
     */
    private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
            moshi.adapter<MissionDisplayImagesDto>(MissionDisplayImagesDto::class.java, emptySet(),
            "icons")

    private val conditionsAdapter: JsonAdapter<MissionConditionsDto> =
            moshi.adapter<MissionConditionsDto>(MissionConditionsDto::class.java, emptySet(),
            "conditions")

    private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto> =
            moshi.adapter<MissionEditorialConditionsDto>(MissionEditorialConditionsDto::class.java,
            emptySet(), "editorialConditions")

    private val cardAdapter: JsonAdapter<MissionDisplayCardDto> =
            moshi.adapter<MissionDisplayCardDto>(MissionDisplayCardDto::class.java, emptySet(),
            "card")

    private val galsaVexAdapter: JsonAdapter<MissionDisplayGalsaVexDto?> =
            moshi.adapter<MissionDisplayGalsaVexDto?>(MissionDisplayGalsaVexDto::class.java,
            emptySet(), "galsaVex")

    private val evtaVioAdapter: JsonAdapter<MissionDisplayEvtaVioDto?> =
            moshi.adapter<MissionDisplayEvtaVioDto?>(MissionDisplayEvtaVioDto::class.java,
            emptySet(), "evtaVio")

    private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
            moshi.adapter<MissionBannerDepositDto?>(MissionBannerDepositDto::class.java,
            emptySet(), "bannerDeposit")

    private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto?> =
            moshi.adapter<FullscreenDisplayDto?>(FullscreenDisplayDto::class.java, emptySet(),
            "fullscreen")

    override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("MissionDisplayDto.LeaderboardCasinoDisplayDto").append(')') }

    override fun fromJson(reader: JsonReader): MissionDisplayDto.LeaderboardCasinoDisplayDto {
        reader.beginObject()
        // Bits 0 to 8 track the nine keys; a payload with only icons, conditions and fullscreen
        // leaves 0xfffffefa, with bits 0, 2 and 8 cleared.
        var mask = -1
        var icons: MissionDisplayImagesDto? = null
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        var card: MissionDisplayCardDto? = null
        var galsaVex: MissionDisplayGalsaVexDto? = null
        var evtaVio: MissionDisplayEvtaVioDto? = null
        var bannerDeposit: MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is dropped along with its value and never touches the mask,
                    // so it cannot lead to the direct-constructor path.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    icons = iconsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // The value comes from the images_v2 key but is stored in the images property;
                    // toJson writes it back under images_v2.
                    images = iconsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    editorialConditions = editorialConditionsAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    card = cardAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    galsaVex = galsaVexAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    evtaVio = evtaVioAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    bannerDeposit = bannerDepositAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    // A repeated key overwrites the earlier value. A JSON null still clears the
                    // bit, so null replaces the field's default.
                    fullscreen = fullscreenAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has exactly the low nine bits clear, one per field, so every key was seen. If
        // only fullscreen is missing, bit 8 stays set (0xffffff00) and the reflective branch runs.
        if (mask == 0xfffffe00.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly
            return MissionDisplayDto.LeaderboardCasinoDisplayDto(
                icons = icons,
                images = images,
                conditions = conditions,
                editorialConditions = editorialConditions,
                card = card,
                galsaVex = galsaVex,
                evtaVio = evtaVio,
        bannerDeposit = bannerDeposit,
        fullscreen = fullscreen
            )
        } else {
            // Reflection constructor: handle optional fields or defaults
            val localConstructor: Constructor<MissionDisplayDto.LeaderboardCasinoDisplayDto> =
                cachedConstructor ?: MissionDisplayDto.LeaderboardCasinoDisplayDto::class.java.getDeclaredConstructor(
            MissionDisplayImagesDto::class.java,
            MissionDisplayImagesDto::class.java,
            MissionConditionsDto::class.java,
            MissionEditorialConditionsDto::class.java,
            MissionDisplayCardDto::class.java,
            MissionDisplayGalsaVexDto::class.java,
            MissionDisplayEvtaVioDto::class.java,
            MissionBannerDepositDto::class.java,
            FullscreenDisplayDto::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }
        // Set bits in mask select the parameters the constructor replaces with defaults. These
        // values and the class list in the lookup must follow the constructor's parameter order,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            icons,
            images,
            conditions,
            editorialConditions,
            card,
            galsaVex,
            evtaVio,
        bannerDeposit,
        fullscreen,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.LeaderboardCasinoDisplayDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written every time, in options order, whichever of them were present
        // when the object was read.
        writer.beginObject()
        writer.name("icons")
        iconsAdapter.toJson(writer, value_.icons)
        // This key must equal options entry 1, or the images value is not read back.
        writer.name("images_v2")
        iconsAdapter.toJson(writer, value_.images)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.name("editorial_conditions")
        editorialConditionsAdapter.toJson(writer, value_.editorialConditions)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("betting_slip")
        galsaVexAdapter.toJson(writer, value_.galsaVex)
        // The key "my_bet" differs from the property name evtaVio and must equal the options entry.
        writer.name("my_bet")
        evtaVioAdapter.toJson(writer, value_.evtaVio)
        writer.name("banner_deposit")
        bannerDepositAdapter.toJson(writer, value_.bannerDeposit)
        writer.name("fullscreen")
        fullscreenAdapter.toJson(writer, value_.fullscreen)
        writer.endObject()
    }
}
