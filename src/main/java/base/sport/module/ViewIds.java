/*
 * Re-exports a fixed set of view ids from the sport module's generated R class under this package,
 * so code here can find child views through these fields. Each field copies the int held by the
 * R.id entry of the same name and adds no logic.
 */
package base.sport.module;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    /**
     * Each field reads its R.id value when this class is initialized, so it holds whatever id the
     * built module generated.
     */
    public static final int bonusItemConditionsButton = R.id.bonusItemConditionsButton;
    public static final int bonusItemDescriptionView = R.id.bonusItemDescriptionView;
    public static final int bonusItemImageViewSelection = R.id.bonusItemImageViewSelection;
    public static final int bonusItemSeparator = R.id.bonusItemSeparator;
    public static final int bonusItemTitleView = R.id.bonusItemTitleView;
    public static final int competition_display_header = R.id.competition_display_header;
    public static final int competition_event_odds = R.id.competition_event_odds;
    public static final int competition_event_scoreboard = R.id.competition_event_scoreboard;
    public static final int competition_sport_layout = R.id.competition_sport_layout;
    public static final int competition_stats_icon = R.id.competition_stats_icon;
    public static final int item_competition_event_date = R.id.item_competition_event_date;
    public static final int item_competition_event_divider = R.id.item_competition_event_divider;
    public static final int item_competition_event_group = R.id.item_competition_event_group;
    public static final int item_competition_event_wrapper = R.id.item_competition_event_wrapper;
}
