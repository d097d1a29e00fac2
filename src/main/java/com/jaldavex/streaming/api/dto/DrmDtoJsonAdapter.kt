/*
 * Reads and writes DrmDto as a JSON object whose four keys are matched by index through options,
 * with every value going through one String adapter. fromJson records in a bitmask which keys it
 * saw and uses that mask to choose between the plain constructor and the Kotlin defaults
 * constructor.
 */
package com.jaldavex.streaming.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ACCIDENTAL_OVERRIDE",
  "CONFLICTING_OVERLOADS",
  "RedundantVisibilityModifier",
)
internal class DrmDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrmDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fairplay",
      "fairplay_certificate", "playready", "widevine")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fairplay")

  /**
   * Caches the defaults constructor found by reflection; Volatile makes a stored value visible to
   * other threads, and two threads racing here may both look it up, which only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DrmDto>? = null

  public override fun toJson(writer: JsonWriter, value: DrmDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fairplay")
    stringAdapter.toJson(writer, value.fairplay)
    writer.name("fairplay_certificate")
    stringAdapter.toJson(writer, value.fairplayCertificate)
    writer.name("playready")
    stringAdapter.toJson(writer, value.playready)
    writer.name("widevine")
    stringAdapter.toJson(writer, value.widevine)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): DrmDto? {
    var fairplay: String? = null
    var fairplayCertificate: String? = null
    var playready: String? = null
    var widevine: String? = null
    // Starts with all bits set; bits 0 to 3 are cleared when fairplay, fairplay_certificate,
    // playready and widevine are read, even if the JSON value is null, and a repeated key just
    // overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // fairplay
          fairplay = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // fairplay_certificate
          fairplayCertificate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // playready
          playready = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // widevine
          widevine = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four low bits are cleared, meaning every key appeared. Example: with
    // only playready and widevine present the mask is 0xfffffff3, so the reflective path runs and
    // bits 0 and 1 tell it to use defaults for fairplay and fairplayCertificate.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DrmDto(
          fairplay = fairplay,
          fairplayCertificate = fairplayCertificate,
          playready = playready,
          widevine = widevine
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DrmDto> = this.constructorRef ?:
          DrmDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          fairplay,
          fairplayCertificate,
          playready,
          widevine,
          mask0,
          null
      )
    }
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"DrmDto"})"
}
