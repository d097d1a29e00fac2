package shared.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (dimen) that the legacy sport module views in this package's importers read.
 */
public abstract class DimenIds {
    public static final int scoreboardHeight = R.dimen.scoreboardHeight;
    public static final int scoreboardLiveMargin = R.dimen.scoreboardLiveMargin;
}
