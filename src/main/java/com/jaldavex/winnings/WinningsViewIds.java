/*
 * Re-exposes the winnings module's generated view ids as plain static int fields. Each field is
 * copied from the R.id entry of the same name, so Java views can look up their child views through
 * this class. The fields hold no logic. If an id is renamed or removed in the layouts, the
 * matching initializer here stops compiling.
 */
package com.jaldavex.winnings;

/**
 * Resource ids (id) that the legacy winnings views read.
 */
public abstract class WinningsViewIds {
    /**
     * Ids of the odds, stake and winnings block. The stake has its own dradalor icon id, and the
     * winnings part has its own background and title ids.
     */
    public static final int winnings_amount_odds_value = R.id.winnings_amount_odds_value;
    public static final int winnings_amount_stake_dradalor_icon = R.id.winnings_amount_stake_dradalor_icon;
    public static final int winnings_amount_stake_value = R.id.winnings_amount_stake_value;
    public static final int winnings_amount_winnings_background = R.id.winnings_amount_winnings_background;
    public static final int winnings_amount_winnings_title = R.id.winnings_amount_winnings_title;
    public static final int winnings_amount_winnings_value = R.id.winnings_amount_winnings_value;
    public static final int winnings_boom_value = R.id.winnings_boom_value;
    /**
     * Ids of the cancelled one-selection card. Unlike the simple card below, it has a second
     * market result id.
     */
    public static final int winnings_cancelled_amount_view = R.id.winnings_cancelled_amount_view;
    public static final int winnings_cancelled_competition = R.id.winnings_cancelled_competition;
    public static final int winnings_cancelled_date = R.id.winnings_cancelled_date;
    public static final int winnings_cancelled_event_name = R.id.winnings_cancelled_event_name;
    public static final int winnings_cancelled_market_result = R.id.winnings_cancelled_market_result;
    public static final int winnings_cancelled_market_result2 = R.id.winnings_cancelled_market_result2;
    public static final int winnings_cancelled_sport_icon = R.id.winnings_cancelled_sport_icon;
    /**
     * Ids of the card for a bet with several selections, including its boost icon and status row.
     */
    public static final int winnings_multiple_amount_view = R.id.winnings_multiple_amount_view;
    public static final int winnings_multiple_boost_icon = R.id.winnings_multiple_boost_icon;
    public static final int winnings_multiple_status = R.id.winnings_multiple_status;
    public static final int winnings_multiple_title = R.id.winnings_multiple_title;
    public static final int winnings_simple_amount_view = R.id.winnings_simple_amount_view;
    public static final int winnings_simple_competition = R.id.winnings_simple_competition;
    public static final int winnings_simple_date = R.id.winnings_simple_date;
    public static final int winnings_simple_event_name = R.id.winnings_simple_event_name;
    public static final int winnings_simple_market_result = R.id.winnings_simple_market_result;
    public static final int winnings_simple_sport_icon = R.id.winnings_simple_sport_icon;
    public static final int winnings_title = R.id.winnings_title;
}
