/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_startgame.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_startgame

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import com.jaldavex.androidcasinomodule.core.ui.animation.CasinoLoader
import reg.jaldavex.sport.R

val Activity.startGameLoader: CasinoLoader
    get() = findViewById<CasinoLoader>(R.id.startGameLoader)!!

val Activity.startGameViewGroup: FrameLayout
    get() = findViewById<FrameLayout>(R.id.startGameViewGroup)!!

val Activity.startGameWebView: WebView
    get() = findViewById<WebView>(R.id.startGameWebView)!!
