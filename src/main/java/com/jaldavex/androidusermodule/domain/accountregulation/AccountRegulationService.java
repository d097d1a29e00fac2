/*
 * Retrofit interface declaring the account regulation HTTP calls. Retrofit generates its
 * implementation and resolves each relative path against its base URL. Every method adds an
 * isPublic header and returns an RxJava Single carrying the decoded response body.
 */
package com.jaldavex.androidusermodule.domain.accountregulation;

import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulation;
import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulationResponse;
import com.jaldavex.androidusermodule.domain.accountregulation.models.IbanCountry;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountRegulationService {

    @Headers({"isPublic: true;"})
    @GET("fr/accountRegulation/FrIbanCountries")
    Single<List<IbanCountry>> getFrIbanCountries();

    @Headers({"isPublic: true;"})
    @GET("pt/accountRegulation/PtIbanCountries")
    Single<List<IbanCountry>> getPtIbanCountries();

    /**
     * The IBAN is placed into the URL path, and Retrofit URL-encodes the value by default.
     */
    @Headers({"isPublic: true;"})
    @GET("accountRegulation/isIbanValid/{iban}")
    Single<Boolean> isIbanValid(@Path("iban") String pIban);

    @Headers({"isPublic: true;"})
    @POST("fr/accountRegulation")
    Single<Boolean> saveFrAccountRegulation(@Body AccountRegulation pAccountRegulation);

    /**
     * The v2 Portuguese endpoint answers with a Boolean, whereas the token endpoint below answers
     * with a full AccountRegulationResponse.
     */
    @Headers({"isPublic: true;"})
    @POST("pt/accountRegulation/v2")
    Single<Boolean> savePtAccountRegulation(@Body AccountRegulation pAccountRegulation);

    @Headers({"isPublic: true;"})
    @POST("pt/accountRegulation")
    Single<AccountRegulationResponse> savePtAccountRegulationWithToken(@Body AccountRegulation pAccountRegulation);

}
