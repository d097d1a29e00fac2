/*
 * Converts MissionDisplayDto.NoneDisplayDto to and from JSON with Moshi, using one nested adapter
 * per property type taken from the Moshi instance. fromJson reads keys in any order and records in
 * a bit mask which of the nine properties actually appeared. If all nine appeared, it calls the
 * ordinary constructor. Otherwise it finds the Kotlin defaults constructor, caches it in
 * constructorRef and calls it through reflection with the mask, so absent properties take their
 * declared defaults. toJson always writes all nine keys in a fixed order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Adapter for NoneDisplayDto. Unlike the zennoza adapter, the images key here is "images" and no
 * key is required. Missing keys fall back to the constructor's defaults.
 */
public class MissionDisplayDto_NoneDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.NoneDisplayDto>() {
  /**
   * Index order here is tied to the mask bits in fromJson: the name at index i clears bit i. For
   * example, "card" is index 4 and clears 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images", "conditions",
      "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit", "fullscreen")

  /**
   * Used for both "icons" and "images", since both properties share this type.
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
   * Holds the defaults constructor after its first lookup, so later partial objects skip the
   * reflective search. Volatile makes a value stored by one thread visible to others. Two first
   * calls may still both look it up before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<MissionDisplayDto.NoneDisplayDto>? = null

  /**
   * Writes every key whether or not the parsed JSON had it, so a property filled from its default
   * is written out with that default value.
   */
  public override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.NoneDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    writer.name("images")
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

  /**
   * Values read here matter only for keys that appeared. For absent keys, the mask tells the
   * defaults constructor to ignore the null local and use the declared default.
   */
  public override fun fromJson(reader: JsonReader): MissionDisplayDto.NoneDisplayDto {
    var localReader: JsonReader = reader
    var icons: MissionDisplayImagesDto? = null
    var images: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var galsaVex: MissionDisplayGalsaVexDto? = null
    var evtaVio: MissionDisplayEvtaVioDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    // Starts with all 32 bits set, and bit i stays set until property i is seen. Bits 9 to 31
    // belong to no property and never change.
    var mask0 = -1
    localReader.beginObject()
    while (localReader.hasNext()) {
      when (localReader.selectName(options)) {
        0 -> {
          icons = iconsAdapter.fromJson(localReader)
          // Clears bit 0 even when the value read was JSON null, so an explicit null reaches the
          // constructor as null instead of being replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          images = iconsAdapter.fromJson(localReader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          conditions = conditionsAdapter.fromJson(localReader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          editorialConditions = editorialConditionsAdapter.fromJson(localReader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          card = cardAdapter.fromJson(localReader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          galsaVex = galsaVexAdapter.fromJson(localReader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          evtaVio = evtaVioAdapter.fromJson(localReader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bannerDeposit = bannerDepositAdapter.fromJson(localReader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          fullscreen = fullscreenAdapter.fromJson(localReader)
          // Clears bit 8, the last property bit. Once all nine branches have run, the mask is -1
          // with bits 0 to 8 cleared, which is 0xfffffe00.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          localReader.skipName()
          // Discards the value of the unknown name, including nested containers, so the loop
          // resumes at the next name.
          localReader.skipValue()
        }
      }
    }
    localReader.endObject()
    // For example, a body with only "icons" and "card" clears bits 0 and 4, leaving 0xffffffee.
    // That does not equal 0xfffffe00, so it takes the reflective branch. Duplicate keys clear the
    // same bit again and change nothing.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MissionDisplayDto.NoneDisplayDto(
          icons = icons,
          images = images,
          conditions = conditions,
          editorialConditions = editorialConditions,
          card = card,
          galsaVex = galsaVex,
          evtaVio = evtaVio,
          bannerDeposit = bannerDeposit,
          fullscreen = fullscreen
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (since some parameters weren't set)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          MissionDisplayDto.NoneDisplayDto::class.java.getDeclaredConstructor(
          MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
          MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
          MissionDisplayCardDto::class.java, MissionDisplayGalsaVexDto::class.java,
          MissionDisplayEvtaVioDto::class.java, MissionBannerDepositDto::class.java,
          FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The defaults constructor takes the nine values, then the mask, then a marker argument
      // passed as null. A set mask bit makes that parameter use its declared default. With the
      // mask 0xffffffee, every property except icons and card gets its default.
      return localConstructor.newInstance(
          /* p1 = */ icons,
          /* p2 = */ images,
          /* p3 = */ conditions,
          /* p4 = */ editorialConditions,
          /* p5 = */ card,
          /* p6 = */ galsaVex,
          /* p7 = */ evtaVio,
          /* p8 = */ bannerDeposit,
          /* p9 = */ fullscreen,
          /* p10 = */ mask0,
          /* p11 = */ null
      )
    }
  }

  /**
   * Returns a fixed label naming the target type. 54 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.NoneDisplayDto").append(')')
    }
}
