/*
 * Reads and writes a DefaultInAppMessageDto as a JSON object with ten snake_case keys; content is
 * a map from string keys to string values. At construction, Moshi supplies one delegate adapter
 * per property type. toJson writes the keys in a fixed order, and fromJson picks each value by key
 * index while tracking absent optional keys in a bit mask. If every optional key is present,
 * fromJson calls the public constructor. Otherwise it calls a reflective constructor that applies
 * the class defaults, which it looks up once, caches in constructorRef and reuses.
 */
package com.jaldavex.inappmessage.dto

import com.jaldavex.inappmessage.dto.InAppMessageDto.DefaultInAppMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import models.PromoBannerType

public class InAppMessageDto_DefaultInAppMessageDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DefaultInAppMessageDto>() {
    /**
     * The position of each name is the index that fromJson switches on; index n, for n from 1 to
     * 9, also owns mask bit 1 shl n, so reordering the names means changing both.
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
     * Shared with concrete_mission_identifier, which has the same nullable String type and no
     * qualifiers.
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
     * Shared with priority, which is also a nullable Int.
     */
    private val displayCountAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            kotlin.collections.emptySet(),
            "displayCount"
    )

    /**
     * Requested for the primitive boolean; fromJson rejects a null read through it.
     */
    private val ctaDefinitiveAckAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "ctaDefinitiveAck"
    )

    /**
     * Content is handled as a Map with String keys and String values, not as a nested DTO type.
     */
    private val contentAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            kotlin.collections.emptySet(),
            "content"
    )

    /**
     * Holds the defaults constructor once fromJson first needs it; volatile makes the stored value
     * visible across threads, and concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DefaultInAppMessageDto>? = null

    /**
     * The capacity 60 matches the result exactly: 21 characters of prefix, 38 of class name, and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("InAppMessageDto.DefaultInAppMessageDto")
                .append(')')
    }

    override fun toJson(writer: JsonWriter, value: DefaultInAppMessageDto?) {
        // A null value is refused instead of being written as JSON null; nullSafe must be applied
        // by callers that need null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten keys are emitted in options order, optional ones too; how a null property
        // appears in the output depends on the writer and the delegate adapters.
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
        contentAdapter.toJson(writer, value.content)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DefaultInAppMessageDto {
        // Start values only matter for properties whose key was read. For the others the mask bit
        // stays set, and the defaults constructor supplies the value.
        var identifier: String? = null
        var userMissionId: String? = null
        var concreteMissionId: String? = null
        var template: PromoBannerType? = null
        var expirationDelayInSeconds: Long? = null
        var screens: List<String>? = null
        var displayCount: Int? = null
        var priority: Int? = null
        var ctaDefinitiveAck: Boolean? = false
        var content: Map<String, String>? = null

        // Starts with every bit set; each optional key read clears its own bit, while bit 0 for
        // identifier stays set throughout.
        var `mask0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the index in options, or -1 for an unknown name, which it leaves
            // unread.
            when (reader.selectName(options)) {
                // An explicit null for identifier throws during the loop; an absent identifier
                // throws only once the object has ended.
                0 -> identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identifier", "identifier", reader)

                1 -> {
                    userMissionId = userMissionIdAdapter.fromJson(reader)
                    // This clears bit 1. A JSON null still counts as present, so the explicit null
                    // replaces the class default, and a duplicate key just overwrites the earlier
                    // value.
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
                    // Guards the non-null property against a null returned by the delegate for a
                    // JSON null.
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
        // The mask equals 0xfffffc01 only when bits 1 through 9 are all cleared, meaning every
        // optional key was read, and then the public constructor gets all values directly. If
        // content is missing, bit 9 (0x200) remains set, the mask is 0xfffffe01, and the
        // reflective path runs.
        if (`mask0` == 0xfffffc01.toInt()) {
            return DefaultInAppMessageDto(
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
            // The defaults constructor takes the ten property types, then an Int mask and the
            // default-constructor marker. Map::class.java stands for content because generic types
            // are erased at runtime.
            val localConstructor: Constructor<DefaultInAppMessageDto>? = constructorRef
                    ?: DefaultInAppMessageDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, PromoBannerType::class.java,
                    Long::class.javaObjectType, List::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments whose bit is set in mask0 are replaced by their declared defaults inside
            // the constructor; null fills the marker parameter.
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
