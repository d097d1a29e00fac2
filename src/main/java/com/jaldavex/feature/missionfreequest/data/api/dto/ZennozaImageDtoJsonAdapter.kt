/*
 * Reads and writes ZennozaImageDto as a JSON object with four string keys, all decoded through one
 * shared String adapter. fromJson records which keys appeared in a bit mask and skips unknown
 * keys. It uses the plain constructor only when all four keys were present, and otherwise goes
 * through a cached reflective constructor that applies defaults for the missing ones. toJson
 * writes the four keys in a fixed order.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ZennozaImageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZennozaImageDto>() {
  /**
   * Each name's position is the index matched in fromJson's when, from 0 for "small" to 3 for
   * "banner".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("small", "medium", "large",
      "banner")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "small")

  @Volatile
  private var constructorCache: Constructor<ZennozaImageDto>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZennozaImageDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ZennozaImageDto {
    reader.beginObject()
    var small: String? = null
    var medium: String? = null
    var large: String? = null
    var bannerUrl: String? = null
    // Starts with all bits set. Bits 0 to 3 are cleared as "small", "medium", "large" and "banner"
    // are read, whatever value each holds.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            small = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }
        1 -> {
            medium = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
        2 -> {
            large = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
          }
        3 -> {
            bannerUrl = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
          }
        -1 -> {
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared. With only "small" and "large" present, the mask
    // ends as 0xfffffffa, and the reflective path fills medium and bannerUrl with null.
    if (mask == 0xfffffff0.toInt()) {
      return ZennozaImageDto(
        small = small,
        medium = medium,
        large = large,
        bannerUrl = bannerUrl
      )
    }
    // Looked up once and cached. The signature is the four strings plus the int mask and a
    // trailing marker that is passed as null.
    val localConstructor: Constructor<ZennozaImageDto> =
        this.constructorCache ?:
            ZennozaImageDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also {
          this.constructorCache = it
        }
    return localConstructor.newInstance(
        small,
        medium,
        large,
        bannerUrl,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZennozaImageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("small")
    stringAdapter.toJson(writer, value_.small)
    writer.name("medium")
    stringAdapter.toJson(writer, value_.medium)
    writer.name("large")
    stringAdapter.toJson(writer, value_.large)
    writer.name("banner")
    stringAdapter.toJson(writer, value_.bannerUrl)
    writer.endObject()
  }
}
