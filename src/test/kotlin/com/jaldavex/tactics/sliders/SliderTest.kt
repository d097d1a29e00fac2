/*
 * Drives the Slider composable from a SliderViewState held in Compose snapshot state inside a
 * Robolectric activity, and reads the thumb position back through the bar's progress semantics.
 * Reassigning state recomposes Slider, so each assertion sees how the slider placed its thumb
 * after it was handed a new list of values.
 */
package com.jaldavex.tactics.sliders

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SliderTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The activity is built and set up here because createEmptyComposeRule makes no activity of
     * its own; setContent below gives the rule something to find.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** While the thumb is held at the last of six lines, the market's lines drop to three; later to two, from the first. */
    @Test
    fun aViewStateWithOtherValuesMovesTheSliderWithinThem() {
        var state by mutableStateOf(SliderViewState(persistentListOf("0.5", "1.5", "2.5", "3.5", "4.5", "5.5"), 0, false))
        activity.setContent { Slider(state, {}) }
        // Drags from the bar's left edge to its right edge, which puts the thumb on the last of
        // the six values; no up() follows, so the pointer is still down while the state changes.
        compose.onNodeWithTag("SliderBar").performTouchInput { down(centerLeft); moveTo(centerRight) }

        // Index 5 is past the end of the three-value list, and the thumb is expected on index 2,
        // the last value that exists.
        state = SliderViewState(persistentListOf("0.5", "1.5", "2.5"), 5, false)
        assertEquals(2f, thumb())

        state = SliderViewState(persistentListOf("0.5", "1.5"), 0, false)
        assertEquals(0f, thumb())
    }

    /**
     * ProgressBarRangeInfo.current carries the thumb's index as a float, so 2f means the third
     * value.
     */
    private fun thumb() = compose.onNodeWithTag("SliderBar").fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current
}
