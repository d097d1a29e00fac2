/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_footer_help.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_footer_help.view

import android.view.View
import reg.jaldavex.sport.R

val View.footer_faq_button: View
    get() = findViewById<View>(R.id.footer_faq_button)!!

val View.footer_poker_button: View
    get() = findViewById<View>(R.id.footer_poker_button)!!

val View.footer_tutorial_button: View
    get() = findViewById<View>(R.id.footer_tutorial_button)!!
