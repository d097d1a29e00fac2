/*
 * Writes a selection with odds and a stake to a parcel, rewinds the parcel and reads it back
 * through CREATOR. The test then checks that the copy equals the original and that its derived
 * winnings match.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models

import android.os.Parcel
import com.jaldavex.androidsportmodule.domain.models.Market
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A slip selection written to a parcel and read back. */
@RunWith(RobolectricTestRunner::class)
class GalsaVexSelectionTest {

    @Test
    fun parcelRoundTripKeepsTheMarketSelection() {
        val marketSelection = MarketSelection().apply { id = 7; odds = 2.5 }
        val selection = GalsaVexSelection(marketSelection, UiSportEvent(), Market())
        selection.setStake(10.0)
        val parcel = Parcel.obtain()
        selection.writeToParcel(parcel, 0)
        // Reading starts at the parcel's current position. Without rewinding to 0, the read would
        // begin after the written data.
        parcel.setDataPosition(0)
        val restored = GalsaVexSelection.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(selection, restored)
        // 25.0 is the stake of 10.0 times the odds of 2.5, so both values survive the round trip.
        assertEquals(25.0, restored.winnings, 0.0)
    }
}
