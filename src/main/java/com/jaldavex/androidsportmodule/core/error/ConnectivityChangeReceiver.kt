/*
 * Broadcast receiver that, on each received intent, checks the context's connection state and
 * tells the AppErrorManager it is connected or disconnected.
 */
package com.jaldavex.androidsportmodule.core.error

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jaldavex.sdk.extension.isConnected

class ConnectivityChangeReceiver(private val appManager: AppErrorManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (context.isConnected) {
            appManager.onConnected()
        } else {
            appManager.onDisconnected()
        }
    }
}
