/*
 * Converts PerformStreamingProviderStreamLauncherDto to and from JSON for Moshi, reading both
 * "playerAlias" and "launcherURL" through one nullable String adapter. Each key clears its own bit
 * in a mask. The direct constructor is used only when both keys were seen; otherwise the cached
 * defaults constructor fills in the rest.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PerformStreamingProviderStreamLauncherDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformStreamingProviderStreamLauncherDto>() {
  /**
   * Indices 0 and 1 returned by selectName follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playerAlias", "launcherURL")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "playerAlias")

  @Volatile
  private var constructorRef: Constructor<PerformStreamingProviderStreamLauncherDto>? = null

  /**
   * 63 = 21 + 41 for the class name + 1.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PerformStreamingProviderStreamLauncherDto")
          .append(')')
  }

  public override fun fromJson(reader: JsonReader): PerformStreamingProviderStreamLauncherDto {
    var playerAlias: String? = null
    var launcherUrl: String? = null
    // Bit 0 tracks playerAlias and bit 1 tracks launcherUrl; a set bit means the key was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          playerAlias = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          launcherUrl = stringAdapter.fromJson(reader)
          // A key seen twice just overwrites the earlier value; the bit stays cleared.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both keys: -1 & ~1 & ~2 = 0xfffffffc. Only "launcherURL" leaves 0xfffffffd, so playerAlias
    // falls through to its default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      return PerformStreamingProviderStreamLauncherDto(
          playerAlias = playerAlias,
          launcherUrl = launcherUrl
      )
    }
    // Looked up once; @Volatile lets other threads see the cached constructor after it is stored.
    val localConstructor: Constructor<PerformStreamingProviderStreamLauncherDto> =
        this.constructorRef ?:
            PerformStreamingProviderStreamLauncherDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
        playerAlias,
        launcherUrl,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: PerformStreamingProviderStreamLauncherDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playerAlias")
    stringAdapter.toJson(writer, value.playerAlias)
    writer.name("launcherURL")
    stringAdapter.toJson(writer, value.launcherUrl)
    writer.endObject()
  }
}
