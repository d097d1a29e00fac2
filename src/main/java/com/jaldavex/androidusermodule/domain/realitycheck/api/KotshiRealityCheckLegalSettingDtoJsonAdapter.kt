/*
 * Moshi adapter that reads and writes the legal setting DTO as a JSON object with five known keys.
 * Reading collects each matched value into a local, skips unknown keys, then copies the found
 * values onto a default-constructed DTO. Writing emits the five names in fixed order.
 */
package com.jaldavex.androidusermodule.domain.realitycheck.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiRealityCheckLegalSettingDtoJsonAdapter() :
    NamedJsonAdapter<RealityCheckLegalSettingDto>("KotshiJsonAdapter(RealityCheckLegalSettingDto)") {
  companion object {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for
     * isEnabled up to 4 for lastLoginDate, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "showPopup", "realityCheckType", "cooldownTime",
          "lastLoginDate")
  }

  override fun fromJson(reader: JsonReader): RealityCheckLegalSettingDto? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var resultIsEnabled: kotlin.Boolean? = null

    var resultShowPopup: kotlin.Boolean? = null

    var resultRealityCheckType: kotlin.Int? = null

    var resultCooldownTime: kotlin.Long? = null

    var resultLastLoginDate: kotlin.String? = null

    // Flags record that a key was present, even with a null value, so copy can tell it apart from
    // an absent key.
    var case1: kotlin.Boolean = false
    var case2: kotlin.Boolean = false
    var case3: kotlin.Boolean = false
    var case4: kotlin.Boolean = false
    var case5: kotlin.Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is skipped and leaves the local null, which equals the DTO default.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else resultIsEnabled = reader.nextBoolean()
          case1 = true
        }

        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else resultShowPopup = reader.nextBoolean()
          case2 = true
        }

        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else resultRealityCheckType = reader.nextInt()
          case3 = true
        }

        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else resultCooldownTime = reader.nextLong()
          case4 = true
        }

        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else resultLastLoginDate = reader.nextString()
          case5 = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every DTO default is null, so an absent key and an explicit null give the same result; for
    // example {"isEnabled":true,"extra":1} yields isEnabled true and the other four fields null.
    val result = RealityCheckLegalSettingDto()
    return result.copy(isEnabled = if (case1) resultIsEnabled else result.isEnabled, showPopup =
            if (case2) resultShowPopup else result.showPopup, realityCheckType = if (case3)
            resultRealityCheckType else result.realityCheckType, cooldownTime = if (case4)
            resultCooldownTime else result.cooldownTime, lastLoginDate = if (case5)
            resultLastLoginDate else result.lastLoginDate)
  }

  /**
   * Null values go to the nullable value overloads, so how absent fields appear depends on the
   * writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value: RealityCheckLegalSettingDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("isEnabled")
    writer.value(value.isEnabled)
    writer.name("showPopup")
    writer.value(value.showPopup)
    writer.name("realityCheckType")
    writer.value(value.realityCheckType)
    writer.name("cooldownTime")
    writer.value(value.cooldownTime)
    writer.name("lastLoginDate")
    writer.value(value.lastLoginDate)
    writer.endObject()
  }
}
