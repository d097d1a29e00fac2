/*
 * Converts a CyroVanPokerBannerInAppMessageDto to and from a JSON object, handing each field to a
 * Moshi adapter that is fetched once in the constructor. fromJson reads keys in any order into
 * locals and records in a bit mask which optional keys appeared. It then calls the plain
 * constructor or a reflected defaults constructor. toJson writes the ten keys back in a fixed
 * order. The only state kept between calls is the cached reflected constructor.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import models.PromoBannerType

/**
 * Maps CyroVanPokerBannerInAppMessageDto to snake_case JSON keys. The identifier key is
 * required; every other key may be absent.
 */
class InAppMessageDto_CyroVanPokerBannerInAppMessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessageDto.CyroVanPokerBannerInAppMessageDto>() {
    /**
     * selectName returns an index into this list, and each index n from 1 to 9 is tied to mask bit
     * n in fromJson. Reordering keys therefore means renumbering both the when branches and the
     * masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "user_mission_identifier", "concrete_mission_identifier", "template", "expiration_delay", "screens", "display_count", "priority", "cta_definitive_ack", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "identifier")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "userMissionId")
    private val promoBannerTypeAdapter: JsonAdapter<PromoBannerType> = moshi.adapter<PromoBannerType>(PromoBannerType::class.java, emptySet(), "template")
    /**
     * The object types (javaObjectType) let these fields read and write null, whereas
     * booleanAdapter is built for primitive boolean and fromJson rejects a null from it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "expirationDelayInSeconds")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "screens")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "displayCount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "ctaDefinitiveAck")
    private val cyroVanPokerContentDtoAdapter: JsonAdapter<CyroVanPokerContentDto?> = moshi.adapter<CyroVanPokerContentDto?>(CyroVanPokerContentDto::class.java, emptySet(), "content")

    /**
     * Filled by the first fromJson call that needs defaults. Volatile publishes the reference to
     * other threads; if two threads race, both do the same lookup and either result may be kept.
     */
    @Volatile
    private var constructorRef: Constructor<InAppMessageDto.CyroVanPokerBannerInAppMessageDto>? = null

    override fun fromJson(reader: JsonReader): InAppMessageDto.CyroVanPokerBannerInAppMessageDto {
        var identifier: String? = null
        var userMissionId: String? = null
        var concreteMissionId: String? = null
        var template: PromoBannerType? = null
        var expirationDelayInSeconds: Long? = null
        var screens: List<String>? = null
        var displayCount: Int? = null
        var priority: Int? = null
        // Starts as false, not null, because it is passed to the reflected constructor even when
        // the key is absent, and reflection cannot pass null to a primitive boolean parameter.
        var ctaDefinitiveAck: Boolean? = false
        var content: CyroVanPokerContentDto? = null
        // All 32 bits start set, and each optional key that is read clears its own bit, so a set
        // bit later means use the declared default. Bit 0, for identifier, is never cleared. A
        // duplicated key just overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and then the value of an unknown key are both consumed, so the
                    // reader lands on the next key.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here with unexpectedNull, unlike a missing key, which
                    // fails later with missingProperty.
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                1 -> {
                    userMissionId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null reaches the
                    // constructor in place of the default.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    concreteMissionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    template = promoBannerTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    expirationDelayInSeconds = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    screens = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    displayCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    ctaDefinitiveAck = booleanAdapter.fromJson(reader)
                    if (ctaDefinitiveAck == null) {
                        throw Util.unexpectedNull(
                            "ctaDefinitiveAck", "cta_definitive_ack",
                            reader
                        )
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    content = cyroVanPokerContentDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffc01 has bits 1 through 9 clear, meaning all nine optional keys were read, so the
        // plain constructor runs without reflection. If only identifier and template were read,
        // mask is 0xfffffff7 and the else branch runs.
        return if (mask == 0xfffffc01.toInt()) {
            InAppMessageDto.CyroVanPokerBannerInAppMessageDto(
                identifier = identifier ?: throw Util.missingProperty(
                    "identifier",
                    "identifier", reader
                ),
                userMissionId = userMissionId,
                concreteMissionId = concreteMissionId,
                template = template,
                expirationDelayInSeconds = expirationDelayInSeconds,
                screens = screens,
                displayCount = displayCount,
                priority = priority,
                ctaDefinitiveAck = ctaDefinitiveAck as Boolean,
                content = content
            )
        } else {
            // The signature is the ten property types, then an int mask and the marker type. It
            // must match the class's defaults constructor, or getDeclaredConstructor throws.
            val localConstructor = constructorRef ?:
                    InAppMessageDto.CyroVanPokerBannerInAppMessageDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        PromoBannerType::class.java,
                        Long::class.javaObjectType,
                        List::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        CyroVanPokerContentDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The mask tells the constructor which parameters take defaults, and the final null
            // fills the marker slot.
            localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                userMissionId,
                concreteMissionId,
                template,
                expirationDelayInSeconds,
                screens,
                displayCount,
                priority,
                ctaDefinitiveAck,
                content,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InAppMessageDto.CyroVanPokerBannerInAppMessageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in the options order. Whether null values show up in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("user_mission_identifier")
        nullableStringAdapter.toJson(writer, value.userMissionId)
        writer.name("concrete_mission_identifier")
        nullableStringAdapter.toJson(writer, value.concreteMissionId)
        writer.name("template")
        promoBannerTypeAdapter.toJson(writer, value.template)
        writer.name("expiration_delay")
        nullableLongAdapter.toJson(writer, value.expirationDelayInSeconds)
        writer.name("screens")
        nullableListOfStringAdapter.toJson(writer, value.screens)
        writer.name("display_count")
        nullableIntAdapter.toJson(writer, value.displayCount)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value.priority)
        writer.name("cta_definitive_ack")
        booleanAdapter.toJson(writer, value.ctaDefinitiveAck)
        writer.name("content")
        cyroVanPokerContentDtoAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * 76 is only the builder's starting capacity, and the returned text does not depend on it.
     */
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("InAppMessageDto.CyroVanPokerBannerInAppMessageDto").append(')')
    }
}
