package common.sport.app;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int cardview_autoaccept_setting = R.id.cardview_autoaccept_setting;
    public static final int progressBar_loader = R.id.progressBar_loader;
    public static final int switch_autoaccept = R.id.switch_autoaccept;
    public static final int switch_newsletter = R.id.switch_newsletter;
    public static final int toolbar = R.id.toolbar;
}
