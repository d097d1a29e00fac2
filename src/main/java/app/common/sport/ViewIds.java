package app.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int snackbar_text = R.id.snackbar_text;
}
