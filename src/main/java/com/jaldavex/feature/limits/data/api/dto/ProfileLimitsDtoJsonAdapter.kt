/*
 * Converts ProfileLimitsDto to and from a JSON object with six keys, asking the Moshi instance for
 * one adapter per field. fromJson reads keys in any order into nullable locals and rejects
 * explicit nulls for index, code and wagers as they arrive. After the object closes, it rejects
 * any of those three that never appeared. The optional fields pass through as read. toJson writes
 * all six keys in declaration order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProfileLimitsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileLimitsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("index", "code", "deposits",
      "automatic_withdrawal", "sessions", "wagers", )

  /**
   * Built for the primitive int type, which matches the non-null index property.
   */
  private val indexAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "index")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "code")

  private val depositsAdapter: JsonAdapter<List<ProfileAmountLimitDto>?> =
      moshi.adapter<List<ProfileAmountLimitDto>?>(Types.newParameterizedType(List::class.java,
      ProfileAmountLimitDto::class.java), emptySet(), "deposits")

  private val automaticWithdrawalAdapter: JsonAdapter<AutomaticWithdrawalDto?> =
      moshi.adapter<AutomaticWithdrawalDto?>(AutomaticWithdrawalDto::class.java, emptySet(),
      "automaticWithdrawal")

  private val sessionsAdapter: JsonAdapter<List<ProfileTimeLimitDto>?> =
      moshi.adapter<List<ProfileTimeLimitDto>?>(Types.newParameterizedType(List::class.java,
      ProfileTimeLimitDto::class.java), emptySet(), "sessions")

  /**
   * Same element type as depositsAdapter, but typed non-null because wagers is a required list in
   * the DTO.
   */
  private val wagersAdapter: JsonAdapter<List<ProfileAmountLimitDto>> =
      moshi.adapter<List<ProfileAmountLimitDto>>(Types.newParameterizedType(List::class.java,
      ProfileAmountLimitDto::class.java), emptySet(), "wagers")

  public override fun fromJson(reader: JsonReader): ProfileLimitsDto {
    var index: Int? = null
    var code: String? = null
    var deposits: List<ProfileAmountLimitDto>? = null
    var automaticWithdrawal: AutomaticWithdrawalDto? = null
    var sessions: List<ProfileTimeLimitDto>? = null
    var wagers: List<ProfileAmountLimitDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An option number maps to its key by position in options, for example 5 for "wagers"; any
      // other name yields -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> {
          index = indexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
              "index", reader)
        }
        1 -> {
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
              "code", reader)
        }
        2 -> {
          deposits = depositsAdapter.fromJson(reader)
        }
        3 -> {
          automaticWithdrawal = automaticWithdrawalAdapter.fromJson(reader)
        }
        4 -> {
          sessions = sessionsAdapter.fromJson(reader)
        }
        5 -> {
          // A "wagers": null value fails here, while a missing wagers key fails only after
          // endObject, in the constructor call below.
          wagers = wagersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wagers",
              "wagers", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with index 2 and a code but no wagers key reaches this point with wagers
    // still null, so missingProperty is thrown before any DTO exists.
    return ProfileLimitsDto(
        index = index ?: throw Util.missingProperty("index", "index", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        deposits = deposits,
        automaticWithdrawal = automaticWithdrawal,
        sessions = sessions,
        wagers = wagers ?: throw Util.missingProperty("wagers", "wagers", reader),
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileLimitsDto?): Unit {
    // Null input is refused; wrap the adapter with nullSafe() to write a null DTO.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    indexAdapter.toJson(writer, value_.index)
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("deposits")
    depositsAdapter.toJson(writer, value_.deposits)
    writer.name("automatic_withdrawal")
    automaticWithdrawalAdapter.toJson(writer, value_.automaticWithdrawal)
    writer.name("sessions")
    sessionsAdapter.toJson(writer, value_.sessions)
    writer.name("wagers")
    wagersAdapter.toJson(writer, value_.wagers)
    writer.endObject()
  }

  /**
   * Capacity 38 covers the 21-character prefix, the 16-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProfileLimitsDto").append(')') }
}
