/*
 * Converts between JSON objects and MissionDisplayDto.AccountDisplayDto, whose nine properties are
 * all nested DTOs. fromJson matches keys against a nine-entry table, hands each value to the
 * delegate adapter for that property's type, and clears one bit per key read in a presence mask.
 * That mask then chooses between the plain constructor and Kotlin's synthetic default-arguments
 * constructor, which is cached after its first reflective lookup. toJson writes the nine keys back
 * in table order under their JSON spellings.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes MissionDisplayDto.AccountDisplayDto. The key "my_bet" maps to evtaVio,
 * "betting_slip" to galsaVex, and "editorial_conditions" to editorialConditions.
 */
class MissionDisplayDto_AccountDisplayDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.AccountDisplayDto>() {
    /**
     * Position n in this table is handled by the branch clearing bit 1 shl n, and the all-present
     * constant below depends on the table's length, so any change here must update the branches,
     * that constant and the constructor signature together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "icons",
            "images",
            "conditions",
            "editorial_conditions",
            "card",
            "betting_slip",
            "my_bet",
            "banner_deposit",
            "fullscreen",
        )

    /**
     * Also used for the images key, since icons and images share the MissionDisplayImagesDto type;
     * this one adapter reads and writes both.
     */
    private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto?> =
        moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

    private val conditionsAdapter: JsonAdapter<MissionConditionsDto?> =
        moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

    private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto?> =
        moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(), "editorialConditions")

    private val cardAdapter: JsonAdapter<MissionDisplayCardDto?> =
        moshi.adapter(MissionDisplayCardDto::class.java, emptySet(), "card")

    private val galsaVexAdapter: JsonAdapter<MissionDisplayGalsaVexDto?> =
        moshi.adapter(MissionDisplayGalsaVexDto::class.java, emptySet(), "galsaVex")

    private val evtaVioAdapter: JsonAdapter<MissionDisplayEvtaVioDto?> =
        moshi.adapter(MissionDisplayEvtaVioDto::class.java, emptySet(), "evtaVio")

    private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
        moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

    private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto?> =
        moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

    /**
     * Filled the first time a JSON body lacks some key; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<MissionDisplayDto.AccountDisplayDto>? = null

    override fun fromJson(reader: JsonReader): MissionDisplayDto.AccountDisplayDto {
        // Starts with every bit set; any bit still set after the loop marks a key the JSON never
        // had.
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

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, however deeply nested, are consumed and
                    // dropped so extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // In every branch, an explicit JSON null still clears the bit, so the property
                    // becomes null rather than its default; a duplicate key just overwrites the
                    // earlier value.
                    icons = iconsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    images = iconsAdapter.fromJson(reader)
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

        // 0xfffffe00 is -1 with the low nine bits cleared, reached only when all nine keys
        // appeared, so the ordinary constructor runs without reflection.
        if (mask == 0xfffffe00.toInt()) {
            return MissionDisplayDto.AccountDisplayDto(
                icons = icons,
                images = images,
                conditions = conditions,
                editorialConditions = editorialConditions,
                card = card,
                galsaVex = galsaVex,
                evtaVio = evtaVio,
                bannerDeposit = bannerDeposit,
                fullscreen = fullscreen,
            )
        }

        // Nine property types in declaration order, followed by the Int mask and
        // DefaultConstructorMarker that Kotlin appends to the synthetic constructor for default
        // arguments.
        val ctor =
            cachedConstructor
                ?: MissionDisplayDto.AccountDisplayDto::class.java.getDeclaredConstructor(
                    MissionDisplayImagesDto::class.java,
                    MissionDisplayImagesDto::class.java,
                    MissionConditionsDto::class.java,
                    MissionEditorialConditionsDto::class.java,
                    MissionDisplayCardDto::class.java,
                    MissionDisplayGalsaVexDto::class.java,
                    MissionDisplayEvtaVioDto::class.java,
                    MissionBannerDepositDto::class.java,
                    FullscreenDisplayDto::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { cachedConstructor = it }

        // Set bits select declared defaults. Example: a body containing only card gives mask = -1
        // and not 16 = -17, so the eight other parameters take their defaults and only card uses
        // the parsed value; the final null fills the marker slot.
        return ctor.newInstance(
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
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MissionDisplayDto.AccountDisplayDto?,
    ) {
        // A null value is rejected rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is handed to its delegate even when null, in the same order as the
        // options table.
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
        writer.endObject()
    }

    /**
     * Fixed label naming the nested DTO, shown whenever the adapter is printed in logs or error
     * messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MissionDisplayDto.AccountDisplayDto)"
}
