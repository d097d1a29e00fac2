/*
 * Re-exports dimension ids from the sport module's generated R class under this package, so the
 * views that import it use the same ids without importing R. A resource that is renamed or removed
 * breaks the build here.
 */
package shared.base.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (dimen) that the legacy sport module views in this package's importers read.
 */
public abstract class DimenIds {
    /**
     * Each field holds an id, not a size: callers still resolve it through Resources, for example
     * getDimensionPixelSize, against the current configuration.
     */
    public static final int softLandingOddViewLeftNameTextSize = R.dimen.softLandingOddViewLeftNameTextSize;
    public static final int softLandingOddViewLeftOddTextSize = R.dimen.softLandingOddViewLeftOddTextSize;
    public static final int softLandingOddViewLeftThreeColumnsHeight = R.dimen.softLandingOddViewLeftThreeColumnsHeight;
    public static final int softLandingOddViewLeftThreeColumnsWidth = R.dimen.softLandingOddViewLeftThreeColumnsWidth;
    public static final int softLandingOddViewLeftTwoColumnsHeight = R.dimen.softLandingOddViewLeftTwoColumnsHeight;
    public static final int softLandingOddViewLeftTwoColumnsWidth = R.dimen.softLandingOddViewLeftTwoColumnsWidth;
    public static final int softLandingOddViewMiddleHeight = R.dimen.softLandingOddViewMiddleHeight;
    public static final int softLandingOddViewMiddleNameTextSize = R.dimen.softLandingOddViewMiddleNameTextSize;
    public static final int softLandingOddViewMiddleOddTextSize = R.dimen.softLandingOddViewMiddleOddTextSize;
    public static final int softLandingOddViewMiddleWidth = R.dimen.softLandingOddViewMiddleWidth;
}
