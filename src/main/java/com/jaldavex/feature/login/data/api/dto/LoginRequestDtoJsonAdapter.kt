/*
 * Reads and writes LoginRequestDto as a JSON object with the string keys fingerprint, login and
 * password. fromJson collects each value into a nullable local while looping over the names. It
 * builds the object only if all three keys were present and non-null. toJson writes the three keys
 * in a fixed order.
 */
package com.jaldavex.feature.login.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginRequestDto>() {
  /**
   * The index order here decides the when branches below: 0 is fingerprint, 1 is login, 2 is
   * password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fingerprint",
      "login",
      "password")

  /**
   * One String adapter serves all three fields; the last argument only names a field for Moshi's
   * lookup messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fingerprint")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LoginRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): LoginRequestDto {
    var fingerprint: String? = null
    var login: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fingerprint = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fingerprint", "fingerprint", reader)
        1 -> login = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("login", "login", reader)
        2 -> password = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("password", "password", reader)
        -1 -> {
          // Unknown keys, such as an extra device field, are dropped so that reading continues at
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw here, after endObject, and the error names the first absent field in the
    // order fingerprint, login, password.
    return LoginRequestDto(
        fingerprint = fingerprint
            ?: throw Util.missingProperty("fingerprint", "fingerprint", reader),
        login = login ?: throw Util.missingProperty("login", "login", reader),
        password = password
            ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: LoginRequestDto?) {
    // Null input is rejected; callers that need nullable values must wrap this adapter with
    // nullSafe.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("fingerprint")
    stringAdapter.toJson(writer, value.fingerprint)
    writer.name("login")
    stringAdapter.toJson(writer, value.login)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
