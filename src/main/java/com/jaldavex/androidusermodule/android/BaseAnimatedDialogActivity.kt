/*
 * Base for dialog-styled activities that inflate subclass content into a stub above an action bar
 * and open with a shared-element transition. onCreate sets the layout and inflates the content,
 * then waits until all three views have passed a pre-draw before it decides whether the content
 * must scroll. Content and action bar stay hidden while the enter transition runs, reappear at its
 * end, and are hidden again before the exit transition. Back presses, the two action buttons and
 * taps on screenView go through dismiss, which sets a result code and finishes after the
 * transition.
 */
package com.jaldavex.androidusermodule.android

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.transition.ArcMotion
import android.transition.Transition
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import app.core.util.context.makeOpeningDefaultContext
import com.jaldavex.androidusermodule.android.transition.TransitionListenerAdapter
import com.jaldavex.sdk.layout.ActionLayout
import com.jaldavex.sdk.message.AppMessageData
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

abstract class BaseAnimatedDialogActivity : RxAppCompatActivity() {

    /**
     * Resource set as the whole activity layout in onCreate, before any of the view getters are
     * read.
     */
    abstract val layoutId: Int
    /**
     * Layout put into contentViewStub and inflated as the dialog body.
     */
    abstract val contentLayoutId: Int

    abstract val actionLayout: ActionLayout

    /**
     * May be null, in which case setMessage attaches no tap-to-dismiss listener.
     */
    abstract val screenView: View?

    abstract val container: ConstraintLayout

    abstract val contentViewStub: ViewStub

    /**
     * Assigned in onCreate, so isContentTaller and applyVisibility throw if used before then.
     */
    private lateinit var inflatedView: View

    /**
     * Follows the dismissable flag of the last bound message and defaults to true.
     */
    private var finishOnTouchOutside = true

    /**
     * Compares the content against the space left above the action bar. For example, content 900,
     * container 1000 and action bar 200 give 900 > 800, so it is taller.
     */
    private val isContentTaller: Boolean
        get() = inflatedView.measuredHeight > container.measuredHeight - actionLayout.measuredHeight

    /**
     * The scroll view goes in at index 0, its bottom is tied to the top of the action bar, and it
     * wraps its content with MATCH_CONSTRAINT_WRAP. It therefore shrinks to short content but
     * never grows past the action bar.
     */
    private fun wrapInScrollView() {
        if (isContentTaller) {
            // Removal must come first because a view can have only one parent.
            container.removeView(inflatedView)
            val scrollView = ScrollView(this).apply {
                id = View.generateViewId()
                addView(inflatedView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            container.addView(scrollView, 0, LayoutParams.WRAP_CONTENT)
            ConstraintSet().apply {
                // Cloning keeps the constraints of the other children, since applyTo replaces the
                // container's constraints with this set.
                clone(container)
                connect(scrollView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(scrollView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(scrollView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(scrollView.id, ConstraintSet.BOTTOM, actionLayout.id, ConstraintSet.TOP)
                constrainHeight(scrollView.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainDefaultHeight(scrollView.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
                applyTo(container)
            }
        }
    }

    private fun applyVisibility(visibility: Int) {
        inflatedView.visibility = visibility
        actionLayout.visibility = visibility
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.makeOpeningDefaultContext())
    }

    override fun finishAfterTransition() {
        // Hides content and action bar so they are not shown while the return transition plays.
        applyVisibility(View.GONE)
        super.finishAfterTransition()
    }

    override fun onBackPressed() {
        // Back goes through dismiss, so the caller receives RESULT_DIMISS rather than the default
        // cancel result.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        contentViewStub.layoutResource = contentLayoutId
        inflatedView = contentViewStub.inflate()

        // The content is wrapped in a scroll view once all three views have been measured
        var actionLayoutMeasured = false
        var containerMeasured = false
        var inflatedViewMeasured = false

        // Each listener fires once and sets its own flag, and only the one that fires last sees
        // the other two flags set. The wrap therefore runs exactly once, after all three views
        // have been measured, whatever order they fire in.
        OneShotPreDrawListener.add(actionLayout) {
            actionLayoutMeasured = true
            if (inflatedViewMeasured && containerMeasured) {
                wrapInScrollView()
            }
        }
        OneShotPreDrawListener.add(container) {
            containerMeasured = true
            if (inflatedViewMeasured && actionLayoutMeasured) {
                wrapInScrollView()
            }
        }
        OneShotPreDrawListener.add(inflatedView) {
            inflatedViewMeasured = true
            if (containerMeasured && actionLayoutMeasured) {
                wrapInScrollView()
            }
        }
        window.sharedElementEnterTransition.apply {
            interpolator = AnimationUtils.loadInterpolator(
                    this@BaseAnimatedDialogActivity,
                    android.R.interpolator.fast_out_slow_in
            )
            // An arc path with 50 degree minimum angles makes the shared element move along a
            // curve rather than a straight line.
            pathMotion = ArcMotion().apply {
                minimumHorizontalAngle = 50f
                minimumVerticalAngle = 50f
            }
            addListener(sharedElementTransitionListener)
        }

        actionLayout.onNegativeClickListener = View.OnClickListener {
            dismiss(RESULT_NEGATIVE)
        }

        actionLayout.onPositiveClickListener = View.OnClickListener {
            dismiss(RESULT_POSITIVE)
        }
    }

    override fun onDestroy() {
        // The listener normally removes itself at transition end. This removal covers an activity
        // destroyed before the transition finishes.
        window.sharedElementEnterTransition.removeListener(sharedElementTransitionListener)
        super.onDestroy()
    }

    /**
     * With no argument, the result is RESULT_DIMISS.
     */
    fun dismiss(resultCode: Int = RESULT_DIMISS) {
        setResult(resultCode)
        finishAfterTransition()
    }

    fun setMessage(appMessage: AppMessageData) {
        actionLayout.bindMessage(appMessage)
        // A non-dismissable message turns off both the system touch-outside finish and the
        // screenView tap.
        finishOnTouchOutside = appMessage.dismissable
        setFinishOnTouchOutside(finishOnTouchOutside)
        if (finishOnTouchOutside)
            screenView?.setOnClickListener { this@BaseAnimatedDialogActivity.dismiss() }
        else
            screenView?.setOnClickListener(null)
    }

    companion object {

        /**
         * These codes differ from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so
         * callers can tell a positive press, a negative press and a plain dismissal apart.
         */
        const val RESULT_POSITIVE = 2
        const val RESULT_NEGATIVE = 1
        const val RESULT_DIMISS = 3

        /**
         * A null view yields a null bundle, so the activity then starts without a scene
         * transition.
         */
        fun makeTransitionBundle(activity: Activity, view: View?): Bundle? =
                view?.let {
                    ActivityOptions.makeSceneTransitionAnimation(
                            activity,
                            it,
                            view.context.getString(R.string.transition_dialog_activity)
                    ).toBundle()
                }

        /**
         * A scene transition with no shared element.
         */
        fun makeDefaultBundle(activity: Activity): Bundle =
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
    }

    /**
     * Lazy, so the same instance is added in onCreate and removed in onDestroy or at transition
     * end.
     */
    private val sharedElementTransitionListener by lazy {
        object: TransitionListenerAdapter() {
            override fun onTransitionStart(transition: Transition) {
                applyVisibility(View.GONE)
            }

            override fun onTransitionEnd(transition: Transition) {
                applyVisibility(View.VISIBLE)
                window.sharedElementEnterTransition.removeListener(this)
            }
        }
    }
}
