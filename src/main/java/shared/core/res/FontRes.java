package shared.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (font) that the legacy sport module views in this package's importers read.
 */
public abstract class FontRes {
    public static final int regular = R.font.regular;
}
