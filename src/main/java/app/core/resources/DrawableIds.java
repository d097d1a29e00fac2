/*
 * Republishes three drawable ids from the sport module's R under this package; each static field
 * holds the R.drawable entry of the same name.
 */
package app.core.resources;

import reg.jaldavex.sport.R;

/**
 * Drawables of the legacy document status views.
 */
public abstract class DrawableIds {
    public static final int ic_docs_status_error = R.drawable.ic_docs_status_error;
    public static final int ic_docs_status_pending = R.drawable.ic_docs_status_pending;
    public static final int ic_docs_status_valid = R.drawable.ic_docs_status_valid;
}
