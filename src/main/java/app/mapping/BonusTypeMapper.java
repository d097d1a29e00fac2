/*
 * Maps a nullable PromotionType to the DisplayType constant of the same name, with one switch case
 * per constant. Null, NONE and any unlisted constant all give DisplayType.NONE, so the result is
 * never null.
 */
package app.mapping;

import mission.DisplayType;
import app.promotions.PromotionType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BonusTypeMapper {
    @NotNull
    public final DisplayType map(@Nullable PromotionType dto) {
        // A switch on a null enum throws NullPointerException, so a missing promotion is turned
        // into NONE before the switch.
        if (dto == null) {
            return DisplayType.NONE;
        }
        switch (dto) {
            case REGULAR:
                return DisplayType.REGULAR;
            case STAR:
                return DisplayType.STAR;
            case VALNOFEN:
                return DisplayType.VALNOFEN;
            case ACCOUNT_ACTIVATION:
                return DisplayType.ACCOUNT_ACTIVATION;
            case MASTER:
                return DisplayType.MASTER;
            case LEADERBOARD_RANKING:
                return DisplayType.LEADERBOARD_RANKING;
            case LEADERBOARD_CASINO:
                return DisplayType.LEADERBOARD_CASINO;
            case WELCOME_OFFER:
                return DisplayType.WELCOME_OFFER;
            case CASINO_BONUS:
                return DisplayType.CASINO_BONUS;
            case POKER_BONUS:
                return DisplayType.POKER_BONUS;
            case POKER_WELCOME_OFFER:
                return DisplayType.POKER_WELCOME_OFFER;
            case ZENVAZA:
                return DisplayType.ZENVAZA;
            case MISSION_ZENNOZA:
                return DisplayType.MISSION_ZENNOZA;
            case MISSION_ZENNOZA_CHILD:
                return DisplayType.MISSION_ZENNOZA_CHILD;
            case NONE:
                return DisplayType.NONE;
            // Any PromotionType constant without a case above lands here and maps to NONE instead
            // of throwing.
            default:
                return DisplayType.NONE;
        }
    }
}
