/*
 * Routes account regulation work by country. IBAN country lists and saves go to the Portuguese or
 * French calls of AccountRegulationApiClient according to a boolean flag, while IBAN validation
 * does not depend on country. For Portuguese saves, it reads the current regulation token from
 * RegulationTokenManager and passes its string, or null when none is stored. A null token makes
 * the client choose the endpoint that takes no token.
 */
package com.jaldavex.androidusermodule.domain.accountregulation;

import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulation;
import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulationResponse;
import com.jaldavex.androidusermodule.domain.accountregulation.models.IbanCountry;
import com.jaldavex.user.regulation.RegulationToken;
import com.jaldavex.user.regulation.RegulationTokenManager;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;

public class AccountRegulationManager {

    private final AccountRegulationApiClient mAccountRegulationApiClient;
    private final RegulationTokenManager mRegulationTokenManager;

    @Inject
    AccountRegulationManager(RegulationTokenManager pRegulationTokenManager,
                             AccountRegulationApiClient pAccountRegulationApiClient) {
        mAccountRegulationApiClient = pAccountRegulationApiClient;
        mRegulationTokenManager = pRegulationTokenManager;
    }

    public Single<List<IbanCountry>> getIbanCountries(boolean pIsPortugal) {
        // true selects the Portuguese list, and false the French one.
        return pIsPortugal ? mAccountRegulationApiClient.getPtIbanCountries() : mAccountRegulationApiClient.getFrIbanCountries();
    }

    public Single<Boolean> isIbanValid(String pIban) {
        return mAccountRegulationApiClient.isIbanValid(pIban);
    }

    public Single<AccountRegulationResponse> saveAccountRegulation(AccountRegulation pAccountRegulation,
                                                                   boolean pIsPortugal) {
        if (pIsPortugal) {
            // The token is read when saveAccountRegulation is called, not when the returned Single
            // is subscribed, so a token stored in between is not picked up by that Single.
            RegulationToken pRegulationToken = mRegulationTokenManager.getRegulationToken();
            return mAccountRegulationApiClient.savePtAccountRegulation(pAccountRegulation,
                    pRegulationToken != null ? pRegulationToken.getToken() : null);
        }
        // French saves never use the regulation token.
        return mAccountRegulationApiClient.saveFrAccountRegulation(pAccountRegulation);
    }

}
