/*
 * Renders design-system components in a plain Robolectric ComponentActivity and checks them
 * through an empty compose rule, which finds whatever content the test itself sets. The tests
 * cover text inserted into an InputField, an action item taking a changed action text, and an
 * InputFieldComposeView subclass showing its own content.
 */
package com.jaldavex.tactics

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldComposeView
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.list.ListItemAction
import com.jaldavex.tactics.list.VerticalListItemViewState
import com.jaldavex.tactics.list.complex.VerticalListItemComplexAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The design system's components (com.jaldavex.tactics), which many screens show.
@RunWith(RobolectricTestRunner::class)
class TacticsComponentsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun textInsertedAtTheCursorKeepsTheFieldsText() {
        // The cursor is at 2, the end of "12", so inserting "3" there must give "123".
        // onValueChange writes the result back into this state.
        var value by mutableStateOf(TextFieldValue("12", TextRange(2)))
        activity.setContent {
            InputField(InputFieldSpecs(), value, { value = it }, Modifier.testTag("Field"))
        }

        // The InsertTextAtCursor action takes the text to insert as an AnnotatedString.
        compose.onNodeWithTag("Field").performSemanticsAction(SemanticsActions.InsertTextAtCursor) { it(AnnotatedString("3")) }

        assertEquals("123", value.text)
    }

    @Test
    fun theActionButtonShowsTheNewActionText() {
        var state by mutableStateOf(VerticalListItemViewState.Content.Action("Bet", null, "Place"))
        activity.setContent {
            Box { VerticalListItemComplexAction(state, ListItemAction.Click {}) }
        }
        // Lets the first composition finish, so the change below is a recomposition.
        compose.waitForIdle()

        state = state.copy(actionText = "Cash out")
        compose.waitForIdle()

        // Exactly one node must show the new text after recomposition.
        assertEquals(1, compose.onAllNodesWithText("Cash out").fetchSemanticsNodes().size)
    }

    @Test
    fun anInputFieldViewIsBuiltOnItsContextAndShowsItsContent() {
        // An anonymous subclass built on the activity's context, whose Content override is what
        // the view must show.
        activity.setContentView(object : InputFieldComposeView(activity, null, 0) {
            @Composable
            override fun Content() = BasicText("Placeholder")
        })

        assertEquals(1, compose.onAllNodesWithText("Placeholder").fetchSemanticsNodes().size)
    }
}
