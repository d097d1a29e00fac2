/*
 * Converts between a JSON object and MissionDisplayDto.ZenvazaDisplayDto using Moshi. fromJson
 * reads the object in one pass and dispatches each of the 23 known keys by index to a child
 * adapter. It stops at once on JSON null for the four required keys and for the two booleans, and
 * it tracks in a bitmask which defaulted keys appeared. Once the object ends, the required keys
 * are checked for presence, and the mask chooses between the primary constructor and a cached
 * reflective default-argument constructor. Several child adapters are shared by keys of the same
 * type, so the options list, the branches, the mask bits and toJson's names must all change
 * together.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ZenvazaDisplayDto. sport, logo, icons_home and icons_away are required and
 * non-null; the other nineteen properties have constructor defaults.
 */
public class MissionDisplayDto_ZenvazaDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.ZenvazaDisplayDto>() {
  /**
   * A key's index in this list is its branch number, and for indexes 4 to 22 it is also the mask
   * bit that branch clears. The first four keys have no bit cleared.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sport", "logo", "icons_home",
      "icons_away", "icons", "competition_name", "prize_pool", "images", "conditions",
      "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit", "banner",
      "fullscreen", "has_any_eligible_bet", "match_is_live_or_over", "final_score",
      "background_images", "home_team_jersey_image", "away_team_jersey_image", "match_date")

  /**
   * The sport branch adds its own null check to every value this adapter returns.
   */
  private val sportAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sport")

