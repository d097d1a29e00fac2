/*
 * Converts MissionDisplayDto.MissionZennozaDisplayDto to and from JSON with Moshi. fromJson walks
 * the object once and matches each key against options by index. It hands each value to a nested
 * adapter that is fetched from the Moshi instance when this adapter is built. toJson writes the
 * same ten keys in the same fixed order. JSON and property names differ in places: "images_v2"
 * feeds images, while "betting_slip" and "my_bet" feed galsaVex and evtaVio. Only levels is
 * required; every other property may be absent and then stays null.
 */
package com.jaldavex.core.challenge.data.dto

import com.jaldavex.core.challenge.data.dto.missionfreequest.MissionZennozaLevelDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MissionDisplayDto_MissionZennozaDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.MissionZennozaDisplayDto>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so "card" is index
   * 4. Inserting or reordering a name means renumbering every when branch to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2",
      "conditions", "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
      "fullscreen", "levels")

  /**
   * Serves both "icons" and "images_v2", because both properties share the MissionDisplayImagesDto
   * type. The last argument only names the property in lookup error messages.
   */
  private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
      moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

  private val conditionsAdapter: JsonAdapter<MissionConditionsDto> =
      moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

  private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto?> =
      moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(), "editorialConditions")

  private val cardAdapter: JsonAdapter<MissionDisplayCardDto?> =
      moshi.adapter(MissionDisplayCardDto::class.java, emptySet(), "card")

  private val galsaVexAdapter: JsonAdapter<MissionDisplayGalsaVexDto?> =
      moshi.adapter(MissionDisplayGalsaVexDto::class.java, emptySet(), "galsaVex")

  private val evtaVioAdapter: JsonAdapter<MissionDisplayEvtaVioDto?> =
      moshi.adapter(MissionDisplayEvtaVioDto::class.java, emptySet(), "evtaVio")

  private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
      moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

  private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto?> =
      moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

  /**
   * Built from a parameterized List type so that each element is decoded with the
   * MissionZennozaLevelDto adapter, not read as an untyped list.
   */
  private val levelsAdapter: JsonAdapter<List<MissionZennozaLevelDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MissionZennozaLevelDto::class.java), emptySet(), "levels")

  /**
   * Keys may arrive in any order, and a key seen twice keeps the value read last. Every local
   * starts null, but only levels is checked before construction; the others pass through as null
   * when absent.
   */
  public override fun fromJson(reader: JsonReader): MissionDisplayDto.MissionZennozaDisplayDto {
    var icons: MissionDisplayImagesDto? = null
    var images: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var galsaVex: MissionDisplayGalsaVexDto? = null
    var evtaVio: MissionDisplayEvtaVioDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    var levels: List<MissionZennozaLevelDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icons = iconsAdapter.fromJson(reader)
        1 -> images = iconsAdapter.fromJson(reader)
        2 -> conditions = conditionsAdapter.fromJson(reader)
        3 -> editorialConditions = editorialConditionsAdapter.fromJson(reader)
        4 -> card = cardAdapter.fromJson(reader)
        5 -> galsaVex = galsaVexAdapter.fromJson(reader)
        6 -> evtaVio = evtaVioAdapter.fromJson(reader)
        7 -> bannerDeposit = bannerDepositAdapter.fromJson(reader)
        8 -> fullscreen = fullscreenAdapter.fromJson(reader)
        // An explicit JSON null for "levels" fails here with an unexpected-null error. A missing
        // key fails later with a missing-property error, so the two cases report differently.
        9 -> levels = levelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levels", "levels",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing adapter reading this object as a nested
    // value can continue from the right position.
    reader.endObject()
    // The DTO is built only after the whole object has been read, so a malformed body throws from
    // the reader before any instance exists.
    return MissionDisplayDto.MissionZennozaDisplayDto(
        icons = icons,
        images = images,
        conditions = conditions,
        editorialConditions = editorialConditions,
        card = card,
        galsaVex = galsaVex,
        evtaVio = evtaVio,
        bannerDeposit = bannerDeposit,
        fullscreen = fullscreen,
        levels = levels ?: throw Util.missingProperty("levels", "levels", reader),
    )
  }

  /**
   * Writes all ten keys with the same JSON names fromJson matches, so the output can be read back
   * by this adapter. A null top-level value throws instead of being written, unless the adapter is
   * wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.MissionZennozaDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    writer.name("images_v2")
    iconsAdapter.toJson(writer, value_.images)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value_.conditions)
    writer.name("editorial_conditions")
    editorialConditionsAdapter.toJson(writer, value_.editorialConditions)
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.name("betting_slip")
    galsaVexAdapter.toJson(writer, value_.galsaVex)
    writer.name("my_bet")
    evtaVioAdapter.toJson(writer, value_.evtaVio)
    writer.name("banner_deposit")
    bannerDepositAdapter.toJson(writer, value_.bannerDeposit)
    writer.name("fullscreen")
    fullscreenAdapter.toJson(writer, value_.fullscreen)
    writer.name("levels")
    levelsAdapter.toJson(writer, value_.levels)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type. 66 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.MissionZennozaDisplayDto")
          .append(')')
    }
}
