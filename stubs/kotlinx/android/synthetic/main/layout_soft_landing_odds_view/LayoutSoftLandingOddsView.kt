/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/layout_soft_landing_odds_view.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.layout_soft_landing_odds_view

import android.view.View
import com.jaldavex.androidsportmodule.core.ui.widget.SoftLandingOddView
import reg.jaldavex.sport.R

val View.first_selection: SoftLandingOddView
    get() = findViewById<SoftLandingOddView>(R.id.first_selection)!!

val View.second_selection: SoftLandingOddView
    get() = findViewById<SoftLandingOddView>(R.id.second_selection)!!

val View.third_selection: SoftLandingOddView
    get() = findViewById<SoftLandingOddView>(R.id.third_selection)!!
