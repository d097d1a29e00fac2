package shared.app.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int menu_entry_count = R.id.menu_entry_count;
    public static final int menu_entry_icon = R.id.menu_entry_icon;
    public static final int menu_entry_title = R.id.menu_entry_title;
}
