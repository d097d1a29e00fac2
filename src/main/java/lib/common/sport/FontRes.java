package lib.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (font) that the legacy sport module views in this package's importers read.
 */
public abstract class FontRes {
    public static final int bold = R.font.bold;
    public static final int medium = R.font.medium;
}
