/*
 * Checks that ReferralCenterStateMapper turns one page of godchildren into list rows: a
 * current-period header, then each month's godchildren under their own header, newest month first,
 * then a load-more row. The mapper gets a Clock fixed at mid-March, so the current month does not
 * depend on the day the test runs. Only the second element of each pair in the state's items is
 * read.
 */
package com.jaldavex.feature.referral

import androidx.test.core.app.ApplicationProvider
import app.format.Clock
import app.format.DateFormatter
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterStateMapper
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.LoadMoreItemState
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralItemState
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralPeriodHeaderItemState.CurrentPeriodHeaderItemState
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralPeriodHeaderItemState.OtherPeriodHeaderItemState
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import referraldomain.ReferralGodchild
import referraldomain.ReferralGodchildren
import referraldomain.ReferralPeriod
import referraldomain.ReferralStatus

/** The referral center lists godchildren by month, newest first; the current month's header carries the quota. */
@RunWith(RobolectricTestRunner::class)
class ReferralCenterStateMapperTest {

    /**
     * Builds a Date at noon of the given day in a fixed year. clear() resets every field first, so
     * no part of the current time leaks into the result. The month is Calendar's zero-based
     * constant.
     */
    private fun date(month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(2024, month, day, 12, 0) }.time

    @Test
    fun godchildrenAreGroupedByMonthNewestFirst() {
        val mapper = ReferralCenterStateMapper(
            ApplicationProvider.getApplicationContext(),
            object : Clock() { override fun now() = date(Calendar.MARCH, 15) },
            DateFormatter(),
        )
        // Ten referrals are allowed in the period and one is used; the page carries a next page
        // token.
        val page = ReferralGodchildren(
            items = listOf(
                ReferralGodchild("Leo", date(Calendar.JANUARY, 3), ReferralStatus.PAID),
                ReferralGodchild("Noe", date(Calendar.MARCH, 2), ReferralStatus.VALIDATED),
            ),
            maxCount = 10,
            currentCount = 1,
            period = ReferralPeriod.MONTH,
            nextPageToken = "page-2",
        )

        val items = mapper.buildState(page).items.map { it.second }

        // The five rows are: the current header, the March godchild, a header for January, the
        // January godchild, and the load-more row.
        assertEquals(5, items.size)
        // The quota text follows from the page: 10 allowed minus 1 used gives the 9 left.
        assertEquals("9 referrals left this month", (items[0] as CurrentPeriodHeaderItemState).referralCount.text)
        assertEquals("Noe", (items[1] as ReferralItemState).name)
        assertEquals(OtherPeriodHeaderItemState::class, items[2]::class)
        assertEquals("Leo", (items[3] as ReferralItemState).name)
        // LoadMoreItemState is a single object, so it is compared by equality rather than by
        // class.
        assertEquals(LoadMoreItemState, items[4])
    }
}
