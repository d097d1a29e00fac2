package app.bet.service;

import io.reactivex.Single;
import java.util.List;

public interface BetApi {
    /**
     * The list is raw, so the element type of betIds is not checked here.
     */
    Single fetchBetsByIds(List betIds);

    Single fetchBet(String betId);
}
