package com.jaldavex.androidsportmodule.domain.customerservice;

import j.l.a.g_2;

import java.util.List;

import n.b.q_2;
import n.b.n0.b;

public class CustomerService {
    @g_2(name = "IsPhoneActive")
    private Boolean isPhoneActive;
    @g_2(name = "IsChatActive")
    private Boolean isChatActive;
    @g_2(name = "IsEmailActive")
    private Boolean isEmailActive;
    @g_2(name = "PhoneNumber")
    private String phoneNumber;
    @g_2(name = "PhoneOpeningHour")
    private String phoneOpeningHour;
    @g_2(name = "KpiPublications")
    private List<KpiPublication> kpiPublications;

    /**
     * A null flag reads as false, so unboxing never meets null.
     */
    public boolean isPhoneActive() {
        return isPhoneActive == null ? false : isPhoneActive;
    }

    /**
     * Same null-as-false rule as isPhoneActive.
     */
    public boolean isChatActive() {
        return isChatActive == null ? false : isChatActive;
    }

    public boolean isEmailActive() {
        return isEmailActive == null ? false : isEmailActive;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneOpeningHour() {
        return phoneOpeningHour;
    }

    /**
     * category is one of the KpiPublication.KpiCategory values, e.g. EMAIL = 1 or LIVE_CHAT = 2.
     */
    public String getPublicationValue(final int category) {
        // Blocks until the first publication of the requested category is found, or none
        final KpiPublication kpiPublication = q_2.a(kpiPublications)
                .b(newKpiPublication -> category == newKpiPublication.getKpiCategoryId())
                .e()
                .b(b.a())
                .b();
        // No match gives an empty string; a match returns the stored value, which may itself be
        // null.
        return kpiPublication != null ? kpiPublication.getPulicationValue() : "";
    }

}
