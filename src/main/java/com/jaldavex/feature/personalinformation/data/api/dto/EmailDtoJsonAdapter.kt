/*
 * Parses and writes EmailDto, tracking in a bit mask whether the address key was present so an
 * absent key falls back to the class default.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EmailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address")

  private val addressAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  /**
   * Cached synthetic constructor; two threads may both look it up and store it, which only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EmailDto>? = null

  /**
   * 30 is the exact length of GeneratedJsonAdapter(EmailDto): 21 + 8 + 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("EmailDto").append(')') }

  public override fun fromJson(reader: JsonReader): EmailDto {
    var address: String? = null
    // All bits start set; clearing bit 0 records that address was read, even when its value was
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"address":null} mask0 is 0xfffffffe and the direct constructor runs; for {} it stays -1
    // and the defaults constructor receives that mask so the default applies.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmailDto(
          address = address
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<EmailDto> = this.constructorRef ?:
        EmailDto::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        address,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EmailDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
