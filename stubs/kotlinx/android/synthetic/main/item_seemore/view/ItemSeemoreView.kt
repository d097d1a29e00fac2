/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/item_seemore.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.item_seemore.view

import android.view.View
import android.widget.TextView
import reg.jaldavex.sport.R

val View.seemoreTitle: TextView
    get() = findViewById<TextView>(R.id.seemoreTitle)!!
