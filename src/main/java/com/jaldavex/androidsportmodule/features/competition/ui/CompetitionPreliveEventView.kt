/*
 * Prelive variant of the competition event row, backed by the prelive layout. Binding sets the
 * event and passes the event and click listener to the odds view, with no scoreboard colouring and
 * no invalidate.
 */
package com.jaldavex.androidsportmodule.features.competition.ui

import android.content.Context
import android.util.AttributeSet
import app.base.sport.R
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent

class CompetitionPreliveEventView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CompetitionEventView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = R.layout.view_competition_prelive_event

    override fun bindEvent(sportEvent: UiSportEvent, clickListener: OddClickListener) {
        setEvent(sportEvent)
        mOddsView.setEvent(sportEvent)
        oddClickListener = clickListener
        mOddsView.setOddClickListener(oddClickListener)
    }
}
