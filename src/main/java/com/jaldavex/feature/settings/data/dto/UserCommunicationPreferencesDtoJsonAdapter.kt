/*
 * Reads and writes UserCommunicationPreferencesDto as JSON with Moshi, sharing one nullable
 * Boolean adapter across all four snake_case keys. No field has a default, so no mask or reflected
 * constructor is needed. A key that is missing and a key set to JSON null both end up as null in
 * the DTO. Unknown keys are skipped. Writing always emits all four keys, including null values.
 */
package com.jaldavex.feature.settings.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserCommunicationPreferencesDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserCommunicationPreferencesDto>() {
  /**
   * Index order here matches the when branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "opt_in_email",
      "opt_in_push",
      "opt_in_sms",
      "opt_in_push_bet_won"
      )

  /**
   * The boxed Boolean type lets JSON null be read and written as a Kotlin null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "optInEmail")

  public override fun fromJson(reader: JsonReader): UserCommunicationPreferencesDto {
    // Each local stays null unless its key appears in the object.
    var optInEmail: Boolean? = null
    var optInPush: Boolean? = null
    var optInSms: Boolean? = null
    var optInPushBetWon: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> optInEmail = booleanAdapter.fromJson(reader)
        1 -> optInPush = booleanAdapter.fromJson(reader)
        2 -> optInSms = booleanAdapter.fromJson(reader)
        3 -> optInPushBetWon = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Called directly on every parse, since every parameter is nullable and has no default.
    return UserCommunicationPreferencesDto(
        optInEmail = optInEmail,
        optInPush = optInPush,
        optInSms = optInSms,
        optInPushBetWon = optInPushBetWon,
        )
  }

  /**
   * Null DTOs are rejected here; callers wanting null support must wrap the adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: UserCommunicationPreferencesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, with null flags written as JSON null.
    writer.beginObject()
    writer.name("opt_in_email")
    booleanAdapter.toJson(writer, value_.optInEmail)
    writer.name("opt_in_push")
    booleanAdapter.toJson(writer, value_.optInPush)
    writer.name("opt_in_sms")
    booleanAdapter.toJson(writer, value_.optInSms)
    writer.name("opt_in_push_bet_won")
    booleanAdapter.toJson(writer, value_.optInPushBetWon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UserCommunicationPreferencesDto").append(')') }
}
