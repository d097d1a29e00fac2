/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_evtavio.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_evtavio

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import reg.jaldavex.sport.R

val Activity.cart_button: View
    get() = findViewById<View>(R.id.cart_button)!!

val Activity.fragment_content: FrameLayout
    get() = findViewById<FrameLayout>(R.id.fragment_content)!!

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!
