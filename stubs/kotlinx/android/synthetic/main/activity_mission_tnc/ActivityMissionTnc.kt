/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_mission_tnc.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_mission_tnc

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import reg.jaldavex.sport.R

val Activity.mission_tnc_container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.mission_tnc_container)!!

val Activity.mission_tnc_toolbar: View
    get() = findViewById<View>(R.id.mission_tnc_toolbar)!!
