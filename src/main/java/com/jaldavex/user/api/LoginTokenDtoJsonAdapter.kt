/*
 * Converts LoginTokenDto to and from a JSON object with the keys context, auth, expiresIn and
 * refreshToken, using Moshi's streaming reader and writer. fromJson matches each key to an index
 * through options, stores its value and clears that key's bit in a mask. It then uses the mask to
 * choose between the primary constructor and the reflective default-argument constructor. toJson
 * writes all four keys in a fixed order. The reflective constructor is looked up once and kept in
 * constructorRef for later calls.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class LoginTokenDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginTokenDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "context",
        "auth",
        "expiresIn",
        "refreshToken",
    )

    /**
     * One String adapter serves context, auth and refreshToken.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "context")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "expiresIn")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<LoginTokenDto>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("LoginTokenDto").append(')')
        }

    override fun fromJson(reader: JsonReader): LoginTokenDto {
        var context: String? = null
        var auth: String? = null
        var expiresIn: Long? = null
        var refreshToken: String? = null
        // Starts with every bit set, and keys 0 to 3 clear bits 0 to 3. A repeated key clears the
        // same bit again, and its later value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    context = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    auth = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    expiresIn = longAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, so it is reached only when all four keys
        // appeared, e.g. -1 & ~1 & ~2 & ~4 & ~8 = -16.
        return if (mask == -16) {
            // Every property was read, so the primary constructor is enough
            LoginTokenDto(
                context = context,
                auth = auth,
                expiresIn = expiresIn,
                refreshToken = refreshToken
            )
        } else {
            // Properties missing from the JSON take their defaults through the synthetic constructor
            val localConstructor: Constructor<LoginTokenDto> = this.constructorRef ?:
                LoginTokenDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask's set bits tell the Kotlin default-argument constructor which parameters to
            // fill with defaults. For example, if only context and auth were read, the mask is -4,
            // so expiresIn and refreshToken take defaults. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                context,
                auth,
                expiresIn,
                refreshToken,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginTokenDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        stringAdapter.toJson(writer, value.context)
        writer.name("auth")
        stringAdapter.toJson(writer, value.auth)
        writer.name("expiresIn")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
