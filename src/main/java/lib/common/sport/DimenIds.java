package lib.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (dimen) that the legacy sport module views in this package's importers read.
 */
public abstract class DimenIds {
    public static final int FontExtraLarge3 = R.dimen.FontExtraLarge3;
    public static final int FontLarge = R.dimen.FontLarge;
    public static final int defaultTextGranularity = R.dimen.defaultTextGranularity;
    public static final int scoreboardLiveMargin = R.dimen.scoreboardLiveMargin;
    public static final int softLandingScoreboardTitleHeight = R.dimen.softLandingScoreboardTitleHeight;
}
