/*
 * Holds two composable lambdas as properties of one object, so every use reads the same lambda
 * instance instead of building a new one. One places the snackbar host with medium padding plus
 * navigation-bar insets, and the other draws inside a Box.
 */
package com.jaldavex.feature.login.ui.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.core.snackbar.ui.SnackbarHost
import app.text.style.Spacing

internal object LoginComposableSingletons {

    val snackbarContent: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(
            modifier = Modifier
                .padding(Spacing.Medium.size)
                .then(Modifier.navigationBarsPadding())
        )
    }

    /**
     * The BoxScope receiver is what makes align available here. The age restriction sits
     * bottom-end, inset by medium spacing at the end and extra-large spacing at the bottom.
     */
    val screenFillerContent: @Composable BoxScope.() -> Unit = {
        showAgeRestriction(
            Modifier.padding(
                    end = Spacing.Medium.size,
                    bottom = Spacing.Xxlarge.size
                ).align(Alignment.BottomEnd)
        )
    }
}
