package app.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int toolbar_balance = R.id.toolbar_balance;
}
