/*
 * Converts ZennozaLevelDto to and from a JSON object with "level" and "claimable" keys. The level
 * uses a boxed Int adapter, and the list uses a parameterised List adapter for
 * MissionClaimableDto, both obtained from Moshi. Reading records the keys it sees in a two-bit
 * mask and calls the direct constructor only when both keys appeared. Writing always emits both
 * keys.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ZennozaLevelDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZennozaLevelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("level", "claimable")

  /**
   * Uses the boxed Int rather than the primitive so that a missing level stays null.
   */
  private val levelAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  private val claimablesAdapter: JsonAdapter<List<MissionClaimableDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MissionClaimableDto::class.java), emptySet(), "claimables")

  @Volatile
  private var constructorCache: Constructor<ZennozaLevelDto>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZennozaLevelDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ZennozaLevelDto {
    reader.beginObject()
    var level: Int? = null
    var claimables: List<MissionClaimableDto>? = null
    // Bit 0 is cleared by "level" and bit 1 by "claimable". Unknown keys are skipped and leave the
    // mask unchanged.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            level = levelAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }
        1 -> {
            claimables = claimablesAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
        -1 -> {
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. A body with only "level": 3 leaves the mask at
    // 0xfffffffe, so claimables falls back to its default through the reflective constructor.
    if (mask == 0xfffffffc.toInt()) {
      return ZennozaLevelDto(
        level = level,
        claimables = claimables
      )
    }
    // Matches the constructor that takes Integer, List, the int mask and a marker passed as null.
    // It is cached after the first lookup.
    val localConstructor: Constructor<ZennozaLevelDto> =
        this.constructorCache ?:
            ZennozaLevelDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorCache = it
        }
    return localConstructor.newInstance(
        level,
        claimables,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZennozaLevelDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    levelAdapter.toJson(writer, value_.level)
    writer.name("claimable")
    claimablesAdapter.toJson(writer, value_.claimables)
    writer.endObject()
  }
}
