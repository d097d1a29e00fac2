package app.modules.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class DrawableIds {
    public static final int ic_copy = R.drawable.ic_copy;
    public static final int ic_upload_error = R.drawable.ic_upload_error;
    public static final int ic_upload_waiting = R.drawable.ic_upload_waiting;
}
