/*
 * A Moshi adapter for MissionBannerDepositDto. Each JSON key is read through an options table, and
 * every key found clears one bit of a mask. If all five keys are present, the object is built with
 * the primary constructor. Otherwise it is built with the defaults constructor, which is looked up
 * by reflection and cached. toJson writes the five keys in options order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionBannerDepositDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionBannerDepositDto>() {
    /**
     * The order here fixes the selectName indices 0 to 4 used by the when branches and the mask
     * bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_image", "title", "subtitle", "should_display", "reward_limit")

    /**
     * This one String adapter serves backgroundImage, title and subtitle.
     */
    private val backgroundImageAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "backgroundImage")

    private val shouldDisplayAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "shouldDisplay")

    /**
     * The boxed Integer type keeps null a legal rewardLimit.
     */
    private val rewardLimitAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "rewardLimit")

    @Volatile
    private var cachedConstructor: Constructor<MissionBannerDepositDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MissionBannerDepositDto)"
    }

    override fun fromJson(reader: JsonReader): MissionBannerDepositDto {
        reader.beginObject()
        var backgroundImage: String? = null
        var title: String? = null
        var subtitle: String? = null
        var shouldDisplay: Boolean? = null
        var rewardLimit: Int? = null
        // All bits start set. A bit that is still set after the loop tells the defaults
        // constructor to use the class's default for that parameter.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundImage = backgroundImageAdapter.fromJson(reader)
                    // Keys clear bits 0 to 4 in options order. A duplicate key replaces the
                    // earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = backgroundImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    subtitle = backgroundImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    shouldDisplay = shouldDisplayAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    rewardLimit = rewardLimitAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // An unknown key has both its name and its value skipped, so nested content
                    // does not break the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field present: use the primary constructor, otherwise let the defaults constructor fill the gaps
        return if (mask == 0xffffffe0.toInt()) {
            // The mask equals 0xffffffe0 only when all five low bits are cleared, which means
            // every key appeared.
            MissionBannerDepositDto(
                backgroundImage,
                title,
                subtitle,
                shouldDisplay,
                rewardLimit
            )
        } else {
            val localConstructor = cachedConstructor
            val constructorToUse = if (localConstructor == null) {
                // rewardLimit uses the boxed Integer class, while the mask slot uses primitive
                // int, so both must match the constructor signature exactly.
                val localUnicCls = arrayOf<Class<*>?>(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = MissionBannerDepositDto::class.java.getDeclaredConstructor(
                    *localUnicCls
                )
                cachedConstructor!!
            } else {
                localConstructor
            }

            // For example, JSON with only title and reward_limit clears bits 1 and 4, giving mask
            // 0xffffffed. The constructor then applies the declared defaults to backgroundImage,
            // subtitle and shouldDisplay.
            constructorToUse.newInstance(
                backgroundImage,
                title,
                subtitle,
                shouldDisplay,
                rewardLimit,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionBannerDepositDto?) {
        // A null DTO throws here, so callers that need to write null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written unconditionally. How a null value appears is decided by the writer's
        // serializeNulls setting.
        writer.name("background_image")
        backgroundImageAdapter.toJson(writer, value_.backgroundImage)
        writer.name("title")
        backgroundImageAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        backgroundImageAdapter.toJson(writer, value_.subtitle)
        writer.name("should_display")
        shouldDisplayAdapter.toJson(writer, value_.shouldDisplay)
        writer.name("reward_limit")
        rewardLimitAdapter.toJson(writer, value_.rewardLimit)
        writer.endObject()
    }
}
