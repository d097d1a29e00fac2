package com.jaldavex.androidsportmodule;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int buttonValidate = R.id.buttonValidate;
    public static final int recyclerView = R.id.recyclerView;
    public static final int toolbar = R.id.toolbar;
}
