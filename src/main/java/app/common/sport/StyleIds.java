package app.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (style) that the legacy sport module views in this package's importers read.
 */
public abstract class StyleIds {
    public static final int JaldavexTheme = R.style.JaldavexTheme;
}
