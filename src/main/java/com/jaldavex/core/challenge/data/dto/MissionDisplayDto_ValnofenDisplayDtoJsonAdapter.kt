/*
 * Converts between a JSON object and MissionDisplayDto.ValnofenDisplayDto using Moshi. When the
 * adapter is built, it gets one child adapter per value type from the Moshi instance. fromJson
 * reads the object in one pass, gives each known key to its child adapter, and records the keys it
 * saw in a bitmask. That mask decides whether the primary constructor is called directly or
 * whether a cached reflective constructor fills in Kotlin defaults. toJson writes all nine keys
 * back in a fixed order through the same child adapters.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ValnofenDisplayDto. Every one of its nine properties has a constructor default,
 * so any subset of keys deserializes, including an empty object.
 */
public class MissionDisplayDto_ValnofenDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.ValnofenDisplayDto>() {
  /**
   * A key's position in this list is the index selectName returns, so branch 0 handles icons and
   * branch 8 handles fullscreen. Reordering or inserting a key shifts every later branch and mask
   * bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2",
      "conditions", "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
      "fullscreen")

  /**
   * Also reads and writes images_v2, which has the same DTO type.
   */
  private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto?> =
      moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

  private val conditionsAdapter: JsonAdapter<MissionConditionsDto?> =
      moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

  private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto?> =
      moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(), "editorialConditions")

  private val cardAdapter: JsonAdapter<MissionDisplayCardDto?> =
      moshi.adapter(MissionDisplayCardDto::class.java, emptySet(), "card")

  /**
   * Serves the betting_slip key, whose property is galsaVex.
   */
  private val galsaVexAdapter: JsonAdapter<MissionDisplayGalsaVexDto?> =
      moshi.adapter(MissionDisplayGalsaVexDto::class.java, emptySet(), "galsaVex")

  /**
   * Serves the my_bet key: fromJson reads the value into the local myBet, and toJson writes it
   * from the evtaVio property.
   */
  private val evtaVioAdapter: JsonAdapter<MissionDisplayEvtaVioDto?> =
      moshi.adapter(MissionDisplayEvtaVioDto::class.java, emptySet(), "evtaVio")

  private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
      moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

  private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto?> =
      moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

  @Volatile
  private var constructor: Constructor<MissionDisplayDto.ValnofenDisplayDto>? = null

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.ValnofenDisplayDto").append(')') }

  public override fun fromJson(reader: JsonReader): MissionDisplayDto.ValnofenDisplayDto {
    var icons: MissionDisplayImagesDto? = null
    var imagesV2: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var galsaVex: MissionDisplayGalsaVexDto? = null
    var myBet: MissionDisplayEvtaVioDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unknown name, so both skipName and skipValue
      // run to drop the key and its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null still clears its bit, so the property becomes
          // null instead of taking its default. A repeated key overwrites the earlier value.
          icons = iconsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          imagesV2 = iconsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          conditions = conditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          editorialConditions = editorialConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          card = cardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          galsaVex = galsaVexAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          myBet = evtaVioAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bannerDeposit = bannerDepositAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          fullscreen = fullscreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has bits 0 to 8 clear, which happens only when all nine keys were read. For
    // example, a body with only icons and card leaves mask0 = 0xffffffee, so this test fails and
    // the other branch supplies defaults for the remaining seven properties.
    if (mask0 == 0xfffffe00.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MissionDisplayDto.ValnofenDisplayDto(
        icons,
        imagesV2,
        conditions,
        editorialConditions,
        card,
        galsaVex,
        myBet,
        bannerDeposit,
        fullscreen
      )
    } else {
      // The signature is the nine property types followed by the int mask and Moshi's marker type,
      // matching Kotlin's default-argument constructor. Any change to the property list or its
      // types must be mirrored here, or the lookup throws NoSuchMethodException.
      val localConstructor: Constructor<MissionDisplayDto.ValnofenDisplayDto> = this.constructor ?:
          MissionDisplayDto.ValnofenDisplayDto::class.java.getDeclaredConstructor(
          MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
          MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
          MissionDisplayCardDto::class.java, MissionDisplayGalsaVexDto::class.java,
          MissionDisplayEvtaVioDto::class.java, MissionBannerDepositDto::class.java,
          FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructor = it
        }
      // Each bit still set in mask0 tells the constructor to ignore the passed value and use the
      // default; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          icons,
          imagesV2,
          conditions,
          editorialConditions,
          card,
          galsaVex,
          myBet,
          bannerDeposit,
          fullscreen,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.ValnofenDisplayDto?):
      Unit {
    // A null root value is rejected here rather than written as JSON null; callers that need null
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even for null properties; Moshi drops a name whose value is null
    // unless serializeNulls is enabled on the writer.
    writer.beginObject()
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    // fromJson reads this key into imagesV2, which is passed as the second constructor argument.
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
    writer.endObject()
  }
}
