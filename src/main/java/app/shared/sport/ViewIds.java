/*
 * Re-exports R.id values so that views in this package can find their children by id.
 */
package app.shared.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    /**
     * The display header has a first and a second element, and each has a background, a text and a
     * count id.
     */
    public static final int display_header_background_first_item = R.id.display_header_background_first_item;
    public static final int display_header_background_second_item = R.id.display_header_background_second_item;
    public static final int display_header_first_item = R.id.display_header_first_item;
    public static final int display_header_first_item_count = R.id.display_header_first_item_count;
    public static final int display_header_second_item = R.id.display_header_second_item;
    public static final int display_header_second_item_count = R.id.display_header_second_item_count;
    /**
     * Ids under the dragging view prefix: its two arrows, its container and its content.
     */
    public static final int dragging_view_arrow_down = R.id.dragging_view_arrow_down;
    public static final int dragging_view_arrow_up = R.id.dragging_view_arrow_up;
    public static final int dragging_view_container = R.id.dragging_view_container;
    public static final int dragging_view_content = R.id.dragging_view_content;
    /**
     * The card footer's left and right text ids.
     */
    public static final int view_card_footer_left_text = R.id.view_card_footer_left_text;
    public static final int view_card_footer_right_text = R.id.view_card_footer_right_text;
}
