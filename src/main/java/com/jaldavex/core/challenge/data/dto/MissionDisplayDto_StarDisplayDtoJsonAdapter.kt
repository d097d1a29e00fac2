/*
 * Converts the Star variant of MissionDisplayDto to and from a JSON object of nine keys, each
 * decoded or encoded by a nested adapter obtained from Moshi when this adapter is built. fromJson
 * records in a bit mask which keys appeared. If any key is missing, it builds the object through a
 * defaults constructor that is found by reflection and cached for later calls. toJson writes all
 * nine keys back under the names fromJson expects.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionDisplayDto_StarDisplayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionDisplayDto.StarDisplayDto>() {
    /**
     * Each name's position must match the when branches in fromJson. There is no plain images key:
     * the images property is read from images_v2, so an images key in the input is skipped as
     * unknown, and so are context and banner.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icons", "images_v2", "conditions", "editorial_conditions", "card",
        "betting_slip", "my_bet", "banner_deposit", "fullscreen"
    )

    /**
     * Decodes and encodes both icons and images_v2.
     */
    private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
        moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

    private val conditionsAdapter: JsonAdapter<MissionConditionsDto> =
        moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

    private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto> =
        moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(), "editorialConditions")

    private val cardAdapter: JsonAdapter<MissionDisplayCardDto> =
        moshi.adapter(MissionDisplayCardDto::class.java, emptySet(), "card")

    private val galsaVexAdapter: JsonAdapter<MissionDisplayGalsaVexDto> =
        moshi.adapter(MissionDisplayGalsaVexDto::class.java, emptySet(), "galsaVex")

    private val evtaVioAdapter: JsonAdapter<MissionDisplayEvtaVioDto> =
        moshi.adapter(MissionDisplayEvtaVioDto::class.java, emptySet(), "evtaVio")

    private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto> =
        moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

    private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto> =
        moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

    @Volatile
    private var constructorCache: Constructor<MissionDisplayDto.StarDisplayDto>? = null

    /**
     * The label is 54 characters, exactly the starting capacity.
     */
    override fun toString(): String =
        buildString(capacity = 54) {
            append("GeneratedJsonAdapter(").append("MissionDisplayDto.StarDisplayDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MissionDisplayDto.StarDisplayDto {
        reader.beginObject()
        // All bits start set, and keys clear bits 0 (icons) through 8 (fullscreen); any bit left
        // set marks an absent property whose default the constructor applies, while an explicit
        // JSON null still clears the bit.
        var mask = -1

        var icons: MissionDisplayImagesDto? = null
        var imagesV2: MissionDisplayImagesDto? = null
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
                    // Unknown keys and their values are skipped whole so they never make the read
                    // fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    icons = iconsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // The value under images_v2 is kept in imagesV2 and later passed as the images
                    // property.
                    imagesV2 = iconsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    editorialConditions = editorialConditionsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    card = cardAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    galsaVex = galsaVexAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    evtaVio = evtaVioAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    bannerDeposit = bannerDepositAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    fullscreen = fullscreenAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()

        // Nine keys clear the low nine bits: -1 and ~0x1FF gives 0xFFFFFE00. If only fullscreen is
        // missing, bit 8 stays set, giving 0xFFFFFF00 and the else branch.
        return if (mask == 0xFFFFFE00.toInt()) {
            MissionDisplayDto.StarDisplayDto(
                icons = icons,
                images = imagesV2,
                conditions = conditions,
                editorialConditions = editorialConditions,
                card = card,
                galsaVex = galsaVex,
                evtaVio = evtaVio,
                bannerDeposit = bannerDeposit,
                fullscreen = fullscreen
            )
        } else {
            // Some fields were absent: go through the synthetic constructor that applies the defaults
            val constructor = constructorCache ?: MissionDisplayDto.StarDisplayDto::class.java
                .getDeclaredConstructor(
                    MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
                    MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
                    MissionDisplayCardDto::class.java, MissionDisplayGalsaVexDto::class.java,
                    MissionDisplayEvtaVioDto::class.java, MissionBannerDepositDto::class.java,
                    FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorCache = it }

            // The arguments follow the declared parameter order, then the mask, then null for the
            // marker, so changing the properties means changing this call, the type list above and
            // the mask check together.
            constructor.newInstance(
                icons, imagesV2, conditions, editorialConditions, card, galsaVex,
                evtaVio, bannerDeposit, fullscreen, mask,
                null
            )
        }
    }

    /**
     * Keys are written under the same names fromJson reads, including images_v2 for images and
     * my_bet for evtaVio.
     */
    override fun toJson(writer: JsonWriter, value: MissionDisplayDto.StarDisplayDto?) {
        // Only a null top-level value is rejected; a null nested property goes to its field
        // adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All nine keys are written on every call, whatever each property holds.
        writer.beginObject()
        writer.name("icons")
        iconsAdapter.toJson(writer, value.icons)
        writer.name("images_v2")
        iconsAdapter.toJson(writer, value.images)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value.conditions)
        writer.name("editorial_conditions")
        editorialConditionsAdapter.toJson(writer, value.editorialConditions)
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("betting_slip")
        galsaVexAdapter.toJson(writer, value.galsaVex)
        writer.name("my_bet")
        evtaVioAdapter.toJson(writer, value.evtaVio)
        writer.name("banner_deposit")
        bannerDepositAdapter.toJson(writer, value.bannerDeposit)
        writer.name("fullscreen")
        fullscreenAdapter.toJson(writer, value.fullscreen)
        writer.endObject()
    }
}
