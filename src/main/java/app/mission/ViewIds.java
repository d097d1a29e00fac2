package app.mission;

import reg.jaldavex.sport.R;

/**
 * Ids of the views that the mission screens' layout bindings look up.
 */
public abstract class ViewIds {
    public static final int button = R.id.button;
    public static final int button2 = R.id.button2;
    public static final int composeContent = R.id.composeContent;
    public static final int composeView = R.id.composeView;
    public static final int webView = R.id.webView;
}
