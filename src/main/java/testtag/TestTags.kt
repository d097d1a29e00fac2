package testtag

import androidx.compose.ui.Modifier
import app.ui.testtag.testTag as appTestTag

// Test tags exposed as resource ids (see app.ui.testtag.testTag), under the names this package's callers use.
fun Modifier.testTag(tag: String): Modifier = appTestTag(tag)

fun Modifier.withTestTag(tag: String): Modifier = appTestTag(tag)
