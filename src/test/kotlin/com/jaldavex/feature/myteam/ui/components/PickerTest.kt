/*
 * Renders Picker inside a Robolectric-built ComponentActivity from a Compose state that holds
 * Goals entries. It then replaces the whole list and scrolls the picker's scrollable node. Because
 * the state is read inside setContent, assigning it recomposes the picker. Each waitForIdle lets
 * recomposition or scrolling settle before the next step.
 */
package com.jaldavex.feature.myteam.ui.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToIndex
import com.jaldavex.feature.myteam.ui.MyTeamEligibleSelectionsViewState
import com.jaldavex.feature.myteam.ui.MyTeamEntry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The team goals picker reports the selection that scrolls onto its highlight. */
@RunWith(RobolectricTestRunner::class)
class PickerTest {

    /**
     * An empty compose rule launches no activity of its own. Content is set on the activity built
     * below, and the rule only supplies idling and node lookup.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The id drives both the selection id and the title, so Goals(12) reports 12 and shows "12
     * goals".
     */
    private class Goals(private val id: Long) : MyTeamEntry() {
        override fun getSelectionId() = id
        override fun getTitle() = "$id goals"
        override fun getSubtitle() = "2.0"
    }

    @Test
    fun afterTheSelectionsAreReplacedScrollingReportsAnEntryOfTheNewList() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var state by mutableStateOf(MyTeamEligibleSelectionsViewState(listOf(Goals(1), Goals(2), Goals(3)), 0))
        val reported = mutableListOf<Long>()
        // Every report is appended, but only the last one is checked, so any reports made on first
        // composition do not matter.
        activity.setContent { Picker(state) { reported += it.selectionId } }
        compose.waitForIdle()

        // The new ids 11 to 15 share none with the old 1 to 3, so a report taken from stale items
        // cannot pass.
        state = MyTeamEligibleSelectionsViewState((11L..15L).map(::Goals), 0)
        compose.waitForIdle()
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        compose.waitForIdle()

        // Index 1 of 11..15 is 12. An entry from the old list at that index would report 2.
        assertEquals(12L, reported.last())
    }
}
