/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_scoreboard_quarter.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_scoreboard_quarter.view

import android.view.View
import android.widget.TextView
import reg.jaldavex.sport.R

val View.quarter_contestant1_score: TextView
    get() = findViewById<TextView>(R.id.quarter_contestant1_score)!!

val View.quarter_contestant2_score: TextView
    get() = findViewById<TextView>(R.id.quarter_contestant2_score)!!

val View.quarter_title: TextView
    get() = findViewById<TextView>(R.id.quarter_title)!!
