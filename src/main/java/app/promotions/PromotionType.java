/*
 * Promotion types decoded by Moshi from their @Json strings. getValue returns that same wire
 * string, which differs from the constant name for several constants.
 */
package app.promotions;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PromotionType {
    @Json(name = "REGULAR")
    REGULAR("REGULAR"),
    @Json(name = "STAR")
    STAR("STAR"),
    @Json(name = "VALNOFEN")
    VALNOFEN("VALNOFEN"),
    @Json(name = "ACCOUNT_ACTIVATION")
    ACCOUNT_ACTIVATION("ACCOUNT_ACTIVATION"),
    @Json(name = "MASTER")
    MASTER("MASTER"),
    /**
     * LEADERBOARD_RANKING travels as "LEADERBOARD", so name() and getValue() disagree here. The
     * same split holds for WELCOME_OFFER, POKER_BONUS, POKER_WELCOME_OFFER and both MISSION_
     * constants.
     */
    @Json(name = "LEADERBOARD")
    LEADERBOARD_RANKING("LEADERBOARD"),
    @Json(name = "LEADERBOARD_CASINO")
    LEADERBOARD_CASINO("LEADERBOARD_CASINO"),
    @Json(name = "WELCOME_OFFER_V2")
    WELCOME_OFFER("WELCOME_OFFER_V2"),
    @Json(name = "CASINO_BONUS")
    CASINO_BONUS("CASINO_BONUS"),
    @Json(name = "FULLSCREEN_FREETICKET")
    POKER_BONUS("FULLSCREEN_FREETICKET"),
    @Json(name = "FULLSCREEN_POKER_WELCOME_OFFER")
    POKER_WELCOME_OFFER("FULLSCREEN_POKER_WELCOME_OFFER"),
    @Json(name = "ZENVAZA")
    ZENVAZA("ZENVAZA"),
    @Json(name = "ZENNOZA")
    MISSION_ZENNOZA("ZENNOZA"),
    @Json(name = "ZENNOZA_CHILD")
    MISSION_ZENNOZA_CHILD("ZENNOZA_CHILD"),
    /**
     * NONE is an explicit wire value, "NONE", and is distinct from a field that is absent or null
     * in the JSON.
     */
    @Json(name = "NONE")
    NONE("NONE");

    private static final EnumEntries<PromotionType> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private PromotionType(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
