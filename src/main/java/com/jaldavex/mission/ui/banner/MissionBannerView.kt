/*
 * Shows one mission as a banner. The layout is inflated, and the injected view model supplies
 * states for a chosen selector; each state rebinds images, texts, the progress bar and click
 * handlers. A second, per-mission stream then animates the progress bar and the locker animation
 * whenever that mission changes. View effects from the model open the mission rules dialog.
 * Content arrives only after setupMissionBannerForPage is called, and the state and progress
 * subscriptions are disposed on detach.
 */
package com.jaldavex.mission.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.app.common.extension.addToDisposableOwner
import com.app.common.extension.setVisible
import com.app.image.extension.loadUrl
import com.app.mission.R
import com.app.mission.di.Injector
import com.app.mission.progress.ProgressBarAnimationHandler
import com.app.mission.ui.animation.LockerMechanismAnimationHandler
import com.jaldavex.androidusermodule.android.BaseAnimatedDialogActivity
import com.jaldavex.mission.ui.rules.MissionRulesDialogActivity
import com.jaldavex.sdk.time.widget.ChronoRemainingView
import com.jaldavex.segmentedprogressbar.ProgressCoordinates
import com.jaldavex.segmentedprogressbar.SegmentedProgressBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MissionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by Injector in init; as a lateinit, it must be set before any other method reads it.
     */
    @Inject
    lateinit var viewModel: MissionBannerViewModel

    /**
     * Subscription to the states of the current selector, replaced on each
     * setupMissionBannerForPage call.
     */
    private var stateDisposable: Disposable? = null

    /**
     * Subscription to the mission stream of the last bound state, replaced on each updateView call
     * so that only the newest mission animates.
     */
    private var progressDisposable: Disposable? = null

    init {
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.view_mission_banner, this, true)

        // isInEditMode is true in the layout editor preview, so injection and the visibility
        // change are skipped there.
        if (!this.isInEditMode) {
            Injector.getMissionComponent(this).inject(this)
            setVisible()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // bindView ends this stream when the view detaches, so each attach starts one fresh
        // subscription. The when handles NavigateToMission only: it opens the rules dialog through
        // the host activity and does nothing if the context is not a FragmentActivity.
        viewModel
            .viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe { event ->
                when (event) {
                    is MissionBannerViewEffect.NavigateToMission -> (context as? FragmentActivity)
                        ?.let { activity ->
                            activity.startActivity(
                                MissionRulesDialogActivity.newIntent(context, event.mission, isInProgressContext = false),
                                BaseAnimatedDialogActivity.getOptions(activity = activity, reverse = event.reverseEnterAnim)
                            )
                        }
                }
            }
            .addToDisposableOwner()
    }

    override fun onDetachedFromWindow() {
        // Both streams are disposed before the view is torn down, so no later emission reaches
        // detached child views.
        stateDisposable?.dispose()
        progressDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    fun setupMissionBannerForPage(selector: MissionBannerSelector) {
        // Disposing first keeps a single state stream; otherwise two selectors could both rebind
        // the same views.
        stateDisposable?.dispose()
        stateDisposable = viewModel.states(selector)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe(::updateView)
    }

    /**
     * Rebinds every child from the state on each emission. Listeners and the progress subscription
     * are replaced rather than added, so repeated states do not stack handlers.
     */
    private fun updateView(state: MissionBannerViewState) {
        setVisible(state.isVisible)
        findViewById<ImageView>(R.id.mission_banner_image).loadUrl(
            url = state.imageUrl,
            placeholderResourceId = R.color.app_background
        )
        findViewById<ChronoRemainingView>(R.id.mission_banner_chrono).applyTimerText(state.timerTextProperties)
        findViewById<TextView>(R.id.mission_banner_action).text = state.actionText
        // A null icon id becomes resource 0, so the previous icon is not kept.
        findViewById<ImageView>(R.id.mission_banner_reward_icon).setImageResource(state.rewardIconResId ?: 0)
        findViewById<TextView>(R.id.mission_banner_reward_label).setText(R.string.missions_reward)
        findViewById<TextView>(R.id.mission_banner_reward_value).text = state.rewardValueText
        findViewById<SegmentedProgressBar>(R.id.mission_banner_progressbar).segmentCount = state.segmentCount

        // The animation view is shifted left of the progress front by this width. With a front at
        // x 300 and a width of 40, translationX becomes 260.
        val progressBarAnimationWidth = context.resources.getDimension(R.dimen.missionsCardProgressBarAnimationWidth)

        // This replaces any listener from an earlier state. It is set before the progress calls
        // below, so any callback they trigger moves the animation view.
        findViewById<SegmentedProgressBar>(R.id.mission_banner_progressbar).setSegmentProgressListener(object :
            SegmentedProgressBar.ProgressListener {
            override fun onSegmentProgressChanged(progressionCoordinates: ProgressCoordinates) {
                val animationView = findViewById<LottieAnimationView>(R.id.mission_banner_animation_view)
                animationView.translationX = progressionCoordinates.progressXPosition.toFloat() - progressBarAnimationWidth
            }

            override fun onSegmentUnderAnimation() {}
        })

        val animationView = findViewById<LottieAnimationView>(R.id.mission_banner_animation_view)
        animationView.setVisible()

        // The initial, non-animated progress comes from the view model for this action and segment
        // count. The label below is computed from the same pair.
        findViewById<SegmentedProgressBar>(R.id.mission_banner_progressbar).setProgress(
            segmentValue = viewModel.progressToDisplay(state.actionId, state.segmentCount)
        )
        findViewById<TextView>(R.id.mission_banner_progressbar_label).text = viewModel.progressLabel(
            actionId = state.actionId,
            segmentCount = state.segmentCount
        )

        findViewById<TextView>(R.id.mission_banner_min_stake_value).text = state.minStake
        findViewById<TextView>(R.id.mission_banner_min_odds_value).text = state.minOdds
        // Both click targets use the actionId and tagName captured from this state, so a later
        // state swaps them only by re-registering.
        findViewById<ImageView>(R.id.mission_banner_later).setOnClickListener { viewModel.ladyLater(state.actionId, state.tagName) }
        // A click anywhere on the banner redeems, and the animated conditions icon is passed along
        // to the view model.
        setOnClickListener {
            viewModel.redeem(
                state.actionId,
                state.tagName,
                findViewById<View>(R.id.mission_banner_conditions_icon_animated)
            )
        }

        // Animates the progress from the displayed value to the new one on each emission
        progressDisposable?.dispose()
        // Each emission from this mission stream triggers one animated step. bindView also ends
        // this stream on detach.
        progressDisposable = viewModel.missionStateLiveData(state.actionId)
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe(Consumer {
                // The previous value is read before newProgressAnimated and userActionAnimated are
                // called, so it gives the start point. The new value gives the end point passed to
                // both animation handlers.
                val previousSegmentCount = viewModel.progressToDisplay(state.actionId, state.segmentCount)
                val newSegmentCount = viewModel.newProgressAnimated(state.actionId, state.segmentCount)

                ProgressBarAnimationHandler.setRemoteConfigured(
                    previousSegmentCount,
                    newSegmentCount,
                    findViewById<SegmentedProgressBar>(R.id.mission_banner_progressbar).progressDuration,
                    findViewById<SegmentedProgressBar>(R.id.mission_banner_progressbar)
                )
                findViewById<SegmentedProgressBar>(R.id.mission_banner_progressbar).setProgress(
                    segmentValue = newSegmentCount,
                    animate = true
                )

                // userActionAnimated runs after the bar animation starts. The label is recomputed
                // afterwards, so it reflects the model after that call.
                viewModel.userActionAnimated(state.actionId)
                findViewById<TextView>(R.id.mission_banner_progressbar_label).text = viewModel.progressLabel(
                    actionId = state.actionId,
                    segmentCount = state.segmentCount
                )
                // The locker animation receives the same start, end, segment total and duration as
                // the bar, so the two play in step.
                LockerMechanismAnimationHandler.playMechanismAnimation(
                    findViewById<LottieAnimationView>(R.id.mission_banner_animation_view),
                    previousSegmentCount,
                    newSegmentCount,
                    findViewById<SegmentedProgressBar>(R.id.mission_banner_progressbar).segmentCount,
                    findViewById<SegmentedProgressBar>(R.id.mission_banner_progressbar).progressDuration
                )
            })
    }
}
