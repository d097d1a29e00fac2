/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_tennis_contestant.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_tennis_contestant.view

import android.view.View
import android.widget.TextView
import reg.jaldavex.sport.R

val View.view_tennis_contestant_text: TextView
    get() = findViewById<TextView>(R.id.view_tennis_contestant_text)!!
