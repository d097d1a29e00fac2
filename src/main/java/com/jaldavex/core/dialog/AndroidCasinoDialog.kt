package com.jaldavex.core.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** Builds the casino screens' alert dialog with [init] (title, message, buttons) and shows it. */
fun androidCasinoDialog(context: Context, init: AlertDialog.Builder.() -> Unit): AlertDialog =
    AlertDialog.Builder(context).apply(init).show()

/** The dialog's positive button: [onClick] runs when it is tapped. */
fun AlertDialog.Builder.positiveButton(@StringRes text: Int, onClick: () -> Unit): AlertDialog.Builder =
    setPositiveButton(text) { _, _ -> onClick() }
