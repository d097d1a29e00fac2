package com.jaldavex.androidsportmodule.core.ui.helpers

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import io.reactivex.functions.Action

/** Simple dialogs of the legacy sport views. */
object DialogUtils {

    /** Shows [message] with one button labelled [buttonText]; tapping it runs [action] and closes the dialog. */
    @JvmStatic
    fun showMessageDialog(context: Context, message: String, @StringRes buttonText: Int, action: Action) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> action.run() }
            .show()
    }
}
