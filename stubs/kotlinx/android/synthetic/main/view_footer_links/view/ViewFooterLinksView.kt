/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_footer_links.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_footer_links.view

import android.view.View
import android.widget.TextView
import reg.jaldavex.sport.R

val View.footer_link_about: TextView
    get() = findViewById<TextView>(R.id.footer_link_about)!!

val View.footer_link_more_games: TextView
    get() = findViewById<TextView>(R.id.footer_link_more_games)!!

val View.footer_link_privacy: TextView
    get() = findViewById<TextView>(R.id.footer_link_privacy)!!

val View.footer_link_responsible_gaming: TextView
    get() = findViewById<TextView>(R.id.footer_link_responsible_gaming)!!

val View.footer_link_terms_and_conditions: TextView
    get() = findViewById<TextView>(R.id.footer_link_terms_and_conditions)!!

val View.footer_link_version: TextView
    get() = findViewById<TextView>(R.id.footer_link_version)!!
