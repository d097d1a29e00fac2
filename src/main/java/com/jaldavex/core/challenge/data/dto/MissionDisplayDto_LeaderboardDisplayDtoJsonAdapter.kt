/*
 * Converts a LeaderboardDisplayDto to and from a JSON object with nine optional keys, handing each
 * value to the Moshi adapter for its type. fromJson reads the keys in any order. It records each
 * key it sees in an Int bitmask, then builds the result in one of two ways. If every key was seen,
 * it calls the nine-argument constructor directly. Otherwise it calls a second constructor through
 * reflection, passing the mask so that absent parameters take their defaults; it looks that
 * constructor up once and caches it in constructorRef. toJson writes all nine keys back under the
 * same JSON names.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MissionDisplayDto_LeaderboardDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDisplayDto.LeaderboardDisplayDto>() {
    /**
     * selectName returns an index into this list, and each branch in fromJson depends on that
     * order: index 5 is "betting_slip" for galsaVex and index 6 is "my_bet" for evtaVio. Inserting
     * or reordering a key means renumbering the branches and the mask constants with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2",
            "conditions", "editorial_conditions", "card", "betting_slip", "my_bet",
            "banner_deposit", "fullscreen")

    /**
     * Both icons and images are MissionDisplayImagesDto, so this one adapter reads and writes both
     * keys.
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
    private var constructorRef: Constructor<MissionDisplayDto.LeaderboardDisplayDto>? = null

    override fun fromJson(reader: JsonReader): MissionDisplayDto.LeaderboardDisplayDto {
        // Starting at -1 sets every bit. Bit n (0 to 8) stays set while the key at options index n
        // has not been seen.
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
            // Keys not in options give -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its whole value are both consumed, so an unknown key, nested or
                    // not, is dropped and reading continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit below. The parameter then gets
                    // whatever the adapter returned, not its default. If the key appears twice,
                    // the later value wins.
                    val typedIcons = imagesAdapter.fromJson(reader)
                    icons = typedIcons
                    // Each branch ANDs with ~(1 shl n), which is -(1 shl n) - 1. Here n = 0 gives
                    // -2. Index 3 gives -9 and index 8 gives -257.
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
        // -512 is ~0x1FF: bits 0 to 8 are all clear, so every key was present and no default is
        // needed.
        if (constructorMask == -512) {
            return MissionDisplayDto.LeaderboardDisplayDto(icons, images, conditions,
                    editorialConditions, card, galsaVex, evtaVio, bannerDeposit,
                    fullscreen)
        } else {
            // Kotlin's constructor for default arguments takes the nine values, an Int mask and a
            // DefaultConstructorMarker; a set bit tells it to use that parameter's default.
            // Example: JSON with only "icons" and "card" leaves mask = -1 and -2 and -17 = -18.
            // Bits 1, 2, 3, 5, 6, 7 and 8 are still set, so those seven parameters are defaulted.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MissionDisplayDto.LeaderboardDisplayDto> =
                    this.constructorRef ?: MissionDisplayDto.LeaderboardDisplayDto::class.java.getDeclaredConstructor(
                    MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
                    MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
                    MissionDisplayCardDto::class.java, MissionDisplayGalsaVexDto::class.java,
                    MissionDisplayEvtaVioDto::class.java, MissionBannerDepositDto::class.java,
                    FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also {
                // The field is volatile, so a constructor stored by one thread is seen by the
                // others. Two threads racing on the first call may each look it up, and the second
                // simply overwrites the first with an equivalent constructor.
                this.constructorRef = it
            }
            // Arguments follow the constructor's parameter order, with the mask in the Int slot
            // and null for the marker slot.
            return localConstructor.newInstance(icons, images, conditions, editorialConditions,
                    card, galsaVex, evtaVio, bannerDeposit, fullscreen, constructorMask, null)
        }
    }

    /**
     * Writes every key in options order using the same adapters as fromJson, so output read back
     * through fromJson clears all nine bits and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: MissionDisplayDto.LeaderboardDisplayDto?) {
        // value_ (required): value to serialize
        if (value == null) {
            // Only the top-level value is rejected here. Null properties inside it are handed to
            // their own adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icons")
        imagesAdapter.toJson(writer, value.icons)

        // The property images is written under "images_v2", the key that options index 1 reads
        // back into images.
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

        // The key is "my_bet" although the property is evtaVio. It must stay equal to the entry in
        // options.
        writer.name("my_bet")
        evtaVioAdapter.toJson(writer, value.evtaVio)

        writer.name("banner_deposit")
        bannerDepositAdapter.toJson(writer, value.bannerDeposit)

        writer.name("fullscreen")
        fullscreenAdapter.toJson(writer, value.fullscreen)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(61)
        // The capacity of 61 is 21 characters for "GeneratedJsonAdapter(", 39 for
        // "MissionDisplayDto.LeaderboardDisplayDto" and 1 for ')'.
        sb.append("GeneratedJsonAdapter(").append("MissionDisplayDto.LeaderboardDisplayDto").append(')')
        return sb.toString()
    }
}
