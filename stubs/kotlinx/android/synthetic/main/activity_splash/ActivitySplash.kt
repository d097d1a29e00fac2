/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_splash.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.ImageView
import reg.jaldavex.sport.R

val Activity.splash_logo: ImageView
    get() = findViewById<ImageView>(R.id.splash_logo)!!
