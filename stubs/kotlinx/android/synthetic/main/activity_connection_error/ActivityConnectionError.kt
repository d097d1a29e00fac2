/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_connection_error.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_connection_error

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jaldavex.sdk.widget.RoundedButton
import reg.jaldavex.sport.R

val Activity.activity_connection_error_description: TextView
    get() = findViewById<TextView>(R.id.activity_connection_error_description)!!

val Activity.activity_connection_error_image: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.activity_connection_error_image)!!

val Activity.activity_connection_error_retry: RoundedButton
    get() = findViewById<RoundedButton>(R.id.activity_connection_error_retry)!!

val Activity.activity_connection_error_title: TextView
    get() = findViewById<TextView>(R.id.activity_connection_error_title)!!

val Activity.activity_connection_error_toolbar: View
    get() = findViewById<View>(R.id.activity_connection_error_toolbar)!!
