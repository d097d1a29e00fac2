/*
 * Serializes CyroVanPtBannerInAppMessageDto to a JSON object and back, using one Moshi adapter per
 * field type that the constructor resolves up front. While reading, fromJson collects values into
 * locals and clears one mask bit per optional key seen. The finished mask decides whether the
 * direct constructor is used or a reflected constructor that fills in defaults. Writing emits all
 * ten keys in a fixed order. Across calls, the adapter shares only the lazily cached reflected
 * constructor.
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
 * Maps CyroVanPtBannerInAppMessageDto to snake_case JSON keys. Only identifier must be
 * present; the other nine keys are optional.
 */
class InAppMessageDto_CyroVanPtBannerInAppMessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessageDto.CyroVanPtBannerInAppMessageDto>() {
    /**
     * The position of each name is the index selectName reports. Indices 1 to 9 correspond to mask
     * bits 1 to 9 in fromJson, so this list, the when branches and the masks have to change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "user_mission_identifier", "concrete_mission_identifier", "template", "expiration_delay", "screens", "display_count", "priority", "cta_definitive_ack", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "identifier")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "userMissionId")
    private val promoBannerTypeAdapter: JsonAdapter<PromoBannerType> = moshi.adapter<PromoBannerType>(PromoBannerType::class.java, emptySet(), "template")
    /**
     * Boxed Long and Int types allow null for these optional numbers. booleanAdapter uses
     * primitive boolean, and a null from it is rejected in fromJson.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "expirationDelayInSeconds")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "screens")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "displayCount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "ctaDefinitiveAck")
    private val cyroVanPtContentDtoAdapter: JsonAdapter<CyroVanPtContentDto?> = moshi.adapter<CyroVanPtContentDto?>(CyroVanPtContentDto::class.java, emptySet(), "content")

    /**
     * Looked up once, on the first read that lacks an optional key. Volatile makes the stored
     * value visible across threads; a race only repeats the identical lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InAppMessageDto.CyroVanPtBannerInAppMessageDto>? = null

    override fun fromJson(reader: JsonReader): InAppMessageDto.CyroVanPtBannerInAppMessageDto {
        var identifier: String? = null
        var userMissionId: String? = null
        var concreteMissionId: String? = null
        var template: PromoBannerType? = null
        var expirationDelayInSeconds: Long? = null
        var screens: List<String>? = null
        var displayCount: Int? = null
        var priority: Int? = null
        // False rather than null, because this value is always handed to the reflected
        // constructor, whose parameter is primitive boolean and cannot receive null through
        // reflection.
        var ctaDefinitiveAck: Boolean? = false
        var content: CyroVanPtContentDto? = null
        // Every bit starts set, and reading optional key n clears bit n. The remaining set bits
        // mark parameters that should take their declared defaults. If a key repeats, the last
        // value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value are consumed to keep the reader
                    // aligned.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for identifier throws unexpectedNull at once; an absent
                    // identifier is caught only after the object ends, by missingProperty.
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                1 -> {
                    // Reading JSON null still clears the bit, so the property becomes null instead
                    // of its default.
                    userMissionId = nullableStringAdapter.fromJson(reader)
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
                    content = cyroVanPtContentDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // Equality with 0xfffffc01 holds only when bits 1 to 9 are all cleared, meaning every
        // optional key was present, so no defaults are needed. Missing just priority leaves bit 7
        // set, mask becomes 0xfffffc81, and the reflective path runs instead.
        return if (mask == 0xfffffc01.toInt()) {
            InAppMessageDto.CyroVanPtBannerInAppMessageDto(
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
            // The parameter list is the ten property types followed by an int mask and the marker
            // type. A mismatch with the class's defaults constructor makes getDeclaredConstructor
            // throw.
            val localConstructor = constructorRef ?:
                    InAppMessageDto.CyroVanPtBannerInAppMessageDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        PromoBannerType::class.java,
                        Long::class.javaObjectType,
                        List::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        CyroVanPtContentDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // identifier is checked before the call so a missing key is reported by name. The mask
            // selects the defaulted parameters, and null fills the marker parameter.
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

    override fun toJson(writer: JsonWriter, value: InAppMessageDto.CyroVanPtBannerInAppMessageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always carries all ten names in the options order. Null values are written or
        // dropped according to the writer's serializeNulls setting.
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
        cyroVanPtContentDtoAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * The 73 given to buildString sets only the initial capacity and has no effect on the
     * resulting string.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("InAppMessageDto.CyroVanPtBannerInAppMessageDto").append(')')
    }
}
