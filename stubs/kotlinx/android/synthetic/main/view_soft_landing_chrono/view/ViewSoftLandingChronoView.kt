/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_soft_landing_chrono.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_soft_landing_chrono.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import reg.jaldavex.sport.R

val View.soft_landing_chrono_icon: ImageView
    get() = findViewById<ImageView>(R.id.soft_landing_chrono_icon)!!

val View.soft_landing_chrono_text: TextView
    get() = findViewById<TextView>(R.id.soft_landing_chrono_text)!!
