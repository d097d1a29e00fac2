/*
 * Converts PinnedCompetitionDto to and from a JSON object with Moshi. fromJson matches each key
 * against the companion's options by index and stores the value in a local nullable variable.
 * After the object closes, it checks that id and sportId are present before building the DTO.
 * toJson writes the same five keys in a fixed order. The competition id list goes through a
 * List<Int> adapter taken from the Moshi instance in both directions.
 */
package com.jaldavex.androidsportmodule.domain.models.api.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import se.ansman.kotshi.NamedJsonAdapter

import se.ansman.kotshi.KotshiUtils

class KotshiPinnedCompetitionDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PinnedCompetitionDto>("KotshiJsonAdapter(PinnedCompetitionDto)") {
  /**
   * Requested once per adapter instance. The boxed Integer element type is used because a JVM List
   * holds objects.
   */
  private val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType))

  override fun fromJson(reader: JsonReader): PinnedCompetitionDto? {
    // A top-level JSON null is consumed and returned as null instead of throwing.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<PinnedCompetitionDto>()

    var id: Int? = null
    var sportId: Int? = null
    var label: String? = null
    var countryCode: String? = null
    var competitionIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so these case numbers must follow that
      // list's order. A return of -1 means the key is unknown.
      when (reader.selectName(options)) {
          // An explicit JSON null is skipped and leaves id null. That ends in the same
          // missing-property error as an absent key.
          0 ->
            id = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextInt()
            } else {
              reader.skipValue()
              null
            }
          1 ->
            sportId = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextInt()
            } else {
              reader.skipValue()
              null
            }
          2 ->
            label = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()
            } else {
              reader.skipValue()
              null
            }
          3 ->
            countryCode = if (reader.peek() != JsonReader.Token.NULL) {
              reader.nextString()
            } else {
              reader.skipValue()
              null
            }
          4 ->
            competitionIds = intListAdapter.fromJson(reader)
          -1 -> {
            // The name and the value of an unknown key are both consumed, so extra fields don't
            // break parsing.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    // Errors are gathered so that one exception names every absent required field. If both id and
    // sportId are missing, the message mentions both.
    var missingProperties: StringBuilder? = null
    if (id == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "id")
    }
    if (sportId == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "sportId")
    }
    if (missingProperties != null) {
      throw NullPointerException(missingProperties.toString())
    }
    // The !! operators cannot throw here, because the check above already threw if either value
    // was null.
    return PinnedCompetitionDto(
        id = id!!,
        sportId = sportId!!,
        label = label,
        countryCode = countryCode,
        competitionIds = competitionIds
    )
  }

  override fun toJson(writer: JsonWriter, dto: PinnedCompetitionDto?) {
    if (dto == null) {
      writer.nullValue()
      return
    }
    // Keys are written in the same order as options.
    writer.beginObject()
    writer.name("id").value(dto.id)
    writer.name("sportId").value(dto.sportId)
    writer.name("label").value(dto.label)
    writer.name("countryCode").value(dto.countryCode)
    writer.name("competitionIds")
    intListAdapter.toJson(writer, dto.competitionIds)
    writer.endObject()
  }

  private companion object {
    /**
     * The position of each name here sets the index that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sportId", "label", "countryCode", "competitionIds")
  }
}
