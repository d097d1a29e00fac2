/*
 * Checks toFilterChips on MarketTypeFilter lists: each filter becomes a chip keyed by its code,
 * only the requested code is selected, and a list of one filter gives no chips at all.
 */
package competition2

import app.competition2.MarketTypeFilter
import betting2.Visibility
import com.jaldavex.tactics.chips.ChipViewState
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterChipMapperTest {

    @Test
    fun theChipOfTheRequestedMarketCodeIsSelectedAndASingleFilterShowsNoChips() {
        val filters = listOf(MarketTypeFilter("1X2", "Match result"), MarketTypeFilter("OU", "Goals"))

        val chips = (filters.toFilterChips("OU") as Visibility.Visible<*>).data

        assertEquals(
            listOf(
                ChipViewState(id = "1X2", text = "Match result", selected = false),
                ChipViewState(id = "OU", text = "Goals", selected = true),
            ),
            chips,
        )
        assertEquals(Visibility.Gone, filters.take(1).toFilterChips("1X2"))
    }
}
