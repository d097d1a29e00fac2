/*
 * Converts UserRegistrationResponseV2Dto to and from JSON with a required user and an optional
 * loginId. fromJson tracks in a bit mask which defaulted parameters were absent and, when any are,
 * builds the object through the Kotlin default-argument constructor so the data class default
 * applies.
 */
package com.jaldavex.feature.register.data.api.dto

import com.jaldavex.user.api.UserResponseV2Dto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRegistrationResponseV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserRegistrationResponseV2Dto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "loginId")

    private val userAdapter: JsonAdapter<UserResponseV2Dto> =
        moshi.adapter<UserResponseV2Dto>(UserResponseV2Dto::class.java, emptySet(), "user")

    private val loginIdAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "loginId")

    @Volatile
    private var constructorCache: Constructor<UserRegistrationResponseV2Dto>? = null

    override fun toJson(writer: JsonWriter, value: UserRegistrationResponseV2Dto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("loginId")
        loginIdAdapter.toJson(writer, value.loginId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserRegistrationResponseV2Dto {
        var user: UserResponseV2Dto? = null
        var loginId: String? = null

        // A set bit i means parameter i was not seen and takes its default; all bits start set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null user fails at once, an absent user only when the object is built.
                0 -> user = userAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)

                1 -> {
                    loginId = loginIdAdapter.fromJson(reader)
                    // Clears bit 1 for loginId: -1 and 0xfffffffd gives -3. This runs even for a
                    // JSON null, so an explicit null is kept rather than defaulted.
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties present: use the primary constructor, else the synthetic one that applies defaults.
        if (mask == -3) {
            return UserRegistrationResponseV2Dto(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                loginId = loginId,
            )
        }
        // Found by reflection and cached in the volatile field; its parameters are the two
        // properties, the int mask and the marker type last. Concurrent first calls may each look
        // it up before one is stored.
        val localConstructor = constructorCache
            ?: UserRegistrationResponseV2Dto::class.java.getDeclaredConstructor(
                UserResponseV2Dto::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorCache = it }
        // Reached with mask -1, so bit 1 tells the constructor to apply loginId's default; the
        // trailing null fills the marker slot.
        val instance = localConstructor.newInstance(
            user ?: throw Util.missingProperty("user", "user", reader),
            loginId,
            mask,
            null,
        )
        return instance
    }

    /**
     * Capacity 51 is 21 for the prefix, 29 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UserRegistrationResponseV2Dto").append(')')
    }
}
