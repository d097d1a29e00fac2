package com.tagcommander.lib;

import android.util.Log;

/**
 * The consent SDK's log: writes its messages to logcat at the given priority (android.util.Log levels).
 */
public final class BalanceManager {

    private static final String TAG = "TagCommander";
    private static final BalanceManager INSTANCE = new BalanceManager();

    private BalanceManager() {
    }

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    public void log(String message, int priority) {
        Log.println(priority, TAG, message);
    }
}
