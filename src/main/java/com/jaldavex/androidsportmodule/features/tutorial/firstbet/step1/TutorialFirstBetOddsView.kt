/*
 * An odds view for the first-bet tutorial that can run a focus animation on its first odds button,
 * loading that animation once on first use.
 */
package com.jaldavex.androidsportmodule.features.tutorial.firstbet.step1

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.ui.widget.OddsView

class TutorialFirstBetOddsView : OddsView {
    private val buttonFocusAnimation : Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.tutorial_button_focus)
    }
    @JvmOverloads
    constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Lets the animated button draw into the padding area instead of being clipped.
        clipToPadding = false
    }

    fun startFocusAnimation() {
        mOddOne.startAnimation(buttonFocusAnimation)
    }

    fun stopFocusAnimation() {
        mOddOne.clearAnimation()
    }

}
