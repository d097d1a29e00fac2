/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/layout_tls_banner_generic.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.layout_tls_banner_generic

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jaldavex.sdk.time.widget.ChronoRemainingView
import reg.jaldavex.sport.R

val Activity.tls_banner_generic_action_textview: TextView
    get() = findViewById<TextView>(R.id.tls_banner_generic_action_textview)!!

val Activity.tls_banner_generic_container: View
    get() = findViewById<View>(R.id.tls_banner_generic_container)!!

val Activity.tls_banner_generic_reward_textview: TextView
    get() = findViewById<TextView>(R.id.tls_banner_generic_reward_textview)!!

val Activity.tls_banner_generic_timer: ChronoRemainingView
    get() = findViewById<ChronoRemainingView>(R.id.tls_banner_generic_timer)!!
