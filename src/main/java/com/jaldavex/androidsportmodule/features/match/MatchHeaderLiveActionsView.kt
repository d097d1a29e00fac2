/*
 * Shows a header row of three live-match action buttons (TV, animated scoreboard, comments), each
 * of which closes any tooltip and then forwards its click to the Delegate. setData enables the
 * buttons from the event's live data. On the first data it receives, it may also schedule a TV
 * tooltip when TooltipManager allows one. A tooltip appears 1500 ms after it is requested and is
 * dismissed 5000 ms after it appears. Dismissal sets a one-way flag, so after the first dismissal
 * this view never shows a tooltip again.
 */
package com.jaldavex.androidsportmodule.features.match

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.di.ComponentInjector
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent
import com.jaldavex.androidsportmodule.features.match.tooltip.TooltipManager
import com.jaldavex.androidusermodule.android.ViewTooltip
import com.jaldavex.bets.settings.BetsSettingsManager
import com.jaldavex.sdk.extensions.ContextColors
import com.jaldavex.sdk.extensions.EditTextHelper
import com.jaldavex.sdk.extensions.getAllChildrenBFS
import com.jaldavex.sdk.extensions.isVisible
import com.jaldavex.sdk.extensions.orFalse
import com.jaldavex.sdk.text.ApplicationColorTextSource
import com.jaldavex.sdk.text.TextFormatter
import com.jaldavex.sdk.widget.RoundedButton
import com.jaldavex.sdk.widget.RoundedLottieButton
import javax.inject.Inject

class MatchHeaderLiveActionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the three button actions, and is called only after any tooltip has been dismissed.
     */
    interface Delegate {
        fun onScoreboardClick()
        fun onJaldavexTvClick()
        fun onCommentsClick()
    }

    /**
     * Injection must run before betsSettingsManager is read below. TV button visibility is decided
     * once here, from settings, and setData later changes only its enabled state.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_match_page_header_actions, this)
        ComponentInjector.from(this).inject(this)

        findViewById<RoundedLottieButton>(R.id.live_match_jaldavex_tv_button).run {
            isVisible = betsSettingsManager.getSettings().isJaldavexTvEnabled()
            this.setOnClickListener {
                dismissTooltip()
                delegate?.onJaldavexTvClick()
            }
        }
        requireViewById<RoundedButton>(R.id.live_match_animated_scoreboard_button).setOnClickListener {
            dismissTooltip()
            delegate?.onScoreboardClick()
        }
        requireViewById<RoundedButton>(R.id.live_match_comments_button).setOnClickListener {
            dismissTooltip()
            delegate?.onCommentsClick()
        }
    }

    @Inject
    lateinit var betsSettingsManager: BetsSettingsManager

    @Inject
    lateinit var tooltipManager: TooltipManager

    /**
     * Used as the left/right and top/bottom padding of the tooltip text view, and both values come
     * from the same dimension.
     */
    private val horizontalPadding: Int = resources.getDimensionPixelSize(R.dimen.oddViewCornerRadius)
    private val verticalPadding: Int = resources.getDimensionPixelSize(R.dimen.oddViewCornerRadius)
    /**
     * Never reset once true. Later dismissTooltip calls do nothing, and any pending or future
     * showTooltip request is skipped.
     */
    private var dismissed = false
    private var tooltipView: ViewTooltip.TooltipView? = null
    /**
     * Makes sure the tooltip check in setData happens only once per view instance.
     */
    private var tooltipShown = false
    private var sportEvent: UiSportEvent? = null
    var delegate: Delegate? = null

    /**
     * Dismissing on detach also sets the flag, so a tooltip still waiting on its 1500 ms delay
     * never appears.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissTooltip()
    }

    /**
     * Data equal to the current event returns early. Without live data or a scoreboard, orFalse
     * disables the scoreboard and comments buttons.
     */
    fun setData(sportEvent: UiSportEvent) {
        if (this.sportEvent == sportEvent) return
        this.sportEvent = sportEvent
        this.sportEvent?.let {
            val scoreBoard = it.liveData?.scoreboard
            val bcTvEnable = it.hasLiveStreaming()
            val scoreboardEnable = scoreBoard?.isAnimatedScoreboardAvailable().orFalse()
            val commentsEnable = scoreBoard?.isAreCommentsAvailable().orFalse()
            requireViewById<View>(R.id.live_match_jaldavex_tv_button).isEnabled = bcTvEnable
            requireViewById<View>(R.id.live_match_animated_scoreboard_button).isEnabled = scoreboardEnable
            requireViewById<View>(R.id.live_match_comments_button).isEnabled = commentsEnable
            // The flag is set before the check, so even when TooltipManager declines, later events
            // are not checked again.
            if (tooltipShown.not()) {
                tooltipShown = true
                if (tooltipManager.shouldShowJaldavexTvTooltip(it.isLive(), it.hasLiveStreaming())) {
                    showJaldavexTvTooltip()
                }
            }
        }
    }

    /**
     * Anchors the tooltip to the TV button.
     */
    private fun showJaldavexTvTooltip() {
        val text = context.getString(R.string.watch_game_betclictv)
        val icon = R.drawable.ic_match_header_jaldavex_tv_off
        val anchorView = findViewById<View>(R.id.live_match_jaldavex_tv_button)
        showTooltip(text, icon, anchorView)
    }

    /**
     * Runs its body at most once. It cancels any running animation and closes the tooltip.
     */
    fun dismissTooltip() {
        if (dismissed) return
        dismissed = true
        tooltipView?.animate()?.cancel()
        // Searches the tooltip's parent breadth-first for the tooltip itself. With no tooltip or
        // no parent, orFalse gives false.
        val viewToMoveIsAttached = (tooltipView?.parent as ViewGroup?)
            ?.getAllChildrenBFS()
            ?.contains(tooltipView as ViewTooltip.TooltipView).orFalse()
        // When the tooltip is not found among its parent's children, close it again a bit later
        if (viewToMoveIsAttached.not()) {
            // Repeats the cancel and close 120 ms later, in addition to the immediate close below.
            postDelayed({
                tooltipView?.animate()?.cancel()
                tooltipView?.close()
            }, 120)
        }
        tooltipView?.close()
    }

    /**
     * Returns early when already dismissed or with no anchor. Otherwise it closes any existing
     * tooltip and posts the new one on the anchor 1500 ms later.
     */
    private fun showTooltip(text: String, imageId: Int, anchorView: View?) {
        if (dismissed) {
            return
        }
        if (anchorView == null) {
            return
        }
        tooltipView?.animate()?.cancel()
        tooltipView?.close()
        anchorView.postDelayed({
            // The flag is checked again because a dismissal may happen during the 1500 ms wait.
            if (dismissed) {
                return@postDelayed
            }
            // The text is colour-formatted and then formatted again before being shown with a
            // white-tinted icon.
            val textViewApplicationColorTextSource = ApplicationColorTextSource.getColors(context)
            val appliedText = TextFormatter.applyColors(text, textViewApplicationColorTextSource)
            val finalText = TextFormatter.format(appliedText)
            val textView = TextView(context).apply {
                setText(finalText)
                setTextColor(ContextColors.getColor(context, R.color.white))
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.tooltipIconSpacing)
                EditTextHelper.tintCompoundDrawables(this, ContextColors.getColor(context, R.color.white))
            }
            val tooltip = ViewTooltip.on(context as Activity, anchorView)
            tooltip.corner(resources.getDimensionPixelSize(R.dimen.tooltipCorner))
            tooltip.clickToHide(true)
            tooltip.position(ViewTooltip.Position.BOTTOM)
            // With auto-hide off, the tooltip closes only on click or through the dismissal below.
            tooltip.autoHide(false)
            tooltip.color(ContextCompat.getColor(context, R.color.blueInfo))
            tooltip.customView(textView)
            tooltipView = tooltip.show()
            // Five seconds after appearing, dismissTooltip closes it and sets the dismissed flag
            // permanently.
            postDelayed({ dismissTooltip() }, 5000)
        }, 1500)
    }
}
