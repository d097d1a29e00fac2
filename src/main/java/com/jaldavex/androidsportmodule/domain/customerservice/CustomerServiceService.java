/*
 * Declares the Retrofit GET endpoint for the contact-details payload, which is decoded into
 * CustomerService.
 */
package com.jaldavex.androidsportmodule.domain.customerservice;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface CustomerServiceService {
    @GET("help/contact/getContactUsDetails?pageName=help")
    @Headers("isPublic: true;")
    Single<CustomerService> getCustomerServiceDetails();
}
