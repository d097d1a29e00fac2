/*
 * Converts PerformStreamingProviderLaunchInfoDto to and from JSON for Moshi, passing the
 * "streamLauncher" array to a nested List adapter. fromJson records in a bitmask whether the key
 * appeared, then picks either the plain constructor or the cached Kotlin defaults constructor.
 * toJson always writes the key.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PerformStreamingProviderLaunchInfoDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformStreamingProviderLaunchInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("streamLauncher")

  private val streamLaunchersAdapter: JsonAdapter<List<PerformStreamingProviderStreamLauncherDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PerformStreamingProviderStreamLauncherDto::class.java), emptySet(), "streamLaunchers")

  @Volatile
  private var constructorRef: Constructor<PerformStreamingProviderLaunchInfoDto>? = null

  /**
   * 59 = 21 chars of "GeneratedJsonAdapter(" + 37 of the class name + 1 for ')'.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PerformStreamingProviderLaunchInfoDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): PerformStreamingProviderLaunchInfoDto {
    var streamLaunchers: List<PerformStreamingProviderStreamLauncherDto>? = null
    // -1 has every bit set; a set bit 0 means streamLaunchers was never read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier list; an explicit null still clears the bit,
          // since the read always happens.
          streamLaunchers = streamLaunchersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Key seen: -1 with bit 0 cleared equals 0xfffffffe.
    if (mask0 == 0xfffffffe.toInt()) {
      return PerformStreamingProviderLaunchInfoDto(
          streamLaunchers = streamLaunchers
      )
    }
    // Key absent: the synthetic constructor applies the default for each set mask bit; it is
    // looked up once and kept in constructorRef.
    val localConstructor: Constructor<PerformStreamingProviderLaunchInfoDto> =
        this.constructorRef ?:
            PerformStreamingProviderLaunchInfoDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        streamLaunchers,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: PerformStreamingProviderLaunchInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streamLauncher")
    streamLaunchersAdapter.toJson(writer, value.streamLaunchers)
    writer.endObject()
  }
}
