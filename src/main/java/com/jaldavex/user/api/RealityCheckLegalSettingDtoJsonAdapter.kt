/*
 * Reads and writes RealityCheckLegalSettingDto as a JSON object with five optional keys. fromJson
 * matches each key against options and decodes it with the adapter for its type. It also clears
 * one bit of a mask for each key it sees, and the mask then picks between the plain constructor
 * and a reflective constructor that fills in defaults, cached in constructorRef. toJson goes
 * through writeDto, which writes the five fields in declaration order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
public class RealityCheckLegalSettingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RealityCheckLegalSettingDto>() {
    /**
     * selectName returns indices in this order, 0 for isEnabled through 4 for lastLoginDate, so
     * reordering these names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled",
            "showPopup", "realityCheckType", "cooldownTime", "lastLoginDate")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "realityCheckType")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "cooldownTime")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "lastLoginDate")

    @Volatile
    private var constructorRef: Constructor<RealityCheckLegalSettingDto>? = null

    override fun fromJson(reader: JsonReader): RealityCheckLegalSettingDto {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var showPopup: Boolean? = null
        var realityCheckType: Int? = null
        var cooldownTime: Long? = null
        var lastLoginDate: String? = null
        // Starts with all 32 bits set, and each field read clears its own bit (0x1 for isEnabled
        // through 0x10 for lastLoginDate). Bits still set in the low five therefore mark absent
        // keys. A key present with a JSON null still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isEnabled = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    showPopup = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    realityCheckType = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cooldownTime = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    lastLoginDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key appeared. For
        // example, a body holding only isEnabled leaves mask0 at 0xfffffffe, so the else branch
        // runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            RealityCheckLegalSettingDto(
                isEnabled = isEnabled,
                showPopup = showPopup,
                realityCheckType = realityCheckType,
                cooldownTime = cooldownTime,
                lastLoginDate = lastLoginDate
            )
        } else {
            // Some fields were absent: use the synthetic constructor so their defaults apply
            val localConstructor: Constructor<RealityCheckLegalSettingDto> = this.constructorRef ?:
                RealityCheckLegalSettingDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 makes the constructor use the declared default, null, for each
            // parameter whose bit is still set; the trailing null fills the marker parameter.
            localConstructor.newInstance(isEnabled,
                    showPopup,
                    realityCheckType,
                    cooldownTime,
                    lastLoginDate,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RealityCheckLegalSettingDto?) {
        writeDto(writer, value)
    }

    /**
     * Rejects a null dto; otherwise writes the five names in fixed order and hands null field
     * values to the element adapters, whose null handling decides the output.
     */
    public fun writeDto(writer: JsonWriter, dto: RealityCheckLegalSettingDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        this.booleanAdapter.toJson(writer, dto.isEnabled)
        writer.name("showPopup")
        this.booleanAdapter.toJson(writer, dto.showPopup)
        writer.name("realityCheckType")
        this.integerAdapter.toJson(writer, dto.realityCheckType)
        writer.name("cooldownTime")
        this.longAdapter.toJson(writer, dto.cooldownTime)
        writer.name("lastLoginDate")
        this.stringAdapter.toJson(writer, dto.lastLoginDate)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RealityCheckLegalSettingDto)"
}
