/*
 * Reads and writes the request body for an automatic withdrawal as a JSON object with a single
 * required integer amount. Unknown keys are skipped on read, and amount must be present and
 * non-null, or reading throws before any DTO is returned.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AutomaticWithdrawalRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutomaticWithdrawalRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  /**
   * Unlike the Double in AutomaticWithdrawalDto, amount is an Int here, so a value such as 12.5
   * fails in the reader.
   */
  private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "amount")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AutomaticWithdrawalRequestDto").append(')')
    }

  override fun fromJson(reader: JsonReader): AutomaticWithdrawalRequestDto {
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent amount throws here with the reader's path, and an explicit null was already
    // rejected inside the loop.
    return AutomaticWithdrawalRequestDto(
        amount = amount ?: throw missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AutomaticWithdrawalRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
