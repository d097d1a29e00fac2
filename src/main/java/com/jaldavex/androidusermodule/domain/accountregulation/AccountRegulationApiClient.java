/*
 * Wraps the Retrofit-generated AccountRegulationService so callers get RxJava Singles for IBAN
 * country lists, IBAN validation, and saving French or Portuguese account regulation data. Save
 * calls that the service answers with a Boolean are turned into a fresh AccountRegulationResponse,
 * so both public save methods expose the same result type.
 */
package com.jaldavex.androidusermodule.domain.accountregulation;

import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulation;
import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulationResponse;
import com.jaldavex.androidusermodule.domain.accountregulation.models.IbanCountry;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.Single;

import retrofit2.Retrofit;

/**
 * Api client for REST calls in user module
 */
public class AccountRegulationApiClient {

    private final AccountRegulationService mAccountRegulationService;

    @Inject
    AccountRegulationApiClient(@Named("globalRetrofit") Retrofit pRetroFit) {
        // Retrofit builds the service implementation once here, from the Retrofit instance bound
        // under the globalRetrofit name.
        mAccountRegulationService = pRetroFit.create(AccountRegulationService.class);
    }

    Single<List<IbanCountry>> getFrIbanCountries() {
        return mAccountRegulationService.getFrIbanCountries();
    }

    Single<List<IbanCountry>> getPtIbanCountries() {
        return mAccountRegulationService.getPtIbanCountries();
    }

    Single<Boolean> isIbanValid(String pIban) {
        return mAccountRegulationService.isIbanValid(pIban);
    }

    public Single<AccountRegulationResponse> saveFrAccountRegulation(AccountRegulation pAccountRegulation) {
        // The Boolean body is discarded: true and false both map to an empty
        // AccountRegulationResponse. Only an error signal reaches the subscriber as a failure,
        // because map is not applied to errors.
        return mAccountRegulationService.saveFrAccountRegulation(pAccountRegulation)
                .map(aBoolean -> new AccountRegulationResponse());
    }

    public Single<AccountRegulationResponse> savePtAccountRegulation(AccountRegulation pAccountRegulation,
                                                                     String pToken) {
        if (pToken == null) { // no token: post to the endpoint that does not take one
            return mAccountRegulationService.savePtAccountRegulation(pAccountRegulation)
                    .map(aBoolean -> new AccountRegulationResponse());
        }
        // Writes the token into the caller's object before posting, so the passed
        // AccountRegulation is changed by this call.
        pAccountRegulation.setToken(pToken);
        // The token endpoint already answers with an AccountRegulationResponse, which is returned
        // without mapping.
        return mAccountRegulationService.savePtAccountRegulationWithToken(pAccountRegulation);
    }

}
