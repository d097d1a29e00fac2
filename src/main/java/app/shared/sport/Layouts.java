package app.shared.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class Layouts {
    public static final int layout_dragging_view = R.layout.layout_dragging_view;
    public static final int view_card_footer = R.layout.view_card_footer;
    public static final int layout_display_header = R.layout.layout_display_header;
}