  /**
   * Also handles icons_home and icons_away, which share the MissionDisplayImagesDto type and, like
   * logo, are rejected when null or absent.
   */
  private val logoAdapter: JsonAdapter<MissionDisplayImagesDto?> =
      moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "logo")

  /**
   * Handles both the icons key and the images key.
   */
  private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto?> =
      moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

  /**
   * Also reused for home_team_jersey_image and away_team_jersey_image, the other nullable string
   * keys.
   */
  private val competitionNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "competitionName")

  private val prizePoolAdapter: JsonAdapter<ZenvazaPrizePoolDto?> =
      moshi.adapter(ZenvazaPrizePoolDto::class.java, emptySet(), "prizePool")

  private val conditionsAdapter: JsonAdapter<MissionConditionsDto?> =
      moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

  private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto?> =
      moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(), "editorialConditions")

  private val cardAdapter: JsonAdapter<MissionDisplayCardDto?> =
      moshi.adapter(MissionDisplayCardDto::class.java, emptySet(), "card")

  /**
   * Serves the betting_slip key.
   */
  private val galsaVexAdapter: JsonAdapter<MissionDisplayGalsaVexDto?> =
      moshi.adapter(MissionDisplayGalsaVexDto::class.java, emptySet(), "galsaVex")

  private val evtaVioAdapter: JsonAdapter<MissionDisplayEvtaVioDto?> =
      moshi.adapter(MissionDisplayEvtaVioDto::class.java, emptySet(), "evtaVio")

  /**
   * Handles both banner_deposit and banner.
   */
  private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
      moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

  private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto?> =
      moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

  /**
   * A primitive boolean adapter shared by has_any_eligible_bet and match_is_live_or_over; both
   * branches reject a JSON null.
   */
  private val hasAnyEligibleBetAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasAnyEligibleBet")

  private val finalScoreAdapter: JsonAdapter<FinalScoreDto?> =
      moshi.adapter(FinalScoreDto::class.java, emptySet(), "finalScore")

  /**
   * Serves the background_images key; toJson reads the value from the background property.
   */
  private val backgroundImagesAdapter: JsonAdapter<ZenvazaBackgroundDto?> =
      moshi.adapter(ZenvazaBackgroundDto::class.java, emptySet(), "background")

  /**
   * Uses the boxed Long, so an absent or null match_date can be held; the constructor lookup uses
   * the same boxed type.
   */
  private val matchDateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "matchDate")

  @Volatile
  private var constructor: Constructor<MissionDisplayDto.ZenvazaDisplayDto>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.ZenvazaDisplayDto").append(')') }

  public override fun fromJson(reader: JsonReader): MissionDisplayDto.ZenvazaDisplayDto {
    // Starts at false instead of null because, when the key is absent, this value still goes
    // through reflection into a primitive boolean slot, where null cannot be unboxed. The set mask
    // bit then makes the constructor use its default.
    var matchIsLiveOrOver: Boolean? = false
    // A cleared bit marks a defaulted property read from JSON; set bits fall back to constructor
    // defaults.
    var mask0 = -1
    // The four required values stay null until their key is read; a null left at the end means
    // that key was absent.
    var sport: String? = null
    var logo: MissionDisplayImagesDto? = null
    var iconsHome: MissionDisplayImagesDto? = null
    var iconsAway: MissionDisplayImagesDto? = null
    var icons: MissionDisplayImagesDto? = null
    var competitionName: String? = null
    var prizePool: ZenvazaPrizePoolDto? = null
    var images: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var galsaVex: MissionDisplayGalsaVexDto? = null
    var myBet: MissionDisplayEvtaVioDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var banner: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    // Starts at false for the same reason as matchIsLiveOrOver.
    var hasAnyEligibleBet: Boolean? = false
    var finalScore: FinalScoreDto? = null
    var backgroundImages: ZenvazaBackgroundDto? = null
    var homeTeamJerseyImage: String? = null
    var awayTeamJerseyImage: String? = null
    var matchDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name is not consumed by selectName, so it is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails here, and the error names both the property and the JSON key. No
          // mask bit is cleared, because these parameters have no default.
          sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport",
              "sport", reader)
        }
        1 -> {
          logo = logoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo",
              "logo", reader)
        }
        2 -> {
          iconsHome = logoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "iconsHome", "icons_home", reader)
        }
        3 -> {
          iconsAway = logoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "iconsAway", "icons_away", reader)
        }
        4 -> {
          // From this branch on, index i clears bit i, so icons clears bit 4 (mask 0xffffffef).
          icons = iconsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          competitionName = competitionNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          prizePool = prizePoolAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          images = iconsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          conditions = conditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          editorialConditions = editorialConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          card = cardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          galsaVex = galsaVexAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          myBet = evtaVioAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          bannerDeposit = bannerDepositAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          banner = bannerDepositAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          fullscreen = fullscreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // A JSON null is rejected, but omitting the key entirely is allowed, and the constructor
          // default then applies.
          hasAnyEligibleBet = hasAnyEligibleBetAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("hasAnyEligibleBet", "has_any_eligible_bet",
              reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // Reuses the boolean adapter with its own property and key names in the error.
          matchIsLiveOrOver = hasAnyEligibleBetAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("matchIsLiveOrOver",
              "match_is_live_or_over", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          finalScore = finalScoreAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          backgroundImages = backgroundImagesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          homeTeamJerseyImage = competitionNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          awayTeamJerseyImage = competitionNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          matchDate = matchDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xff80000f has bits 4 to 22 clear, while bits 0 to 3, which no branch touches, stay set, so
    // it matches only when all 19 defaulted keys were read. For example, the four required keys
    // plus match_date give mask0 = 0xffbfffff. That takes the reflective branch, where bits 4 to
    // 21 select defaults for the other 18.
    if (mask0 == 0xff80000f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MissionDisplayDto.ZenvazaDisplayDto(
          sport ?: throw Util.missingProperty("sport", "sport", reader),
          logo ?: throw Util.missingProperty("logo", "logo", reader),
          iconsHome ?: throw Util.missingProperty("iconsHome",
              "icons_home", reader),
          iconsAway ?: throw Util.missingProperty("iconsAway",
              "icons_away", reader),
          icons,
          competitionName,
          prizePool,
          images,
          conditions,
          editorialConditions,
          card,
          galsaVex,
          myBet,
          bannerDeposit,
          banner,
          fullscreen,
          hasAnyEligibleBet as Boolean,
          matchIsLiveOrOver as Boolean,
          finalScore,
          backgroundImages,
          homeTeamJerseyImage,
          awayTeamJerseyImage,
          matchDate
      )
    } else {
      // The signature is the 23 property types in constructor order, then the int mask and Moshi's
      // marker type. Any change to a property's type or position must be mirrored here, or the
      // lookup throws NoSuchMethodException.
      val localConstructor: Constructor<MissionDisplayDto.ZenvazaDisplayDto> = this.constructor ?:
          MissionDisplayDto.ZenvazaDisplayDto::class.java.getDeclaredConstructor(String::class.java,
          MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
          MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
          String::class.java, ZenvazaPrizePoolDto::class.java, MissionDisplayImagesDto::class.java,
          MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
          MissionDisplayCardDto::class.java, MissionDisplayGalsaVexDto::class.java,
          MissionDisplayEvtaVioDto::class.java, MissionBannerDepositDto::class.java,
          MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          FinalScoreDto::class.java, ZenvazaBackgroundDto::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructor = it
        }
      // The required checks run while the arguments are evaluated, before newInstance. Bits still
      // set in mask0 make the constructor use defaults, so the placeholder false and null values
      // passed for absent keys are discarded.
      return localConstructor.newInstance(
          sport ?: throw Util.missingProperty("sport", "sport", reader),
          logo ?: throw Util.missingProperty("logo", "logo", reader),
          iconsHome ?: throw Util.missingProperty("iconsHome", "icons_home", reader),
          iconsAway ?: throw Util.missingProperty("iconsAway", "icons_away", reader),
          icons,
          competitionName,
          prizePool,
          images,
          conditions,
          editorialConditions,
          card,
          galsaVex,
          myBet,
          bannerDeposit,
          banner,
          fullscreen,
          hasAnyEligibleBet,
          matchIsLiveOrOver,
          finalScore,
          backgroundImages,
          homeTeamJerseyImage,
          awayTeamJerseyImage,
          matchDate,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.ZenvazaDisplayDto?):
      Unit {
    // A null root value is rejected instead of written; callers that need null wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 23 keys are written in options order; Moshi drops a name whose value is null unless
    // serializeNulls is enabled.
    writer.beginObject()
    writer.name("sport")
    sportAdapter.toJson(writer, value_.sport)
    writer.name("logo")
    logoAdapter.toJson(writer, value_.logo)
    writer.name("icons_home")
    logoAdapter.toJson(writer, value_.iconsHome)
    writer.name("icons_away")
    logoAdapter.toJson(writer, value_.iconsAway)
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    writer.name("competition_name")
    competitionNameAdapter.toJson(writer, value_.competitionName)
    writer.name("prize_pool")
    prizePoolAdapter.toJson(writer, value_.prizePool)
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
    // my_bet is written from evtaVio and read into the local myBet.
    evtaVioAdapter.toJson(writer, value_.evtaVio)
    writer.name("banner_deposit")
    bannerDepositAdapter.toJson(writer, value_.bannerDeposit)
    // banner goes through the same adapter as banner_deposit, but fromJson fills the two from
    // separate keys.
    writer.name("banner")
    bannerDepositAdapter.toJson(writer, value_.banner)
    writer.name("fullscreen")
    fullscreenAdapter.toJson(writer, value_.fullscreen)
    writer.name("has_any_eligible_bet")
    hasAnyEligibleBetAdapter.toJson(writer, value_.hasAnyEligibleBet)
    writer.name("match_is_live_or_over")
    // match_is_live_or_over reuses the primitive boolean adapter.
    hasAnyEligibleBetAdapter.toJson(writer, value_.matchIsLiveOrOver)
    writer.name("final_score")
    finalScoreAdapter.toJson(writer, value_.finalScore)
    writer.name("background_images")
    // Written from the background property; fromJson reads this key into backgroundImages.
    backgroundImagesAdapter.toJson(writer, value_.background)
    writer.name("home_team_jersey_image")
    competitionNameAdapter.toJson(writer, value_.homeTeamJerseyImage)
    writer.name("away_team_jersey_image")
    competitionNameAdapter.toJson(writer, value_.awayTeamJerseyImage)
    writer.name("match_date")
    // match_date is index 22 in fromJson, the highest mask bit, and is written last.
    matchDateAdapter.toJson(writer, value_.matchDate)
    writer.endObject()
  }
}
