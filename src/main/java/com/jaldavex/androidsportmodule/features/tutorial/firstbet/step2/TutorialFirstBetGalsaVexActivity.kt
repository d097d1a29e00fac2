/*
 * Shows a tutorial step as a dialog-style activity. onCreate builds a FirstBetGalsaVexFragment,
 * keeps a reference to it and sets it as the content. onAttachFragment then registers this
 * activity as the fragment's host. Back presses are ignored and touches are consumed, and the
 * toolbar's register and login buttons cannot be clicked. The activity closes only through
 * onClose, onDismiss or onFinish. When the show animation ends, the stored fragment's
 * onArrowClicked is called.
 */
package com.jaldavex.androidsportmodule.features.tutorial.firstbet.step2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.ui.DialogActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexHost
import com.jaldavex.androidsportmodule.features.tutorial.firstbet.stepper.StepperListener
import com.jaldavex.sdk.widget.RoundedButton

class TutorialFirstBetGalsaVexActivity : DialogActivity(), ToolbarOwner, GalsaVexHost,
    StepperListener {

    companion object {
        fun newIntent(context: Context) =
            Intent(context, TutorialFirstBetGalsaVexActivity::class.java)
    }

    /**
     * Assigned only in onCreate. onShowAnimationFinished reads it through a safe call, so the call
     * is skipped while it is null.
     */
    private var galsaVexFragment: FirstBetGalsaVexFragment? = null

    override val jaldavexToolbar
        get() = findViewById<JaldavexToolbar>(R.id.toolbar)

    override fun injectDependencies() = sportInjector.inject(this)

    override fun onClose() = finish()

    override fun onDismiss() = finish()

    /**
     * Wiring the host here, not in onCreate, reaches every attached FirstBetGalsaVexFragment,
     * including one the fragment manager restores.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is FirstBetGalsaVexFragment) {
            fragment.setGalsaVexHost(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirstBetGalsaVexFragment.newInstance()
            .also {
                galsaVexFragment = it
            }
            .also {
                setContentFragment(it)
            }

        with(findViewById<JaldavexToolbar>(R.id.toolbar)) {
            // Sets isClickable to false on both toolbar buttons, so tapping them while this step
            // is shown has no effect.
            requireViewById<RoundedButton>(R.id.toolbar_register_button).isClickable = false
            requireViewById<RoundedButton>(R.id.toolbar_login_button).isClickable = false
        }
    }

    override fun onFinish() = finish()

    /**
     * Does nothing, so the system back action cannot finish the activity.
     */
    override fun onBackPressed() = Unit

    /**
     * Returning true reports every touch passed to this listener as handled.
     */
    override fun onTouch(view: View, event: MotionEvent) = true

    override fun onShowAnimationFinished() {
        super.onShowAnimationFinished()
        // Sends the arrow action to the fragment created in onCreate, and only after the show
        // animation has finished.
        galsaVexFragment?.onArrowClicked()
    }

    override fun onJalveDorReady() {
        // Intentionally left empty
    }

    override fun onJalveDorHidden() {
        // Intentionally left empty
    }
}
