/*
 * Holds one category/value pair from the KpiPublications list. CustomerService.getPublicationValue
 * compares kpiCategoryId with a requested category.
 */
package com.jaldavex.androidsportmodule.domain.customerservice;

import com.squareup.moshi.Json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KpiPublication {
    /**
     * Has source retention, so EMAIL and LIVE_CHAT serve only as compile-time checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KpiCategory {
        int EMAIL = 1;
        int LIVE_CHAT = 2;
    }

    @Json(name = "KpiCategoryId")
    private Integer kpiCategoryId;
    @Json(name = "PublicationValue")
    private String pulicationValue;

    public Integer getKpiCategoryId() {
        return kpiCategoryId;
    }

    public String getPulicationValue() {
        return pulicationValue;
    }
}
