/*
 * Keeps consents in one private SharedPreferences file. ConsentSdk writes through save and reads
 * them back through getConsents to notify its listener.
 */
package com.tagcommander.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The consents saved on the device: category key -> "1" (granted) or "0" (refused).
 */
public final class ConsentStore {

    private static final String PREFERENCES = "zentatix_consents";

    private ConsentStore() {
    }

    public static Map<String, String> getConsents(Context context) {
        Map<String, String> consents = new HashMap<>();
        // Only String values are returned and entries of other types are skipped, although
        // hasStoredConsents still counts them.
        for (Map.Entry<String, ?> entry : preferences(context).getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                consents.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return consents;
    }

    public static boolean hasStoredConsents(Context context) {
        return !preferences(context).getAll().isEmpty();
    }

    /**
     * The user has not answered yet: nothing is stored.
     */
    public static boolean hasPendingConsent(Context context) {
        return !hasStoredConsents(context);
    }

    /**
     * Keys absent from the map keep their stored value, so a save only adds or overwrites
     * categories. apply writes to disk in the background but updates the in-memory values at once,
     * so a getConsents call right after sees them.
     */
    static void save(Context context, Map<String, String> consents) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (Map.Entry<String, String> entry : consents.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
