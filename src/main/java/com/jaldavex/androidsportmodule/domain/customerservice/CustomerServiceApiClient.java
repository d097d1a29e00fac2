/*
 * Builds CustomerServiceService from the Retrofit instance injected as globalRetrofit. It passes
 * the contact-details request through as a Single, and nothing is sent until that Single is
 * subscribed.
 */
package com.jaldavex.androidsportmodule.domain.customerservice;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.Single;

import retrofit2.Retrofit;

public class CustomerServiceApiClient {
    private final CustomerServiceService mCustomerServiceService;

    @Inject
    public CustomerServiceApiClient(@Named("globalRetrofit") Retrofit retrofit) {
        mCustomerServiceService = retrofit.create(CustomerServiceService.class);
    }

    public Single<CustomerService> getCustomerServiceDetails() {
        return mCustomerServiceService.getCustomerServiceDetails();
    }
}
