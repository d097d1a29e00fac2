package app.shared.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class Drawables {
    public static final int background_badge_disabled = R.drawable.background_badge_disabled;
    public static final int background_badge_enabled = R.drawable.background_badge_enabled;
    public static final int background_competition_display_header_item_selected = R.drawable.background_competition_display_header_item_selected;
    public static final int background_competition_display_header_item_unselected = R.drawable.background_competition_display_header_item_unselected;
}
