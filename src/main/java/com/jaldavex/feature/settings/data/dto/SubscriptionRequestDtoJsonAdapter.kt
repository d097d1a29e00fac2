/*
 * Reads and writes SubscriptionRequestDto as JSON with Moshi, using one String adapter for the
 * optional frequency and another for both required fields. Parsing walks the object once. Each
 * known key fills a local variable, and a mask records whether frequency was present. After
 * endObject, the required fields are checked. The DTO is then built either directly or through a
 * cached reflected defaults constructor, depending on the mask. Writing emits all three keys in a
 * fixed order.
 */
package com.jaldavex.feature.settings.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class SubscriptionRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionRequestDto>() {
  /**
   * Positions 0, 1 and 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fequency",
      "status",
      "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "frequency")

  /**
   * Also used for type, since both are non-null Strings.
   */
  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  @Volatile
  private var constructor: Constructor<SubscriptionRequestDto>? = null

  override fun fromJson(reader: JsonReader): SubscriptionRequestDto {
    var localConstructor: Constructor<SubscriptionRequestDto>? = constructor
    var frequency: String? = null
    var status: String? = null
    var type: String? = null
    // Only frequency has a default, so only bit 0 is tracked.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          frequency = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null fails here, while the read is still in progress; a missing key
        // fails later with missingProperty instead.
        1 -> status = statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status",
            "status", reader)
        2 -> type = statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"a","type":"b"} leaves the mask at -1, so the defaults constructor
    // supplies null for frequency.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionRequestDto(
          frequency = frequency,
          status = status ?: throw JsonUtil.missingProperty("status", "status", reader),
          type = type ?: throw JsonUtil.missingProperty("type", "type", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      if (localConstructor == null) {
        // Three String parameters, then the Int mask and the marker, in declaration order.
        localConstructor = SubscriptionRequestDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructor = it }
      }
      // Required fields are checked on this path too, so a missing status or type fails the same
      // way on either branch.
      return localConstructor.newInstance(
          frequency,
          status ?: throw JsonUtil.missingProperty("status", "status", reader),
          type ?: throw JsonUtil.missingProperty("type", "type", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written with the same key spelling as it is read, so output round-trips through fromJson.
    writer.name("fequency")
    stringAdapter.toJson(writer, value_.frequency)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("type")
    statusAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SubscriptionRequestDto").append(')') }
}
