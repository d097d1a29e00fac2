package com.jaldavex.compose.extensions

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.jaldavex.tactics.themes.TacticsTheme

/**
 * Extension for Fragment to configure Compose content easily.
 * Handles the composition strategy and wraps the content in TacticsTheme.
 *
 * @param content Composable content to render
 * @return ComposeView instance
 */
fun Fragment.setContent(content: @Composable () -> Unit): View {
    // requireContext throws unless the fragment is attached, and viewLifecycleOwner throws before
    // the view lifecycle exists.
    return ComposeView(requireContext()).apply {
        // The composition is disposed with the view, not the fragment.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        setContent {
            TacticsTheme { content() }
        }
    }
}

/** The fragment's view as Compose content in the Tactics theme (see setContent). */
fun Fragment.setComposeContent(content: @Composable () -> Unit): View = setContent(content)
