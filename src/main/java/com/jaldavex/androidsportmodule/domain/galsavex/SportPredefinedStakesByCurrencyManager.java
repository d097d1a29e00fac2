/*
 * Returns predefined stake amounts for the currency currently in use, looked up in a map keyed by
 * currency code.
 */
package com.jaldavex.androidsportmodule.domain.galsavex;

import com.jaldavex.androidsportmodule.domain.galsavex.models.SportPredefinedStakes;

import shared.common.utils.format.AmountFormatter;

import java.util.Map;

public class SportPredefinedStakesByCurrencyManager implements SportPredefinedStakesManager{

    private final Map<String, SportPredefinedStakes> mStakeByCurrency;

    public SportPredefinedStakesByCurrencyManager(Map<String, SportPredefinedStakes> stakeByCurrency) {
        mStakeByCurrency = stakeByCurrency;
    }

    @Override
    public Double[] getPredefinedStakes(String type) {
        String iso2Currency = AmountFormatter.formatCurrencyCode(AmountFormatter.getCurrency().getCurrencyCode());
        // The key comes from the current currency after formatting. A currency with no map entry
        // gives null, and the call on it throws a NullPointerException.
        return mStakeByCurrency.get(iso2Currency).getPredefineStake(type);
    }
}
