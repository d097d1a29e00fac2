/*
 * Promotional banner kinds, each bound to the wire string that Moshi maps to and from it. The
 * constants fall into two groups: fullscreen formats and inline banners. The Java name is not
 * always derived from the wire string, so when you add or look up a type, go by the Json name and
 * not by the constant name.
 */
package models;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PromoBannerType {
    /**
     * Fullscreen formats come first; "immediate" variants have wire strings of their own and are
     * not the same value as their plain counterparts.
     */
    @Json(name = "fullscreen_dradalor")
    FULLSCREEN_DRADALOR("fullscreen_dradalor"),
    @Json(name = "fullscreen_immediate_dradalor")
    FULLSCREEN_IMMEDIATE_DRADALOR("fullscreen_immediate_dradalor"),
    @Json(name = "fullscreen_html")
    FULLSCREEN_HTML("fullscreen_html"),
    @Json(name = "fullscreen_godfather_eligibility_v2")
    FULLSCREEN_GODFATHER_ELIGIBILITY_V2("fullscreen_godfather_eligibility_v2"),
    @Json(name = "fullscreen_freespin")
    FULLSCREEN_FREESPIN("fullscreen_freespin"),
    /**
     * The Java name differs from the wire string here: "fullscreen_rewardgamecasino" deserializes
     * to FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME.
     */
    @Json(name = "fullscreen_rewardgamecasino")
    FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME("fullscreen_rewardgamecasino"),
    @Json(name = "fullscreen_immediate_freespin")
    FULLSCREEN_IMMEDIATE_FREESPIN("fullscreen_immediate_freespin"),
    /**
     * "virtualmoneycasino" in the wire string becomes CASINO_BONUS in the constant names, for this
     * entry and the immediate variant below.
     */
    @Json(name = "fullscreen_virtualmoneycasino")
    FULLSCREEN_CASINO_BONUS("fullscreen_virtualmoneycasino"),
    @Json(name = "fullscreen_immediate_virtualmoneycasino")
    FULLSCREEN_IMMEDIATE_CASINO_BONUS("fullscreen_immediate_virtualmoneycasino"),
    @Json(name = "fullscreen_birthday")
    FULLSCREEN_BIRTHDAY("fullscreen_birthday"),
    /**
     * The wire string has no "fullscreen_" prefix, yet the constant is still grouped and named as
     * fullscreen.
     */
    @Json(name = "welcome_offer_winning_recap")
    FULLSCREEN_WELCOME_RECAP("welcome_offer_winning_recap"),
    @Json(name = "fullscreen_account_activation_reminder")
    FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER("fullscreen_account_activation_reminder"),
    /**
     * Wire string "fullscreen_account_activation_v2" maps to a constant that also carries REMINDER
     * in its name.
     */
    @Json(name = "fullscreen_account_activation_v2")
    FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2("fullscreen_account_activation_v2"),
    @Json(name = "fullscreen_welcome_offer_pt")
    FULLSCREEN_WELCOME_OFFER_PT("fullscreen_welcome_offer_pt"),

    /**
     * Inline banners start here; most carry a "banner_" prefix, and the "_cta" suffix separates
     * some of them from their plain versions.
     */
    @Json(name = "banner_virtualmoneycasino_cta")
    BANNER_CASINO_BONUS("banner_virtualmoneycasino_cta"),
    @Json(name = "banner_rewardgamecasino_cta")
    BANNER_CASINO_REWARD_GAME("banner_rewardgamecasino_cta"),
    @Json(name = "banner_freespin_cta")
    BANNER_FREESPIN("banner_freespin_cta"),
    @Json(name = "banner_welcome_offer_pt")
    BANNER_WELCOME_OFFER_PT("banner_welcome_offer_pt"),
    @Json(name = "banner_welcome_casino")
    BANNER_WELCOME_OFFER_CASINO("banner_welcome_casino"),
    /**
     * banner_dradalor and banner_dradalor_cta are separate types and must stay distinct.
     */
    @Json(name = "banner_dradalor")
    BANNER_DRADALOR("banner_dradalor"),
    @Json(name = "banner_dradalor_cta")
    BANNER_DRADALOR_CTA("banner_dradalor_cta"),
    @Json(name = "banner_bonusmoney")
    BANNER_BONUS_MONEY("banner_bonusmoney"),
    @Json(name = "banner_bonusmoney_cta")
    BANNER_BONUS_MONEY_CTA("banner_bonusmoney_cta"),
    /**
     * The wire string "top_bet_banner_account_activation_red" is read as the V1 activation banner.
     */
    @Json(name = "top_bet_banner_account_activation_red")
    BANNER_ACCOUNT_ACTIVATION_V1("top_bet_banner_account_activation_red"),
    @Json(name = "banner_account_activation_v2")
    BANNER_ACCOUNT_ACTIVATION_V2("banner_account_activation_v2"),
    @Json(name = "banner_welcome_offer_poker")
    BANNER_WELCOME_OFFER_POKER("banner_welcome_offer_poker");

    private static final EnumEntries<PromoBannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    PromoBannerType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
