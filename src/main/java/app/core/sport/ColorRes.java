package app.core.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (color) that the legacy sport module views in this package's importers read.
 */
public abstract class ColorRes {
    public static final int black = R.color.black;
    public static final int green = R.color.green;
    public static final int grey = R.color.grey;
    public static final int referenceText = R.color.referenceText;
}
