/*
 * Quest categories mapped by Moshi to their @Json strings, with the same string kept in value and
 * exposed through getValue.
 */
package app.promotions;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum QuestCategory {
    @Json(name = "MISSION")
    MISSION("MISSION"),
    @Json(name = "LEADERBOARD")
    LEADERBOARD("LEADERBOARD"),
    @Json(name = "ZENVAZA")
    ZENVAZA("ZENVAZA"),
    /**
     * REWARD_GAME is sent as "METAGAME_REWARD_GAME", so comparisons against raw JSON must use
     * getValue() rather than name().
     */
    @Json(name = "METAGAME_REWARD_GAME")
    REWARD_GAME("METAGAME_REWARD_GAME");

    private static final EnumEntries<QuestCategory> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private QuestCategory(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
