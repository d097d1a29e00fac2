package mission;

import reg.jaldavex.sport.R;

/** Layouts the shared view bindings inflate (each the layout of the same name in snake case). */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int composeLayout = R.layout.compose_layout;
    public static final int frameLayout = R.layout.frame_layout;
    public static final int webButtonLayout = R.layout.web_button_layout;
}
