/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_soft_landing.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_soft_landing

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jaldavex.androidsportmodule.core.ui.widget.SoftLandingChronoView
import com.jaldavex.androidsportmodule.core.ui.widget.SoftLandingOddsView
import reg.jaldavex.sport.R

/**
 * Each access here runs findViewById again and throws if the id is missing, unlike the plugin,
 * which cached found views per activity and gave a null view without throwing.
 */
val Activity.soft_landing_background_image: ImageView
    get() = findViewById<ImageView>(R.id.soft_landing_background_image)!!

val Activity.soft_landing_chrono: SoftLandingChronoView
    get() = findViewById<SoftLandingChronoView>(R.id.soft_landing_chrono)!!

val Activity.soft_landing_hint_text: TextView
    get() = findViewById<TextView>(R.id.soft_landing_hint_text)!!

val Activity.soft_landing_later_button: View
    get() = findViewById<View>(R.id.soft_landing_later_button)!!

val Activity.soft_landing_login_button: View
    get() = findViewById<View>(R.id.soft_landing_login_button)!!

val Activity.soft_landing_odds_container: SoftLandingOddsView
    get() = findViewById<SoftLandingOddsView>(R.id.soft_landing_odds_container)!!

val Activity.soft_landing_offer_text: TextView
    get() = findViewById<TextView>(R.id.soft_landing_offer_text)!!

val Activity.soft_landing_register_button: View
    get() = findViewById<View>(R.id.soft_landing_register_button)!!

val Activity.soft_landing_scoreboard: FrameLayout
    get() = findViewById<FrameLayout>(R.id.soft_landing_scoreboard)!!

val Activity.soft_landing_scoreboard_container: View
    get() = findViewById<View>(R.id.soft_landing_scoreboard_container)!!
