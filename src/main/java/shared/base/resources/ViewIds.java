package shared.base.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int selection_name = R.id.selection_name;
    public static final int selection_odd = R.id.selection_odd;
}
