package app.core.resources;

import reg.jaldavex.sport.R;

/**
 * Dimensions of the legacy document views.
 */
public abstract class DimenIds {
    public static final int documentsMargin = R.dimen.documentsMargin;
    public static final int separatorHeight = R.dimen.separatorHeight;
}
