package lib.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int evtavio_result = R.string.evtavio_result;
    public static final int home_bet = R.string.home_bet;
    public static final int home_bets = R.string.home_bets;
}
