package com.jaldavex.webview

import androidx.annotation.AnimRes
import reg.jaldavex.sport.R

/** The slide animations of a custom tab opened from a web page (res/anim). */
object WebViewAnimations {
    @AnimRes
    val returnEnter: Int = R.anim.return_enter

    @AnimRes
    val launchExit: Int = R.anim.launch_exit
}
