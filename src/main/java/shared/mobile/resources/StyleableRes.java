/*
 * Re-exports a styleable from the sport module's R class under this package for the views that
 * import it.
 */
package shared.mobile.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (styleable) that the legacy sport module views in this package's importers read.
 */
public abstract class StyleableRes {
    /**
     * The int[] is what obtainStyledAttributes takes; each other field is an index into the
     * TypedArray it returns.
     */
    public static final int[] ZalnoVikInformationView = R.styleable.ZalnoVikInformationView;
    public static final int ZalnoVikInformationView_drawableStartCompat = R.styleable.ZalnoVikInformationView_drawableStartCompat;
    public static final int ZalnoVikInformationView_title = R.styleable.ZalnoVikInformationView_title;
    public static final int ZalnoVikInformationView_value = R.styleable.ZalnoVikInformationView_value;
    public static final int ZalnoVikInformationView_valueBackground = R.styleable.ZalnoVikInformationView_valueBackground;
    public static final int ZalnoVikInformationView_valueTextColor = R.styleable.ZalnoVikInformationView_valueTextColor;
}
