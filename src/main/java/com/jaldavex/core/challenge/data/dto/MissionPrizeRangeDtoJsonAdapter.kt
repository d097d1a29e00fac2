/*
 * Converts MissionPrizeRangeDto to and from JSON objects keyed from and to. fromJson reads both
 * keys in any order and clears a mask bit for each key it sees. If both keys are seen it calls the
 * plain constructor; otherwise it calls the cached defaults constructor with the mask. writeDto
 * always writes both keys.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionPrizeRangeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionPrizeRangeDto>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("from", "to")

  /**
   * One boxed Int adapter serves both from and to.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
          emptySet(), "from")

  @Volatile
  private var constructorRef: Constructor<MissionPrizeRangeDto>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("MissionPrizeRangeDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MissionPrizeRangeDto {
    var mask0 = -1
    var from: Int? = null
    var to: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and still clears the bit, so an explicit null counts as
          // present.
          from = integerAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          to = integerAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Keys other than from and to are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property read clears its bit; only when all are read can the plain constructor be used.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      MissionPrizeRangeDto(
        from = from,
        to = to
      )
    } else {
      // Example: with only from present, mask0 is -1 and ~1 = -2, so bit 1 stays set and to takes
      // its default null.
      val localConstructor: Constructor<MissionPrizeRangeDto> = this.constructorRef ?:
              MissionPrizeRangeDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }

      localConstructor.newInstance(
          from,
          to,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MissionPrizeRangeDto?) {
    writeDto(writer, value)
  }

  fun writeDto(writer: JsonWriter, dto: MissionPrizeRangeDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("from")
    // The name is written before each value; how a null is emitted is left to the adapter and
    // writer.
    integerAdapter.toJson(writer, dto.from)
    writer.name("to")
    integerAdapter.toJson(writer, dto.to)
    writer.endObject()
  }
}
