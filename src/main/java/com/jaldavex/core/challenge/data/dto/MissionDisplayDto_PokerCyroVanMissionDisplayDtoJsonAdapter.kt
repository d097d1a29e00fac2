/*
 * Turns a JSON object into a MissionDisplayDto.PokerCyroVanMissionDisplayDto and back, handing
 * each of its ten keys to a nested Moshi adapter. fromJson reads the keys in any order and records
 * which ones appeared as cleared bits in an int mask. When all ten were present it calls the
 * constructor directly. Otherwise it calls a constructor found by reflection and cached, passing
 * the mask so that absent properties get their defaults. toJson always writes all ten keys in a
 * fixed order.
 */
package com.jaldavex.core.challenge.data.dto

import com.jaldavex.core.challenge.data.dto.MissionDisplayDto.PokerCyroVanMissionDisplayDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionDisplayDto_PokerCyroVanMissionDisplayDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<MissionDisplayDto.PokerCyroVanMissionDisplayDto>() {
  /**
   * A name's position in this list is the index selectName returns. Each index chooses both the
   * when branch and the mask bit cleared in fromJson, so reordering or inserting names means
   * renumbering both. The JSON keys betting_slip and my_bet fill galsaVex and evtaVio.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("context", "icons", "images",
      "conditions", "editorial_conditions", "card", "betting_slip", "my_bet",
      "banner_deposit", "fullscreen")

  private val contextAdapter: JsonAdapter<PokerBonusDto> = moshi.adapter(PokerBonusDto::class.java,
      emptySet(), "context")

  /**
   * Serves both the icons and the images keys, since both hold MissionDisplayImagesDto.
   */
  private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto?> =
      moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

  private val conditionsAdapter: JsonAdapter<MissionConditionsDto> =
      moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

  private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto> =
      moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(),
      "editorialConditions")

  private val cardAdapter: JsonAdapter<MissionDisplayCardDto> =
      moshi.adapter(MissionDisplayCardDto::class.java, emptySet(), "card")

  private val galsaVexAdapter: JsonAdapter<MissionDisplayGalsaVexDto> =
      moshi.adapter(MissionDisplayGalsaVexDto::class.java, emptySet(),
      "galsaVex")

  private val evtaVioAdapter: JsonAdapter<MissionDisplayEvtaVioDto> =
      moshi.adapter(MissionDisplayEvtaVioDto::class.java, emptySet(), "evtaVio")

  private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto> =
      moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

  private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto> =
      moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

  @Volatile
  private var cachedConstructor: Constructor<PokerCyroVanMissionDisplayDto>? = null

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.PokerCyroVanMissionDisplayDto").append(')')
      }

  override fun fromJson(reader: JsonReader): MissionDisplayDto.PokerCyroVanMissionDisplayDto {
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
      // Every bit starts set, and reading the key at option index i clears bit i. Among the low
      // ten bits, a bit still set marks a property that was absent from the JSON.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            context = contextAdapter.fromJson(reader)
            // 0xfffffffe equals ~1 and clears bit 0; each later branch clears the next bit
            // (0xfffffffd clears bit 1, and so on up to bit 9).
            mask = mask and 0xfffffffe.toInt()
          }

          1 -> {
            icons = iconsAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }

          2 -> {
            images = iconsAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
          }

          3 ->  {
            conditions = conditionsAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
          }

          4 ->  {
            editorialConditions = editorialConditionsAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
          }

          5 ->  {
            card = cardAdapter.fromJson(reader)
            mask = mask and 0xffffffdf.toInt()
          }

          6 ->  {
            galsaVex = galsaVexAdapter.fromJson(reader)
            mask = mask and 0xffffffbf.toInt()
          }

          7 ->  {
            evtaVio = evtaVioAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
          }

          8 ->  {
            bannerDeposit = bannerDepositAdapter.fromJson(reader)
            mask = mask and 0xfffffeff.toInt()
          }

          9 -> {
            fullscreen = fullscreenAdapter.fromJson(reader)
            mask = mask and 0xfffffdff.toInt()
          }

          -1 ->  {
            // Keys not in options yield -1. Skipping both the name and the value lets unknown keys
            // pass without error and keeps the reader aligned for the next key.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // The value 0xfffffc00 means the low ten bits are all clear, so every key was read and the
      // plain constructor applies. For example, JSON with only context and card leaves mask
      // 0xffffffde, which takes the else branch.
      if (mask == 0xfffffc00.toInt()) {
       return MissionDisplayDto.PokerCyroVanMissionDisplayDto(
         context = context, icons = icons,
         images = images, conditions = conditions,
         editorialConditions = editorialConditions, card = card,
         galsaVex = galsaVex, evtaVio = evtaVio,
         bannerDeposit = bannerDeposit, fullscreen = fullscreen
        )
      } else {
      // Kotlin's synthetic constructor for default arguments takes the ten values plus an int mask
      // and a marker. It replaces each parameter whose bit is still set with that parameter's
      // default instead of the null passed here.
      val localConstructor: Constructor<PokerCyroVanMissionDisplayDto>? = this.cachedConstructor
        ?: PokerCyroVanMissionDisplayDto::class.java.getDeclaredConstructor(
            PokerBonusDto::class.java, MissionDisplayImagesDto::class.java,
            MissionDisplayImagesDto::class.java, MissionConditionsDto::class.java,
            MissionEditorialConditionsDto::class.java, MissionDisplayCardDto::class.java,
            MissionDisplayGalsaVexDto::class.java, MissionDisplayEvtaVioDto::class.java,
            MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.cachedConstructor = it }
        // The trailing null fills the DefaultConstructorMarker slot; mask tells which of the ten
        // arguments to ignore.
        return localConstructor!!.newInstance(
          context,
          icons,
          images,
          conditions,
          editorialConditions,
          card,
          galsaVex,
          evtaVio,
          bannerDeposit,
          fullscreen,
          mask, null
        )
      }
    }

  override fun toJson(writer: JsonWriter, value: MissionDisplayDto.PokerCyroVanMissionDisplayDto?) {
      writeDto(writer, value)
    }

  /**
   * Writes all ten keys in a fixed order whatever their values and hands nulls straight to the
   * nested adapters. Only a null dto is rejected, so nullable use needs nullSafe(). The key names
   * mirror options, so renaming one here without renaming it there breaks round-tripping.
   */
  fun writeDto(writer: JsonWriter, dto: PokerCyroVanMissionDisplayDto?) {
      if (dto == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("context")
      this.contextAdapter.toJson(writer, dto.context)
      writer.name("icons")
      this.iconsAdapter.toJson(writer, dto.icons)
      writer.name("images")
      this.iconsAdapter.toJson(writer, dto.images)
      writer.name("conditions")
      this.conditionsAdapter.toJson(writer, dto.conditions)
      writer.name("editorial_conditions")
      this.editorialConditionsAdapter.toJson(writer, dto.editorialConditions)
      writer.name("card")
      this.cardAdapter.toJson(writer, dto.card)
      writer.name("betting_slip")
      this.galsaVexAdapter.toJson(writer, dto.galsaVex)
      writer.name("my_bet")
      this.evtaVioAdapter.toJson(writer, dto.evtaVio)
      writer.name("banner_deposit")
      this.bannerDepositAdapter.toJson(writer, dto.bannerDeposit)
      writer.name("fullscreen")
      this.fullscreenAdapter.toJson(writer, dto.fullscreen)
      writer.endObject()
    }
}
