package app.bet.service;

import betting4.Bet;
import betting4.Selection;
import io.reactivex.Single;
import java.util.List;

public interface BetApi {
    /**
     * Shares the given slip selections; emits the share token.
     */
    Single<String> fetchBetsByIds(List<Selection> betIds);

    Single<Bet> fetchBet(String betId);
}
