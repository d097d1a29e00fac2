/*
 * Live variant of the competition event row, backed by the live layout. Binding sets the event,
 * paints the scoreboard dark grey, gives the odds view the event and click listener, then
 * invalidates to redraw.
 */
package com.jaldavex.androidsportmodule.features.competition.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.base.sport.R
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent

class CompetitionLiveEventView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CompetitionEventView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = R.layout.view_competition_live_event

    override fun bindEvent(sportEvent: UiSportEvent, clickListener: OddClickListener) {
        setEvent(sportEvent)
        mScoreboardViewLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.greyDark))
        mOddsView.setEvent(sportEvent)
        // The listener is kept in the inherited field and also passed to the odds view.
        oddClickListener = clickListener
        mOddsView.setOddClickListener(oddClickListener)
        invalidate()
    }
}
