/*
 * Converts LegalAuthResultDto to and from JSON while keeping the default value of
 * shouldCongratulateUser. fromJson records in a bit mask which defaulted property arrived. When it
 * did, fromJson calls the normal constructor. Otherwise it calls the Kotlin synthetic default
 * constructor through reflection and caches that constructor in constructorRef.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
public class LegalAuthResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegalAuthResultDto>() {
    @Volatile
    private var constructorRef: Constructor<LegalAuthResultDto>? = null

    private final val options: JsonReader.Options = JsonReader.Options.of("shouldCongratulateUser", "isAllowed")

    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null is read as null rather
     * than rejected.
     */
    private final val shouldCongratulateUserAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldCongratulateUser")

    private final val allowedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAllowed")

    override fun toJson(writer: JsonWriter, value: LegalAuthResultDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shouldCongratulateUser")
        shouldCongratulateUserAdapter.toJson(writer, value.shouldCongratulateUser)
        writer.name("isAllowed")
        allowedAdapter.toJson(writer, value.isAllowed)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LegalAuthResultDto {
        var shouldCongratulateUser: Boolean? = null
        var isAllowed: Boolean? = null
        // mask starts at -1, with every bit set, meaning every defaulted parameter is missing;
        // only bit 0 is ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    shouldCongratulateUser = shouldCongratulateUserAdapter.fromJson(reader)
                    // Bit 0 cleared: the value was present, so its default must not be applied
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    isAllowed = allowedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAllowed", "isAllowed", reader)
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning the key was present, even as an explicit null. For
        // example, {"isAllowed":true} keeps the mask at -1 and takes the reflective path.
        if (mask == -2) {
            return LegalAuthResultDto(shouldCongratulateUser, isAllowed ?: throw Util.missingProperty("isAllowed", "isAllowed", reader))
        }
        // Some values are absent: use the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<LegalAuthResultDto> = this.constructorRef
                ?: LegalAuthResultDto::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Boolean::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The synthetic constructor applies the default for each parameter whose mask bit is set,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                shouldCongratulateUser,
                isAllowed ?: throw Util.missingProperty("isAllowed", "isAllowed", reader),
                mask,
                null
        )
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(")
        sb.append("LegalAuthResultDto")
        sb.append(')')
        val string: String = sb.toString()
        return string
    }
}
