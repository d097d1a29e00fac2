/*
 * Reads and writes LimitsRequestDto as a JSON object with five keys, passing each value to an
 * adapter taken from the Moshi instance given at construction. fromJson walks the object key by
 * key, matches names against a fixed option table and builds the DTO once the object ends. toJson
 * writes the keys back in the same order. Because every field is nullable, no key is required.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class LimitsRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LimitsRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deposits", "automatic_withdrawal",
      "wagers", "loss", "sessions", )

  /**
   * Also used for wagers and loss, which have the same List<AmountLimitRequestDto> type.
   */
  private val depositsAdapter: JsonAdapter<List<AmountLimitRequestDto>?> =
      moshi.adapter<List<AmountLimitRequestDto>?>(Types.newParameterizedType(List::class.java,
      AmountLimitRequestDto::class.java), emptySet(), "deposits")

  private val automaticWithdrawalAdapter:
      JsonAdapter<AutomaticWithdrawalRequestDto?> =
      moshi.adapter<AutomaticWithdrawalRequestDto?>(AutomaticWithdrawalRequestDto::class.java,
      emptySet(), "automaticWithdrawal")

  private val sessionsAdapter: JsonAdapter<List<TimeLimitRequestDto>?> =
      moshi.adapter<List<TimeLimitRequestDto>?>(Types.newParameterizedType(List::class.java,
      TimeLimitRequestDto::class.java), emptySet(), "sessions")

  public override fun fromJson(reader: JsonReader): LimitsRequestDto {
    var deposits: List<AmountLimitRequestDto>? = null
    var automaticWithdrawal: AutomaticWithdrawalRequestDto? = null
    var wagers: List<AmountLimitRequestDto>? = null
    var loss: List<AmountLimitRequestDto>? = null
    var sessions: List<TimeLimitRequestDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, for example 3 for "loss", or -1 for an
      // unmatched name; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          deposits = depositsAdapter.fromJson(reader)
        }
        1 -> {
          automaticWithdrawal = automaticWithdrawalAdapter.fromJson(reader)
        }
        2 -> {
          wagers = depositsAdapter.fromJson(reader)
        }
        3 -> {
          loss = depositsAdapter.fromJson(reader)
        }
        4 -> {
          sessions = sessionsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LimitsRequestDto(
        deposits = deposits,
        automaticWithdrawal = automaticWithdrawal,
        wagers = wagers,
        loss = loss,
        sessions = sessions,
        )
  }

  public override fun toJson(writer: JsonWriter, value_: LimitsRequestDto?): Unit {
    // A null DTO is rejected rather than written; callers that need to write null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deposits")
    depositsAdapter.toJson(writer, value_.deposits)
    writer.name("automatic_withdrawal")
    automaticWithdrawalAdapter.toJson(writer, value_.automaticWithdrawal)
    writer.name("wagers")
    depositsAdapter.toJson(writer, value_.wagers)
    writer.name("loss")
    depositsAdapter.toJson(writer, value_.loss)
    writer.name("sessions")
    sessionsAdapter.toJson(writer, value_.sessions)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact label length: 21 for the prefix, 16 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LimitsRequestDto").append(')') }
}
