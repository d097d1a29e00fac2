/*
 * Converts SportsDto to and from JSON with Moshi. Both of its lists are handed to element-list
 * adapters obtained from the Moshi instance. fromJson collects the two keys and skips any unknown
 * key. It throws if either list is absent or null. toJson writes both keys in order.
 */
package com.jaldavex.androidsportmodule.domain.models.api.sport

import com.jaldavex.androidsportmodule.domain.models.Sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import se.ansman.kotshi.NamedJsonAdapter

import se.ansman.kotshi.KotshiUtils

class KotshiSportsDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<SportsDto>("KotshiJsonAdapter(SportsDto)") {
  /**
   * Parsing of each Sport element depends on whichever adapter Moshi holds for Sport.
   */
  private val sportListAdapter: JsonAdapter<List<Sport>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sport::class.java))

  /**
   * Each element's conversion is whatever Moshi resolves for PinnedCompetitionDto.
   */
  private val pinnedCompetitionDtoListAdapter:
      JsonAdapter<List<PinnedCompetitionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PinnedCompetitionDto::class.java))

  override fun fromJson(reader: JsonReader): SportsDto? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<SportsDto>()

    var sports: List<Sport>? = null
    var pinnedSportsCompetitions: List<PinnedCompetitionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is sports and index 1 is pinnedSportsCompetitions, matching the order in options.
      when (reader.selectName(options)) {
          0 ->
            sports = sportListAdapter.fromJson(reader)
          1 ->
            pinnedSportsCompetitions = pinnedCompetitionDtoListAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    // Both lists are required, unlike the optional fields of a pinned competition. An object with
    // only "sports" fails, naming pinnedSportsCompetitions.
    var missingProperties: StringBuilder? = null
    if (sports == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "sports")
    }
    if (pinnedSportsCompetitions == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "pinnedSportsCompetitions")
    }
    if (missingProperties != null) {
      throw NullPointerException(missingProperties.toString())
    }
    // The check above guarantees that neither value is null at this point.
    return SportsDto(
        sports = sports!!,
        pinnedSportsCompetitions = pinnedSportsCompetitions!!
    )
  }

  override fun toJson(writer: JsonWriter, dto: SportsDto?) {
    if (dto == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("sports")
    sportListAdapter.toJson(writer, dto.sports)
    writer.name("pinnedSportsCompetitions")
    pinnedCompetitionDtoListAdapter.toJson(writer, dto.pinnedSportsCompetitions)
    writer.endObject()
  }

  private companion object {
    /**
     * Reordering these names changes the indices that fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sports", "pinnedSportsCompetitions")
  }
}
