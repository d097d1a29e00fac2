package app.modules.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (dimen) that the legacy sport module views in this package's importers read.
 */
public abstract class DimenIds {
    public static final int loginRegisterStepSeparatorHeight = R.dimen.loginRegisterStepSeparatorHeight;
    public static final int loginRegisterStepSeparatorMargin = R.dimen.loginRegisterStepSeparatorMargin;
    public static final int loginRegisterStepSeparatorWidth = R.dimen.loginRegisterStepSeparatorWidth;
    public static final int registerTextLayoutSpace = R.dimen.registerTextLayoutSpace;
}
