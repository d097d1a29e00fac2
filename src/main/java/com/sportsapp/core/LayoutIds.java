package com.sportsapp.core;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int item_address = R.layout.item_address;
    public static final int view_register_birthdate_field = R.layout.view_register_birthdate_field;
}
