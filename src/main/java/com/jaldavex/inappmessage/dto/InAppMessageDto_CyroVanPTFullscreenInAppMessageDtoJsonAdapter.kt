/*
 * Converts a CyroVanPTFullscreenInAppMessageDto to and from a JSON object with ten snake_case
 * keys, using Moshi. The constructor asks the given Moshi instance for one delegate adapter per
 * property type, and toJson and fromJson send each key through its delegate; content goes to the
 * adapter for CyroVanPTFullscreenContentDto. fromJson records which optional keys it saw in a bit
 * mask. When any of those keys is absent, it builds the object through a reflective constructor
 * that fills in the missing values, and it stores that constructor in constructorRef for later
 * calls.
 */
package com.jaldavex.inappmessage.dto

import com.jaldavex.inappmessage.dto.InAppMessageDto.CyroVanPTFullscreenInAppMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import models.PromoBannerType

public class InAppMessageDto_CyroVanPTFullscreenInAppMessageDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CyroVanPTFullscreenInAppMessageDto>() {
    /**
     * Key order fixes the index that selectName returns in fromJson, so each position must keep
     * matching its when branch and its mask bit: index n clears bit 1 shl n, for n from 1 to 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "identifier",
            "user_mission_identifier",
            "concrete_mission_identifier",
            "template",
            "expiration_delay",
            "screens",
            "display_count",
            "priority",
            "cta_definitive_ack",
            "content"
    )

    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "identifier"
    )

    /**
     * Also used for concrete_mission_identifier, because both keys are nullable strings with no
     * qualifier annotations.
     */
    private val userMissionIdAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "userMissionId"
    )

    private val templateAdapter: JsonAdapter<PromoBannerType?> = moshi.adapter(
            PromoBannerType::class.java,
            kotlin.collections.emptySet(),
            "template"
    )

    private val expirationDelayAdapter: JsonAdapter<Long?> = moshi.adapter(
            Long::class.javaObjectType,
            kotlin.collections.emptySet(),
            "expirationDelayInSeconds"
    )

    private val screensAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            kotlin.collections.emptySet(),
            "screens"
    )

    /**
     * Also used for priority, because both properties are nullable Int values.
     */
    private val displayCountAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            kotlin.collections.emptySet(),
            "displayCount"
    )

    /**
     * Requested for the primitive boolean type; fromJson rejects a null read through it.
     */
    private val ctaDefinitiveAckAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "ctaDefinitiveAck"
    )

    private val contentAdapter: JsonAdapter<CyroVanPTFullscreenContentDto?> = moshi.adapter(
            CyroVanPTFullscreenContentDto::class.java,
            kotlin.collections.emptySet(),
            "content"
    )

    /**
     * Caches the constructor used by the defaults path of fromJson. It is volatile so that a value
     * stored by one thread is seen by the others; threads that race on the first lookup may each
     * look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<CyroVanPTFullscreenInAppMessageDto>? = null

    /**
     * 77 is only the builder's starting capacity; the text built here is 72 characters long.
     */
    override fun toString(): String = buildString(77) {
        append("GeneratedJsonAdapter(").append("InAppMessageDto.CyroVanPTFullscreenInAppMessageDto")
                .append(')')
    }

    override fun toJson(writer: JsonWriter, value: CyroVanPTFullscreenInAppMessageDto?) {
        // A null value is refused rather than written as JSON null; as the message says, callers
        // that need null must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in the same order as options, the optional ones included, so the
        // writer and the delegate adapters decide how a null property appears in the output.
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)

        writer.name("user_mission_identifier")
        userMissionIdAdapter.toJson(writer, value.userMissionId)

        writer.name("concrete_mission_identifier")
        userMissionIdAdapter.toJson(writer, value.concreteMissionId)

        writer.name("template")
        templateAdapter.toJson(writer, value.template)

        writer.name("expiration_delay")
        expirationDelayAdapter.toJson(writer, value.expirationDelayInSeconds)

        writer.name("screens")
        screensAdapter.toJson(writer, value.screens)

        writer.name("display_count")
        displayCountAdapter.toJson(writer, value.displayCount)

        writer.name("priority")
        displayCountAdapter.toJson(writer, value.priority)

        writer.name("cta_definitive_ack")
        ctaDefinitiveAckAdapter.toJson(writer, value.ctaDefinitiveAck)

        writer.name("content")
        // content is a nested CyroVanPTFullscreenContentDto object, encoded by its own
        // adapter from Moshi.
        contentAdapter.toJson(writer, value.content)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CyroVanPTFullscreenInAppMessageDto {
        // Optional properties start as null and ctaDefinitiveAck starts as false. These are
        // placeholders only: on the reflective path, a property whose mask bit is still set takes
        // the class default instead.
        var identifier: String? = null
        var userMissionId: String? = null
        var concreteMissionId: String? = null
        var template: PromoBannerType? = null
        var expirationDelayInSeconds: Long? = null
        var screens: List<String>? = null
        var displayCount: Int? = null
        var priority: Int? = null
        var ctaDefinitiveAck: Boolean? = false
        var content: CyroVanPTFullscreenContentDto? = null

        // All bits start set, and each optional key that appears clears its bit, so a set bit
        // means the key was absent. Bit 0 belongs to identifier and is never cleared.
        var `mask0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options. When the name matches none of them it
            // returns -1 and leaves the name unread, which is why the -1 branch skips both the
            // name and the value.
            when (reader.selectName(options)) {
                // A JSON null for identifier fails here at once, while a missing identifier key is
                // only caught after the loop.
                0 -> identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identifier", "identifier", reader)

                1 -> {
                    userMissionId = userMissionIdAdapter.fromJson(reader)
                    // This equals mask0 and 0x2.inv(), which clears bit 1. An explicit JSON null
                    // still clears the bit, so null is passed on in place of the class default. A
                    // repeated key simply overwrites the value and clears the same bit again.
                    `mask0` = `mask0`.inv().or(0x2).inv()
                }

                2 -> {
                    concreteMissionId = userMissionIdAdapter.fromJson(reader)
                    `mask0` = `mask0`.inv().or(0x4).inv()
                }

                3 -> {
                    template = templateAdapter.fromJson(reader)
                    `mask0` = `mask0`.inv().or(0x8).inv()
                }

                4 -> {
                    expirationDelayInSeconds = expirationDelayAdapter.fromJson(reader)
                    `mask0` = `mask0`.inv().or(0x10).inv()
                }

                5 -> {
                    screens = screensAdapter.fromJson(reader)
                    `mask0` = `mask0`.inv().or(0x20).inv()
                }

                6 -> {
                    displayCount = displayCountAdapter.fromJson(reader)
                    `mask0` = `mask0`.inv().or(0x40).inv()
                }

                7 -> {
                    priority = displayCountAdapter.fromJson(reader)
                    `mask0` = `mask0`.inv().or(0x80).inv()
                }

                8 -> {
                    ctaDefinitiveAck = ctaDefinitiveAckAdapter.fromJson(reader)
                    // The delegate can return null for a JSON null, and the non-null property
                    // cannot hold that value.
                    if (ctaDefinitiveAck == null) {
                        throw Util.unexpectedNull("ctaDefinitiveAck", "cta_definitive_ack", reader)
                    }
                    `mask0` = `mask0`.inv().or(0x100).inv()
                }

                9 -> {
                    content = contentAdapter.fromJson(reader)
                    `mask0` = `mask0`.inv().or(0x200).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffc01 is -1 with bits 1 to 9 cleared, that is 0xffffffff minus 0x3fe. The mask
        // reaches this value only when all nine optional keys were present, so every argument is
        // known and the public constructor is called directly. If screens is absent, for example,
        // bit 5 (0x20) stays set, the mask is 0xfffffc21, and the else branch runs.
        if (`mask0` == 0xfffffc01.toInt()) {
            return CyroVanPTFullscreenInAppMessageDto(
                    identifier = identifier ?: throw Util.missingProperty("identifier",
                            "identifier", reader),
                    userMissionId = userMissionId,
                    concreteMissionId = concreteMissionId,
                    template = template,
                    expirationDelayInSeconds = expirationDelayInSeconds,
                    screens = screens,
                    displayCount = displayCount,
                    priority = priority,
                    ctaDefinitiveAck = ctaDefinitiveAck!!,
                    content = content
            )
        } else {
            // The parameter list is that of the Kotlin defaults constructor: the ten property
            // types, then an Int mask and the Kotlin default-constructor marker. The lookup runs
            // only while constructorRef is still null.
            val localConstructor: Constructor<CyroVanPTFullscreenInAppMessageDto>? =
                    constructorRef
                            ?: CyroVanPTFullscreenInAppMessageDto::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, PromoBannerType::class.java,
                            Long::class.javaObjectType, List::class.java, Int::class.javaObjectType,
                            Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                            CyroVanPTFullscreenContentDto::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
            // mask0 tells the constructor which arguments to replace with their declared defaults,
            // and null fills the marker slot.
            return localConstructor!!.newInstance(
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
                    `mask0`,
                    null
            )
        }
    }
}
