/*
 * Declares a localized activity whose companion builds an explicit Intent targeting it.
 */
package com.jaldavex.livebetting.ui

import android.content.Context
import android.content.Intent
import app.dialog.LocalizedActivity

class LiveBettingActivity : LocalizedActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, LiveBettingActivity::class.java)
    }
}
