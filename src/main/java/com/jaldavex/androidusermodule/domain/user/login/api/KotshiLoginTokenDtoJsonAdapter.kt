/*
 * Reads and writes LoginTokenDto as JSON with Moshi in a single pass per object, without
 * reflection. fromJson stores each known key in a local value with a flag and skips unknown keys.
 * It then builds the result by copying a default instance, so keys that never appear keep the
 * constructor defaults. toJson always writes all four keys and writes explicit nulls for missing
 * values, so the output always has the same shape.
 */
package com.jaldavex.androidusermodule.domain.user.login.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import java.io.IOException

class KotshiLoginTokenDtoJsonAdapter : NamedJsonAdapter<LoginTokenDto>("KotshiJsonAdapter(LoginTokenDto)") {
    private companion object {

        /**
         * Order matters here. selectName returns 0 to 3 in this order, and the when branches in
         * fromJson depend on it, so reordering these names without the branches would mix up the
         * fields.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "context",
            "auth",
            "expiresIn",
            "refreshToken"
        )
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LoginTokenDto? {
        // A JSON null in place of the whole object consumes that token and yields a null DTO.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val instance = LoginTokenDto()
        // The isSet flags tell an absent key apart from an explicit null. {"auth":null} sets
        // auth_isSet and stores null, while {} leaves the flag false so the default is used.
        var context_isSet = false
        var context_tmp: String? = null
        var auth_isSet = false
        var auth_tmp: String? = null
        var expiresIn_isSet = false
        var expiresIn_tmp: Long? = null
        var refreshToken_isSet = false
        var refreshToken_tmp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null token is skipped instead of read, because nextString throws on a null
                    // token.
                    context_tmp = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextString()
                    }
                    context_isSet = true
                }
                1 -> {
                    auth_tmp = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextString()
                    }
                    auth_isSet = true
                }
                2 -> {
                    expiresIn_tmp = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        // nextLong throws on a value that isn't a whole number fitting in a Long,
                        // such as 3.5.
                        reader.nextLong()
                    }
                    expiresIn_isSet = true
                }
                3 -> {
                    refreshToken_tmp = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextString()
                    }
                    refreshToken_isSet = true
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field whose key never appeared keeps its value from LoginTokenDto(), which is null for
        // all four fields.
        return instance.copy(
            context = if (context_isSet) context_tmp else instance.context,
            auth = if (auth_isSet) auth_tmp else instance.auth,
            expiresIn = if (expiresIn_isSet) expiresIn_tmp else instance.expiresIn,
            refreshToken = if (refreshToken_isSet) refreshToken_tmp else instance.refreshToken
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LoginTokenDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Keys are written in a fixed order and each one appears even when null, so reading the
        // output back with fromJson marks all four fields as set.
        writer.beginObject()
        writer.name("context")
        if (value.context != null) {
            writer.value(value.context)
        } else {
            writer.nullValue()
        }
        writer.name("auth")
        if (value.auth != null) {
            writer.value(value.auth)
        } else {
            writer.nullValue()
        }
        writer.name("expiresIn")
        if (value.expiresIn != null) {
            writer.value(value.expiresIn)
        } else {
            writer.nullValue()
        }
        writer.name("refreshToken")
        if (value.refreshToken != null) {
            writer.value(value.refreshToken)
        } else {
            writer.nullValue()
        }
        writer.endObject()
    }
}
