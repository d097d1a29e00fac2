/*
 * Turns a JSON object into a MissionDisplayDto.RegularDisplayDto and back, handing each of its
 * nine keys to a nested Moshi adapter. fromJson reads keys in any order and clears one bit of an
 * int mask per key found. If all nine were seen it calls the constructor directly; otherwise it
 * uses a reflective constructor, cached once found, that applies defaults for the missing ones.
 * toJson writes all nine keys in a fixed order.
 */
package com.jaldavex.core.challenge.data.dto

import com.jaldavex.core.challenge.data.dto.MissionDisplayDto.RegularDisplayDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionDisplayDto_RegularDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RegularDisplayDto>() {
  /**
   * Index in this list equals the when branch and the mask bit in fromJson, so both change
   * together. The images property is read from images_v2, galsaVex from betting_slip, and evtaVio
   * from my_bet.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2", "conditions",
      "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
      "fullscreen")

  /**
   * Shared by the icons and images_v2 keys, which both hold MissionDisplayImagesDto.
   */
  private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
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
  private var cachedConstructor: Constructor<RegularDisplayDto>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.RegularDisplayDto").append(')')
      }

  override fun fromJson(reader: JsonReader): RegularDisplayDto {
      var icons: MissionDisplayImagesDto? = null
      var images: MissionDisplayImagesDto? = null
      var conditions: MissionConditionsDto? = null
      var editorialConditions: MissionEditorialConditionsDto? = null
      var card: MissionDisplayCardDto? = null
      var galsaVex: MissionDisplayGalsaVexDto? = null
      var evtaVio: MissionDisplayEvtaVioDto? = null
      var bannerDeposit: MissionBannerDepositDto? = null
      var fullscreen: FullscreenDisplayDto? = null
      // Starts with all bits set; the branch for option index i clears bit i, so any low bit still
      // set after the loop marks an absent key.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> {
            icons = this.iconsAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }

          1 -> {
            images = this.iconsAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }

          2 -> {
            conditions = this.conditionsAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
          }

          3 -> {
            editorialConditions = this.editorialConditionsAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
          }

          4 -> {
            card = this.cardAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
          }

          5 -> {
            galsaVex = this.galsaVexAdapter.fromJson(reader)
            mask = mask and 0xffffffdf.toInt()
          }

          6 -> {
            evtaVio = this.evtaVioAdapter.fromJson(reader)
            mask = mask and 0xffffffbf.toInt()
          }

          7 -> {
            bannerDeposit = this.bannerDepositAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
          }

          8 -> {
            fullscreen = this.fullscreenAdapter.fromJson(reader)
            mask = mask and 0xfffffeff.toInt()
          }

          -1 -> {
            // Unknown keys give -1. Skipping both the name and the value keeps them from failing
            // the read and keeps the reader positioned on the next key.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffffe00 has the low nine bits clear, meaning every key was read. For example, JSON
      // holding only icons and fullscreen ends with mask 0xfffffefe, so it goes to the else
      // branch.
      if (mask == 0xfffffe00.toInt()) {
       return RegularDisplayDto(
         icons = icons, images = images, conditions = conditions,
         editorialConditions = editorialConditions,
          card = card, galsaVex = galsaVex, evtaVio = evtaVio,
          bannerDeposit = bannerDeposit, fullscreen = fullscreen)
      } else {
        // Kotlin's synthetic default-argument constructor takes the nine values, the mask and a
        // marker. Any parameter whose mask bit is still set gets its default rather than the null
        // read here.
        val localConstructor: Constructor<RegularDisplayDto>? = this.cachedConstructor
      ?: RegularDisplayDto::class.java.getDeclaredConstructor(MissionDisplayImagesDto::class.java,
            MissionDisplayImagesDto::class.java, MissionConditionsDto::class.java,
            MissionEditorialConditionsDto::class.java, MissionDisplayCardDto::class.java,
            MissionDisplayGalsaVexDto::class.java, MissionDisplayEvtaVioDto::class.java,
            MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.cachedConstructor = it }
        // The last null fills the DefaultConstructorMarker parameter.
        return localConstructor!!.newInstance(
          icons,
          images,
          conditions,
          editorialConditions,
          card,
          galsaVex,
          evtaVio,
          bannerDeposit,
          fullscreen,
          mask,
          null)
      }
    }

  override fun toJson(writer: JsonWriter, value: RegularDisplayDto?) {
    writeDto(writer, value)
    }

  /**
   * Emits every key even when its value is null, passing nulls on to the nested adapters. Only a
   * null dto throws, so nullable callers need nullSafe(). Key names must match options for output
   * to read back, including images_v2 for images.
   */
  fun writeDto(writer: JsonWriter, dto: RegularDisplayDto?) {
      if (dto == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("icons")
      this.iconsAdapter.toJson(writer, dto.icons)
      writer.name("images_v2")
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
