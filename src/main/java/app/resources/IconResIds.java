package app.resources;

import reg.jaldavex.sport.R;

/** Player-level icons of the limits profile (each the drawable of the same name). */
public final class IconResIds {
    private IconResIds() {
    }

    public static final int beginnerIcon = R.drawable.beginner_icon;
    public static final int amateurIcon = R.drawable.amateur_icon;
    public static final int expertIcon = R.drawable.expert_icon;
}
