/*
 * Converts between JSON objects and MissionDisplayDto.ElmeMexDisplayDto across ten fields, passing
 * each value to a nested adapter taken from the supplied Moshi instance. fromJson matches each key
 * against a fixed options table, keeps each recognized value and clears one bit per key in a mask.
 * When all ten keys were seen it calls the constructor directly; otherwise it passes the mask to a
 * defaults constructor found by reflection, so absent fields take their declared defaults. That
 * constructor is looked up once and kept in a volatile field for later calls, and toJson writes
 * every field back under the same keys fromJson reads.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionDisplayDto_ElmeMexDisplayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionDisplayDto.ElmeMexDisplayDto>() {
    /**
     * Stays null until the first payload that lacks a key; concurrent first calls may each do the
     * lookup and store an equivalent constructor, and volatile makes the stored reference visible
     * to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<MissionDisplayDto.ElmeMexDisplayDto>? = null

    /**
     * Each key's position here is the index selectName returns, so branch 5 reads betting_slip
     * into galsaVex and branch 6 reads my_bet into evtaVio; reordering this list without
     * reordering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icons", "images",
            "conditions", "editorial_conditions", "card", "betting_slip", "my_bet",
            "banner_deposit", "banner", "fullscreen")

    /**
     * Also reads and writes images, which has the same type; bannerDepositAdapter likewise serves
     * both banner_deposit and banner.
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

    private val galsaVexAdapter: JsonAdapter<MissionDisplayGalsaVexDto> =
            moshi.adapter<MissionDisplayGalsaVexDto>(MissionDisplayGalsaVexDto::class.java,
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

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("MissionDisplayDto.ElmeMexDisplayDto").append(')') }

    override fun fromJson(reader: JsonReader): MissionDisplayDto.ElmeMexDisplayDto {
        reader.beginObject()
        // All 32 bits start set, and branch n clears bit n, so a payload with only icons and card
        // leaves 0xffffffee, with bits 0 and 4 cleared.
        var mask = -1
        var icons: MissionDisplayImagesDto? = null
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        var card: MissionDisplayCardDto? = null
        var galsaVex: MissionDisplayGalsaVexDto? = null
        var evtaVio: MissionDisplayEvtaVioDto? = null
        var bannerDeposit: MissionBannerDepositDto? = null
        var banner: MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and value are consumed together, so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key is read again and the later value wins. The bit is cleared
                    // whatever the nested adapter returns, so an explicit JSON null is passed on
                    // in place of the field's default.
                    icons = iconsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    images = iconsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 ->  {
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
                    banner = bannerDepositAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    fullscreen = fullscreenAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with exactly the low ten bits cleared, meaning all ten keys were
        // present; any missing key leaves its bit set and sends control to the reflective branch.
        if (mask == 0xfffffc00.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly
            return MissionDisplayDto.ElmeMexDisplayDto(
                icons = icons,
                images = images,
                conditions = conditions,
                editorialConditions = editorialConditions,
                card = card,
                galsaVex = galsaVex,
                evtaVio = evtaVio,
        bannerDeposit = bannerDeposit,
                banner = banner,
        fullscreen = fullscreen
            )
        } else {
            // Reflection constructor: handle optional fields or defaults
            val localConstructor: Constructor<MissionDisplayDto.ElmeMexDisplayDto> =
                cachedConstructor ?: MissionDisplayDto.ElmeMexDisplayDto::class.java.getDeclaredConstructor(
            MissionDisplayImagesDto::class.java,
            MissionDisplayImagesDto::class.java,
            MissionConditionsDto::class.java,
            MissionEditorialConditionsDto::class.java,
            MissionDisplayCardDto::class.java,
            MissionDisplayGalsaVexDto::class.java,
            MissionDisplayEvtaVioDto::class.java,
            MissionBannerDepositDto::class.java,
            MissionBannerDepositDto::class.java,
            FullscreenDisplayDto::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }
        // The mask's set bits tell the constructor which parameters to replace with defaults, and
        // the trailing null fills the marker slot; these values and the class list in the lookup
        // must follow the constructor's parameter order, or getDeclaredConstructor throws
        // NoSuchMethodException.
        return localConstructor.newInstance(
            icons,
            images,
            conditions,
            editorialConditions,
            card,
            galsaVex,
            evtaVio,
        bannerDeposit,
                banner,
        fullscreen,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.ElmeMexDisplayDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written every time, in options order, whichever of them were present
        // when the object was read.
        writer.beginObject()
        writer.name("icons")
        iconsAdapter.toJson(writer, value_.icons)
        writer.name("images")
        iconsAdapter.toJson(writer, value_.images)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.name("editorial_conditions")
        editorialConditionsAdapter.toJson(writer, value_.editorialConditions)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        // This key must stay equal to options entry 5, or the written galsaVex value is skipped as
        // unknown when read back.
        writer.name("betting_slip")
        galsaVexAdapter.toJson(writer, value_.galsaVex)
        // The key is "my_bet" while the property is evtaVio, and it must equal the options entry to
        // read back.
        writer.name("my_bet")
        evtaVioAdapter.toJson(writer, value_.evtaVio)
        writer.name("banner_deposit")
        bannerDepositAdapter.toJson(writer, value_.bannerDeposit)
        writer.name("banner")
        bannerDepositAdapter.toJson(writer, value_.banner)
        writer.name("fullscreen")
        fullscreenAdapter.toJson(writer, value_.fullscreen)
        writer.endObject()
    }
}
