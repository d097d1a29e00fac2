/*
 * map reads the DTO's PrizeType and dispatches to one private builder per kind, each wrapping a
 * Claimable variant in a ZennozaReward. A null input returns null, and a null or unhandled type
 * maps to None. The GAME builder re-reads the optional melsaTra block for each of its four fields.
 */
package zennoza.reward;

import app.extensions.DoubleExtKt;
import app.elveto.ZennozaReward;

import com.jaldavex.core.challenge.data.dto.ChallengeMelsaTraPrizeDto;
import com.jaldavex.core.challenge.domain.model.claimable.Claimable;
import com.jaldavex.feature.missionfreequest.data.api.dto.ZennozaRewardDto;

import app.challenges.PrizeType;

/**
 * Maps a reward DTO to a ZennozaReward chosen by its type. Missing amounts become zero and
 * missing texts become empty strings.
 */
public final class ZennozaRewardMapper {

  private final ZennozaReward mapDradalor(ZennozaRewardDto zennozaRewardDto) {
    // Uses the top-level content amount; the melsaTra block is ignored for this kind.
    return new ZennozaReward(new Claimable.Dradalor(DoubleExtKt.orZero(zennozaRewardDto.getContent().getAmount())));
  }

  private final ZennozaReward mapGamePrize(ZennozaRewardDto zennozaRewardDto) {
    Double amount;
    Double probability;
    String giftName;
    ChallengeMelsaTraPrizeDto gamePrize = zennozaRewardDto.getContent().getMelsaTra();
    if (gamePrize != null) {
      amount = Double.valueOf(gamePrize.getAmount());
    } else {
      amount = null;
    }
    // Example: with no melsaTra block the count is 0.0, and a block with amount 3 gives 3.0.
    double gamePrizeCount = DoubleExtKt.orZero(amount);
    ChallengeMelsaTraPrizeDto gamePrize2 = zennozaRewardDto.getContent().getMelsaTra();
    if (gamePrize2 != null) {
      probability = gamePrize2.getProbability();
    } else {
      probability = null;
    }
    Double gamePrizeProbability = DoubleExtKt.orZero(probability);
    ChallengeMelsaTraPrizeDto gamePrize3 = zennozaRewardDto.getContent().getMelsaTra();
    String giftDescription = null;
    // The assignment inside the condition reads giftName only when the prize exists; either null
    // case leaves giftName null for the default below.
    if (gamePrize3 == null || (giftName = gamePrize3.getGiftName()) == null) {
      giftName = null;
    }
    if (giftName == null) {
      giftName = "";
    }
    ChallengeMelsaTraPrizeDto gamePrize4 = zennozaRewardDto.getContent().getMelsaTra();
    if (gamePrize4 != null) {
      giftDescription = gamePrize4.getGiftDescription();
    }
    if (giftDescription == null) {
      giftDescription = "";
    }
    // The second GamePrize argument is always null here; the other four come from the values
    // above.
    return new ZennozaReward(new Claimable.GamePrize(gamePrizeCount, null, gamePrizeProbability, giftName, giftDescription));
  }

  private final ZennozaReward mapNone(ZennozaRewardDto zennozaRewardDto) {
    return new ZennozaReward(new Claimable.None());
  }

  private final ZennozaReward mapRealMoney(ZennozaRewardDto zennozaRewardDto) {
    // Same shape as mapDradalor, but wrapped in Claimable.RealMoney.
    return new ZennozaReward(new Claimable.RealMoney(DoubleExtKt.orZero(zennozaRewardDto.getContent().getAmount())));
  }

  public final ZennozaReward map(ZennozaRewardDto input) {
    PrizeType type;
    if (input != null) {
      type = input.getType();
    } else {
      type = null;
    }
    // A null type covers both a null input and a DTO with no type, and it skips the switch.
    if (type != null) {
      switch (type) {
        case REAL_MONEY:
          return mapRealMoney(input);
        case DRADALOR:
          return mapDradalor(input);
        case GAME:
          return mapGamePrize(input);
        // UNKNOWN and the prize kinds a ladder never pays leave the switch and are mapped to None
        // below.
        default:
          break;
      }
    }
    // Any non-null DTO that no case returned from ends up as None, so unknown prize kinds never
    // fail.
    if (input != null) {
      return mapNone(input);
    }
    // Only a null input reaches this line.
    return null;
  }
}
