/*
 * Converts RegisterResponseDto to and from JSON, handing the nested user and token objects to
 * adapters obtained from the Moshi instance passed in. fromJson requires a non-null user and
 * throws if it is missing. token and regulationToken fall back to the constructor defaults when
 * they are absent. toJson writes user, token and regulationToken in that order, the same order as
 * the options table.
 */
package com.jaldavex.androidusermodule.domain.register.api

import com.jaldavex.androidusermodule.domain.user.login.api.LoginTokenDto
import com.jaldavex.data.registerweb.UserV1Dto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [RegisterResponseDto].  */
class KotshiRegisterResponseDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<RegisterResponseDto>("KotshiJsonAdapter(RegisterResponseDto)") {
    /**
     * Both nested adapters are looked up once, when this adapter is constructed, and are reused
     * for every read and write.
     */
    private val userV1DtoAdapter: JsonAdapter<UserV1Dto> = moshi.adapter(UserV1Dto::class.java)
    private val loginTokenDtoAdapter: JsonAdapter<LoginTokenDto> = moshi.adapter(LoginTokenDto::class.java)

    /**
     * The outer adapter turns a top-level null into a null result; only a non-null object reaches
     * the required-field check.
     */
    override fun fromJson(reader: JsonReader): RegisterResponseDto? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // user has no set flag because an absent key and a null value are treated alike: both
        // leave userParsed null and lead to the error below.
        var userParsed: UserV1Dto? = null
        var tokenSet = false
        var token: LoginTokenDto? = null
        var regulationTokenSet = false
        var regulationToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter decides what a JSON null here becomes, and a null result
                    // counts as missing.
                    userParsed = userV1DtoAdapter.fromJson(reader)
                }
                1 -> {
                    // Marked as set whatever the nested adapter returns, so a present null token
                    // replaces the default.
                    token = loginTokenDtoAdapter.fromJson(reader)
                    tokenSet = true
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // A JSON null is skipped, yet the flag below still records the key, so the
                        // default is overridden with null.
                        regulationToken = reader.nextString()
                    }
                    regulationTokenSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"token":{}} with no user key throws a NullPointerException whose message
        // KotshiUtils builds from the name user.
        val missing =
                if (userParsed == null) KotshiUtils.appendNullableError(null, "user") else null
        if (missing != null) {
            throw NullPointerException(missing.toString())
        }

        // The !! cannot fail because a null user has already thrown above.
        val result = RegisterResponseDto(user = userParsed!!)
        return result.copy(
                token = if (tokenSet) token else result.token,
                regulationToken = if (regulationTokenSet) regulationToken else result.regulationToken
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterResponseDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("user")
        // Each nested object is written by its own adapter straight after its name, keeping the
        // writer positioned inside the outer object.
        userV1DtoAdapter.toJson(writer, value.user)

        writer.name("token")
        // token is nullable, so this relies on the nested adapter accepting a null value.
        loginTokenDtoAdapter.toJson(writer, value.token)

        writer.name("regulationToken").value(value.regulationToken)
        writer.endObject()
    }

    private companion object {
        /**
         * The order defines indexes 0 to 2 for user, token and regulationToken in fromJson.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of("user", "token", "regulationToken")
    }
}
