package com.jaldavex.androidusermodule.android.message

/** The legacy screens' name for the app's message dialog. */
typealias MessageDialog = app.message.dialog.AppMessageDialog
