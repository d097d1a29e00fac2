/*
 * Maps a JSON object to DrabeRoInAppMessageDto and back with Moshi. Delegate adapters for each
 * property type are built once from the Moshi instance. A keyed read loop fills local variables
 * and clears one mask bit per optional key seen, and the mask then chooses between the plain
 * constructor and a cached reflective default-argument constructor. Writing emits the ten keys in
 * a fixed order through the same delegates.
 */
package com.jaldavex.inappmessage.dto

import com.jaldavex.inappmessage.dto.InAppMessageDto.DrabeRoInAppMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import models.PromoBannerType
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes DrabeRoInAppMessageDto by JSON key. Keys not listed in options
 * are skipped on read.
 */
class InAppMessageDto_DrabeRoInAppMessageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InAppMessageDto.DrabeRoInAppMessageDto>() {
    /**
     * selectName returns a key's position in this list, and position n pairs with when branch n
     * and mask bit 1 shl n, so the list, the branches and the bits must be edited together.
     */
    private val options: Options = Options.of("identifier", "user_mission_identifier",
        "concrete_mission_identifier", "template", "expiration_delay", "screens", "display_count",
        "priority", "cta_definitive_ack", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "identifier")

    /**
     * Also reads and writes concreteMissionId; a JSON null yields null rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userMissionId")

    private val templateAdapter: JsonAdapter<PromoBannerType> =
        moshi.adapter(PromoBannerType::class.java, emptySet(), "template")

    private val expirationDelayAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expirationDelayInSeconds")

    private val screensAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "screens")

    private val displayCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "displayCount")

    private val ctaDefinitiveAckAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "ctaDefinitiveAck")

    private val contentAdapter: JsonAdapter<DrabeRoContentDto> =
        moshi.adapter(DrabeRoContentDto::class.java, emptySet(), "content")

    /**
     * Filled on the first read that lacks an optional key; later reads reuse it and skip the
     * reflection lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<DrabeRoInAppMessageDto>? = null

    /**
     * The capacity only presizes the builder; the returned text does not depend on it.
     */
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("InAppMessageDto.DrabeRoInAppMessageDto").append(')') }

    override fun fromJson(reader: JsonReader): DrabeRoInAppMessageDto {
        var identifier: String? = null
        var userMissionId: String? = null
        var concreteMissionId: String? = null
        var template: PromoBannerType? = null
        var expirationDelayInSeconds: Long? = null
        var screens: List<String>? = null
        var displayCount: Int? = null
        var priority: Int? = null
        // false is a non-null placeholder: the reflective call passes this value to a primitive
        // boolean parameter even when the key is absent, where null would fail, and the set mask
        // bit makes Kotlin use the declared default instead.
        var ctaDefinitiveAck: Boolean? = false

        var content: DrabeRoContentDto? = null
        // A set bit n means property n was not seen. Input with identifier, template and priority
        // clears bits 3 and 7, giving 0xffffff77 (-137).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options; skipValue then discards the
                    // value however deeply it is nested.
                    reader.skipName()
                    reader.skipValue()
                }
                // identifier is the only key without a mask bit: a null fails here via
                // unexpectedNull, and absence is caught after endObject via missingProperty.
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw unexpectedNull("identifier",
                    "identifier", reader)
                1 -> {
                    userMissionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    concreteMissionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    template = templateAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    expirationDelayInSeconds = expirationDelayAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    screens = screensAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    displayCount = displayCountAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    priority = displayCountAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    // A null cta_definitive_ack is rejected, so the flag is either read as a
                    // boolean or left to its default.
                    ctaDefinitiveAck = ctaDefinitiveAckAdapter.fromJson(reader) ?:
                            throw unexpectedNull("ctaDefinitiveAck", "cta_definitive_ack", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    content = contentAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // Equality needs bits 1 to 9 all clear and bit 0 still set, which happens only when every
        // optional key appeared at least once; the -137 mask from the example above fails and
        // takes the reflective route.
        if (mask0 == 0xfffffc01.toInt()) {
            // Every optional property was read, so the constructor can be called directly
            return DrabeRoInAppMessageDto(
                identifier = identifier ?: throw missingProperty("identifier", "identifier", reader),
                userMissionId = userMissionId,
                concreteMissionId = concreteMissionId,
                template = template,
                expirationDelayInSeconds = expirationDelayInSeconds,
                screens = screens,
                displayCount = displayCount,
                priority = priority,
                ctaDefinitiveAck = ctaDefinitiveAck!!,
                content = content,
            )
        }
        // The parameter list ends with an int mask and DEFAULT_CONSTRUCTOR_MARKER, matching
        // Kotlin's synthetic default-argument constructor; any mismatch with the declared
        // parameter types makes getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<DrabeRoInAppMessageDto> =
            this.cachedConstructor ?: DrabeRoInAppMessageDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, PromoBannerType::class.java,
                Long::class.javaObjectType, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType, DrabeRoContentDto::class.java, Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.cachedConstructor = it
            }
        
        // The identifier check runs before the call, so a missing identifier surfaces as
        // missingProperty rather than a reflection error; mask0 picks the defaults and the final
        // null fills the marker slot.
        return localConstructor.newInstance(
            identifier ?: throw missingProperty("identifier", "identifier", reader),
            userMissionId,
            concreteMissionId,
            template,
            expirationDelayInSeconds,
            screens,
            displayCount,
            priority,
            ctaDefinitiveAck,
            content,
            mask0,
            null
        )
    }
    /**
     * Writes go through the same delegates used for reading, with key names matching those in
     * options; priority again uses the Int adapter.
     */
    override fun toJson(writer: JsonWriter, value: DrabeRoInAppMessageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("user_mission_identifier")
        nullableStringAdapter.toJson(writer, value.userMissionId)
        writer.name("concrete_mission_identifier")
        nullableStringAdapter.toJson(writer, value.concreteMissionId)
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
}
