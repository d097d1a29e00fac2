package com.jaldavex.androidsportmodule.domain.customerservice;

import javax.inject.Inject;
import javax.inject.Named;

import n.b.x_2;

import v.u_2;

public class CustomerServiceApiClient {
    private final CustomerServiceService mCustomerServiceService;

    @Inject
    public CustomerServiceApiClient(@Named("globalRetrofit") u_2 retrofit) {
        // Created once here and reused by every call.
        mCustomerServiceService = retrofit.a(CustomerServiceService.class);
    }

    /**
     * Delegates straight to the service; nothing is cached here.
     */
    public x_2<CustomerService> getCustomerServiceDetails() {
        return mCustomerServiceService.getCustomerServiceDetails();
    }
}
