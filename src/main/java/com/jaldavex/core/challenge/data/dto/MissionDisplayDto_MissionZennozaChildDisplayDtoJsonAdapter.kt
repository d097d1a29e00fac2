/*
 * Reads and writes a MissionZennozaChildDisplayDto as a JSON object with eleven optional keys.
 * These are the nine display keys of the other mission display adapters plus "level" and "step".
 * Each value goes through the Moshi adapter for its type. fromJson passes null for every key it
 * does not find and always calls the eleven-argument constructor directly, with no bitmask or
 * reflection. toJson writes all eleven keys back.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MissionDisplayDto_MissionZennozaChildDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDisplayDto.MissionZennozaChildDisplayDto>() {
    /**
     * Branch numbers in fromJson are indices into this list. "level" is 9 and "step" is 10, so the
     * list and the branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2",
            "conditions", "editorial_conditions", "card", "betting_slip", "my_bet",
            "banner_deposit", "fullscreen", "level", "step")

    /**
     * Used for both "icons" and "images_v2".
     */
    private val imagesAdapter: JsonAdapter<MissionDisplayImagesDto?> =
            moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

    private val conditionsAdapter: JsonAdapter<MissionConditionsDto?> =
            moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

    private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto?> =
            moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(),
            "editorialConditions")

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
     * The boxed Int type lets JSON null come through as a Kotlin null. The one adapter serves both
     * "level" and "step".
     */
    private val levelNumberAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "levelNumber")

    override fun fromJson(reader: JsonReader): MissionDisplayDto.MissionZennozaChildDisplayDto {
        // Each local starts as null and is passed to the constructor unchanged when its key is
        // absent. So a missing key and an explicit JSON null produce the same object, and a
        // repeated key keeps its last value.
        reader.beginObject()
        var icons: MissionDisplayImagesDto? = null
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        var card: MissionDisplayCardDto? = null
        var galsaVex: MissionDisplayGalsaVexDto? = null
        var evtaVio: MissionDisplayEvtaVioDto? = null
        var bannerDeposit: MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        var level: Int? = null
        var step: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes the unknown key and all of its value so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val typedIcons = imagesAdapter.fromJson(reader)
                    icons = typedIcons
                }
                1 -> images = imagesAdapter.fromJson(reader)
                2 -> conditions = conditionsAdapter.fromJson(reader)
                3 -> editorialConditions = editorialConditionsAdapter.fromJson(reader)
                4 -> card = cardAdapter.fromJson(reader)
                5 -> galsaVex = galsaVexAdapter.fromJson(reader)
                6 -> evtaVio = evtaVioAdapter.fromJson(reader)
                7 -> bannerDeposit = bannerDepositAdapter.fromJson(reader)
                8 -> {
                    val typedFullscreen = fullscreenAdapter.fromJson(reader)
                    fullscreen = typedFullscreen
                }
                // "level" is read into level and "step" into step. The constructor call below
                // takes them in that order as its last two arguments.
                9 -> level = levelNumberAdapter.fromJson(reader)
                10 -> step = levelNumberAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional and follow the options order, so reordering the constructor's
        // parameters requires reordering this call.
        return MissionDisplayDto.MissionZennozaChildDisplayDto(icons, images, conditions,
                editorialConditions, card, galsaVex, evtaVio, bannerDeposit, fullscreen, level,
                step)
    }

    override fun toJson(writer: JsonWriter,
            value: MissionDisplayDto.MissionZennozaChildDisplayDto?) {
        // value_ (required): value to serialize
        if (value == null) {
            // A null top-level value is refused. Null properties are left to their adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icons")
        imagesAdapter.toJson(writer, value.icons)

        writer.name("images_v2")
        imagesAdapter.toJson(writer, value.images)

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

        // The property levelNumber is written under "level" and stepNumber under "step". These are
        // the names fromJson reads back into the constructor's last two arguments.
        writer.name("level")
        levelNumberAdapter.toJson(writer, value.levelNumber)

        writer.name("step")
        levelNumberAdapter.toJson(writer, value.stepNumber)

        writer.endObject()
    }

    override fun toString(): String {
        // 71 = 21 for "GeneratedJsonAdapter(" + 49 for
        // "MissionDisplayDto.MissionZennozaChildDisplayDto" + 1 for ')'.
        val sb = StringBuilder(71)
        sb.append("GeneratedJsonAdapter(").append("MissionDisplayDto.MissionZennozaChildDisplayDto").append(')')
        return sb.toString()
    }
}
