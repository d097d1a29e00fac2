/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/layout_reminder.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.layout_reminder.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import reg.jaldavex.sport.R

val View.reminder_action: TextView
    get() = findViewById<TextView>(R.id.reminder_action)!!

val View.reminder_close: ImageView
    get() = findViewById<ImageView>(R.id.reminder_close)!!

val View.reminder_container: View
    get() = findViewById<View>(R.id.reminder_container)!!

val View.reminder_icon: ImageView
    get() = findViewById<ImageView>(R.id.reminder_icon)!!

val View.reminder_subtitle: TextView
    get() = findViewById<TextView>(R.id.reminder_subtitle)!!

val View.reminder_title: TextView
    get() = findViewById<TextView>(R.id.reminder_title)!!
