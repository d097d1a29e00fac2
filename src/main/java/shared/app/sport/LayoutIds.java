package shared.app.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int fragment_myaccount = R.layout.fragment_myaccount;
    public static final int view_my_account_menu_entry = R.layout.view_my_account_menu_entry;
}
