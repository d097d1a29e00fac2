/*
 * Composes one single bet card in a bare activity. It finds the event and selection names by their
 * text and checks that the event is laid out above the selection.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A single bet card in the slip: the event heads the card, the selection sits over its market. */
@RunWith(RobolectricTestRunner::class)
class GalsaVexSingleCardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theEventIsShownAboveTheSelection() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            GalsaVexSingleCard(
                GalsaVexSingleCardViewState(id = "1", eventName = "Lyon - Marseille", selectionName = "Lyon", marketName = "Result"),
                isDisplayed = false,
                onAction = {},
            )
        }

        val event = compose.onNodeWithText("Lyon - Marseille").getBoundsInRoot()
        // The match is on the whole text, so "Lyon" does not also match "Lyon - Marseille".
        // onNodeWithText fails if more than one node matches.
        val selection = compose.onNodeWithText("Lyon").getBoundsInRoot()
        // Bounds grow downward from the root, so the smaller top is the higher node. The message
        // prints both values when the assertion fails.
        assertTrue("event at ${event.top}, selection at ${selection.top}", event.top < selection.top)
    }
}
