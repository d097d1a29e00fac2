package com.jaldavex.winnings

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.betting.model2.BetType
import com.jaldavex.winnings.domain.BetStatus
import com.jaldavex.winnings.domain.WinningBet
import com.jaldavex.winnings.domain.WinningSelection
import com.jaldavex.winnings.ui.WinningsCancelledView
import com.jaldavex.winnings.ui.WinningsHeaderView
import com.jaldavex.winnings.ui.WinningsMultipleView
import com.jaldavex.winnings.ui.WinningsSimpleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

// The older winnings recap: under the header, each bet gets the card of its kind; a cancelled single
// bet's amount block drops the winnings highlight, a combined bet counts its selections.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WinningsCardsTest {

    @Test
    fun eachBetGetsTheCardOfItsKind() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = WinningsAdapter("Alex", 30.0) {}
        adapter.setData(listOf(bet(BetStatus.WIN), bet(BetStatus.CANCELLED), bet(BetStatus.WIN, BetStatus.CANCELLED)))
        list.adapter = adapter
        fun bind(position: Int): View =
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView

        val header = bind(0) as WinningsHeaderView
        assertTrue(header.findViewById<TextView>(WinningsViewIds.winnings_title).text.endsWith("Alex !"))
        val simple = bind(1) as WinningsSimpleView
        assertEquals(View.VISIBLE, simple.findViewById<View>(WinningsViewIds.winnings_amount_winnings_background).visibility)
        val cancelled = bind(2) as WinningsCancelledView
        assertEquals(View.GONE, cancelled.findViewById<View>(WinningsViewIds.winnings_amount_winnings_background).visibility)
        val multiple = bind(3) as WinningsMultipleView
        assertEquals(
            activity.getString(WinningsStrings.evtavio_multiple_header_title, 2),
            multiple.findViewById<TextView>(WinningsViewIds.winnings_multiple_title).text.toString(),
        )
    }

    private fun bet(vararg statuses: BetStatus) = WinningBet(
        selections = statuses.map { WinningSelection("Team A", it, "Team A - Team B", 1, "League", Date(0), "Winner") },
        betType = if (statuses.size == 1) BetType.SINGLE else BetType.MULTIPLE,
        odds = 2.0,
        stake = 10.0,
        systemType = null,
        winnings = 20.0,
        isMultiboost = false,
        isDradalor = false,
    )
}
