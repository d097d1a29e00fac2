/*
 * Runs a two-step onboarding on an activity. display takes the navigation lock, waits one second
 * on the main thread, then spotlights targetView with a circular showcase. Touches outside the
 * showcase do not close it; only its button does. Pressing the button hides the showcase, records
 * it as displayed, and schedules a tooltip over the my-bets tab. The lock is released through
 * onOnboardingEnded when the tooltip detaches, when the anchor tab is missing, or when either
 * timer fails. Both timers are bound to the activity lifecycle.
 */
package com.jaldavex.androidsportmodule.domain.tutorial.mybetstopbar

import android.view.View
import android.widget.TextView
import app.common.resources.R
import app.common.utils.extensions.ContextExtensions
import app.common.utils.extensions.DisposableExtensions
import com.jaldavex.androidsportmodule.core.ui.widget.bottombar.BottomTabBarView
import com.jaldavex.androidsportmodule.features.dradalor.DradaLorTextBinder
import com.jaldavex.androidsportmodule.features.tutorial.firstbet.TutorialShowcase
import com.jaldavex.androidusermodule.android.Tooltip
import com.jaldavex.sdk.widget.RoundedButton
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import java.util.concurrent.TimeUnit

object EvtaVioToTopBarOnboarding {

    /**
     * Timeline example: the showcase appears 1000 ms after display. After the button is tapped,
     * the tooltip appears 600 ms later and hides itself 6000 ms after that, unless it is tapped
     * first.
     */
    private const val DELAY_BEFORE_MISSIONS_ONBOARDING = 600L
    private const val DELAY_BEFORE_EVTAVIO_TO_TOP_ONBOARDING = 1000L
    private const val MISSIONS_ONBOARDING_DURATION = 6000L

    /**
     * This is reached only from the showcase button. It owns the final lock release, so each of
     * its branches ends with onOnboardingEnded.
     */
    private fun displayMissionTooltip(model: EvtaVioToTopBarViewModel, activity: RxAppCompatActivity) {
        val disposable = Completable.timer(DELAY_BEFORE_MISSIONS_ONBOARDING,
                TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(Action {
                    model.trackMissionOnboardingTooltip()
                    val anchorView = activity.findViewById<View>(R.id.bottom_bar_my_bets)
                    // Without the my-bets tab there is nothing to anchor to, so the onboarding
                    // ends at once and the lock is not left held.
                    if (anchorView != null) {
                        val layoutTooltip = activity.layoutInflater
                                .inflate(R.layout.view_missions_tooltip_onboarding, null)
                        val view = layoutTooltip.findViewById<TextView>(R.id.mission_onboarding_tooltip_text)
                        val message = activity.getString(R.string.missions_onboarding_challenges)
                        DradaLorTextBinder.bindText(view, message)
                        val builder = Tooltip.on(activity, anchorView)
                        builder.autoHide(true, MISSIONS_ONBOARDING_DURATION)
                        builder.clickToHide(true)
                        builder.customView(layoutTooltip)
                        builder.position(Tooltip.Position.TOP)
                        builder.corner(activity.resources.getDimensionPixelSize(R.dimen.tooltipCorner))
                        builder.textSize(0, activity.resources.getDimension(R.dimen.FontSmall))
                        builder.animation(com.jaldavex.androidsportmodule.core.ui.animation.TooltipAnimation())
                        builder.color(ContextExtensions.getColorCompat(activity, R.color.blueInfo))
                        // Detaching covers both the auto-hide and click-to-hide, so the lock is
                        // released however the tooltip goes away.
                        builder.detachListener(object : Tooltip.DetachListener {
                            override fun onDetach(anchorView: View) {
                                model.onOnboardingEnded()
                            }
                        })
                        builder.show()
                        val bottomBar = activity.findViewById<BottomTabBarView>(R.id.navigation_bar)
                        // The bottom bar is optional here; if it is absent, the tooltip still
                        // shows.
                        bottomBar?.highlight()
                    } else {
                        model.onOnboardingEnded()
                    }
                }) { model.onOnboardingEnded() }

        // The subscription handle is not kept, so the lifecycle binding above is what ties the
        // timer to the activity.
        DisposableExtensions.ignore(disposable)
    }

    fun display(viewModel: EvtaVioToTopBarViewModel,
                activity: RxAppCompatActivity,
                targetView: View) {

        // The lock is taken before the delay, so other locked navigation waits during the
        // one-second pause as well.
        viewModel.onOnboardingStarted()

        val disposable = Completable.timer(DELAY_BEFORE_EVTAVIO_TO_TOP_ONBOARDING,
                TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(Action {

                    // This is declared before the builder because the button's click listener,
                    // created during inflation, must reach the view that is only built afterwards.
                    // It is assigned before show, so it is set by the time any click can occur.
                    var showcaseView: FancyShowCaseView? = null

                    val builder = TutorialShowcase.create(activity, targetView, FocusShape.CIRCLE)
                    builder.customView(R.layout.view_tutorial_evtavio_to_topbar, object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            view.requireViewById<RoundedButton>(R.id.view_tutorial_evtavio_to_topbar_button)
                                    .setOnClickListener {
                                        showcaseView?.hide()
                                        displayMissionTooltip(viewModel, activity)
                                        // The showcase is marked as displayed only when its button
                                        // is pressed, not when it first appears.
                                        viewModel.notifyDisplayed()
                                    }
                        }
                    })
                    builder.closeOnTouch(false)

                    showcaseView = builder.build()
                    showcaseView?.show()

                }, { viewModel.onOnboardingEnded() })


        DisposableExtensions.ignore(disposable)
    }
}
