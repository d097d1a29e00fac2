package com.jaldavex.feature.login.ui.login

import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q1_2
import androidx.compose.material.y2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import com.jaldavex.core.snackbar.ui.SnackbarHost
import app.text.style.Spacing

/**
 * Lambdas are held as vals of an object, so each is created once and the same instance is reused
 * on every recomposition.
 */
internal object LoginComposableSingletons {

    /**
     * Medium padding comes first in the chain, so it wraps whatever the chained modifier adds.
     */
    val snackbarContent: @Composable (y2_2) -> Unit = {
        SnackbarHost(
            modifier = Modifier
                .padding(Spacing.Medium.size)
                .then(q1_2.b(Modifier))
        )
    }

    val screenFillerContent: @Composable k_2.() -> Unit = {
        showAgeRestriction(
            f(
                Modifier.padding(
                    end = Spacing.Medium.size,
                    bottom = Spacing.Xxlarge.size
                ),
                c_2.a.c()
            )
        )
    }
}
