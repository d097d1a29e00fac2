package com.jaldavex.androidsportmodule.domain.galsavex.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The stakes the bet slip's keyboard offers for each bet type ("single_bet", "multiple_live_bet", "system_bet").
 */
public class SportPredefinedStakes {
    public static final String SINGLE_BET = "single_bet";
    public static final String MULTIPLE_BET = "multiple_live_bet";
    public static final String SYSTEM_BET = "system_bet";

    private final Map<String, Double[]> mStakesByType;

    private SportPredefinedStakes(Map<String, Double[]> stakesByType) {
        mStakesByType = stakesByType;
    }

    /**
     * The stakes offered for that bet type; none for a type the builder was not given.
     */
    public Double[] getPredefineStake(String type) {
        Double[] stakes = mStakesByType.get(type);
        return stakes != null ? stakes : new Double[0];
    }

    public static class Builder {
        private final Map<String, Double[]> mStakesByType = new HashMap<>();

        public Builder simple(Double... stakes) {
            mStakesByType.put(SINGLE_BET, stakes);
            return this;
        }

        public Builder multiple(Double... stakes) {
            mStakesByType.put(MULTIPLE_BET, stakes);
            return this;
        }

        public Builder system(Double... stakes) {
            mStakesByType.put(SYSTEM_BET, stakes);
            return this;
        }

        public SportPredefinedStakes build() {
            return new SportPredefinedStakes(new HashMap<>(mStakesByType));
        }
    }
}
