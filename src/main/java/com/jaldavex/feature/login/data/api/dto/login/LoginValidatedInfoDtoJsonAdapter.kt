/*
 * Converts between the login validation JSON object and LoginValidatedInfoDto for Moshi. The
 * constructor resolves one delegate adapter per value type from the supplied Moshi. fromJson
 * matches each key against a fixed name table, passes the value to the delegate and holds the
 * result in a local until the object ends. Required keys are checked only after endObject, so key
 * order in the payload does not matter, and toJson writes all five keys in table order.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.jaldavex.user.api.TokensDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LoginValidatedInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginValidatedInfoDto>() {
  /**
   * Positions here are the indexes selectName returns, so reordering these names means renumbering
   * the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "is_restricted_access",
      "previous_login_date",
      "reactivation_date",
      "tokens",
      "user_id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRestrictedAccess")

  /**
   * One adapter serves both previous_login_date and reactivation_date, and it may return null, so
   * those two keys are optional and nullable.
   */
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "previousLoginDate")

  private val tokensDtoAdapter: JsonAdapter<TokensDto> =
      moshi.adapter(TokensDto::class.java, emptySet(), "tokens")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  override fun fromJson(reader: JsonReader): LoginValidatedInfoDto {
    var isRestrictedAccess: Boolean? = null
    var previousLoginDate: Date? = null
    var reactivationDate: Date? = null
    var tokens: TokensDto? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit null for a required key fails at
      // once, while an absent required key fails only after the loop.
      when (reader.selectName(options)) {
        0 -> {
          isRestrictedAccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRestrictedAccess",
              "is_restricted_access", reader)
        }

        1 -> {
          previousLoginDate = dateAdapter.fromJson(reader)
        }

        2 -> {
          reactivationDate = dateAdapter.fromJson(reader)
        }

        3 -> {
          tokens = tokensDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens", "tokens", reader)
        }

        4 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload without user_id still parses every other key, then throws missingProperty
    // naming userId and user_id.
    return LoginValidatedInfoDto(
        isRestrictedAccess = isRestrictedAccess ?: throw Util.missingProperty("isRestrictedAccess",
            "is_restricted_access", reader),
        previousLoginDate = previousLoginDate,
        reactivationDate = reactivationDate,
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginValidatedInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_restricted_access")
    booleanAdapter.toJson(writer, value_.isRestrictedAccess)
    writer.name("previous_login_date")
    dateAdapter.toJson(writer, value_.previousLoginDate)
    writer.name("reactivation_date")
    dateAdapter.toJson(writer, value_.reactivationDate)
    writer.name("tokens")
    tokensDtoAdapter.toJson(writer, value_.tokens)
    writer.name("user_id")
    longAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact result length: 21 for the prefix, 21 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LoginValidatedInfoDto").append(')')
    }
}
