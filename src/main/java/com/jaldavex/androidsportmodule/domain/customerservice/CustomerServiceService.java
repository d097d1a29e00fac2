package com.jaldavex.androidsportmodule.domain.customerservice;

import n.b.x_2;

import v.b0.e;
import v.b0.i_2;

public interface CustomerServiceService {
    /**
     * Relative path; every request carries the fixed pageName=help query.
     */
    @e("help/contact/getContactUsDetails?pageName=help")
    @i_2("isPublic: true;")
    x_2<CustomerService> getCustomerServiceDetails();
}
