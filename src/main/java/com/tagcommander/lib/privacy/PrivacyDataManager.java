package com.tagcommander.lib.privacy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.tagcommander.lib.ConsentAction;
import com.tagcommander.lib.ConsentSdk;
import com.tagcommander.lib.ConsentSource;
import reg.jaldavex.sport.R.attr;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivacyDataManager {
    private int vendorCount;
    private ArrayList purposes;
    private ConsentSdk consent;
    Context context;
    PrivacyCenterFragment centerFragment;
    PurposeFragment purposeFragment;
    VendorFragment vendorFragment;

    PrivacyDataManager(Context appContext) {
        context = appContext;
        this.consent = ConsentSdk.getInstance();
        this.consent.refreshConfiguration();
    }

    private int computeVendorCount() {

        getConfig();
        throw null;
    }

    private Map buildConsentData() {

        Map<String, Map> merged = new HashMap<>();
        merged.putAll(defaultConsentMap());
        merged.putAll(buildCustomConsent());
        return merged;
    }

    private Map buildCustomConsent() {

        HashMap<String, Map<String, Object>> customMap = new HashMap<>();
        throw null;
    }

    private Map defaultConsentMap() {

        HashMap<String, Map> defaultConsent = new HashMap<>();
        if (ConsentSdk.getInstance().configurationLoaded) {
            throw null;
        }
        return defaultConsent;
    }

    private void resetPurposes() {

        this.purposes = new ArrayList();
        throw null;
    }

    private void loadPurposes() {

        this.purposes = new ArrayList();
        this.vendorCount = computeVendorCount();
        getConfig();
        throw null;
    }

    List getPurposes() {

        if (this.purposes == null) {
            if (ConsentSdk.getInstance().configurationLoaded) {
                resetPurposes();
            } else {
                loadPurposes();
            }
        }
        return this.purposes;
    }

    PrivacyConfig getConfig() {
        // no configuration object is ever available here, so this always fails
        throw null;
    }

    int getPrimaryColor(Context context2) {

        TypedValue typedValue = new TypedValue();
        TypedArray a = context2.obtainStyledAttributes(typedValue.data, new int[]{attr.primaryColor});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    void acceptAll(ConsentSource origin) {

        this.consent.saveConsent(buildConsentData(), origin, ConsentAction.AcceptAll);
    }

    void refuseAll(ConsentSource origin) {

        this.consent.saveConsent(buildConsentData(), origin, ConsentAction.RefuseAll);
    }
}
