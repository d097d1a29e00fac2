/*
 * Adds a test tag to a Modifier after applying semantics that expose test tags as resource IDs;
 * withTestTag only calls testTag.
 */
package app.ui.testtag

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

fun Modifier.testTag(tag: String): Modifier =
    this
        .semantics(mergeDescendants = false, properties = TestTagSemanticsBlock)
        .testTag(tag)

fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
