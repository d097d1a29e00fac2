package app.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class DrawableIds {
    public static final int ic_snackbar_network = R.drawable.ic_snackbar_network;
    public static final int ic_snackbar_problem = R.drawable.ic_snackbar_problem;
}
