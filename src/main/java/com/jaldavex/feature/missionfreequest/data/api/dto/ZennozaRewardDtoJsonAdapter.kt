/*
 * Turns a JSON object with "type" and "content" names into a ZennozaRewardDto and writes one back,
 * passing each value to the Moshi adapter for its type. Reading keeps each value in a local, skips
 * unknown names, and checks that both are present only after the object closes. Writing always
 * emits "type" first, then "content".
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.challenges.PrizeType

class ZennozaRewardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZennozaRewardDto>() {
  /**
   * The order here sets the indices selectName returns, so 0 means "type" and 1 means "content" in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "content")

  private val typeAdapter: JsonAdapter<PrizeType> = moshi.adapter(PrizeType::class.java,
      emptySet(), "type")

  private val contentAdapter: JsonAdapter<ZennozaClaimableContentDto> =
      moshi.adapter(ZennozaClaimableContentDto::class.java, emptySet(), "content")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ZennozaRewardDto").append(')')
    }

  override fun fromJson(reader: JsonReader): ZennozaRewardDto {
    var type: PrizeType? = null
    var content: ZennozaClaimableContentDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once; if a name appears twice, the later value replaces the
        // earlier one.
        0 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
            reader).also { throw it }
        1 -> content = contentAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content",
            reader).also { throw it }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type": …} with no "content" reads fully, then throws missingProperty for
    // "content" here.
    return ZennozaRewardDto(
        type = type ?: throw missingProperty("type", "type", reader),
        content = content ?: throw missingProperty("content", "content", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers wanting that must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ZennozaRewardDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
