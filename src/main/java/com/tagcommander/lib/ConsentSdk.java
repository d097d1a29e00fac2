package com.tagcommander.lib;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The consent SDK's entry point: keeps the user's consents (ConsentStore) for the app's site and privacy
 * configuration and tells the app's listener when they change. No privacy-centre configuration is loaded,
 * so configurationLoaded stays false until one is.
 */
public final class ConsentSdk {

    private static final ConsentSdk INSTANCE = new ConsentSdk();

    private final ConsentNotifier notifier = new ConsentNotifier();
    private Context context;
    private int siteId;
    private int privacyId;

    /**
     * While true the privacy centre does not close on back.
     */
    public boolean ignoreBackPress = false;

    public boolean configurationLoaded = false;

    private ConsentSdk() {
    }

    public static ConsentSdk getInstance() {
        return INSTANCE;
    }

    public void setConsentListener(ConsentNotifier.Listener listener) {
        notifier.setListener(listener);
    }

    /**
     * Starts the SDK for the app's site and privacy configuration; stored consents go to the listener at once.
     */
    public void init(int siteId, int privacyId, Context context) {
        this.siteId = siteId;
        this.privacyId = privacyId;
        this.context = context.getApplicationContext();
        if (ConsentStore.hasStoredConsents(this.context)) {
            notifier.notifyUpdated(ConsentStore.getConsents(this.context));
        }
    }

    public int getSiteId() {
        return siteId;
    }

    public int getPrivacyId() {
        return privacyId;
    }

    public void saveConsent(Map<String, String> consents) {
        if (context == null) {
            return;
        }
        ConsentStore.save(context, consents);
        notifier.notifyUpdated(ConsentStore.getConsents(context));
    }

    /**
     * Saves the privacy centre's choice: each category's value is its map's "consent" entry.
     */
    public void saveConsent(Map consents, ConsentSource source, ConsentAction action) {
        Map<String, String> values = new HashMap<>();
        for (Object entry : consents.entrySet()) {
            Map.Entry category = (Map.Entry) entry;
            Object value = category.getValue() instanceof Map
                    ? ((Map) category.getValue()).get("consent")
                    : category.getValue();
            values.put(String.valueOf(category.getKey()), String.valueOf(value));
        }
        BalanceManager.getInstance().log("Consent saved from " + source + ": " + action, Log.DEBUG);
        saveConsent(values);
    }

    /**
     * Asks for the privacy-centre configuration again; the app ships none, so it stays not loaded.
     */
    public void refreshConfiguration() {
        BalanceManager.getInstance().log("No privacy center configuration for site " + siteId, Log.WARN);
    }

    public void onPrivacyCenterCreated() {
        BalanceManager.getInstance().log("Privacy center shown", Log.DEBUG);
    }

    public void onStartScreenRequested() {
        BalanceManager.getInstance().log("Privacy center start screen requested", Log.DEBUG);
    }

    public void onVendorScreenShown() {
        BalanceManager.getInstance().log("Privacy center vendor screen shown", Log.DEBUG);
    }
}
