/*
 * Reads and writes MissionDisplayEvtaVioDto as a JSON object with title, status and body keys.
 * fromJson matches each key against a fixed options table, records the keys it saw in a bitmask,
 * and skips unknown keys with their values. It then builds the object directly when all three keys
 * appeared, or through Kotlin's default-argument constructor otherwise. toJson writes the same
 * three keys in fixed order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionDisplayEvtaVioDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissionDisplayEvtaVioDto>() {

  /**
   * selectName returns a key's position in this list, so indices 0, 1 and 2 must stay in step with
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "status", "body")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorCache: Constructor<MissionDisplayEvtaVioDto>? = null

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("MissionDisplayEvtaVioDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MissionDisplayEvtaVioDto {
    var title: String? = null
    var status: String? = null
    var body: String? = null
    // All bits start set, and reading a key clears its bit even when the value read is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = this.stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          status = this.stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          body = this.stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 is -1 with its three low bits cleared, so every key was seen; a missing body leaves mask
    // at -1 & ~3 = -4, and the set bit 2 tells the default-argument constructor to use body's
    // default.
    if (mask == -8) {
      @Suppress("UNCHECKED_CAST")
      return MissionDisplayEvtaVioDto(
        title = title,
        status = status,
        body = body,
      )
    } else {
      // Fields were missing: use the synthetic constructor that applies the defaults
      val localConstructor: Constructor<MissionDisplayEvtaVioDto> = this.constructorCache ?:
      MissionDisplayEvtaVioDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
      return localConstructor.newInstance(
          title,
          status,
          body,
          mask,
          null
      )
    }
  }


  override fun toJson(writer: JsonWriter, value: MissionDisplayEvtaVioDto?) {
    // Null is rejected here, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("status")
    this.stringAdapter.toJson(writer, value.status)
    writer.name("body")
    this.stringAdapter.toJson(writer, value.body)
    writer.endObject()
  }
}
