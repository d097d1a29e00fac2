/*
 * An app bar header for a pre-live match page that inflates its layout into itself, exposes the
 * market filter toolbar's tag clicks and click listener, and redraws the scoreboard from a stream
 * of match detail events. While the view is attached to a window, a global layout listener is
 * registered on the collapsing header, and detaching removes it. bindMatchEvents receives events
 * on the main thread, tied to this view through RxLifecycle, and only events with modificationType
 * 1 reach updateScoreboard.
 */
package com.jaldavex.androidsportmodule.features.match

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.PreliveScoreboardView
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent
import com.jaldavex.androidsportmodule.features.filter.FilterTag
import com.jaldavex.androidsportmodule.features.filter.FilterToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class MatchHeaderPrelive @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs), MatchHeaderView {

    // Sizes the hidden toolbar and the header to the measured scoreboard height, then unregisters itself
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val scoreboard = findViewById<PreliveScoreboardView>(R.id.prelive_match_page_scoreboard)
            // The scoreboard is found with findViewById and force-unwrapped, so a layout without
            // it throws here. The height is read in a layout pass, after measuring, so a
            // scoreboard measured at 180 px gives both the toolbar and the header 180 px.
            val scoreboardHeight = scoreboard!!.measuredHeight
            requireViewById<Toolbar>(R.id.prelive_match_page_hidden_toolbar).layoutParams = requireViewById<Toolbar>(R.id.prelive_match_page_hidden_toolbar).layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = scoreboardHeight
            }
            requireViewById<CollapsingToolbarLayout>(R.id.prelive_match_page_header).layoutParams = requireViewById<CollapsingToolbarLayout>(R.id.prelive_match_page_header).layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = scoreboardHeight
            }
            // Because the listener runs only once per attach, later changes in scoreboard height
            // do not resize the header until the view is attached again.
            requireViewById<CollapsingToolbarLayout>(R.id.prelive_match_page_header).viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    init {
        // Inflating with this as the root adds the layout's children directly to this
        // AppBarLayout, which is why the id lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_match_page_header_prelive, this)
    }

    override val view: View
        get() = this

    /**
     * The getter looks up the filter toolbar on every read and returns that toolbar's own
     * tagClicked stream.
     */
    override val filterItemClick: Observable<FilterTag>
        get() = findViewById<FilterToolbar>(R.id.prelive_match_page_market_filter).tagClicked

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added again on every attach because onGlobalLayout unregisters it after
        // its first run.
        requireViewById<CollapsingToolbarLayout>(R.id.prelive_match_page_header).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        // If the listener has already unregistered itself, removing it again has no effect.
        requireViewById<CollapsingToolbarLayout>(R.id.prelive_match_page_header).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    override fun setOnFilterClickListener(listener: OnClickListener) {
        requireViewById<FilterToolbar>(R.id.prelive_match_page_market_filter).setOnFilterClickListener(listener)
    }

    override fun bindMatchEvents(matchPageEventStream: Observable<MatchDetailEvent>) {
        // bindView ends the subscription when this view is detached from the window, so the stream
        // does not outlive the header.
        matchPageEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView<MatchDetailEvent>(this))
            .subscribe(Consumer {
                    val uiEvent = it.matchEvent
                    // Only modificationType 1 redraws the scoreboard; events with any other value
                    // are dropped.
                    if (it.modificationType == 1) {
                            updateScoreboard(uiEvent)
                        }
                })
    }

    override fun setFilter(filter: FilterTag) {
        // The single tag is wrapped in a one-element list for submitFilters.
        requireViewById<FilterToolbar>(R.id.prelive_match_page_market_filter).submitFilters(listOf(filter))
    }

    fun updateScoreboard(event: UiSportEvent?) {
        // Runs on the main thread when called from bindMatchEvents, and it is public, so callers
        // can also push an event directly.
        findViewById<PreliveScoreboardView>(R.id.prelive_match_page_scoreboard).bindUiSportEvent(event, false)
    }

}
