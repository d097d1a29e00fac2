/*
 * Converts MissionDisplayDto.PokerBonusMissionDisplayDto to and from JSON with Moshi, covering a
 * context property plus nine display properties. fromJson matches keys by index, delegates each
 * value to a nested adapter, and clears one mask bit per property it sees. With all ten seen, it
 * calls the ordinary constructor. Otherwise it uses the reflective Kotlin defaults constructor,
 * cached in constructorRef, so missing properties fall back to their declared defaults. No key is
 * required, and toJson writes all ten keys in the order of options.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MissionDisplayDto_PokerBonusMissionDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.PokerBonusMissionDisplayDto>() {
  /**
   * Index i in this list clears mask bit i in fromJson. For example, "context" is index 0 and
   * clears 0x1, and "fullscreen" is index 9 and clears 0x200.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("context", "icons", "images",
      "conditions", "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
      "fullscreen")

  /**
   * The context property has its own adapter; it is the only property here without a counterpart
   * among the shared display keys.
   */
  private val contextAdapter: JsonAdapter<PokerBonusDto> =
      moshi.adapter(PokerBonusDto::class.java, emptySet(), "context")

  /**
   * Reads and writes both "icons" and "images", which share the MissionDisplayImagesDto type.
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
   * Caches the defaults constructor once found, so only the first partial parse pays for the
   * reflective lookup. Volatile publishes the cached value to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MissionDisplayDto.PokerBonusMissionDisplayDto>? = null

  /**
   * Emits "context" first, then the nine display keys. Every property is written, including any
   * that were filled from defaults during parsing.
   */
  public override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.PokerBonusMissionDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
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
   * Keys may come in any order, a repeated key keeps its last value, and unknown keys are skipped.
   * Construction waits until the closing brace has been consumed.
   */
  public override fun fromJson(reader: JsonReader): MissionDisplayDto.PokerBonusMissionDisplayDto {
    var localReader: JsonReader = reader
    var context: PokerBonusDto? = null
    var icons: MissionDisplayImagesDto? = null
    var images: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var galsaVex: MissionDisplayGalsaVexDto? = null
    var evtaVio: MissionDisplayEvtaVioDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    // All bits start set, meaning no property seen yet. Only bits 0 to 9 are ever cleared.
    var mask0 = -1
    localReader.beginObject()
    while (localReader.hasNext()) {
      when (localReader.selectName(options)) {
        0 -> {
          context = contextAdapter.fromJson(localReader)
          // The bit is cleared even if the context value was JSON null, so an explicit null
          // overrides the default rather than triggering it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          icons = iconsAdapter.fromJson(localReader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          images = iconsAdapter.fromJson(localReader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          conditions = conditionsAdapter.fromJson(localReader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          editorialConditions = editorialConditionsAdapter.fromJson(localReader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          card = cardAdapter.fromJson(localReader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          galsaVex = galsaVexAdapter.fromJson(localReader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          evtaVio = evtaVioAdapter.fromJson(localReader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          bannerDeposit = bannerDepositAdapter.fromJson(localReader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          fullscreen = fullscreenAdapter.fromJson(localReader)
          // Clears bit 9. When all ten branches have run, the mask becomes 0xfffffc00, the value
          // tested after the loop.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          localReader.skipName()
          // Discards the unknown key's value, nested content included, keeping the reader aligned
          // on the next name.
          localReader.skipValue()
        }
      }
    }
    localReader.endObject()
    // For example, a body containing only "context" leaves mask 0xfffffffe, which differs from
    // 0xfffffc00 and goes to the reflective branch. A body with all ten keys, even with some null
    // values, matches and uses the direct call.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MissionDisplayDto.PokerBonusMissionDisplayDto(
          context = context,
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
          MissionDisplayDto.PokerBonusMissionDisplayDto::class.java.getDeclaredConstructor(
          PokerBonusDto::class.java, MissionDisplayImagesDto::class.java,
          MissionDisplayImagesDto::class.java, MissionConditionsDto::class.java,
          MissionEditorialConditionsDto::class.java, MissionDisplayCardDto::class.java,
          MissionDisplayGalsaVexDto::class.java, MissionDisplayEvtaVioDto::class.java,
          MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stored only after getDeclaredConstructor returns. If the lookup throws, nothing is
              // cached and the next partial parse tries again.
              this.constructorRef = it
          }
      // Arguments follow the constructor's parameter order: ten values, then the mask (a set bit
      // means use that parameter's default), then null for the marker parameter. With mask
      // 0xfffffffe, only context is taken from the JSON.
      return localConstructor.newInstance(
          /* p1 = */ context,
          /* p2 = */ icons,
          /* p3 = */ images,
          /* p4 = */ conditions,
          /* p5 = */ editorialConditions,
          /* p6 = */ card,
          /* p7 = */ galsaVex,
          /* p8 = */ evtaVio,
          /* p9 = */ bannerDeposit,
          /* p10 = */ fullscreen,
          /* p11 = */ mask0,
          /* p12 = */ null
      )
    }
  }

  /**
   * Returns a fixed label naming the target type. 67 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.PokerBonusMissionDisplayDto")
          .append(')')
    }
}
