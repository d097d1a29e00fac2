/*
 * Re-exports the Badge styleable from the sport module's R class under this package for the views
 * that import it.
 */
package shared.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (styleable) that the legacy sport module views in this package's importers read.
 */
public abstract class StyleableRes {
    /**
     * Badge is the attribute array passed to obtainStyledAttributes; each Badge_ field is an index
     * into the TypedArray that call returns.
     */
    public static final int[] Badge = R.styleable.Badge;
    public static final int Badge_android_color = R.styleable.Badge_android_color;
    public static final int Badge_android_text = R.styleable.Badge_android_text;
    public static final int Badge_android_textColor = R.styleable.Badge_android_textColor;
    public static final int Badge_android_textSize = R.styleable.Badge_android_textSize;
    public static final int Badge_leftRightPadding = R.styleable.Badge_leftRightPadding;
    public static final int Badge_round = R.styleable.Badge_round;
    public static final int Badge_topBottomPadding = R.styleable.Badge_topBottomPadding;
}
