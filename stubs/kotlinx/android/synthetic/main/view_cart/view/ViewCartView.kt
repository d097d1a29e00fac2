/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_cart.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_cart.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import reg.jaldavex.sport.R

val View.cart_counter: TextView
    get() = findViewById<TextView>(R.id.cart_counter)!!

val View.cart_icon: ImageView
    get() = findViewById<ImageView>(R.id.cart_icon)!!

val View.cart_title: TextView
    get() = findViewById<TextView>(R.id.cart_title)!!
