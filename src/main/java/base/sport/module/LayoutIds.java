package base.sport.module;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int bonus_item_view = R.layout.bonus_item_view;
    public static final int bonus_list_header = R.layout.bonus_list_header;
    public static final int item_competition_event = R.layout.item_competition_event;
    public static final int layout_collapsible_competition_header = R.layout.layout_collapsible_competition_header;
}
