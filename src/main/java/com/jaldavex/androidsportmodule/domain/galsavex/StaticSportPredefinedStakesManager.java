/*
 * Hands back, for any bet type, the stakes held by the one SportPredefinedStakes given at
 * construction.
 */
package com.jaldavex.androidsportmodule.domain.galsavex;

import com.jaldavex.androidsportmodule.domain.galsavex.models.SportPredefinedStakes;

/**
 * The same predefined stakes whatever the user's currency.
 */
public class StaticSportPredefinedStakesManager implements SportPredefinedStakesManager {

    private final SportPredefinedStakes mStakes;

    public StaticSportPredefinedStakesManager(SportPredefinedStakes stakes) {
        mStakes = stakes;
    }

    @Override
    public Double[] getPredefinedStakes(String type) {
        // A type the stakes were not built with yields an empty array, not null.
        return mStakes.getPredefineStake(type);
    }
}
