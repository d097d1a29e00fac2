package app.scaffold

import com.jaldavex.compose.scroll.CollapsingScrollConnection

// Adapter to abstract collapsed-scroll state to provided header
internal class CollapsedScrollConnectionAdapter(
    private val collapsedScrollConnection: CollapsingScrollConnection,
) : HeaderScrollConnection {
    override val maxOffset get() = collapsedScrollConnection.maxOffset
}
