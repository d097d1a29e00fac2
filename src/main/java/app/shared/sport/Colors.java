package app.shared.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (color) that the legacy sport module views in this package's importers read.
 */
public abstract class Colors {
    public static final int black = R.color.black;
    public static final int grey = R.color.grey;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
