package com.jaldavex.register.widget.stepper

import android.view.MotionEvent
import android.view.View

// Swallows every touch so the user cannot move the progress bar
internal object ConsumingTouchListener : View.OnTouchListener {
    /**
     * Returning true marks the event handled, so the SeekBar never sees it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
