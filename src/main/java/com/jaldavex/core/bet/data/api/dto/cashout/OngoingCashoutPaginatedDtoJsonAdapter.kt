/*
 * Reads and writes OngoingCashoutPaginatedDto as a JSON object whose only known key is cashouts.
 * Each list element goes through the adapter that Moshi returns for OngoingCashoutOfferDto.
 */
package com.jaldavex.core.bet.data.api.dto.cashout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OngoingCashoutPaginatedDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OngoingCashoutPaginatedDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cashouts")

  /**
   * The list type is built at run time because List<OngoingCashoutOfferDto> cannot be named as a
   * single Class.
   */
  private val cashoutsAdapter: JsonAdapter<List<OngoingCashoutOfferDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OngoingCashoutOfferDto::class.java),
      emptySet(), "cashouts")

  public override fun fromJson(reader: JsonReader): OngoingCashoutPaginatedDto {
    var cashouts: List<OngoingCashoutOfferDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws here, while an empty array is accepted and yields an empty list.
        0 -> cashouts = cashoutsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashouts", "cashouts",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing cashouts key is detected only after the whole object has been consumed, and then
    // missingProperty throws.
    reader.endObject()
    return OngoingCashoutPaginatedDto(
        cashouts = cashouts ?: throw Util.missingProperty("cashouts", "cashouts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OngoingCashoutPaginatedDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cashouts")
    cashoutsAdapter.toJson(writer, value_.cashouts)
    writer.endObject()
  }

  /**
   * 48 matches the label length: 21 + 26 + 1 characters.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OngoingCashoutPaginatedDto").append(')')
  }
}
