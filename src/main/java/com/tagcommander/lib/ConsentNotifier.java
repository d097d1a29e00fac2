package com.tagcommander.lib;

import java.util.Map;

/**
 * Tells the app's listener when the stored consents change or are out of date.
 */
public final class ConsentNotifier {

    public interface Listener {
        void consentUpdated(Map<String, String> consents);

        void consentOutdated();
    }

    private Listener listener;

    void setListener(Listener listener) {
        this.listener = listener;
    }

    void notifyUpdated(Map<String, String> consents) {
        if (listener != null) {
            listener.consentUpdated(consents);
        }
    }
}
