/*
 * Lists competition events under section titles in a RecyclerView, with list diffs computed by
 * ItemDiffCallback. Items that are TitleModel get the title view type, and every other item is
 * cast to SportEventWrapper when it is bound. Each event row gets this adapter as its odd-click
 * listener, plus a row listener that opens the event. An odd click that carries both a market and
 * a selection goes to cartViewModel with light haptic feedback; an odd click without them opens
 * the event. After every bind, full or partial, bottomView.update() is called.
 */
package com.jaldavex.androidsportmodule.features.competition.events

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.common.date.DateHelper
import app.base.common.feedback.FeedbackHelper
import app.base.sport.navigation.Navigator
import com.jaldavex.androidsportmodule.core.BottomView
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener
import com.jaldavex.androidsportmodule.core.adapter.diff.ItemDiffCallback
import com.jaldavex.androidsportmodule.core.cart.AnalyticsManager
import com.jaldavex.androidsportmodule.core.ui.extensions.getOriginPosition
import com.jaldavex.androidsportmodule.core.ui.widget.OddView
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent
import com.jaldavex.androidsportmodule.domain.models.Market
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import com.jaldavex.androidsportmodule.domain.models.SportEventWrapper
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent
import com.jaldavex.androidusermodule.android.recyclerview.AdapterItem
import com.jaldavex.androidusermodule.android.recyclerview.TitleModel

@Keep
class PriroRoAdapter constructor(
        private val activity: FragmentActivity,
        private val bottomView: BottomView,
        private val lifecycleTransformer: com.trello.rxlifecycle3.LifecycleTransformer<GalsaVexEvent>,
        private val dateHelper: DateHelper,
        private val navigator: Navigator,
        private val cartViewModel: AnalyticsManager,
        private val missionId: String?,
        private val source: String?
) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(ItemDiffCallback()), OddClickListener {

    /**
     * Taps whose view is an OddView are ignored here, so only taps elsewhere on the row open the
     * event; marketId and selectionId are not used.
     */
    private val eventClickListener: EventClickListener = object : EventClickListener {
        override fun onEventClick(view: View, eventId: Int, marketId: Int, selectionId: Boolean) {
            if (view !is OddView) {
                navigator.openEvent(activity, eventId)
            }
        }
    }

    /**
     * Every non-title item maps to COMPETITION_EVENTS_TYPE, so every item that is not a title must
     * be a SportEventWrapper, or the cast in onBindViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int =
            if (getItem(position) !is TitleModel<*>) {
                COMPETITION_EVENTS_TYPE
            } else {
                TITLE_TYPE
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val o = getItem(position)
        if (holder is TitleViewHolder) {
            val title = o as TitleModel<*>
            holder.bindTitle(title.title)
        } else if (holder is CompetitionEventViewHolder) {
            val wrapper = o as SportEventWrapper
            holder.updateWrapper(wrapper)
        }
        bottomView.update()
    }

    /**
     * A null event does nothing. A market and a selection together add the selection to the cart.
     * If either is null, the event opens instead, and this assumes the view's context is an
     * Activity.
     */
    override fun onClickOddView(view: View, eventSport: UiSportEvent?, marketUI: Market?, uiMarketSelection: MarketSelection?) {
        eventSport?.let { event ->
            if (marketUI != null && uiMarketSelection != null) {
                FeedbackHelper.perform(view.context, FeedbackHelper.Level.LIGHT)
                cartViewModel.onSelectionClick(event, marketUI, uiMarketSelection, view.getOriginPosition(), false, missionId, source)
            } else {
                // open event
                navigator.openEvent(view.context as Activity, event.id)
            }
        }
    }

    /**
     * TITLE_TYPE (0) inflates a title row. Any other type builds an event row wired to this
     * adapter as OddClickListener, the row click listener, the lifecycle transformer and the date
     * helper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TITLE_TYPE) {
                TitleViewHolder(LayoutInflater.from(parent.context).inflate(TitleViewHolder.layoutId(), parent, false))
            } else {
                CompetitionEventViewHolder(LayoutInflater.from(parent.context).inflate(CompetitionEventViewHolder.LAYOUT_ID, parent, false), this, eventClickListener, lifecycleTransformer, dateHelper)
            }

    /**
     * With no payloads this falls back to a full bind. Otherwise only the first payload is read,
     * and only when it is a Bundle.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val o = getItem(position)

            if (holder is TitleViewHolder) {
                // The new title is written back into the model so later full binds show it. A
                // missing or non-Bundle payload, or no "title" key, sets the title to null.
                val payload = payloads.getOrNull(0) as? Bundle
                val title = payload?.getString("title")
                (o as TitleModel<*>).title = title
                holder.bindTitle(title)
            } else if (holder is CompetitionEventViewHolder) {
                val wrapper = o as SportEventWrapper
                holder.updateWrapper(wrapper)
                // The wrapper is refreshed first, and then the partial changes in the first
                // payload Bundle are applied.
                holder.applyPayload(payloads.getOrNull(0) as? Bundle)
            }
            bottomView.update()
        }
    }

    companion object {
        /**
         * These two values only need to differ, since getItemViewType and onCreateViewHolder
         * compare against them.
         */
        private const val COMPETITION_EVENTS_TYPE = 1
        private const val TITLE_TYPE = 0
    }

}
