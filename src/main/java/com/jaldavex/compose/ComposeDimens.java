package com.jaldavex.compose;

// Dimension resource id.
public abstract class ComposeDimens {
    /**
     * This hard-coded id must match the app's generated resource table. Renumbering the resources
     * breaks it silently.
     */
    public static final int dimenResId = 2131165319;
}
