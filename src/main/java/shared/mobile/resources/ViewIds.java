/*
 * Re-exports view ids from the sport module's generated R class under this package, so the views
 * that import it find their children without importing R. An id that is renamed in the module
 * breaks the build at its field.
 */
package shared.mobile.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    /**
     * Looked up with findViewById in an inflated layout; an id that the layout lacks gives null
     * there.
     */
    public static final int bet_recap_information_title = R.id.bet_recap_information_title;
    public static final int bet_recap_information_value = R.id.bet_recap_information_value;
    public static final int betting_slip_recap_bottomText = R.id.betting_slip_recap_bottomText;
    public static final int betting_slip_recap_competition_name = R.id.betting_slip_recap_competition_name;
    public static final int betting_slip_recap_event_name = R.id.betting_slip_recap_event_name;
    public static final int betting_slip_recap_multiple_boost = R.id.betting_slip_recap_multiple_boost;
    public static final int betting_slip_recap_multiple_selection = R.id.betting_slip_recap_multiple_selection;
    public static final int betting_slip_recap_multiple_text = R.id.betting_slip_recap_multiple_text;
    public static final int betting_slip_recap_result = R.id.betting_slip_recap_result;
    public static final int betting_slip_recap_sport_image = R.id.betting_slip_recap_sport_image;
    /**
     * The recap_ ids come after the betting_slip_ ones because fields are listed by name.
     */
    public static final int recap_amount_title = R.id.recap_amount_title;
    public static final int recap_amount_value = R.id.recap_amount_value;
    public static final int recap_bet_detail = R.id.recap_bet_detail;
    public static final int recap_icon = R.id.recap_icon;
}
