package app.di;

import reg.jaldavex.sport.R;

/** Colour resources of the multiplus info dialog (each the colour of the same name). */
public final class ColorResIds {
    private ColorResIds() {
    }

    public static final int multiplusHighlight = R.color.multiplusHighlight;
}
