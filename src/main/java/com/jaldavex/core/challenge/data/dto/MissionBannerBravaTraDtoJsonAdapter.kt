/*
 * A Moshi adapter that converts MissionBannerBravaTraDto to and from JSON. fromJson matches each
 * key against a fixed options table, stores the value in a local and clears one bit of a mask. It
 * then builds the object through the primary constructor or through Kotlin's defaults constructor.
 * toJson writes the five keys in a fixed order. The defaults constructor is looked up by
 * reflection on first need and kept in a field shared by later calls.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Maps MissionBannerBravaTraDto to its snake_case JSON keys, and because every field defaults to
 * null, any subset of the keys parses.
 */
class MissionBannerBravaTraDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionBannerBravaTraDto>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches: 0 is background_image_emotional and 4 is tooltip_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_image_emotional", "should_display", "weblink", "applink", "tooltip_url")

    /**
     * This one nullable String adapter reads and writes all four String fields.
     */
    private val backgroundImageEmotionalAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "backgroundImageEmotional")

    private val shouldDisplayAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "shouldDisplay")

    @Volatile
    private var cachedConstructor: Constructor<MissionBannerBravaTraDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MissionBannerBravaTraDto)"
    }

    override fun fromJson(reader: JsonReader): MissionBannerBravaTraDto {
        reader.beginObject()
        var backgroundImageEmotional: String? = null
        var shouldDisplay: Boolean? = null
        var weblink: String? = null
        var applink: String? = null
        var tooltipUrl: String? = null
        // Starts with all 32 bits set. Each key that is read clears its own bit, so a bit still
        // set marks a parameter that takes its default.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundImageEmotional = backgroundImageEmotionalAdapter.fromJson(reader)
                    // Bit 0 belongs to the first key, and the next branches clear bits 1 to 4 in
                    // options order. A repeated key overwrites the local while its bit stays
                    // clear.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    shouldDisplay = shouldDisplayAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    weblink = backgroundImageEmotionalAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    applink = backgroundImageEmotionalAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    tooltipUrl = backgroundImageEmotionalAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // -1 means the key is not in options. Both the name and its whole value must
                    // be consumed before the loop asks hasNext again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field present: use the primary constructor, otherwise let the defaults constructor fill the gaps
        return if (mask == 0xffffffe0.toInt()) {
            // 0xffffffe0 has only the low five bits clear, so this branch runs only when all five
            // keys appeared.
            MissionBannerBravaTraDto(
                backgroundImageEmotional,
                shouldDisplay,
                weblink,
                applink,
                tooltipUrl
            )
        } else {
            val localConstructor = cachedConstructor
            val constructorToUse = if (localConstructor == null) {
                // These are the parameter types of the defaults constructor: the five property
                // types, then the int mask and the marker type.
                val localUnicCls = arrayOf<Class<*>?>(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = MissionBannerBravaTraDto::class.java.getDeclaredConstructor(
                    *localUnicCls
                )
                cachedConstructor!!
            } else {
                localConstructor
            }

            // For example, JSON holding only weblink and applink clears bits 2 and 3, giving mask
            // 0xfffffff3. Set bits 0, 1 and 4 select the null defaults for the other three fields,
            // and the final null fills the marker slot.
            constructorToUse.newInstance(
                backgroundImageEmotional,
                shouldDisplay,
                weblink,
                applink,
                tooltipUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionBannerBravaTraDto?) {
        // A null DTO throws here instead of being written as JSON null. nullSafe deals with null
        // before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are written on every call. Whether a null property's key appears depends
        // on the writer's serializeNulls setting.
        writer.name("background_image_emotional")
        backgroundImageEmotionalAdapter.toJson(writer, value_.backgroundImageEmotional)
        writer.name("should_display")
        shouldDisplayAdapter.toJson(writer, value_.shouldDisplay)
        writer.name("weblink")
        backgroundImageEmotionalAdapter.toJson(writer, value_.weblink)
        writer.name("applink")
        backgroundImageEmotionalAdapter.toJson(writer, value_.applink)
        writer.name("tooltip_url")
        backgroundImageEmotionalAdapter.toJson(writer, value_.tooltipUrl)
        writer.endObject()
    }
}
