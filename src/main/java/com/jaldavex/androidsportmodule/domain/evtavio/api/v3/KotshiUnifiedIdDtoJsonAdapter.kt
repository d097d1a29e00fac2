/*
 * Reads and writes UnifiedIdDto as a JSON object with keys id and isLive, using Moshi's streaming
 * reader and writer. fromJson records whether each key appeared. It then builds the result by
 * calling copy on a default instance, so an absent key keeps its default but a key given as null
 * overrides it with null.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiUnifiedIdDtoJsonAdapter :
        NamedJsonAdapter<UnifiedIdDto>("KotshiJsonAdapter(UnifiedIdDto)") {

  override fun fromJson(reader: JsonReader): UnifiedIdDto? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<UnifiedIdDto>()

    var id: Int? = null
    var isLive: Boolean? = null
    var id_set = false
    var isLive_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order of options, so 0 is id, 1 is isLive and -1 is an unknown name.
      // A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          id_set = true
          id = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextInt()
          }
        }
        1 -> {
          isLive_set = true
          isLive = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextBoolean()
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields absent from the JSON keep the data class defaults
    val dto = UnifiedIdDto()
    return dto.copy(
        id = if (id_set) id else dto.id,
        isLive = if (isLive_set) isLive else dto.isLive
    )
  }

  override fun toJson(writer: JsonWriter, dto: UnifiedIdDto?) {
    if (dto == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("id")
    writer.value(dto.id)

    writer.name("isLive")
    writer.value(dto.isLive)

    writer.endObject()
  }

  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isLive")
  }
}
