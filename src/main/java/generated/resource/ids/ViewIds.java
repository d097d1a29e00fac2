/*
 * Copies view id resources into public static final ints with the same names, so importers refer
 * to this class instead of R. The class is abstract and serves only as a holder of its static
 * fields.
 */
package generated.resource.ids;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    /**
     * The fields follow alphabetical order, so the reality check ids are split: the three buttons
     * come first, and their message view text_reality_message sits near the end.
     */
    public static final int button_reality_activity = R.id.button_reality_activity;
    public static final int button_reality_continue = R.id.button_reality_continue;
    public static final int button_reality_logout = R.id.button_reality_logout;
    /**
     * From here to my_account_user_withdrawable_funds_value, every field shares the my_account_
     * prefix of its resource.
     */
    public static final int my_account_deposit_user_balance_info = R.id.my_account_deposit_user_balance_info;
    public static final int my_account_logout_view = R.id.my_account_logout_view;
    public static final int my_account_menu_account_status = R.id.my_account_menu_account_status;
    public static final int my_account_menu_bonus = R.id.my_account_menu_bonus;
    public static final int my_account_menu_container = R.id.my_account_menu_container;
    public static final int my_account_menu_documents = R.id.my_account_menu_documents;
    public static final int my_account_menu_limit = R.id.my_account_menu_limit;
    public static final int my_account_menu_mailbox = R.id.my_account_menu_mailbox;
    public static final int my_account_menu_personal_information = R.id.my_account_menu_personal_information;
    public static final int my_account_menu_refer_a_friend = R.id.my_account_menu_refer_a_friend;
    public static final int my_account_menu_responsible_gaming = R.id.my_account_menu_responsible_gaming;
    public static final int my_account_menu_settings = R.id.my_account_menu_settings;
    public static final int my_account_menu_transactions = R.id.my_account_menu_transactions;
    public static final int my_account_title = R.id.my_account_title;
    public static final int my_account_user_balance = R.id.my_account_user_balance;
    public static final int my_account_user_sport_bonus_value = R.id.my_account_user_sport_bonus_value;
    /**
     * The four dradalor ids of the account block sit together; the separator id separatorDradaLor
     * uses camel case, unlike its snake case neighbours.
     */
    public static final int my_account_user_sport_dradalor_info = R.id.my_account_user_sport_dradalor_info;
    public static final int my_account_user_sport_dradalor_info_background_animated = R.id.my_account_user_sport_dradalor_info_background_animated;
    public static final int my_account_user_sport_dradalor_title = R.id.my_account_user_sport_dradalor_title;
    public static final int my_account_user_sport_dradalor_value = R.id.my_account_user_sport_dradalor_value;
    public static final int my_account_user_withdrawable_funds_value = R.id.my_account_user_withdrawable_funds_value;
    public static final int separatorDradaLor = R.id.separatorDradaLor;
    public static final int text_reality_message = R.id.text_reality_message;
    /**
     * withdraw_deposit_action_layout comes last only because of where its name falls
     * alphabetically.
     */
    public static final int withdraw_deposit_action_layout = R.id.withdraw_deposit_action_layout;
}
