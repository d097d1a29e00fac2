/*
 * Converts PerformStreamingProviderResponseDto to and from JSON for Moshi, handing the
 * "launchInfo" object to the nested PerformStreamingProviderLaunchInfoDto adapter. Whether the key
 * appeared is tracked in a bitmask, which decides between the direct constructor and the cached
 * defaults constructor. toJson always writes the key.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PerformStreamingProviderResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformStreamingProviderResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("launchInfo")

  private val launchInfoAdapter: JsonAdapter<PerformStreamingProviderLaunchInfoDto?> =
      moshi.adapter(PerformStreamingProviderLaunchInfoDto::class.java, emptySet(), "launchInfo")

  @Volatile
  private var constructorRef: Constructor<PerformStreamingProviderResponseDto>? = null

  /**
   * 57 = 21 chars of "GeneratedJsonAdapter(" + 35 of the class name + 1.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PerformStreamingProviderResponseDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): PerformStreamingProviderResponseDto {
    var launchInfo: PerformStreamingProviderLaunchInfoDto? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names other than "launchInfo" are skipped together with their values, however deeply
          // nested.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          launchInfo = launchInfoAdapter.fromJson(reader)
          // Clears bit 0 even when the value read is null, so a JSON null counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only -1 with bit 0 cleared, 0xfffffffe, skips the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return PerformStreamingProviderResponseDto(
          launchInfo = launchInfo
      )
    }
    // With the key missing, the mask passed to the synthetic constructor makes launchInfo take its
    // declared default of null.
    val localConstructor: Constructor<PerformStreamingProviderResponseDto> =
        this.constructorRef ?:
            PerformStreamingProviderResponseDto::class.java.getDeclaredConstructor(PerformStreamingProviderLaunchInfoDto::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        launchInfo,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: PerformStreamingProviderResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("launchInfo")
    launchInfoAdapter.toJson(writer, value.launchInfo)
    writer.endObject()
  }
}
