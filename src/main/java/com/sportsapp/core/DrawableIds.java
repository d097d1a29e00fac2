package com.sportsapp.core;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class DrawableIds {
    public static final int ic_delete_cross_grey_14dp = R.drawable.ic_delete_cross_grey_14dp;
}
