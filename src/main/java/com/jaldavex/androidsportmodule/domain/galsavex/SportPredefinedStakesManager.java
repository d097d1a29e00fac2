package com.jaldavex.androidsportmodule.domain.galsavex;

/**
 * Gives the stakes the bet slip offers for a bet type ("single_bet", "multiple_live_bet", "system_bet"); the
 * application chooses the implementation.
 */
public interface SportPredefinedStakesManager {
    Double[] getPredefinedStakes(String type);
}
