/*
 * Holds the customer-contact settings that Moshi reads from JSON, with each field bound to its
 * capitalised key through @Json. The three boolean getters turn an absent flag into false. The
 * phone getters return the raw strings, which may be null. getPublicationValue searches the
 * KpiPublication list for a category.
 */
package com.jaldavex.androidsportmodule.domain.customerservice;

import com.squareup.moshi.Json;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CustomerService {
    @Json(name = "IsPhoneActive")
    private Boolean isPhoneActive;
    @Json(name = "IsChatActive")
    private Boolean isChatActive;
    @Json(name = "IsEmailActive")
    private Boolean isEmailActive;
    @Json(name = "PhoneNumber")
    private String phoneNumber;
    @Json(name = "PhoneOpeningHour")
    private String phoneOpeningHour;
    @Json(name = "KpiPublications")
    private List<KpiPublication> kpiPublications;

    public boolean isPhoneActive() {
        return isPhoneActive == null ? false : isPhoneActive;
    }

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
     * Gives the first matching publication's value. A null list or no match gives "", and
     * blockingGet returns null on the empty Maybe, which the last line tests. The filter runs on a
     * computation thread while the caller's thread waits. Example: for category 2 with entries for
     * 1 and then 2, the first entry is skipped and the second one's value is returned.
     */
    public String getPublicationValue(final int category) {
        if (kpiPublications == null) {
            return "";
        }
        // Blocks until the first publication of the requested category is found, or none
        final KpiPublication kpiPublication = Observable.fromIterable(kpiPublications)
                .filter(newKpiPublication -> category == newKpiPublication.getKpiCategoryId())
                .firstElement()
                .subscribeOn(Schedulers.computation())
                .blockingGet();
        return kpiPublication != null ? kpiPublication.getPulicationValue() : "";
    }

}
