package com.jaldavex.compose.scroll;

/**
 * Adds no members of its own, so implementers follow only the contract of the type it extends.
 */
public interface CollapsingScrollConnection extends androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
}
