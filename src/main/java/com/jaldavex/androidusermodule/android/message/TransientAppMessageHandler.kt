package com.jaldavex.androidusermodule.android.message

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.jaldavex.sdk.message.AppMessage
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shows app messages as dialogs over the activity attached last (each screen attaches itself when it
 * is created and resumed); a message sent with no live activity is dropped.
 */
@Singleton
class TransientAppMessageHandler @Inject constructor() {

    private var activity: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun show(appMessage: AppMessage) {
        val activity = activity?.get()?.takeUnless { it.isFinishing } ?: return
        val data = appMessage.data
        AlertDialog.Builder(activity)
            .setTitle(data.title)
            .setMessage(data.message)
            .setCancelable(data.dismissable)
            .apply {
                data.positiveBtnText?.let { setPositiveButton(it) { _, _ -> appMessage.onPositive?.invoke() } }
                data.negativeBtnText?.let { setNegativeButton(it) { _, _ -> appMessage.onNegative?.invoke() } }
            }
            .setOnDismissListener { appMessage.onDismiss?.invoke() }
            .show()
    }
}
