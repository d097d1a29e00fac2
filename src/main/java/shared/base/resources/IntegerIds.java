package shared.base.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (integer) that the legacy sport module views in this package's importers read.
 */
public abstract class IntegerIds {
    public static final int softLandingOddViewLeftRotation = R.integer.softLandingOddViewLeftRotation;
    public static final int softLandingOddViewMiddleRotation = R.integer.softLandingOddViewMiddleRotation;
    public static final int softLandingOddViewRightTwoColumnsRotation = R.integer.softLandingOddViewRightTwoColumnsRotation;
    public static final int softLandingOddViewRightThreeColumnsRotation = R.integer.softLandingOddViewRightThreeColumnsRotation;
}
