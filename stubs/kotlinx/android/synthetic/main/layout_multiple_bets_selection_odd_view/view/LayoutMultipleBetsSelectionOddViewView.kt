/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/layout_multiple_bets_selection_odd_view.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.layout_multiple_bets_selection_odd_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import reg.jaldavex.sport.R

val View.multiple_bets_selection_odd: TextView
    get() = findViewById<TextView>(R.id.multiple_bets_selection_odd)!!

val View.multiple_bets_selection_odd_market: TextView
    get() = findViewById<TextView>(R.id.multiple_bets_selection_odd_market)!!

val View.multiple_bets_selection_odd_multiplus: View
    get() = findViewById<View>(R.id.multiple_bets_selection_odd_multiplus)!!

val View.multiple_bets_selection_odd_status: ImageView
    get() = findViewById<ImageView>(R.id.multiple_bets_selection_odd_status)!!
