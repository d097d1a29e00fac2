package com.jaldavex.androidsportmodule;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int bonus_list_activity = R.layout.bonus_list_activity;
    public static final int my_limits_spinner_item_view = R.layout.my_limits_spinner_item_view;
}
