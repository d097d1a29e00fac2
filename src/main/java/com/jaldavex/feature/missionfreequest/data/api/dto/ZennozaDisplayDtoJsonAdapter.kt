/*
 * Converts ZennozaDisplayDto to and from JSON by matching its five keys and handing each value to
 * a field adapter obtained from Moshi. Reading walks the object once, stores each recognised value
 * in a local and clears that field's bit in a mask, while unknown keys are skipped. When every key
 * was seen, the data class constructor is called directly. Otherwise a reflective constructor that
 * also takes the mask fills the unseen fields with their declared defaults. Writing emits all five
 * keys in a fixed order.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ZennozaDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZennozaDisplayDto>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, from 0 for "icons" to 4 for
   * "next_step_start_date". Reordering this list without changing the when branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2", "card",
      "levels", "next_step_start_date")

  // Shared by both the "icons" and "images_v2" fields
  private val imageDtoAdapter: JsonAdapter<ZennozaImageDto?> =
      moshi.adapter(ZennozaImageDto::class.java, emptySet(), "logo")

  private val cardAdapter: JsonAdapter<ZennozaCardDto?> =
      moshi.adapter(ZennozaCardDto::class.java, emptySet(), "card")

  private val levelsAdapter: JsonAdapter<List<ZennozaLevelDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZennozaLevelDto::class.java),
          emptySet(), "levels")

  /**
   * Uses the boxed Long type so that a missing or null time can be carried as null.
   */
  private val nextStepStartDateAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "nextStepStartDate")

  @Volatile
  private var constructorCache: Constructor<ZennozaDisplayDto>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ZennozaDisplayDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ZennozaDisplayDto {
    reader.beginObject()
    var logo: ZennozaImageDto? = null
    var image: ZennozaImageDto? = null
    var card: ZennozaCardDto? = null
    var levels: List<ZennozaLevelDto>? = null
    var nextStepStartDate: Long? = null
    // The value -1 sets every bit. Each known key clears its own bit, from bit 0 for "icons" to
    // bit 4 for "next_step_start_date", even when the value read is null. A repeated key
    // overwrites the earlier value.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            logo = imageDtoAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }
        1 -> {
            image = imageDtoAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
        2 -> {
            card = cardAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
          }
        3 -> {
            levels = levelsAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
          }
        4 -> {
            nextStepStartDate = nextStepStartDateAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
          }
        -1 -> {
            // selectName leaves an unmatched name unread, so both the name and its value are
            // skipped to keep the reader positioned on the next key.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys appeared. For
    // example, with only "icons" and "card" present the mask ends as 0xfffffffa, so the defaults
    // path below is taken.
    if (mask == 0xffffffe0.toInt()) {
      return ZennozaDisplayDto(
        logo = logo,
        image = image,
        card = card,
        levels = levels,
        nextStepStartDate = nextStepStartDate
      )
    }
    // The extra parameters are the int mask and a marker that is always passed as null. A set bit
    // tells the constructor to use that parameter's default, which in the example above is null
    // for image, levels and nextStepStartDate.
    val localConstructor: Constructor<ZennozaDisplayDto> =
        this.constructorCache ?:
            ZennozaDisplayDto::class.java.getDeclaredConstructor(ZennozaImageDto::class.java,
        ZennozaImageDto::class.java, ZennozaCardDto::class.java,
        List::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also {
          this.constructorCache = it
        }
    return localConstructor.newInstance(
        logo,
        image,
        card,
        levels,
        nextStepStartDate,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZennozaDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key in declaration order and passes null fields on to their adapters, so the
    // output key order never depends on the input.
    writer.beginObject()
    writer.name("icons")
    imageDtoAdapter.toJson(writer, value_.logo)
    writer.name("images_v2")
    imageDtoAdapter.toJson(writer, value_.image)
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.name("levels")
    levelsAdapter.toJson(writer, value_.levels)
    writer.name("next_step_start_date")
    nextStepStartDateAdapter.toJson(writer, value_.nextStepStartDate)
    writer.endObject()
  }
}
