/*
 * Converts the CyroVan variant of MissionDisplayDto to and from a JSON object with Moshi, handing
 * each of its eleven properties to a nested adapter obtained from the Moshi instance when this
 * adapter is built. fromJson matches each key against the options table by index, keeps the
 * decoded value in a local and clears one bit of a presence mask for that key. The final mask
 * decides between calling the public constructor directly and calling a defaults constructor that
 * is looked up by reflection once and then cached. toJson writes the same eleven keys in the same
 * order, so its output reads back through fromJson.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionDisplayDto_CyroVanDisplayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionDisplayDto.CyroVanDisplayDto>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it, so inserting or reordering a name shifts every later branch;
     * betting_slip fills galsaVex and my_bet fills evtaVio.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "context", "icons", "images", "conditions", "editorial_conditions", "card",
        "betting_slip", "my_bet", "banner_deposit", "fullscreen", "banner"
    )

    private val contextAdapter: JsonAdapter<CyroVanContextDto> =
        moshi.adapter(CyroVanContextDto::class.java, emptySet(), "context")

    /**
     * Serves both the icons and images keys, since both properties have the
     * MissionDisplayImagesDto type.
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

    private val bannerAdapter: JsonAdapter<MissionBannerBravaTraDto> =
        moshi.adapter(MissionBannerBravaTraDto::class.java, emptySet(), "banner")

    @Volatile
    private var constructorCache: Constructor<MissionDisplayDto.CyroVanDisplayDto>? = null

    /**
     * The finished label is 57 characters, which fits within the 62-character starting capacity.
     */
    override fun toString(): String =
        buildString(capacity = 62) {
            append("GeneratedJsonAdapter(").append("MissionDisplayDto.CyroVanDisplayDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MissionDisplayDto.CyroVanDisplayDto {
        reader.beginObject()
        // Starts with all 32 bits set, and each key found clears its own bit, from bit 0 for
        // context to bit 10 for banner, so any bit still set among the low eleven marks a property
        // that was absent from the JSON; a key given with an explicit null still clears its bit,
        // so that null replaces the default.
        var mask = -1

        var context: CyroVanContextDto? = null
        var icons: MissionDisplayImagesDto? = null
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        var card: MissionDisplayCardDto? = null
        var galsaVex: MissionDisplayGalsaVexDto? = null
        var evtaVio: MissionDisplayEvtaVioDto? = null
        var bannerDeposit: MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        var banner: MissionBannerBravaTraDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key not in options is dropped together with its value, whatever its
                    // shape, so unknown fields never make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one and the
                    // already cleared bit stays cleared.
                    context = contextAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    icons = iconsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // Read with the same adapter as icons but tracked by its own bit, 4.
                    images = iconsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    editorialConditions = editorialConditionsAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    card = cardAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    galsaVex = galsaVexAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    evtaVio = evtaVioAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    bannerDeposit = bannerDepositAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    fullscreen = fullscreenAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    banner = bannerAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()

        // When all eleven keys were present, the low 11 bits are cleared: -1 and ~0x7FF gives
        // 0xFFFFF800, and the values go straight to the constructor. If only banner is missing,
        // bit 10 stays set, the mask is 0xFFFFFC00 and the else branch runs.
        return if (mask == 0xFFFFF800.toInt()) {
            MissionDisplayDto.CyroVanDisplayDto(
                context = context,
                icons = icons,
                images = images,
                conditions = conditions,
                editorialConditions = editorialConditions,
                card = card,
                galsaVex = galsaVex,
                evtaVio = evtaVio,
                bannerDeposit = bannerDeposit,
                fullscreen = fullscreen,
                banner = banner
            )
        } else {
            // Some fields were absent: go through the synthetic constructor that applies the defaults
            val constructor = constructorCache ?: MissionDisplayDto.CyroVanDisplayDto::class.java
                .getDeclaredConstructor(
                    CyroVanContextDto::class.java, MissionDisplayImagesDto::class.java,
                    MissionDisplayImagesDto::class.java, MissionConditionsDto::class.java,
                    MissionEditorialConditionsDto::class.java, MissionDisplayCardDto::class.java,
                    MissionDisplayGalsaVexDto::class.java, MissionDisplayEvtaVioDto::class.java,
                    MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java,
                    MissionBannerBravaTraDto::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorCache = it }

            // The arguments are the eleven values in declared order, then the mask, where each set
            // bit makes Kotlin use that parameter's declared default instead of the null passed,
            // then null for the marker parameter.
            constructor.newInstance(
                context, icons, images, conditions, editorialConditions, card,
                galsaVex, evtaVio, bannerDeposit, fullscreen, banner, mask,
                null
            )
        }
    }

    /**
     * Keys are written under the same names fromJson reads, including my_bet for evtaVio, so the
     * written output decodes back through the same options.
     */
    override fun toJson(writer: JsonWriter, value: MissionDisplayDto.CyroVanDisplayDto?) {
        // Only a null top-level value is rejected here; a null nested property is passed on to its
        // own field adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on each call, in options order, whatever its property holds.
        writer.beginObject()
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.name("icons")
        iconsAdapter.toJson(writer, value.icons)
        writer.name("images")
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
        writer.name("banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.endObject()
    }
}
