package app.theme;

import reg.jaldavex.sport.R;

/** Colour resources of the tooltip dialog. */
public final class ColorResIds {
    private ColorResIds() {
    }

    public static final int highlight = R.color.highlight;
}
