/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_register_next_button.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_register_next_button.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import reg.jaldavex.sport.R

val View.register_next_button_image: ImageView
    get() = findViewById<ImageView>(R.id.register_next_button_image)!!

val View.register_next_button_progress: ProgressBar
    get() = findViewById<ProgressBar>(R.id.register_next_button_progress)!!
