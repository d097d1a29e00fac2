package app.bet.service;

import io.reactivex.x_2;

import java.util.List;

public interface BetApi {
    /**
     * The list is raw, so the element type of betIds is not checked here.
     */
    x_2 fetchBetsByIds(List betIds);

    x_2 fetchBet(String betId);
}
