/*
 * Reads and writes MissionClaimableDto using the keys "type", "content" and "reward_id". fromJson
 * records in a bit mask which keys it has seen. When all three are present it calls the primary
 * constructor. Otherwise it reflectively calls Kotlin's default-arguments constructor, so missing
 * properties take their declared defaults, and it looks that constructor up once and keeps it in
 * constructorRef.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionClaimableDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionClaimableDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "reward_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val contentAdapter: JsonAdapter<MissionClaimableContentDto?> =
      moshi.adapter(MissionClaimableContentDto::class.java, emptySet(), "content")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MissionClaimableDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MissionClaimableDto {
    var _reader: JsonReader = reader
    // The mask starts with every bit set. Bits 0, 1 and 2 are cleared when "type", "content" and
    // "reward_id" are read, and any bit still set tells the constructor to use that parameter's
    // default.
    var _flag_0 = -1
    _reader.beginObject()
    var type: String? = null
    var content: MissionClaimableContentDto? = null
    var rewardId: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(_reader)
          _flag_0 = _flag_0 and 0x1.inv()
        }
        1 -> {
          content = contentAdapter.fromJson(_reader)
          _flag_0 = _flag_0 and 0x2.inv()
        }
        2 -> {
          rewardId = stringAdapter.fromJson(_reader)
          _flag_0 = _flag_0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // 0xFFFFFFF8 is -1 with the low three bits cleared, meaning every key was read. With only
    // "type" and "content" the mask is 0xFFFFFFFC, so bit 2 stays set and rewardId takes its
    // default.
    return if (_flag_0 == 0xFFFFFFF8.toInt()) {
      MissionClaimableDto(
          type = type,
          content = content,
          rewardId = rewardId,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val _constructorCache = this.constructorRef ?:
          MissionClaimableDto::class.java.getDeclaredConstructor(String::class.java,
          MissionClaimableContentDto::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that identifies the synthetic constructor.
      _constructorCache.newInstance(
          type,
          content,
          rewardId,
          _flag_0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MissionClaimableDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("reward_id")
    stringAdapter.toJson(writer, value.rewardId)
    writer.endObject()
  }

  /**
   * The field is volatile so that a constructor stored by one thread is seen by other threads; two
   * threads racing may each perform the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MissionClaimableDto>? = null
}
