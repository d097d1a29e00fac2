/*
 * Extends SingleBetView with a focus animation that the tutorial can start on the winnings
 * container and later clear. Transitions for this view are turned off when it is constructed.
 */
package com.jaldavex.androidsportmodule.features.tutorial.firstbet.step4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.SingleBetView
import com.jaldavex.sdk.extension.ViewUtils

class TutorialFirstBetSingleBetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SingleBetView(context, attrs, defStyleAttr) {

    /**
     * Loaded from resources on the first start call and reused on every later call.
     */
    private val betWinningsFocusAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.tutorial_button_focus)
    }

    init {
        ViewUtils.setTransitionsEnabled(this, false)
    }

    fun startBetWinningsFocusAnimation() {
        requireViewById<View>(R.id.bet_details_winnings_container)
            .startAnimation(betWinningsFocusAnimation)
    }

    fun clearBetWinningsFocusAnimation() {
        // Stops any animation on the container, including the focus animation started above.
        requireViewById<View>(R.id.bet_details_winnings_container).clearAnimation()
    }
}
