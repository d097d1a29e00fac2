package shared.mobile.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int view_bet_recap = R.layout.view_bet_recap;
    public static final int view_bet_recap_information = R.layout.view_bet_recap_information;
    public static final int view_betting_slip_recap_bottom_text = R.layout.view_betting_slip_recap_bottom_text;
    public static final int view_betting_slip_recap_multiple = R.layout.view_betting_slip_recap_multiple;
    public static final int view_betting_slip_recap_single = R.layout.view_betting_slip_recap_single;
}
