/*
 * Converts LiveExtraDataDto to and from a JSON object with seven keys. The four list properties go
 * through list adapters obtained from Moshi, and the three Boolean flags are read and written
 * directly. fromJson walks the object once and keeps, for each known key, its value and whether
 * the key appeared. It then copies a default-constructed LiveExtraDataDto, so absent keys keep
 * their defaults. toJson always writes all seven keys in the order of options, and the positions
 * in options must match the when branches.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import java.io.IOException
import java.lang.reflect.Type

class KotshiLiveExtraDataDtoJsonAdapter(
    moshi: Moshi): NamedJsonAdapter<LiveExtraDataDto>("KotshiJsonAdapter(LiveExtraDataDto)") {

  /**
   * Shared by liveFacts and funFacts, which both hold LiveFactDto lists. This adapter and the two
   * below are resolved once, at construction, from whatever the given Moshi provides.
   */
  private val liveFactDtoListAdapter_: JsonAdapter<List<LiveFactDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          *arrayOf<Type>(LiveFactDto::class.java)))

  private val liveStatDtoListAdapter: JsonAdapter<List<LiveStatDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          *arrayOf<Type>(LiveStatDto::class.java)))

  private val liveTeamContestantDtoListAdapter: JsonAdapter<List<LiveTeamContestantDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          *arrayOf<Type>(LiveTeamContestantDto::class.java)))

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): LiveExtraDataDto? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var liveFactsSet = false
    var liveFacts: List<LiveFactDto>? = null
    var funFactsSet = false
    var funFacts: List<LiveFactDto>? = null
    var liveStatsSet = false
    var liveStats: List<LiveStatDto>? = null
    var contestantsInfosSet = false
    var contestantsInfos: List<LiveTeamContestantDto>? = null
    var hasCommmentsDataSet = false
    var hasCommmentsData: Boolean? = null
    var hasLineUpDataSet = false
    var hasLineUpData: Boolean? = null
    var hasStatisticsDataSet = false
    var hasStatisticsData: Boolean? = null
    // If a key repeats in the object, it is read again and the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          liveFacts = liveFactDtoListAdapter_.fromJson(reader)
          liveFactsSet = true
        }
        1 -> {
          funFacts = liveFactDtoListAdapter_.fromJson(reader)
          funFactsSet = true
        }
        2 -> {
          liveStats = liveStatDtoListAdapter.fromJson(reader)
          liveStatsSet = true
        }
        3 -> {
          contestantsInfos = liveTeamContestantDtoListAdapter.fromJson(reader)
          contestantsInfosSet = true
        }
        4 -> {
          // An explicit JSON null is consumed and leaves the flag null but still marks it set, so
          // it replaces the default. Any other non-Boolean token makes nextBoolean throw.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            hasCommmentsData = reader.nextBoolean()
          }
          hasCommmentsDataSet = true
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            hasLineUpData = reader.nextBoolean()
          }
          hasLineUpDataSet = true
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            hasStatisticsData = reader.nextBoolean()
          }
          hasStatisticsDataSet = true
        }
        -1 -> {
          // Unknown keys are skipped together with their whole value, nested or not, so extra
          // fields do not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON keep the data class defaults.
    val instance = LiveExtraDataDto()
    // A key that is present but null differs from a missing key. For {"liveStats": [],
    // "hasLineUpData": null}, liveStats is an empty list and hasLineUpData is null, while the
    // other five properties come from the default instance.
    return instance.copy(
        liveFacts = if (liveFactsSet) liveFacts else instance.liveFacts,
        funFacts = if (funFactsSet) funFacts else instance.funFacts,
        liveStats = if (liveStatsSet) liveStats else instance.liveStats,
        contestantsInfos = if (contestantsInfosSet) contestantsInfos else
            instance.contestantsInfos,
        hasCommmentsData = if (hasCommmentsDataSet) hasCommmentsData else
            instance.hasCommmentsData,
        hasLineUpData = if (hasLineUpDataSet) hasLineUpData else instance.hasLineUpData,
        hasStatisticsData = if (hasStatisticsDataSet) hasStatisticsData else
            instance.hasStatisticsData
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: LiveExtraDataDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("liveFacts")
    // Null lists are handed to the list adapter as they are.
    liveFactDtoListAdapter_.toJson(writer, value.liveFacts)
    writer.name("funFacts")
    liveFactDtoListAdapter_.toJson(writer, value.funFacts)
    writer.name("liveStats")
    liveStatDtoListAdapter.toJson(writer, value.liveStats)
    writer.name("contestantsInfos")
    liveTeamContestantDtoListAdapter.toJson(writer, value.contestantsInfos)
    writer.name("hasCommmentsData")
    // A null flag goes through the writer's null handling: it is written as null, or dropped with
    // its name when the writer does not serialize nulls.
    writer.value(value.hasCommmentsData)
    writer.name("hasLineUpData")
    writer.value(value.hasLineUpData)
    writer.name("hasStatisticsData")
    writer.value(value.hasStatisticsData)
    writer.endObject()
  }

  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("liveFacts", "funFacts",
        "liveStats", "contestantsInfos", "hasCommmentsData", "hasLineUpData", "hasStatisticsData")
  }
}
