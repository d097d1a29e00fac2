package com.jaldavex.androidsportmodule.domain.customerservice;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * Gives the screens the customer service's contact details (phone, chat, email and their KPIs) through the API client.
 */
public class CustomerServiceManager {
    private final CustomerServiceApiClient mCustomerServiceApiClient;

    @Inject
    public CustomerServiceManager(CustomerServiceApiClient customerServiceApiClient) {
        mCustomerServiceApiClient = customerServiceApiClient;
    }

    public Single<CustomerService> getCustomerServiceDetails() {
        return mCustomerServiceApiClient.getCustomerServiceDetails();
    }
}
