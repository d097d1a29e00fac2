package shared.app.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (styleable) that the legacy sport module views in this package's importers read.
 */
public abstract class StyleableRes {
    public static final int[] MenuEntryView = R.styleable.MenuEntryView;
    public static final int MenuEntryView_count = R.styleable.MenuEntryView_count;
    public static final int MenuEntryView_icon = R.styleable.MenuEntryView_icon;
    public static final int MenuEntryView_title = R.styleable.MenuEntryView_title;
}
