/*
 * Reads and writes a MasterDisplayDto as a JSON object with nine optional keys, delegating each
 * value to a Moshi adapter for its type. fromJson accepts the keys in any order and marks each one
 * found by clearing a bit in an Int mask. When all nine are present it calls the plain
 * constructor. Otherwise it uses, through reflection, a constructor that also takes the mask and
 * fills the missing parameters with their defaults; that constructor is looked up on first need
 * and kept in constructorRef. toJson emits all nine keys.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class MissionDisplayDto_MasterDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDisplayDto.MasterDisplayDto>() {
    /**
     * Each index here is the number a branch in fromJson matches and the bit it clears. Index 0 is
     * "icons" (bit 0) and index 8 is "fullscreen" (bit 8), so the list, the branches and the masks
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2",
            "conditions", "editorial_conditions", "card", "betting_slip", "my_bet",
            "banner_deposit", "fullscreen")

    /**
     * Shared by the "icons" and "images_v2" keys, since both properties are
     * MissionDisplayImagesDto.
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

    // Cached synthetic constructor used when some fields are absent from the JSON
    @Volatile
    private var constructorRef: Constructor<MissionDisplayDto.MasterDisplayDto>? = null

    override fun fromJson(reader: JsonReader): MissionDisplayDto.MasterDisplayDto {
        // All bits start set, and bit n means the key at options index n has not yet been read.
        var constructorMask = -1
        reader.beginObject()
        var icons: MissionDisplayImagesDto? = null
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: com.jaldavex.core.challenge.data.dto.MissionEditorialConditionsDto? = null
        var card: com.jaldavex.core.challenge.data.dto.MissionDisplayCardDto? = null
        var galsaVex: com.jaldavex.core.challenge.data.dto.MissionDisplayGalsaVexDto? = null
        var evtaVio: com.jaldavex.core.challenge.data.dto.MissionDisplayEvtaVioDto? = null
        var bannerDeposit: com.jaldavex.core.challenge.data.dto.MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        while (reader.hasNext()) {
            // A key missing from options yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value drops an unrecognised key together with
                    // any nested content and keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null clears the bit just as a value does. That null goes to the
                    // constructor in place of the default. A repeated key overwrites the earlier
                    // value.
                    val typedIcons = imagesAdapter.fromJson(reader)
                    icons = typedIcons
                    // The constant is ~(1 shl n) for index n, so -2 clears bit 0. -33 clears bit 5
                    // (galsaVex) and -257 clears bit 8.
                    constructorMask = constructorMask and -2
                }
                1 -> {
                    val typedImages = imagesAdapter.fromJson(reader)
                    images = typedImages
                    constructorMask = constructorMask and -3
                }
                2 -> {
                    val typedConditions = conditionsAdapter.fromJson(reader)
                    conditions = typedConditions
                    constructorMask = constructorMask and -5
                }
                3 -> {
                    val typedEditorialConditions = editorialConditionsAdapter.fromJson(reader)
                    editorialConditions = typedEditorialConditions
                    constructorMask = constructorMask and -9
                }
                4 -> {
                    val typedCard = cardAdapter.fromJson(reader)
                    card = typedCard
                    constructorMask = constructorMask and -17
                }
                5 -> {
                    val typedGalsaVex = galsaVexAdapter.fromJson(reader)
                    galsaVex = typedGalsaVex
                    constructorMask = constructorMask and -33
                }
                6 -> {
                    val typedEvtaVio = evtaVioAdapter.fromJson(reader)
                    evtaVio = typedEvtaVio
                    constructorMask = constructorMask and -65
                }
                7 -> {
                    val typedBannerDeposit = bannerDepositAdapter.fromJson(reader)
                    bannerDeposit = typedBannerDeposit
                    constructorMask = constructorMask and -129
                }
                8 -> {
                    val typedFullscreen = fullscreenAdapter.fromJson(reader)
                    fullscreen = typedFullscreen
                    constructorMask = constructorMask and -257
                }
            }
        }
        reader.endObject()
        // -512 equals ~0x1FF, meaning bits 0 to 8 were all cleared.
        if (constructorMask == -512) {
            return MissionDisplayDto.MasterDisplayDto(icons, images, conditions,
                    editorialConditions, card, galsaVex, evtaVio, bannerDeposit,
                    fullscreen)
        } else {
            // With some bits still set, the mask goes to the Kotlin default-argument constructor,
            // where each set bit makes that parameter use its default. Example: only "conditions"
            // and "fullscreen" present gives -1 and -5 and -257 = -262. Bits 0, 1, 3, 4, 5, 6 and
            // 7 stay set, so those seven parameters are defaulted.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MissionDisplayDto.MasterDisplayDto> =
                    this.constructorRef ?: MissionDisplayDto.MasterDisplayDto::class.java.getDeclaredConstructor(
                    MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
                    MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
                    MissionDisplayCardDto::class.java, MissionDisplayGalsaVexDto::class.java,
                    MissionDisplayEvtaVioDto::class.java, MissionBannerDepositDto::class.java,
                    FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also {
                // Stored in a volatile field so other threads reuse it. A concurrent first lookup
                // just stores an equivalent constructor a second time.
                this.constructorRef = it
            }
            // The mask fills the Int parameter and null fills the marker parameter.
            return localConstructor.newInstance(icons, images, conditions, editorialConditions,
                    card, galsaVex, evtaVio, bannerDeposit, fullscreen, constructorMask, null)
        }
    }

    /**
     * Key names here must match options exactly, including "my_bet" for evtaVio, or written output
     * would not read back.
     */
    override fun toJson(writer: JsonWriter, value: MissionDisplayDto.MasterDisplayDto?) {
        // value_ (required): value to serialize
        if (value == null) {
            // Only a null top-level value is refused. Null properties are passed on to their own
            // adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icons")
        imagesAdapter.toJson(writer, value.icons)

        // images is written back under "images_v2", the name options maps to index 1.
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

        writer.endObject()
    }

    override fun toString(): String {
        // 56 is 21 for "GeneratedJsonAdapter(" plus 34 for "MissionDisplayDto.MasterDisplayDto"
        // plus 1 for ')'.
        val sb = StringBuilder(56)
        sb.append("GeneratedJsonAdapter(").append("MissionDisplayDto.MasterDisplayDto").append(')')
        return sb.toString()
    }
}
