/*
 * Converts LiveTeamContestantDto to and from a flat JSON object of ten keys: seven integers, two
 * strings and one Boolean, each read and written directly with no nested adapter. fromJson makes
 * one pass over the object, keeping for each key its value and whether the key appeared. It then
 * copies a no-argument LiveTeamContestantDto, so absent keys keep their defaults. toJson always
 * writes all ten keys in options order, and the options list is tied to the numbered when branches
 * by position.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import java.io.IOException

class KotshiLiveTeamContestantDtoJsonAdapter: NamedJsonAdapter<LiveTeamContestantDto>(
    "KotshiJsonAdapter(LiveTeamContestantDto)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): LiveTeamContestantDto? {
    // A JSON null where the object should be gives a null result instead of a default contestant.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var teamNumberSet = false
    var teamNumber: Int? = null
    var firstNameSet = false
    var firstName: String? = null
    var nameSet = false
    var name: String? = null
    var positionSet = false
    var position: Int? = null
    var shirtNumberSet = false
    var shirtNumber: Int? = null
    var yellowCardsCountSet = false
    var yellowCardsCount: Int? = null
    var redCardsCountSet = false
    var redCardsCount: Int? = null
    var goalsCountSet = false
    var goalsCount: Int? = null
    var ownGoalsCountSet = false
    var ownGoalsCount: Int? = null
    var isSubstituteSet = false
    var isSubstitute: Boolean? = null
    while (reader.hasNext()) {
      // Keys may come in any order, and when one repeats, the later value overwrites the earlier.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is consumed and leaves teamNumber null but set, so it replaces the
          // default rather than falling back to it.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            teamNumber = reader.nextInt()
          }
          teamNumberSet = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextString also accepts a number token and returns its text, so a firstName of 12
            // reads as "12".
            firstName = reader.nextString()
          }
          firstNameSet = true
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            name = reader.nextString()
          }
          nameSet = true
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            position = reader.nextInt()
          }
          positionSet = true
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextInt accepts a numeric string such as "10" but throws for a fractional number
            // such as 10.5.
            shirtNumber = reader.nextInt()
          }
          shirtNumberSet = true
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            yellowCardsCount = reader.nextInt()
          }
          yellowCardsCountSet = true
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            redCardsCount = reader.nextInt()
          }
          redCardsCountSet = true
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            goalsCount = reader.nextInt()
          }
          goalsCountSet = true
        }
        8 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            ownGoalsCount = reader.nextInt()
          }
          ownGoalsCountSet = true
        }
        9 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // A string such as "true" is not accepted here, because nextBoolean throws for any
            // token other than a JSON Boolean.
            isSubstitute = reader.nextBoolean()
          }
          isSubstituteSet = true
        }
        -1 -> {
          // Unrecognised names are dropped with their whole value, so extra fields in the input do
          // not stop the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON keep the data class defaults.
    val instance = LiveTeamContestantDto()
    // For {"name": "Doe", "shirtNumber": 9, "goalsCount": null}, name and shirtNumber take those
    // values and goalsCount becomes null, whatever its default. The other seven keep their
    // defaults.
    return instance.copy(
        teamNumber = if (teamNumberSet) teamNumber else instance.teamNumber,
        firstName = if (firstNameSet) firstName else instance.firstName,
        name = if (nameSet) name else instance.name,
        position = if (positionSet) position else instance.position,
        shirtNumber = if (shirtNumberSet) shirtNumber else instance.shirtNumber,
        yellowCardsCount = if (yellowCardsCountSet) yellowCardsCount else
            instance.yellowCardsCount,
        redCardsCount = if (redCardsCountSet) redCardsCount else instance.redCardsCount,
        goalsCount = if (goalsCountSet) goalsCount else instance.goalsCount,
        ownGoalsCount = if (ownGoalsCountSet) ownGoalsCount else instance.ownGoalsCount,
        isSubstitute = if (isSubstituteSet) isSubstitute else instance.isSubstitute
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: LiveTeamContestantDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("teamNumber")
    // Null values are passed to the writer, which writes them as null or drops the pair when it
    // does not serialize nulls.
    writer.value(value.teamNumber)
    writer.name("firstName")
    writer.value(value.firstName)
    writer.name("name")
    writer.value(value.name)
    writer.name("position")
    writer.value(value.position)
    writer.name("shirtNumber")
    writer.value(value.shirtNumber)
    writer.name("yellowCardsCount")
    writer.value(value.yellowCardsCount)
    writer.name("redCardsCount")
    writer.value(value.redCardsCount)
    writer.name("goalsCount")
    writer.value(value.goalsCount)
    writer.name("ownGoalsCount")
    writer.value(value.ownGoalsCount)
    writer.name("isSubstitute")
    writer.value(value.isSubstitute)
    writer.endObject()
  }

  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("teamNumber", "firstName",
        "name", "position", "shirtNumber", "yellowCardsCount", "redCardsCount", "goalsCount",
        "ownGoalsCount", "isSubstitute")
  }
}
