/*
 * Holds the Moshi data classes that describe how a mission is displayed, one subclass per
 * PromotionType. Each subclass passes a fixed PromotionType to the superclass constructor and maps
 * JSON keys onto the same nine nullable display properties, and some add fields of their own. Code
 * holding a MissionDisplayDto can read the shared properties without knowing the subclass, but it
 * must check the subclass before reading fields such as context, banner, levels or sport. No code
 * here picks a subclass from JSON. Each generated adapter decodes only into its own subclass, and
 * type always comes from the super call, never from the payload.
 */
package com.jaldavex.core.challenge.data.dto

import com.jaldavex.core.challenge.data.dto.missionfreequest.MissionZennozaLevelDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.promotions.PromotionType

/**
 * A sealed class representing different types of mission display configurations.
 * Each subclass corresponds to a specific promotion type and contains
 * relevant display data such as icons, images, conditions, etc.
 */
sealed class MissionDisplayDto(
    @Json(name = "type")
    val type: PromotionType
) {
    /**
     * Every subclass overrides all nine properties, and each is nullable, so callers must handle
     * null for any of them. The keys are not uniform across subclasses. Leaderboard,
     * LeaderboardCasino, MissionZennoza, MissionZennozaChild, Star, Master, Valnofen and Regular
     * read images from "images_v2", while ElmeMex, CyroVan, PokerCyroVan, PokerBonus, Zenvaza,
     * Account and None read it from "images". For example, a LEADERBOARD_RANKING payload that
     * carries only "images" leaves images null. galsaVex is filled from "betting_slip" in every
     * subclass.
     */
    abstract val icons: MissionDisplayImagesDto?
    abstract val images: MissionDisplayImagesDto?
    abstract val conditions: MissionConditionsDto?
    abstract val editorialConditions: MissionEditorialConditionsDto?
    abstract val card: MissionDisplayCardDto?
    abstract val galsaVex: MissionDisplayGalsaVexDto?
    abstract val evtaVio: MissionDisplayEvtaVioDto?
    abstract val bannerDeposit: MissionBannerDepositDto?
    abstract val fullscreen: FullscreenDisplayDto?

    @JsonClass(generateAdapter = true)
    data class LeaderboardDisplayDto(
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null,
    ) : MissionDisplayDto(
        PromotionType.LEADERBOARD_RANKING
    )

    /**
     * Has the same parameters and JSON keys as LeaderboardDisplayDto, including "images_v2" for
     * images. Only the fixed type differs, here LEADERBOARD_CASINO. Every parameter defaults to
     * null, so the generated adapter uses null for any key missing from the payload, and an empty
     * JSON object decodes into an instance whose display properties are all null.
     */
    @JsonClass(generateAdapter = true)
    data class LeaderboardCasinoDisplayDto(
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null,
    ) : MissionDisplayDto(
        PromotionType.LEADERBOARD_CASINO
    )

    /**
     * Fixes type to CASINO_BONUS and reads images from "images". The extra banner field uses the
     * same MissionBannerDepositDto type as bannerDeposit but comes from its own "banner" key, so
     * the two are decoded independently. A payload may set either one, both or neither, and
     * nothing here copies one into the other.
     */
    @JsonClass(generateAdapter = true)
    data class ElmeMexDisplayDto(
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        // Specific fields
        @Json(name = "banner")
        val banner: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null,
    ) : MissionDisplayDto(
        PromotionType.CASINO_BONUS
    )

    /**
     * Unlike ElmeMexDisplayDto, banner here is a MissionBannerBravaTraDto. Code that reads
     * banner across subclasses must not assume one banner type. Images come from "images".
     */
    @JsonClass(generateAdapter = true)
    data class CyroVanDisplayDto(
        // Specific fields
        @Json(name = "context")
        val context: CyroVanContextDto? = null,
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null,
        // Specific fields
        @Json(name = "banner")
        val banner: MissionBannerBravaTraDto? = null,
    ) : MissionDisplayDto(
        PromotionType.WELCOME_OFFER
    )

    /**
     * Fixes type to POKER_WELCOME_OFFER. The "context" key here decodes into a PokerBonusDto,
     * while CyroVanDisplayDto decodes the same key into a CyroVanContextDto. The Kotlin type of
     * context therefore depends on which subclass was chosen for the payload. Unlike
     * CyroVanDisplayDto, this class has no banner field, so a "banner" key in the payload is not
     * mapped to any property.
     */
    @JsonClass(generateAdapter = true)
    data class PokerCyroVanMissionDisplayDto(
        // Specific fields
        @Json(name = "context")
        val context: PokerBonusDto? = null,
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null,
    ) : MissionDisplayDto(
        PromotionType.POKER_WELCOME_OFFER
    )

    /**
     * Same fields and JSON keys as PokerCyroVanMissionDisplayDto. Only the fixed type
     * differs.
     */
    @JsonClass(generateAdapter = true)
    data class PokerBonusMissionDisplayDto(
        // Specific fields
        @Json(name = "context")
        val context: PokerBonusDto? = null,
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null,
    ) : MissionDisplayDto(
        PromotionType.POKER_BONUS
    )

    /**
     * Unlike most subclasses, no parameter has a default. Kotlin callers must pass every argument,
     * and null has to be written out explicitly for each shared property. When decoding, the
     * nullable shared properties become null if their keys are absent. levels is a non-nullable
     * List with no default, so the generated adapter fails when "levels" is missing or null. An
     * empty array still decodes, giving an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class MissionZennozaDisplayDto(
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto?,
        @Json(name = "images_v2")
        override val images: MissionDisplayImagesDto?,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto?,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto?,
        @Json(name = "card")
        override val card: MissionDisplayCardDto?,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto?,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto?,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto?,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto?,
        // Specific fields
        @Json(name = "levels")
        val levels: List<MissionZennozaLevelDto>,
    ) : MissionDisplayDto(
        PromotionType.MISSION_ZENNOZA
    )

    /**
     * Has no defaults, like MissionZennozaDisplayDto, so every argument must be passed when
     * constructing. It has no levels list. Instead it carries levelNumber from the "level" key and
     * stepNumber from the "step" key, and the property names differ from the JSON keys. Both are
     * nullable Ints, so they become null when absent or null in the payload. Decoding fails if
     * either holds a number that is not a whole integer, such as 1.5.
     */
    @JsonClass(generateAdapter = true)
    data class MissionZennozaChildDisplayDto(
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto?,
        @Json(name = "images_v2")
        override val images: MissionDisplayImagesDto?,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto?,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto?,
        @Json(name = "card")
        override val card: MissionDisplayCardDto?,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto?,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto?,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto?,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto?,
        // Specific fields
        @Json(name = "level")
        val levelNumber: Int?,
        @Json(name = "step")
        val stepNumber: Int?,
    ) : MissionDisplayDto(
        PromotionType.MISSION_ZENNOZA_CHILD
    )

    /**
     * Shares the "images_v2" key and the all-defaulted shape of MasterDisplayDto,
     * ValnofenDisplayDto and RegularDisplayDto.
     */
    @JsonClass(generateAdapter = true)
    data class StarDisplayDto(
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(
        PromotionType.STAR
    )

    /**
     * This is the only subclass that requires non-shared fields. sport, logo, iconsHome and
     * iconsAway are non-nullable and have no default, so the generated adapter fails if any of
     * "sport", "logo", "icons_home" or "icons_away" is missing or null. hasAnyEligibleBet and
     * matchIsLiveOrOver are non-nullable Booleans defaulting to false: an absent key yields false,
     * but an explicit JSON null fails decoding rather than falling back to false. background is
     * read from "background_images", and banner, like ElmeMex's, is a MissionBannerDepositDto
     * decoded separately from "banner_deposit".
     */
    @JsonClass(generateAdapter = true)
    data class ZenvazaDisplayDto(
        @Json(name = "sport")
        val sport: String,
        @Json(name = "logo")
        val logo: MissionDisplayImagesDto,
        @Json(name = "icons_home")
        val iconsHome: MissionDisplayImagesDto,
        @Json(name = "icons_away")
        val iconsAway: MissionDisplayImagesDto,
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "competition_name")
        val competitionName: String? = null,
        @Json(name = "prize_pool")
        val prizePool: ZenvazaPrizePoolDto? = null,
        @Json(name = "images")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "banner")
        val banner: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null,
        @Json(name = "has_any_eligible_bet")
        val hasAnyEligibleBet: Boolean = false,
        @Json(name = "match_is_live_or_over")
        val matchIsLiveOrOver: Boolean = false,
        @Json(name = "final_score")
        val finalScore: FinalScoreDto? = null,
        @Json(name = "background_images")
        val background: ZenvazaBackgroundDto? = null,
        @Json(name = "home_team_jersey_image")
        val homeTeamJerseyImage: String? = null,
        @Json(name = "away_team_jersey_image")
        val awayTeamJerseyImage: String? = null,
        @Json(name = "match_date")
        val matchDate: Long? = null,
    ) : MissionDisplayDto(
        PromotionType.ZENVAZA
    )

    /**
     * Fixes type to MASTER. Because Star, Master, Valnofen and Regular each declare their own copy
     * of the same parameter list, a change to a shared key or type must be repeated in each class.
     * If it is not, the same JSON decodes differently depending on the chosen subclass.
     */
    @JsonClass(generateAdapter = true)
    data class MasterDisplayDto(
        // Shared fields
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(
        PromotionType.MASTER
    )

    /**
     * Fixes type to ACCOUNT_ACTIVATION and reads images from "images". It has the same parameters,
     * defaults and JSON keys as NoneDisplayDto, so the same payload decodes into equal-valued
     * fields under either class. Only the fixed type differs between the two.
     */
    @JsonClass(generateAdapter = true)
    data class AccountDisplayDto(
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(
        PromotionType.ACCOUNT_ACTIVATION
    )

    /**
     * Fixes type to PromotionType.NONE. Every parameter defaults to null, so NoneDisplayDto()
     * built with no arguments has all nine display properties null. It declares no fields beyond
     * the shared ones, so any extra keys in its payload are not mapped to any property.
     */
    @JsonClass(generateAdapter = true)
    data class NoneDisplayDto(
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(
        PromotionType.NONE
    )

    /**
     * Fixes type to VALNOFEN. It reads images from "images_v2" like StarDisplayDto, which sets it
     * apart from Account and None even though all three declare only the shared, null-defaulted
     * fields. Every parameter defaults to null, so an absent key leaves its property null.
     */
    @JsonClass(generateAdapter = true)
    data class ValnofenDisplayDto(
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(
        PromotionType.VALNOFEN
    )

    /**
     * type is fixed by the superclass call and is not a constructor parameter here. This holds for
     * every subclass, so the data-class equals, hashCode, copy and toString cover only the listed
     * fields and never change or compare type. The "my_bet" key fills evtaVio in every subclass.
     */
    @JsonClass(generateAdapter = true)
    data class RegularDisplayDto(
        @Json(name = "icons")
        override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2")
        override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions")
        override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions")
        override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card")
        override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip")
        override val galsaVex: MissionDisplayGalsaVexDto? = null,
        @Json(name = "my_bet")
        override val evtaVio: MissionDisplayEvtaVioDto? = null,
        @Json(name = "banner_deposit")
        override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen")
        override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(
        PromotionType.REGULAR
    )
}
