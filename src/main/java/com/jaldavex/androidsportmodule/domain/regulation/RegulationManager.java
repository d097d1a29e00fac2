/*
 * Contract for loading the supported IBAN countries and validating an IBAN, with each answer
 * delivered asynchronously as a single RxJava result.
 */
package com.jaldavex.androidsportmodule.domain.regulation;

import com.jaldavex.androidsportmodule.domain.regulation.models.IbanCountry;

import java.util.List;

import io.reactivex.Single;

public interface RegulationManager {

    Single<List<IbanCountry>> getIbanCountries();

    Single<Boolean> isIbanValid(String iban);

}
