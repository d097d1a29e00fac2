/*
 * Converts MissionDisplayImagesDto to and from a JSON object with large, medium, small, x-small
 * and banner string keys. fromJson walks the object once, storing each matched value, clearing
 * that key's bit in a mask, and skipping unknown keys with their values. It then calls the primary
 * constructor when all five keys were read, or a reflectively found default-argument constructor
 * otherwise. toJson writes all five keys in the same order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionDisplayImagesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDisplayImagesDto>() {
  /**
   * selectName returns the position in this list, so this order fixes which when branch handles
   * each key; x-small is the JSON spelling of the xsmall property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("large", "medium", "small",
      "x-small", "banner")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "large")

  @Volatile
  private var constructorCache: Constructor<MissionDisplayImagesDto>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MissionDisplayImagesDto").append(')')
      }

  override fun fromJson(reader: JsonReader): MissionDisplayImagesDto {
    var large: String? = null
    var medium: String? = null
    var small: String? = null
    var `x-small`: String? = null
    var banner: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          large = this.stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          medium = this.stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          small = this.stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          `x-small` = this.stringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          banner = this.stringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
      }
    }
    reader.endObject()
    // -32 is -1 with its five low bits cleared, so every key appeared; if only banner is absent,
    // mask is -1 & ~15 = -16, and the bit 4 left set makes the constructor take banner's default.
    if (mask == -32) {
      @Suppress("UNCHECKED_CAST")
      return MissionDisplayImagesDto(
        large = large,
        medium = medium,
        small = small,
        xsmall = `x-small`,
        banner = banner,
      )
    } else {
      // Fields were missing: use the synthetic constructor that applies the defaults
      val localConstructor: Constructor<MissionDisplayImagesDto> = this.constructorCache ?:
          MissionDisplayImagesDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is looked up on first use and kept in the volatile field, so later
          // parses skip the reflective lookup.
          this.constructorCache = it }
      return localConstructor.newInstance(
          large,
          medium,
          small,
          `x-small`,
          banner,
          mask,
          null
      )
    }
  }


  override fun toJson(writer: JsonWriter, value: MissionDisplayImagesDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("large")
    this.stringAdapter.toJson(writer, value.large)
    writer.name("medium")
    this.stringAdapter.toJson(writer, value.medium)
    writer.name("small")
    this.stringAdapter.toJson(writer, value.small)
    // The JSON key keeps its hyphen while the value comes from the xsmall property.
    writer.name("x-small")
    this.stringAdapter.toJson(writer, value.xsmall)
    writer.name("banner")
    this.stringAdapter.toJson(writer, value.banner)
    writer.endObject()
  }
}
