/*
 * Maps LimitsDto to a JSON object with six optional keys and hands each value to an element or
 * list adapter obtained from the given Moshi. Reading starts every field as null and fills only
 * the keys that are present. It never throws for a missing key, so an empty object yields a DTO
 * with all fields null. Writing emits all six keys in a fixed order whatever their values.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LimitsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LimitsDto>() {
  /**
   * Each key's position is its index in the when of fromJson, from 0 for custom_profiles to 5 for
   * sessions, so adding a key means extending both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("custom_profiles", "deposits",
      "wagers", "automatic_withdrawal", "loss", "sessions")

  private val profilesAdapter: JsonAdapter<List<ProfileLimitsDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProfileLimitsDto::class.java), emptySet(), "profiles")

  /**
   * One list adapter serves deposits, wagers and loss alike, because all three hold
   * AmountLimitDto; the deposits name passed here only labels lookup errors.
   */
  private val amountLimitListAdapter: JsonAdapter<List<AmountLimitDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AmountLimitDto::class.java), emptySet(), "deposits")

  private val automaticWithdrawalAdapter: JsonAdapter<AutomaticWithdrawalDto?> = moshi.adapter(AutomaticWithdrawalDto::class.java, emptySet(), "automaticWithdrawal")

  private val timeLimitListAdapter: JsonAdapter<List<TimeLimitDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TimeLimitDto::class.java), emptySet(), "sessions")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LimitsDto").append(')')
    }

  override fun fromJson(reader: JsonReader): LimitsDto {
    var profiles: List<ProfileLimitsDto>? = null
    var deposits: List<AmountLimitDto>? = null
    var wagers: List<AmountLimitDto>? = null
    var automaticWithdrawal: AutomaticWithdrawalDto? = null
    var loss: List<AmountLimitDto>? = null
    var sessions: List<TimeLimitDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Values are assigned without a null check, so whatever the adapter returns, including
          // null, is kept as is.
          profiles = profilesAdapter.fromJson(reader)
        }
        1 -> {
          deposits = amountLimitListAdapter.fromJson(reader)
        }
        2 -> {
          wagers = amountLimitListAdapter.fromJson(reader)
        }
        3 -> {
          automaticWithdrawal = automaticWithdrawalAdapter.fromJson(reader)
        }
        4 -> {
          loss = amountLimitListAdapter.fromJson(reader)
        }
        5 -> {
          sessions = timeLimitListAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped whole, including nested objects or arrays, so extra keys do
          // not break reading.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LimitsDto(
        profiles = profiles,
        deposits = deposits,
        wagers = wagers,
        automaticWithdrawal = automaticWithdrawal,
        loss = loss,
        sessions = sessions
    )
  }

  override fun toJson(writer: JsonWriter, value: LimitsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom_profiles")
    profilesAdapter.toJson(writer, value.profiles)
    writer.name("deposits")
    amountLimitListAdapter.toJson(writer, value.deposits)
    writer.name("wagers")
    amountLimitListAdapter.toJson(writer, value.wagers)
    writer.name("automatic_withdrawal")
    // For null fields, whether the key appears in the output depends on the writer's
    // serializeNulls setting.
    automaticWithdrawalAdapter.toJson(writer, value.automaticWithdrawal)
    writer.name("loss")
    amountLimitListAdapter.toJson(writer, value.loss)
    writer.name("sessions")
    timeLimitListAdapter.toJson(writer, value.sessions)
    writer.endObject()
  }
}
