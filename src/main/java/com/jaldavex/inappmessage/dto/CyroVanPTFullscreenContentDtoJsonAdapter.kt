/*
 * Converts CyroVanPTFullscreenContentDto to and from JSON with Moshi's streaming reader and
 * writer. fromJson matches each key to an index in a fixed options table, reads the value through
 * one of three shared child adapters into nullable locals, and records in a bitmask whether
 * end_date appeared. Once the object closes, it calls the primary constructor when end_date was
 * read, or otherwise a reflected defaults constructor that lets Kotlin fill in endDate, and caches
 * that constructor in a volatile field. toJson writes the keys back in the same fixed order.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import models.OnboardingStatus
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Maps CyroVanPTFullscreenContentDto to and from JSON. Any property added to or reordered in
 * the data class must also be changed in the options list, the when branches, both constructor
 * calls, the reflected parameter list and toJson.
 */
class CyroVanPTFullscreenContentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CyroVanPTFullscreenContentDto>() {

    /**
     * selectName returns a key's position in this list, so each position must equal the number of
     * the when branch that reads that key: end_date is 0 and action_cta_text is 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "end_date", "title", "subtitle", "step1_reward", "step1_title", "step1_status",
        "step2_reward", "step2_title", "step2_status", "step3_reward", "step3_title",
        "step3_status", "step4_reward", "step4_title", "step4_status",
        "action_cta_app_link", "action_cta_text"
    )

    /**
     * The boxed java.lang.Long type lets the adapter return null, which endDate accepts. The
     * string passed last is only a property name Moshi uses in its messages.
     */
    private val endDateAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "endDate")

    /**
     * One adapter is shared by all twelve String properties; the "title" passed here does not
     * limit it to the title field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by the four step status fields, so every status is read and written the same way.
     */
    private val statusAdapter: JsonAdapter<OnboardingStatus> =
        moshi.adapter(OnboardingStatus::class.java, emptySet(), "step1Status")

    @Volatile
    private var constructorCache: Constructor<CyroVanPTFullscreenContentDto>? = null

    /**
     * A key that appears twice keeps its last value, because each branch overwrites its local. A
     * non-null property whose value is JSON null throws unexpectedNull at once. A non-null
     * property whose key is absent throws missingProperty only after the whole object has been
     * read.
     */
    override fun fromJson(reader: JsonReader): CyroVanPTFullscreenContentDto {
        var endDate: Long? = null
        var title: String? = null
        var subtitle: String? = null
        var step1Reward: String? = null
        var step1Title: String? = null
        var step1Status: OnboardingStatus? = null
        var step2Reward: String? = null
        var step2Title: String? = null
        var step2Status: OnboardingStatus? = null
        var step3Reward: String? = null
        var step3Title: String? = null
        var step3Status: OnboardingStatus? = null
        var step4Reward: String? = null
        var step4Title: String? = null
        var step4Status: OnboardingStatus? = null
        var actionCtaLink: String? = null
        var actionCtaText: String? = null
        // Bit 0 set means endDate was absent and takes its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options gives -1 and so falls into the skip branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both consumed, so keys this class does not know
                    // are ignored and the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is accepted here, and it still clears the bit. So
                    // "end_date": null is treated as present and goes through the direct
                    // constructor with endDate null.
                    endDate = endDateAdapter.fromJson(reader)
                    // 0xfffffffe.toInt() is -2. Masking -1 (all bits set) with -2 clears only bit
                    // 0, which leaves mask equal to -2.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // The ?: throw reports both the Kotlin property name and the JSON key. Every
                    // non-null branch below follows the same pattern.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }
                3 -> {
                    step1Reward = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step1Reward", "step1_reward", reader)
                }
                4 -> {
                    step1Title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step1Title", "step1_title", reader)
                }
                5 -> {
                    step1Status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step1Status", "step1_status", reader)
                }
                6 -> {
                    step2Reward = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step2Reward", "step2_reward", reader)
                }
                7 -> {
                    step2Title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step2Title", "step2_title", reader)
                }
                8 -> {
                    step2Status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step2Status", "step2_status", reader)
                }
                9 -> {
                    step3Reward = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step3Reward", "step3_reward", reader)
                }
                10 -> {
                    step3Title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step3Title", "step3_title", reader)
                }
                11 -> {
                    step3Status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step3Status", "step3_status", reader)
                }
                12 -> {
                    step4Reward = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step4Reward", "step4_reward", reader)
                }
                13 -> {
                    step4Title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step4Title", "step4_title", reader)
                }
                14 -> {
                    step4Status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step4Status", "step4_status", reader)
                }
                15 -> {
                    actionCtaLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionCtaLink", "action_cta_app_link", reader)
                }
                16 -> {
                    actionCtaText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionCtaText", "action_cta_text", reader)
                }
            }
        }
        // This consumes the closing brace, so the reader is left positioned after this object for
        // whatever contains it.
        reader.endObject()

        // A mask of -2 means every defaulted property, here only endDate, was supplied. For
        // example, {"end_date":5,...} gives -2 and takes the direct path, while a payload without
        // end_date leaves the mask at -1 and falls through.
        if (mask == 0xfffffffe.toInt()) {
            // All values came from the JSON, so no reflection is needed. The missingProperty
            // checks still catch any required key that never appeared.
            return CyroVanPTFullscreenContentDto(
                endDate,
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                step1Reward ?: throw Util.missingProperty("step1Reward", "step1_reward", reader),
                step1Title ?: throw Util.missingProperty("step1Title", "step1_title", reader),
                step1Status ?: throw Util.missingProperty("step1Status", "step1_status", reader),
                step2Reward ?: throw Util.missingProperty("step2Reward", "step2_reward", reader),
                step2Title ?: throw Util.missingProperty("step2Title", "step2_title", reader),
                step2Status ?: throw Util.missingProperty("step2Status", "step2_status", reader),
                step3Reward ?: throw Util.missingProperty("step3Reward", "step3_reward", reader),
                step3Title ?: throw Util.missingProperty("step3Title", "step3_title", reader),
                step3Status ?: throw Util.missingProperty("step3Status", "step3_status", reader),
                step4Reward ?: throw Util.missingProperty("step4Reward", "step4_reward", reader),
                step4Title ?: throw Util.missingProperty("step4Title", "step4_title", reader),
                step4Status ?: throw Util.missingProperty("step4Status", "step4_status", reader),
                actionCtaLink ?: throw Util.missingProperty("actionCtaLink", "action_cta_app_link", reader),
                actionCtaText ?: throw Util.missingProperty("actionCtaText", "action_cta_text", reader)
            )
        }

        // The signature is the seventeen property types followed by an int mask and Kotlin's
        // DefaultConstructorMarker. That matches the synthetic constructor Kotlin emits for a
        // class with default arguments. Its parameter order must follow the data class exactly.
        val localConstructor = constructorCache
            ?: CyroVanPTFullscreenContentDto::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java, String::class.java,
                String::class.java, String::class.java, OnboardingStatus::class.java,
                String::class.java, String::class.java, OnboardingStatus::class.java,
                String::class.java, String::class.java, OnboardingStatus::class.java,
                String::class.java, String::class.java, OnboardingStatus::class.java,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

        // The mask is passed as -1, so bit 0 is still set and Kotlin applies endDate's default of
        // null in place of the value passed. The marker argument is null, as the synthetic
        // constructor allows. Required keys that are missing still throw before the instance is
        // created.
        return localConstructor.newInstance(
            endDate,
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            step1Reward ?: throw Util.missingProperty("step1Reward", "step1_reward", reader),
            step1Title ?: throw Util.missingProperty("step1Title", "step1_title", reader),
            step1Status ?: throw Util.missingProperty("step1Status", "step1_status", reader),
            step2Reward ?: throw Util.missingProperty("step2Reward", "step2_reward", reader),
            step2Title ?: throw Util.missingProperty("step2Title", "step2_title", reader),
            step2Status ?: throw Util.missingProperty("step2Status", "step2_status", reader),
            step3Reward ?: throw Util.missingProperty("step3Reward", "step3_reward", reader),
            step3Title ?: throw Util.missingProperty("step3Title", "step3_title", reader),
            step3Status ?: throw Util.missingProperty("step3Status", "step3_status", reader),
            step4Reward ?: throw Util.missingProperty("step4Reward", "step4_reward", reader),
            step4Title ?: throw Util.missingProperty("step4Title", "step4_title", reader),
            step4Status ?: throw Util.missingProperty("step4Status", "step4_status", reader),
            actionCtaLink ?: throw Util.missingProperty("actionCtaLink", "action_cta_app_link", reader),
            actionCtaText ?: throw Util.missingProperty("actionCtaText", "action_cta_text", reader),
            mask,
            null
        )
    }

    /**
     * Properties are written in the same key order that options uses for reading. Whether a null
     * endDate is emitted as a JSON null or left out depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: CyroVanPTFullscreenContentDto?) {
        // This adapter rejects a null value itself. Callers that may pass null must wrap it with
        // nullSafe(), as the message says.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("end_date")
        endDateAdapter.toJson(writer, value.endDate)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("step1_reward")
        stringAdapter.toJson(writer, value.step1Reward)
        writer.name("step1_title")
        stringAdapter.toJson(writer, value.step1Title)
        writer.name("step1_status")
        statusAdapter.toJson(writer, value.step1Status)
        writer.name("step2_reward")
        stringAdapter.toJson(writer, value.step2Reward)
        writer.name("step2_title")
        stringAdapter.toJson(writer, value.step2Title)
        writer.name("step2_status")
        statusAdapter.toJson(writer, value.step2Status)
        writer.name("step3_reward")
        stringAdapter.toJson(writer, value.step3Reward)
        writer.name("step3_title")
        stringAdapter.toJson(writer, value.step3Title)
        writer.name("step3_status")
        statusAdapter.toJson(writer, value.step3Status)
        writer.name("step4_reward")
        stringAdapter.toJson(writer, value.step4Reward)
        writer.name("step4_title")
        stringAdapter.toJson(writer, value.step4Title)
        writer.name("step4_status")
        statusAdapter.toJson(writer, value.step4Status)
        writer.name("action_cta_app_link")
        stringAdapter.toJson(writer, value.actionCtaLink)
        writer.name("action_cta_text")
        stringAdapter.toJson(writer, value.actionCtaText)
        writer.endObject()
    }

    /**
     * This name appears when the adapter is printed, for example in Moshi's error messages or in
     * logs.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(" + "CyroVanPTFullscreenContentDto" + ")"
}
