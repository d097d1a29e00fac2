/*
 * Converts MissionPrizePoolDto to and from JSON objects keyed type and amount. fromJson reads keys
 * in any order and records in a bit mask which ones arrived. It then builds the object with the
 * plain constructor or with a cached defaults constructor that fills in the absent fields. toJson
 * passes to writeDto, which writes both keys in a fixed order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.promotions.RewardType

class MissionPrizePoolDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionPrizePoolDto>() {

  /**
   * selectName maps a key to its index here, 0 for type and 1 for amount, and returns -1 for any
   * other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "amount")

  private val typeAdapter: JsonAdapter<RewardType?> = moshi.adapter(RewardType::class.java,
          emptySet(), "type")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
          "amount")

  /**
   * Defaults constructor, looked up by reflection the first time a field is absent and reused
   * after that.
   */
  @Volatile
  private var constructorRef: Constructor<MissionPrizePoolDto>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("MissionPrizePoolDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MissionPrizePoolDto {
    // All bits start set; a bit still set at the end tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    var type: RewardType? = null
    var amount: Double? = 0.0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null for amount fails at once, because amount is a non-null Double.
          amount = amountAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("amount", "amount", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown keys are skipped with their values; a repeated known key overwrites the value
          // read before.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property read clears its bit; only when all are read can the plain constructor be used.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      MissionPrizePoolDto(
        type = type,
        amount = amount!!
      )
    } else {
      // Example: with only amount present, mask0 ends at -3 with bit 0 still set, so type gets its
      // default null and amount keeps the parsed value.
      val localConstructor: Constructor<MissionPrizePoolDto> = this.constructorRef ?:
              MissionPrizePoolDto::class.java.getDeclaredConstructor(RewardType::class.java,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

      localConstructor.newInstance(
          type,
          amount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MissionPrizePoolDto?) {
    writeDto(writer, value)
  }

  fun writeDto(writer: JsonWriter, dto: MissionPrizePoolDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, dto.type)
    writer.name("amount")
    amountAdapter.toJson(writer, dto.amount)
    writer.endObject()
  }
}
