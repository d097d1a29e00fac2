/*
 * Lays out a header above scrolling content and hooks the column into nested scrolling through a
 * collapsing connection. One remembered Dp state goes to both that connection and the header
 * lambda, so they share a single offset value. The header sees the connection only through the
 * adapter, which exposes just its maxOffset.
 */
package app.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.scroll.CollapsingNestedScrollConnection
import com.jaldavex.compose.scroll.ScrollBehavior

/**
 * Let user implement header content. Provide nested scroll behavior
 */
@Composable
public fun HeaderCollapseScaffold(
    modifier: Modifier = Modifier,
    scrollBehavior: ScrollBehavior = ScrollBehavior.ExitUntilCollapsed,
    header: @Composable (HeaderScrollConnection, MutableState<Dp>) -> Unit,
    content: @Composable () -> Unit,
) {
    val maxOffset = remember { mutableStateOf(0.dp) }
    // Remembered without a key, so if scrollBehavior changes later, the connection built on first
    // composition is kept.
    val collapsingScrollConnection = remember {
        when (scrollBehavior) {
            ScrollBehavior.ExitUntilCollapsed -> CollapsingNestedScrollConnection(maxOffset)
        }
    }
    Column(modifier.nestedScroll(collapsingScrollConnection)) {
        header(CollapsedScrollConnectionAdapter(collapsingScrollConnection), maxOffset)
        content()
    }
}
