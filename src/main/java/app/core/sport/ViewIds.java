/*
 * Republishes view ids from the sport module's R for this package's importers: document identity
 * screen ids, activation code and opt-in views, a toolbar and the bet details ids. Each field is
 * the R.id entry of the same name.
 */
package app.core.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int documents_identity_actions = R.id.documents_identity_actions;
    public static final int documents_identity_content = R.id.documents_identity_content;
    public static final int documents_identity_toolbar = R.id.documents_identity_toolbar;
    public static final int layout_activation_code_validate = R.id.layout_activation_code_validate;
    public static final int layout_activation_code_value = R.id.layout_activation_code_value;
    public static final int optinSwitchCompat = R.id.optinSwitchCompat;
    public static final int optinTextView = R.id.optinTextView;
    /**
     * Named toolbar here, unlike app.core.res.ViewIds, whose field is toolbar_balance; the two
     * read different R.id entries.
     */
    public static final int toolbar = R.id.toolbar;
    /**
     * The bet_details_ ids: odds, stake and winnings each have a title and a value id, and stake
     * and winnings have an icon too.
     */
    public static final int bet_details_dradalor_info = R.id.bet_details_dradalor_info;
    public static final int bet_details_dradalor_info_background_animated = R.id.bet_details_dradalor_info_background_animated;
    public static final int bet_details_item_reference = R.id.bet_details_item_reference;
    public static final int bet_details_odds_title = R.id.bet_details_odds_title;
    public static final int bet_details_odds_value = R.id.bet_details_odds_value;
    public static final int bet_details_stake_icon = R.id.bet_details_stake_icon;
    public static final int bet_details_stake_title = R.id.bet_details_stake_title;
    public static final int bet_details_stake_value = R.id.bet_details_stake_value;
    public static final int bet_details_winnings_container = R.id.bet_details_winnings_container;
    public static final int bet_details_winnings_icon = R.id.bet_details_winnings_icon;
    public static final int bet_details_winnings_title = R.id.bet_details_winnings_title;
    public static final int bet_details_winnings_value = R.id.bet_details_winnings_value;
    /**
     * The view_bet_details_ ids name the list, its container and the see-more view.
     */
    public static final int view_bet_details_list = R.id.view_bet_details_list;
    public static final int view_bet_details_list_container = R.id.view_bet_details_list_container;
    public static final int view_bet_details_see_more = R.id.view_bet_details_see_more;
}
