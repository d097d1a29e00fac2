/*
 * Converts MultipleBoostInfoDto to and from a JSON object with two Double keys, percent and
 * amount. fromJson keeps for each key whether it appeared, so a missing key keeps the default of a
 * no-argument MultipleBoostInfoDto, while an explicit null sets the property to null. toJson
 * writes both keys.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import java.io.IOException

class KotshiMultipleBoostInfoDtoJsonAdapter() : NamedJsonAdapter<MultipleBoostInfoDto>(
    "KotshiJsonAdapter(MultipleBoostInfoDto)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MultipleBoostInfoDto? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var percentSet = false
    var percent: Double? = null
    var amountSet = false
    var amount: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextDouble reads an integer such as 5 as 5.0, and it also accepts a numeric string
            // such as "5".
            percent = reader.nextDouble()
          }
          percentSet = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            amount = reader.nextDouble()
          }
          amountSet = true
        }
        -1 -> {
          // Unknown keys are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON keep the data class defaults.
    val instance = MultipleBoostInfoDto()
    // For {"percent": 10}, percent becomes 10.0 and amount keeps its default.
    return instance.copy(
        percent = if (percentSet) percent else instance.percent,
        amount = if (amountSet) amount else instance.amount
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: MultipleBoostInfoDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("percent")
    writer.value(value.percent)
    writer.name("amount")
    writer.value(value.amount)
    writer.endObject()
  }

  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("percent", "amount")
  }
}
